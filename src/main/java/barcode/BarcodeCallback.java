package barcode;

/**
 * What a scan started through ScanBridge reports to; BarcodeResultReceiver takes it.
 */
public interface BarcodeCallback {
}
