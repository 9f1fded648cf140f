/*
 * Combines the attach and item listener interfaces into one type and adds no methods of its own.
 */
package ui.listener;

public interface LifecycleListener extends AttachListener, ItemListener {
}
