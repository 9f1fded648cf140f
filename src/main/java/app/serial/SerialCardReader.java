/*
 * Drives a card reader over a serial port on top of BaseReader. openDevice opens the port, first
 * trying su with chmod when the device file cannot be read or written. It then starts a ReadThread
 * and sets state to 2, which checkState and connectDevice require. Commands go out through
 * sendBytes or readThread.write2. ReadThread parses the replies and calls handleResponse or
 * handleDataResponse, which store results in status, cmd, data or idCardInfo. The sending method
 * reads those fields once waitForResponse or waitWithTimeout returns. A single shared instance is
 * handed out by getInstance and passed to connectInternal.
 */
package app.serial;

import android.content.Context;
import android.text.TextUtils;

import com.kaer.serialport.SerialPort;

import app.reader.BaseReader;
import app.reader.ByteRingBuffer;
import app.reader.IdCardInfo;
import app.util.ErrorMessages;
import app.codec2.HexUtils;
import util.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 通过串口连接读卡器
 */
public class SerialCardReader extends BaseReader {

    /**
     * The instance returned by getInstance and given to connectInternal by connectWithUrl.
     */
    public static SerialCardReader shardInstance = new SerialCardReader();

    public SerialPort serialPort;
    public InputStream inputStream;
    public OutputStream outputStream;

    public ReadThread readThread;
    public boolean searching;
    /**
     * 2 once openDevice has started the read thread, 0 after closeSerialPort. Any other value
     * makes checkState return 225.
     */
    public int state = 0;
    public String devicePath;
    public int baudRate;
    /**
     * The length of the mode frame built by setMode: the 2 frameHeader bytes plus one mode byte.
     * It is also the minimum reply count for the ID card branch in handleResponse.
     */
    public final int headerLength = 3;
    /**
     * A reply whose first two bytes equal this prefix is treated in handleResponse as a status
     * reply.
     */
    public final byte[] frameHeader = new byte[]{(byte) 0x0A, (byte) 0x03};
    /**
     * ReadThread's ring buffer of received bytes; ReadThread replaces it on every reset.
     */
    public ByteRingBuffer buffer;
    /**
     * Body length of the frame being parsed, or -1 while ReadThread waits for a header.
     */
    public int frameLength;
    public byte[] frameBuffer;
    /**
     * The result code of the last data command. writeData presets it to 2 and returns it;
     * handleDataResponse overwrites it when a reply arrives.
     */
    public int cmd;
    /**
     * Payload of the last successful data reply. readData clears it before sending, so a stale
     * payload is never copied.
     */
    public byte[] data;
    /**
     * Result of setMode. It is preset to 2 and replaced by handleResponse when a status reply
     * arrives.
     */
    public int status;

    public SerialCardReader() {

    }

    public static SerialCardReader getInstance() {
        return shardInstance;
    }

    @Override
    public String getCardNumberRaw() {
        // Empty string until device info has been loaded.
        return this.deviceInfo != null ? new String(this.deviceInfo.serialNumber) : "";
    }

    @Override
    public String getCardName() {
        return this.deviceInfo != null ? this.deviceInfo.productName : "";
    }

    @Override
    public int getReaderType() {
        return 33;
    }

    /**
     * 这里返回设备名称
     */
    @Override
    public String getCardAddress() {
        return this.deviceInfo != null ? this.deviceInfo.productName : "";
    }

    @Override
    public String getSdkVersion() {
        return "android_5.8.9_202005290808";
    }

