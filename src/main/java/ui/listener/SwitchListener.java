/*
 * Callback that receives a switch's new state together with its previous state.
 */
package ui.listener;

public interface SwitchListener {
    void onSwitchChanged(boolean newState, boolean oldState);
}
