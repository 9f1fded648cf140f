package app.bluetooth;

/**
 * A held BLE connection; app.ble.LruCache releases the ones it evicts.
 */
public interface BleConnection {
    /**
     * Called when a connection is evicted from the cache.
     */
    void release();
}