    /**
     * Interrupts the read thread, closes the port and sets state to 0, so checkState returns 225
     * afterwards. It returns true in every case.
     */
    public boolean closeSerialPort() {
        if (readThread != null) {
            readThread.interrupt();
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        this.busy = false;
        this.state = 0;
        Logger.info("closeSerialPort");
        return true;
    }

    /**
     * 连接读卡器
     *
     * @param activity  上下文
     * @param cardIp    读卡器IP地址
     * @param cardPort  读卡器端口
     * @param appId     app_id
     * @param appSecret 应用密钥
     * @param wssSwitch 是否启用加密连接
     */
    public int connect(Context activity, String cardIp, int cardPort, String appId, String appSecret, boolean wssSwitch) {
        this.myAppId = appId;
        this.mySecret = appSecret;
        // The URL scheme is wss when wssSwitch is true and ws otherwise, followed by cardIp and
        // cardPort.
        return connectWithUrl(activity, (wssSwitch ? "wss" : "ws") + "://" + cardIp + ":" + cardPort, appId, appSecret);
    }

    /**
     * 连接串口读卡器
     */
    public int connectWithUrl(Context activity, String url, String appId, String appSecret) {
        // A null or empty URL returns 8 without trying to connect.
        if (TextUtils.isEmpty(url)) {
            return 8;
        } else {
            return super.connectInternal(shardInstance, activity, url, appId, appSecret);
        }
    }

    @Override
    public boolean handleResponse(final byte[] data, int count) {
        // The base class handles the reply first; the serial-specific parsing below runs only when
        // it returns false. This method returns true either way.
        if (!super.handleResponse(data, count)) {
            /**
             * 处理串口特有的的表示状态的数据
             */
            if (Arrays.equals(frameHeader, Arrays.copyOf(data, 2))) {
                // Status byte 2 is stored sign-extended, so 0x01 gives 1 and 0x81 gives -127. 0x90
                // is stored as 0 so that callers can test for success against 0.
                this.status = data[2];
                if (data[2] == (byte) 0x90) {
                    this.status = 0;
                }
            } else if (count >= headerLength) {
                //idcard
                if (count > 1000) {
                    // Replies longer than 1000 bytes are parsed as full card data. Shorter ones
                    // become an error result built from byte 2 read unsigned, so 0x80 gives 128.
                    idCardInfo = new IdCardInfo(data);
                } else {
                    idCardInfo = new IdCardInfo(data[2] & 0xFF);
                }

            }
        }
        return true;
    }

    public int setMode(int i) {
        // The five reset frames go out only after checkState passes.
        int r = checkState();
        if (r != 0) {
            return r;
        }
        for (int j = 0; j < 5; j++) {
            // 发送串口数据
            this.readThread.write2(this.resetFrame);
        }
        // head holds frameHeader followed by the mode byte; for example, mode 1 gives frameHeader
        // then 0x01.
        final byte[] head = new byte[headerLength];
        System.arraycopy(this.frameHeader, 0, head, 0, this.frameHeader.length);
        switch (i) {
            case 1:
                head[2] = (byte) 0x01;
                break;
            case 0:
                head[2] = (byte) 0x00;
                break;
            default:
                // Any mode other than 0 or 1 returns 240. The reset frames have already been sent
                // at this point, but no mode frame is.
                return 240;
        }

        // Preset so that the call returns 2 when no status reply arrives while waiting.
        this.status = 2;
        sendBytes(wrapFrame(head));
        this.waitForResponse();

        if (i == 1 && this.status == 0) {
            try {
                // After switching to mode 1 succeeds, waits half a second before returning.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return this.status;
    }

    /**
     * 检查读卡器是否就绪
     *
     * @return 0 或错误码
     */
    @Override
    public int checkState() {
        // Returns 225 when the port was never opened or has been closed, 9 when there is no input
        // stream, and 0 otherwise.
        if (this.state != 2) {
            return 225;
        } else if (inputStream == null) {
            return 9;
        } else {
            return 0;
        }
    }

    /**
     * 读卡器状态
     */
    public int getState() {
        return this.state;
    }

    // 读卡信息队列(已分包)
    public void handleDataResponse(final byte[] data, int count) {
        // ReadThread calls this for a data reply. When byte 2 is 0x90, cmd becomes 0 and the
        // payload is bytes 3 to count-2; for count 8 that is indices 3..6, four bytes. The last
        // byte is left out. Any other byte 2 is stored in cmd as an error code, sign-extended.
        // Exceptions, such as from a reply shorter than 3 bytes, are printed and swallowed.
        Logger.info(count + " handleDataWithDM " + HexUtils.toHexLimited(data, 64));
        try {
            if (data[2] == (byte) 0x90) {
                this.cmd = 0;
                if (count > 4) {
                    this.data = Arrays.copyOfRange(data, 3, count - 1);
                }
            } else {
                this.cmd = data[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int openDefaultDevice() {
        return this.openDevice("/dev/ttyS3", 115200);
    }

    /**
     * 连接读卡器
     *
     * @param devPath  串口设备路径
     * @param baudRate 波特率
     * @return 0 或错误码
     */
    public int openDevice(String devPath, int baudRate) {
        // Returns 0 at once when the same path and baud rate are already open.
        if (devPath.equals(this.devicePath) && this.baudRate == baudRate && this.state == 2) {
            return 0;
        }
        this.devicePath = devPath;
        this.baudRate = baudRate;
        int r = 0;
        final File device = new File(devPath);
        // If the device file cannot be read or written, su is run to chmod it to 666. A failure
        // sets r to 5, but opening the port is still tried below, and r stays 5 even if that
        // succeeds.
        if (!device.canRead() || !device.canWrite()) {
            try {
                final Process su = Runtime.getRuntime().exec("/system/bin/su");
                final String cmd = "chmod 666 " + device.getAbsolutePath() + "\n" + "exit\n";
                final OutputStream suOut = su.getOutputStream();
                suOut.write(cmd.getBytes());
                suOut.flush();
                suOut.close();
                if ((su.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
                    r = 5;
                }
                su.destroy();
            } catch (final Exception e) {
                Logger.error("su.waitFor " + e.getMessage());
                r = 5;
            }
        }
        try {
            Logger.info("device:" + device.getAbsolutePath() + ", baudrate:" + baudRate);
            // The streams are set before the thread starts, because run() returns at once when
            // inputStream is null.
            this.serialPort = new SerialPort(device.getAbsolutePath(), baudRate);
            this.inputStream = this.serialPort.a();
            this.outputStream = this.serialPort.b();
            this.readThread = new ReadThread(this);
            this.readThread.start();
            // state becomes 2 only after the thread has started. Device info is loaded only when
            // none has been loaded yet.
            this.state = 2;
            if (this.deviceInfo == null) {
                this.loadDeviceInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening the port or starting the thread gives 225, whatever r was
            // before.
            r = 225;
        }
        return r;
    }

    /**
     * 读取二代证信息
     */
    public IdCardInfo readIdCardInfo() {
        return this.readCardInfoNow();
    }

    // 读卡
    public IdCardInfo readCardInfoNow() {
        // Clears the last result first. A non-zero code from connectDevice is wrapped in an
        // IdCardInfo, and whatever result there is gets published.
        idCardInfo = null;
        int r = this.connectDevice();
        if (r != 0) {
            idCardInfo = new IdCardInfo(r);
        }
        this.publishResult(idCardInfo);
        return idCardInfo;
    }

    // 读卡
    public IdCardInfo searchIdCard() {
        // Runs readStatus, then selectCard, then readCardInfo. Each step goes ahead only on the
        // codes listed (0, 128 or 2, then 0, 129 or 2). busy is held for the whole sequence. If no
        // reply set idCardInfo, the last code is wrapped as the result.
        this.searching = true;
        idCardInfo = null;
        beginSearch(this);

        int r = checkState();
        if (r != 0) {
            idCardInfo = new IdCardInfo(r);
        } else {
            this.busy = true;
            r = readStatus();
            Logger.info("searchIDCardWithoutNet " + r);
            if (r == 0 || r == 128 || r == 2) {
                r = selectCard();
                Logger.info("selectIDCardWithoutNet " + r);
                if (r == 0 || r == 129 || r == 2) {
                    r = readCardInfo();
                } else {
                    Logger.warn("selectIDCardWithoutNet " + r + ", 描述:" + ErrorMessages.getErrorMessage(r));
                }
            } else {
                Logger.warn("searchIDCardWithoutNet " + r + ", 描述:" + ErrorMessages.getErrorMessage(r));
            }
        }
        if (idCardInfo == null) {
            idCardInfo = new IdCardInfo(r);
        }
        this.busy = false;
        this.searching = false;
        return idCardInfo;
    }

    /**
     * 发送串口数据
     */
    @Override
    public void sendBytes(byte[] data) {
        // Without a read thread, nothing is sent, and notifyResult(null, null) reports the failure
        // instead.
        if (this.readThread != null) {
            this.readThread.write2(data);
        } else {
            notifyResult(null, null);
        }
    }

    @Override
    public int readStatus() {
        return super.readStatus();
    }

    /**
     * 发送读数据指令, 成功时把返回的数据复制到 out
     *
     * @return 0 或错误码
     */
    public int readData(byte[] out, int index) {
        // r is preset to 2 so that a wait with no data reply returns 2. The 3-byte command buffer
        // assumes readCommandHeader is 2 bytes; a longer header throws BufferOverflowException.
        // index is cast to a byte, so 300 becomes 44. out must hold at least as many bytes as the
        // reply payload.
        int r = checkState();
        if (r == 0) {
            r = 2;
            this.data = null;
            ByteBuffer command = ByteBuffer.allocate(3);
            command.put(readCommandHeader);
            command.put((byte) index);
            sendBytes(wrapCommand(command.array(), (byte) 64));
            waitWithTimeout(5);
            byte[] data = this.data;
            if (data != null) {
                System.arraycopy(data, 0, out, 0, data.length);
                r = 0;
            }
        }
        return r;
    }

    /**
     * 发送写数据指令, 写入 data 的前 length 个字节
     *
     * @return 0 或错误码
     */
    public int writeData(byte[] data, int length) {
        int r = checkState();
        if (r == 0) {
            // cmd is preset to 2 and stays 2 if no data reply arrives within the wait. If length
            // is greater than data.length, Arrays.copyOf pads the data with zeros.
            this.cmd = 2;
            ByteBuffer command = ByteBuffer.allocate(writeCommandHeader.length + length);
            command.put(writeCommandHeader);
            command.put(Arrays.copyOf(data, length));
            sendBytes(wrapCommand(command.array(), (byte) 64));
            waitWithTimeout(5);
        } else {
            this.cmd = r;
        }
        return this.cmd;
    }

    public final int connectDevice() {

        // Requires openDevice to have succeeded; otherwise it returns 225 before anything is sent.
        if (this.state != 2) {
            return 225;
        }
        Logger.info("连接设备成功");

        int r = prepareDevice();
        if (r != 0) {
            return r;
        }

        // 连接读卡器
        for (int i = 0; i < 5; i++) {
            // 发送串口数据
            this.readThread.write2(this.resetFrame);
        }
        // Device info is reloaded when it is missing or has an empty device model.
        if (this.deviceInfo == null || TextUtils.isEmpty(this.deviceInfo.deviceModel)) {
            this.loadDeviceInfo();
        }
        this.initDevice();
        // Sets idCardInfo to a result with code 2 before waiting. It remains the result unless a
        // reply handled during the wait replaces it. The method itself returns 0 here.
        idCardInfo = new IdCardInfo(2);
        // 读卡器等待数据
        waitForResponse();
        return r;
    }

}
