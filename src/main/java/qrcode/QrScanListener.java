package qrcode;

/**
 * Receives what the reader sends back after a combined QR-code scan and ID read was started.
 */
public interface QrScanListener {
    void onScanResult(int status, byte[] data);
}
