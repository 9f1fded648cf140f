/*
 * Drives a USB card reader through one input and one output interrupt endpoint. findAndOpenDevice
 * picks the first supported device, asks for permission when needed and opens it through
 * openInterface, which fills the shared connection and endpoint fields. Commands are Apdu objects
 * passed to transceive or sendQuick; these set the shared timeoutMs, then sendCommand cuts the
 * request into 64-byte packets for sendPacket and rebuilds the reply with receivePacket.
 * readHardwareVersion sets commandSet, which selects the command bytes used by the readiness,
 * boot-mode and firmware methods, so it has to run first, either directly or through isBootMode.
 * writeFirmware sends a file in 128-byte blocks and reports progress; runWithProgress passes the
 * whole update to FirmwareUpdater.
 */
package app.auth;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import crypto.BlockCipher;
import firmware.FirmwareUpdater;
import firmware.UpgradableReader;
import idcard.reader.HexUtil2;
import listener.ProgressListener;
import apdu.Apdu;

public class UsbCardReader implements UpgradableReader {
    // Key for the boot-mode challenge (placeholder value)
    public static final byte[] bootKey = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Assigned in findAndOpenDevice and then used by openInterface to open the device, so
     * openInterface relies on it being set first.
     */
    public UsbManager usbManager;
    /**
     * inEndpoint and outEndpoint are filled by openInterface and set back to null by
     * closeConnection.
     */
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    /**
     * Non-null only after openInterface has claimed the interface; every send and receive checks
     * it and fails rather than throwing when it is null.
     */
    public UsbDeviceConnection connection;
    public Context context;
    /**
     * Changed only through setReaderState, which also notifies stateListener.
     */
    public int readerState = 0;
    public PendingIntent permissionIntent;
    // Payload of the boot-mode command (placeholder value)
    public final byte[] bootCommandData = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // 0 when the reader accepts the hardware version command, otherwise 1
    public int commandSet = 1;
    /**
     * Read timeout shared by receivePacket and receiveResponse; transceive sets it to 5000 and
     * sendQuick to 1500 before each command, so the most recent caller's value stays in effect.
     */
    public int timeoutMs = 5000;
    /**
     * Taken from the product id in findAndOpenDevice; isBootMode treats the value 1 as boot mode
     * when commandSet is 1.
     */
    public int readerType;
    public StateListener stateListener;
    public ProgressListener progressListener;

    public UsbCardReader(Context context) {
        this.context = context;
    }

    /**
     * Sends command 53 or 36 depending on commandSet, with the 5000 ms timeout; the reader counts
     * as ready only when a reply arrives and its status is 0.
     */
    @Override
    public boolean isReaderReady() {
        Apdu request;
        if (this.commandSet == 0) {
            request = (new Apdu()).setCommand((byte) 53);
        } else {
            request = (new Apdu()).setCommand((byte) 36);
        }

        Apdu response = this.transceive(request);
        return response != null && response.getStatus() == 0;
    }

    /**
     * Logs, stores and notifies the listener on every call, even when the state has not changed.
     */
    public void setReaderState(int readerState) {
        SrLogger.info("READER_STATE:" + readerState);
        this.readerState = readerState;
        if (this.stateListener != null) {
            this.stateListener.stateChanged(readerState);
        }

    }

