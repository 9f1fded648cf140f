/*
 * Single-method callback that receives an error message as plain text.
 */
package flow;

public interface ErrorCallback {
    void onError(String msg);
}
