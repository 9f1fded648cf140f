/*
 * Drives an ID card module over a serial port. open creates the SerialPort, and each command Apdu
 * is serialized, passed with that port to native code in "serialPortReader", and the raw reply is
 * parsed back into an Apdu. findMyMoudle finds the module by probing the stored path or the
 * discovered ttyS devices; it or open must run first, because every native call uses mSerialPort.
 * A state code, 3 after a successful open and 0 after close, is kept and pushed to an optional
 * listener.
 */
package com.renletro.reader.serialport;

import android.content.Context;
import android.nfc.tech.NfcB;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import config.ConfigStore;

import apdu.Apdu;

import app.auth.CardReader;
import app.auth.StateListener;
import app.auth.SrLogger;
import app.auth.EmptyChecker;

import idcard.reader.HexUtil2;

public class SerialPortReader implements CardReader {
    private static final String TAG = "SerialPortReader";
    private SerialPort mSerialPort = null;
    private OutputStream mSerialOutputStream;
    private InputStream mSerialInputStream;
    /**
     * These are the defaults for an open with an empty path; open overwrites both with the last
     * non-empty arguments.
     */
    private String path = "/dev/ttyS1";
    private int baudrate = 115200;
    private int state;
    private StateListener stateAdapter;

    /**
     * Returns null only if building the Apdu throws; otherwise it returns transmitAPDU's result,
     * which is itself null for replies under 7 bytes.
     */
    public Apdu transCmd(int cmd, byte[] data) {
        Apdu apdu = new Apdu();
        try {
            apdu.setCommand((byte) cmd);
            apdu.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this.transmitAPDU(apdu);
    }

    @Override
    public Apdu transCmd(Apdu request) {
        return transmitAPDU(request);
    }


    private void setState(int state) {
        this.state = state;
        if (this.stateAdapter != null) {
            this.stateAdapter.stateChanged(this.state);
        }
    }

    public native byte[] authId(SerialPort serialPort, byte[] data);

    /**
     * Unlike transmitAPDU, a missing or under-7-byte reply gives an empty, unparsed Apdu rather
     * than null; null comes only from an exception.
     */
    public Apdu authId(Apdu request) {
        try {
            Apdu result = new Apdu();
            byte[] response = authId(this.mSerialPort, request.toBytes());
            if ((response != null) && (response.length >= 7)) {
                result.parse(response);
                SrLogger.errorLocated(TAG, HexUtil2.bytesToSpacedHex(response, 0, 0, response.length));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public native byte[] cardPowerOff(SerialPort serialPort);

    public native byte[] cardPowerOn(SerialPort serialPort);

    @Override
    public Apdu cardPowerOn() {
        try {
            Apdu result = new Apdu();
            byte[] response = cardPowerOn(this.mSerialPort);
            if (response == null) {
                return null;
            }
            // A reply is accepted only if byte 5 is zero and it is at least 7 bytes long; a reply
            // shorter than 6 bytes throws here and the method returns null.
            if ((response[5] == 0) && (response.length >= 7)) {
                result.parse(response);
                SrLogger.errorLocated(TAG, HexUtil2.bytesToSpacedHex(response, 0, 0, response.length));
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int close() {
        // Only the state changes; the serial port and its streams stay open.
        setState(0);
        return 0;
    }

    @Override
    public int closeId() {
        return 0;
    }

    public boolean findMyMoudle(Context context) {
        // A reply to this probe (command and sub-command 67) that is longer than 7 bytes is taken
        // as proof that the module answers on the opened port.
        Apdu t_cmd_sct = new Apdu().setCommand((byte) 67).setSubCommand((byte) 67);
        String storedPath = ConfigStore.getString(context, "serialport_path");
        // The remembered path is tried first; if it fails, the scan below still runs over the ttyS
        // devices.
        if (!EmptyChecker.isEmpty2(storedPath)) {
            this.path = storedPath;
            this.isConnected = (open(storedPath, this.baudrate) == 0);
            if (this.isConnected) {
                Apdu result = transCmd(t_cmd_sct);
                if ((result != null) && (result.toBytes().length > 7)) {
                    this.haveSRMoudle = true;
                    return true;
                }
            }
        }
        List<String> serialDevList = getSerialPortDevice();
        if ((serialDevList != null) && (!serialDevList.isEmpty())) {
            SrLogger.infoLocated(TAG, "have serial dev");
            for (String serialStr : serialDevList) {
                // A port that opens but gives no valid probe reply is closed before the next one
                // is tried; the first port that answers is saved under "serialport_path" so later
                // calls can skip the scan.
                if (open(serialStr, this.baudrate) == 0) {
                    Apdu apdu = transCmd(t_cmd_sct);
                    if ((apdu == null) || (apdu.toBytes().length <= 7)) {
                        this.isConnected = false;
                        this.mSerialPort.closeSerialPort();
                        continue;
                    }
                    SrLogger.infoLocated(TAG, "found id moudle : " + serialStr);
                    ConfigStore.putString(context, "serialport_path", serialStr);
                    this.path = serialStr;
                    this.haveSRMoudle = true;
                    this.isConnected = true;
                    break;
                }
            }
        }
        // Returns the field, so once any call has found the module this stays true even if the
        // current probe fails.
        return this.haveSRMoudle;
    }

    public native int getFailCode();

    public String getReaderSn() {
        // Command 46/46 asks for the serial number; status 0 means success, and the data bytes are
        // decoded with the platform default charset.
        Apdu result = transCmd(new Apdu().setCommand((byte) 46).setSubCommand((byte) 46));
        if ((result != null) && (result.getStatus() == 0)) {
            return new String(result.getData());
        }
        return null;
    }

    public native int getRegisterNo(Context context);

    public int getResultCode() {
        return getFailCode();
    }

    public List<String> getSerialPortDevice() {
        // listFiles returns null when /dev cannot be read, which leaves the list empty; the result
        // is never null.
        File[] files = new File("/dev/").listFiles();
        ArrayList list = new ArrayList<>();
        if ((files != null) && (files.length > 0)) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    File realFile = new File(file.getAbsolutePath());
                    if (realFile.getName().startsWith("ttyS")) {
                        SrLogger.infoLocated(TAG, "Find Serial Dev Path:" + realFile.getName());
                        list.add("/dev/" + realFile.getName());
                    }
                }
            }
        }
        return list;
    }

    public native byte[] nfcSend(Context context, NfcB nfcB);

    public int open(String path) {
        return 0;
    }

    @Override
    public int open(String pathStr, int baudrate) {
        try {
            // An empty path leaves both path and baudrate unchanged, so open("", 9600) reopens the
            // previous port at its previous speed.
            if (!EmptyChecker.isEmpty2(pathStr)) {
                SrLogger.infoLocated(TAG, pathStr + " - " + baudrate);
                this.path = pathStr;
                this.baudrate = baudrate;
            }
            // Any failure to open the device or get its streams returns -1 and leaves the state
            // unchanged.
            this.mSerialPort = new SerialPort(new File(this.path), this.baudrate, 0);
            this.mSerialInputStream = this.mSerialPort.getInputStream();
            this.mSerialOutputStream = this.mSerialPort.getOutputStream();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        setState(3);
        return 0;
    }

    public native byte[] openId(SerialPort serialPort);

    public Apdu openId() {
        try {
            Apdu result = new Apdu();
            // A null reply throws inside the try and the method returns null; a reply under 7
            // bytes gives an empty Apdu.
            byte[] response = openId(this.mSerialPort);
            SrLogger.debugLocated(TAG, HexUtil2.bytesToSpacedHex(response, 0, 0, response.length));
            if (response.length >= 7) {
                result.parse(response);
                SrLogger.errorLocated(TAG, HexUtil2.bytesToSpacedHex(response, 0, 0, response.length));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public native byte[] readInfo(SerialPort serialPort, byte[] data);

    public Apdu readInfo(Apdu request) {
        try {
            Apdu result = new Apdu();
            byte[] response = readInfo(this.mSerialPort, request.toBytes());
            if ((response != null) && (response.length >= 7)) {
                result.parse(response);
                SrLogger.errorLocated(TAG, HexUtil2.bytesToSpacedHex(response, 0, 0, response.length));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int resetId() {
        return 0;
    }

    public native void setServer(byte[] data, int port);

    @Override
    public void setStateAdapter(StateListener stateAdapter) {
        this.stateAdapter = stateAdapter;
    }

    @Override
    public int state() {
        return this.state;
    }

    public native byte[] transmitAPDU(SerialPort serialPort, byte[] data);

    @Override
    public Apdu transmitAPDU(Apdu apdu) {
        try {
            byte[] cotent = transmitAPDU(this.mSerialPort, apdu.toBytes());
            Apdu result = new Apdu();
            // Replies shorter than 7 bytes count as no answer; findMyMoudle and getReaderSn check
            // for this null to detect a port that gives no usable reply.
            if ((cotent == null) || (cotent.length < 7)) {
                return null;
            }
            result.parse(cotent);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Set to true once a probe succeeds and never cleared in this class.
     */
    public boolean haveSRMoudle = false;
    /**
     * Starts true before any open; open does not change it, only findMyMoudle does.
     */
    public boolean isConnected = true;

    static {
        // Nothing is caught here, so a missing library makes loading this class fail.
        System.loadLibrary("serialPortReader");
    }

}