    /**
     * Returns true only when a supported device is found, permission is already granted and
     * openInterface succeeds; any exception is printed and turned into false.
     */
    public boolean findAndOpenDevice() {
        try {
            // "usb" is the value of Context.USB_SERVICE.
            this.usbManager = (UsbManager) this.context.getSystemService("usb");
            Map<String, UsbDevice> deviceList = this.usbManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            UsbDevice device;
            boolean hasPermission;
            // Skip every device that is not one of the supported readers
            do {
                if (!deviceIterator.hasNext()) {
                    return false;
                }

                device = deviceIterator.next();
            } while ((device.getVendorId() != 8213 || device.getProductId() != 8)
                    && (device.getVendorId() != 8213 || device.getProductId() != 1)
                    && (device.getVendorId() != 13491 || device.getProductId() != 2)
                    && (device.getVendorId() != 13491 || device.getProductId() != 8)
                    && (device.getVendorId() != 8213 || device.getProductId() != 2)
                    && (device.getVendorId() != 1024 || device.getProductId() != 50010));

            // Without permission, a permission request carrying a broadcast PendingIntent is made
            // and false is returned, so the caller must call again once access is granted;
            // 67108864 is PendingIntent.FLAG_IMMUTABLE.
            hasPermission = this.usbManager.hasPermission(device);
            if (!hasPermission) {
                this.permissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED"), 67108864);
                this.usbManager.requestPermission(device, this.permissionIntent);
                return false;
            } else {
                // Example: a matching device with product id 2 gets readerType 2, and product id 8
                // or 50010 gets 0.
                if (device.getProductId() == 1) {
                    this.readerType = 1;
                } else if (device.getProductId() == 2) {
                    this.readerType = 2;
                } else {
                    this.readerType = 0;
                }

                return this.openInterface(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends the raw bytes through sendPacket and reads the reply through receiveResponse(); a null
     * reply or the one-byte array that receiveResponse() returns on failure both give null here.
     */
    public byte[] receiveResponse(byte[] data) {
        try {
            SrLogger.debugLocated("OTGCardReader", "send to reader:" + HexUtil2.bytesToSpacedHex(data, 0, 0, data.length));
            sendPacket(data);
            byte[] response = this.receiveResponse();
            if (response == null || response.length == 1) {
                SrLogger.errorLocated("OTGCardReader", "recive from reader fail: null");
                return null;
            } else {
                SrLogger.debugLocated("OTGCardReader", "recive from reader:" + HexUtil2.bytesToSpacedHex(response, 0, 0, response.length));
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes this reader and the listener to FirmwareUpdater and returns its result code
     * unchanged.
     */
    public int runWithProgress(String param, ProgressListener listener) {
        return (new FirmwareUpdater(this, listener)).update(param);
    }

    public int getReaderState() {
        return this.readerState;
    }

    /**
     * Only drops the references; after this, sendPacket and both receive methods see a null
     * connection and report failure.
     */
    public void closeConnection() {
        this.connection = null;
        this.inEndpoint = null;
        this.outEndpoint = null;
    }

    @Override
    public boolean connect() {
        return findAndOpenDevice();
    }

    /**
     * Uses interface 0 and its first two endpoints; unless one is an interrupt IN endpoint and the
     * other an interrupt OUT endpoint, false is returned without opening the device.
     */
    public final boolean openInterface(UsbDevice device) {
        UsbInterface intf = device.getInterface(0);
        UsbEndpoint ep0 = intf.getEndpoint(0);
        UsbEndpoint ep1 = intf.getEndpoint(1);
        if (ep0 != null && ep1 != null) {
            // Interrupt endpoints only; direction 128 is IN, 0 is OUT
            if (ep0.getType() == 3) {
                if (ep0.getDirection() == 128) {
                    this.inEndpoint = ep0;
                }

                if (ep0.getDirection() == 0) {
                    this.outEndpoint = ep0;
                }
            }

            if (ep1.getType() == 3) {
                if (ep1.getDirection() == 128) {
                    this.inEndpoint = ep1;
                } else if (ep1.getDirection() == 0) {
                    this.outEndpoint = ep1;
                }
            }

            if (this.inEndpoint != null && this.outEndpoint != null) {
                // Passing true to claimInterface lets Android detach a kernel driver from the
                // interface if one is bound.
                UsbDeviceConnection connection = this.usbManager.openDevice(device);
                if (connection != null && connection.claimInterface(intf, true)) {
                    SrLogger.debugLocated("hidreader", "openReader SUCCESS");
                    this.connection = connection;
                    return true;
                } else {
                    SrLogger.debugLocated("hidreader", "openReader FAIL");
                    this.connection = null;
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Each transfer sends a full 64-byte buffer with a 100 ms timeout, so data shorter than 64
     * bytes goes out zero-padded in one transfer that must move exactly 64 bytes. Longer data
     * takes one transfer per 64 bytes: 150 bytes copy 64, 64 and then 22 bytes, and a transfer
     * that moves 0 bytes or fewer ends with -1.
     */
    public final int sendPacket(byte[] data) {
        byte[] buffer = new byte[64];
        int valueLength = data.length;
        if (this.connection == null) {
            return -1;
        }

        if (data.length < 64) {
            System.arraycopy(data, 0, buffer, 0, data.length);
            int bufferResponse = this.connection.bulkTransfer(this.outEndpoint, buffer, 64, 100);
            if (bufferResponse != 64) {
                return -1;
            } else {
                return 0;
            }
        } else {
            int i = 0;
            while (i < data.length) {
                if (valueLength < 64) {
                    System.arraycopy(data, i, buffer, 0, valueLength);
                } else {
                    System.arraycopy(data, i, buffer, 0, 64);
                }

                if (this.connection == null) {
                    return -1;
                }

                int transferred = this.connection.bulkTransfer(this.outEndpoint, buffer, 64, 100);
                if (transferred <= 0) {
                    return -1;
                }

                i += 64;
                valueLength -= 64;
            }
            return 0;
        }
    }

    /**
     * Reads up to 10000 times while each read returns 0 bytes; the first non-zero result ends the
     * loop, and anything other than a full 64-byte packet, including an error value, gives null.
     */
    public final byte[] receivePacket() {
        byte[] buffer = new byte[64];
        int responseCode = 0;
        for (int attempt = 0; attempt < 10000; ++attempt) {
            if (this.connection == null) {
                return null;
            }
            int transferred = this.connection.bulkTransfer(this.inEndpoint, buffer, 64, this.timeoutMs);
            responseCode = transferred;
            if (transferred != 0) {
                break;
            }
        }

        if (responseCode != 64) {
            return null;
        } else {
            // Frame length: payload length from bytes 2-3 plus 5 bytes of framing
            responseCode = 5 + (buffer[2] & 255) + ((buffer[3] & 255) << 8);
            // Example: bytes 2-3 of 0x10, 0x00 give 21 bytes, all taken from the first packet; a
            // payload length of 195 gives 200 bytes, the first 64 from that packet and then reads
            // at offsets 64, 128 and 192, the last copying only 8 bytes.
            byte[] frame = new byte[responseCode];
            if (responseCode < 64) {
                System.arraycopy(buffer, 0, frame, 0, responseCode);
                return frame;
            } else {
                System.arraycopy(buffer, 0, frame, 0, 64);
                for (int i = 64; i < responseCode; i += 64) {
                    byte[] chunk = new byte[64];
                    if (this.connection == null) {
                        return null;
                    }
                    if (this.connection.bulkTransfer(this.inEndpoint, chunk, 64, this.timeoutMs) != 64) {
                        return null;
                    }
                    int remaining = responseCode - i;
                    if (remaining < 64) {
                        System.arraycopy(chunk, 0, frame, i, remaining);
                    } else {
                        System.arraycopy(chunk, 0, frame, i, 64);
                    }
                }

                return frame;
            }
        }
    }

    /**
     * Uses the same packet handling as receivePacket, but the length is read big-endian with
     * nothing added, and every failure returns a one-byte array instead of null, which
     * receiveResponse(byte[]) checks for. Example: bytes 2-3 of 0x00, 0x80 give 128 bytes, the
     * first 64 from the first packet and 64 from one more read.
     */
    public final byte[] receiveResponse() {
        byte[] bytes = new byte[64];
        int responseCode = 0;

        for (int i = 0; i < 10000; ++i) {
            if (this.connection == null) {
                return new byte[1];
            }
            int transferred = this.connection.bulkTransfer(this.inEndpoint, bytes, 64, this.timeoutMs);
            responseCode = transferred;
            if (transferred != 0) {
                break;
            }
        }
        if (responseCode != 64) {
            return new byte[1];
        } else {
            // Big-endian length in bytes 2-3
            responseCode = (bytes[3] & 255) + ((bytes[2] & 255) << 8);
            byte[] responseBuffer = new byte[responseCode];
            if (responseCode < 64) {
                System.arraycopy(bytes, 0, responseBuffer, 0, responseCode);
                return responseBuffer;
            } else {
                System.arraycopy(bytes, 0, responseBuffer, 0, 64);
                int i = 64;

                while (i < responseCode) {
                    byte[] chunk = new byte[64];
                    if (this.connection == null) {
                        return new byte[1];
                    }
                    if (this.connection.bulkTransfer(this.inEndpoint, chunk, 64, this.timeoutMs) != 64) {
                        return new byte[1];
                    }
                    int remaining = responseCode - i;
                    if (remaining < 64) {
                        System.arraycopy(chunk, 0, responseBuffer, i, remaining);
                        // A short final chunk ends the loop here, because only the remaining bytes
                        // fit into the array.
                        return responseBuffer;
                    }
                    System.arraycopy(chunk, 0, responseBuffer, i, 64);
                    i += 64;
                }
                return responseBuffer;
            }
        }
    }

    /**
     * Uses the 1500 ms timeout through sendQuick; when no reply arrives, calling getBytes on null
     * throws, and the catch turns that into null.
     */
    public byte[] readUid() {
        try {
            Apdu request = (new Apdu()).setCommand((byte) -111).setLength((byte) 0).setChecksum((byte) -111);
            Apdu response = this.sendQuick(request);
            return response.getBytes();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * transceive and sendQuick differ only in the timeout they store before calling sendCommand.
     */
    public Apdu transceive(Apdu apdu) {
        this.timeoutMs = 5000;
        return this.sendCommand(apdu);
    }

    public Apdu sendQuick(Apdu apdu) {
        this.timeoutMs = 1500;
        return this.sendCommand(apdu);
    }

    /**
     * A request whose own status is not 0 is never sent. A request longer than 64 bytes is cut
     * into 64-byte zero-padded slices, and each slice goes to its own sendPacket call; 130 bytes
     * become slices of 64, 64 and 2 bytes. The reply from receivePacket is parsed into a new Apdu,
     * and a missing reply or an IOException gives null.
     */
    public final Apdu sendCommand(Apdu request) {
        try {
            if (request.getStatus() != 0) {
                return null;
            }
            byte[] receivedBytes;
            Apdu responseAPDU;
            int i;
            if (request.getBytes().length > 64) {
                for (i = 0; i < request.getBytes().length; i += 64) {
                    receivedBytes = new byte[64];
                    if (request.getBytes().length - i < 64) {
                        System.arraycopy(request.getBytes(), i, receivedBytes, 0, request.getBytes().length - i);
                    } else {
                        System.arraycopy(request.getBytes(), i, receivedBytes, 0, 64);
                    }
                    this.sendPacket(receivedBytes);
                }
            } else {
                this.sendPacket(request.getBytes());
            }
            receivedBytes = this.receivePacket();
            if (receivedBytes == null) {
                return null;
            } else {
                responseAPDU = new Apdu();
                responseAPDU.parse(receivedBytes);
                SrLogger.debugLocated("OTGCardReader", HexUtil2.bytesToSpacedHex(responseAPDU.getBytes(), 0, 0, responseAPDU.getBytes().length));
                return responseAPDU;
            }
        } catch (IOException e) {
            SrLogger.debugLocated("OTGCardReader", e.getMessage());
            return null;
        }
    }

    /**
     * With commandSet 0, the data from the command 66 reply goes through BlockCipher.process with
     * bootKey, and the result from byte 4 onward is sent with command 51; true is returned only
     * when both replies have status 0. Example: a 16-byte result sends 12 bytes. With commandSet
     * 1, command -18 carries bootCommandData, and true is returned whatever the reply.
     */
    @Override
    public boolean enterBootMode() {
        SrLogger.infoLocated("OTGCardReader", "enterBootMode");
        if (this.commandSet == 0) {
            SrLogger.infoLocated("OTGCardReader", "d");
            Apdu request = new Apdu();
            Apdu response = this.transceive(request.setCommand((byte) 66));
            if (response != null && response.getStatus() == 0) {
                byte[] initData = response.getData();
                byte[] processed = new BlockCipher().process(initData, bootKey);
                SrLogger.infoLocated("OTGCardReader", HexUtil2.bytesToSpacedHex(processed, 0, 0, processed.length));

                // The first 4 bytes of the result are not sent back
                byte[] responseData = new byte[processed.length - 4];
                System.arraycopy(processed, 4, responseData, 0, responseData.length);
                response = this.transceive(new Apdu().setCommand((byte) 51).setData(responseData));
                return response != null && response.getStatus() == 0;
            } else {
                return false;
            }
        } else {
            SrLogger.infoLocated("OTGCardReader", "gd");
            Apdu command = (new Apdu()).setCommand((byte) -18).setLength((byte) 0).setChecksum((byte) -18);
            command.setData(this.bootCommandData);
            this.transceive(command);
            return true;
        }
    }

    /**
     * Sends command 52 or 37 depending on commandSet; false is returned only when a reply arrives
     * with status 1, so no reply or any other status counts as success.
     */
    @Override
    public boolean exitBootMode() {
        SrLogger.infoLocated("OTGCardReader", "exitBootMode");
        Apdu command;
        if (this.commandSet == 0) {
            command = (new Apdu()).setCommand((byte) 52);
        } else {
            command = (new Apdu()).setCommand((byte) 37);
        }

        command = this.transceive(command);
        return command == null || command.getStatus() != 1;
    }

    /**
     * Besides returning the version text, this sets commandSet: 0 when the reply status is 0,
     * otherwise 1. A missing reply leaves commandSet unchanged and returns null, and a reply
     * without data gives "". The bytes are decoded with the platform default charset.
     */
    public String readHardwareVersion() {
        Apdu request = new Apdu();
        request = request.setCommand((byte) 67).setLength((byte) 0).setChecksum((byte) 67);
        Apdu response = this.transceive(request);
        if (response == null) {
            return null;
        } else {
            if (response.getStatus() == 0) {
                this.commandSet = 0;
            } else {
                this.commandSet = 1;
            }

            byte[] responseData = response.getData();
            String result;
            if (responseData != null) {
                result = new String(responseData);
            } else {
                result = "";
            }

            return result;
        }
    }

    /**
     * Reads the hardware version first, so the commandSet branch reflects the attached reader.
     * With commandSet 0, boot mode means the version text contains "BOOT" in any letter case, so
     * "v2-boot" gives true; otherwise readerType 1 decides.
     */
    @Override
    public boolean isBootMode() {
        try {
            String hwVersion = this.readHardwareVersion();
            if (this.commandSet == 0) {
                SrLogger.infoLocated("OTGCardReader", "readHardwareVersion: " + hwVersion);
                boolean isBootMode = !EmptyChecker.isEmpty2(hwVersion) && hwVersion.toUpperCase().contains("BOOT");
                if (isBootMode) {
                    SrLogger.infoLocated("OTGCardReader", "BootMode");
                }
                return isBootMode;
            } else {
                return this.readerType == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Commands 34 and 35 are used when commandSet is 1, and 55 and 54 otherwise. The first command
     * must get a reply with status 0 before the file is read. The file size comes from
     * available(), and a file that reads nothing or whose length is not a multiple of 128 is
     * rejected.
     */
    @Override
    public boolean writeFirmware(File firmwareFile) {
        try {
            byte command;
            byte datCommand;
            if (this.commandSet == 1) {
                command = 34;
                datCommand = 35;
            } else {
                command = 55;
                datCommand = 54;
            }

            Apdu request, blockRequest;
            byte[] fileBuffer;
            request = new Apdu();
            request = request.setCommand(command);
            Apdu response = this.transceive(request);
            if (response != null && response.getStatus() == 0) {
                FileInputStream stream = new FileInputStream(firmwareFile);
                fileBuffer = new byte[stream.available()];
                int available = stream.read(fileBuffer);
                if (available <= 0) {
                    stream.close();
                    return false;
                }

                stream.close();
                if (fileBuffer.length % 128 != 0) {
                    return false;
                }
                // Number of 128-byte blocks
                available = fileBuffer.length / 128;
                int fileOffset = 0;
                // 分配内存空间
                byte[] byteData = new byte[132];
                // Each block sends 132 bytes: a 4-byte offset followed by 128 bytes of the file.
                // Example: a 384-byte file sends 3 blocks at offsets 0, 128 and 256 and reports 0,
                // 33 and 66 percent, then 100 after the loop.
                for (int i = 0; i < available; ++i) {
                    // Block offset, little-endian
                    blockRequest = new Apdu();
                    byteData[0] = (byte) (fileOffset >> 0 & 0xFF);
                    byteData[1] = (byte) (fileOffset >> 8 & 0xFF);
                    byteData[2] = (byte) (fileOffset >> 16 & 0xFF);
                    byteData[3] = (byte) (fileOffset >> 24 & 0xFF);

                    System.arraycopy(fileBuffer, fileOffset, byteData, 4, 128);
                    blockRequest = blockRequest.setCommand(datCommand);
                    blockRequest = blockRequest.setData(byteData);
                    blockRequest = this.transceive(blockRequest);
                    // A missing reply makes getStatus throw, which the final catch turns into
                    // false; a non-zero status stops the update after the blocks already sent.
                    if (blockRequest.getStatus() != 0) {
                        return false;
                    }
                    // progress
                    if (this.progressListener != null) {
                        this.progressListener.onProgress(i * 100 / available);
                    }
                    fileOffset += 128;
                }
                if (this.progressListener != null) {
                    this.progressListener.onProgress(100);
                }
                return true;
            }

            // Reached when the first command gets no reply or a reply whose status is not 0.
            SrLogger.errorLocated("OTGCardReader", "清空内存失败");
            return false;
        } catch (FileNotFoundException e) {
            SrLogger.errorLocated("OTGCardReader", "writeFirmware Exception", e);
            return false;
        } catch (IOException e) {
            SrLogger.errorLocated("OTGCardReader", "writeFirmware Exception", e);
            return false;
        } catch (Exception e) {
            SrLogger.errorLocated("OTGCardReader", "writeFirmware Exception", e);
            return false;
        }
    }

    /**
     * writeFirmware reports progress to this listener; setting null stops the reports.
     */
    @Override
    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }
}
