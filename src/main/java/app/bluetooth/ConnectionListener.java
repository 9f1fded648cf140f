/*
 * Callbacks for connection loss and for connect-state changes.
 */
package app.bluetooth;

public interface ConnectionListener {
    /**
     * 设备连接断开状态
     */
    void onConnectionLost();

    /**
     * 设备连接状态变化
     */
    void onConnectStateChanged(boolean connected);
}
