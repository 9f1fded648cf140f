// Stand-in for the native serial-port library android_serialport_api.SerialPort, which no public
// repository serves in this package. Only the members that this app calls: the device file is
// opened as plain streams, without native line settings.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream input;
    private final FileOutputStream output;

    /**
     * The baudrate and flags are ignored; the library's native open applies them to the line.
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no read/write access to " + device);
        }
        input = new FileInputStream(device);
        output = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    public void closeSerialPort() {
        try {
            input.close();
            output.close();
        } catch (IOException ignored) {
        }
    }
}
