/*
 * Wraps one channel of a device, named by a package name, transport and payload, and turns each
 * operation into a numbered DeviceRequest whose code matches a CMD_SERIAL_* constant in CommDevice
 * (open 256 through configure 262). Every request's parcel starts with p_2.d applied to the
 * payload, followed by that operation's own arguments. The opened flag is set by a successful open
 * and cleared by a successful close. While it is false, configure, write, read, queryState and
 * close return 1 without sending anything. BluetoothModule.openChannel and WifiModule.openChannel
 * create and cache the instances.
 */
package device.link;

import android.os.Parcel;

import app.ipc.MasterClient;
import log.Logger;
import app.rpc.DeviceRequest;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;

/**
 * 串口通道的操作接口。
 */
public class BluetoothChannel {

    /**
     * Codes passed to the device unchanged as the first int argument of open or configure.
     */
    public static final int BAUD_RATE_CODE_1 = 1;
    public static final int BAUD_RATE_CODE_2 = 2;
    public static final int BAUD_RATE_CODE_3 = 3;
    public static final int BAUD_RATE_CODE_4 = 4;
    public static final int BAUD_RATE_CODE_7 = 7;
    public static final int BAUD_RATE_CODE_8 = 8;
    public static final int BAUD_RATE_CODE_9 = 9;
    public static final int BAUD_RATE_CODE_10 = 10;
    public static final int PARITY_EVEN = 69;
    public static final int PARITY_ODD = 79;
    public static final int PARITY_NONE = 78;
    public static final int DATA_BITS_7 = 7;
    public static final int DATA_BITS_8 = 8;
    /**
     * Result codes. Configure, write, read, queryState and close return 1 (ERROR_CODE_1)
     * themselves when the channel is not open. Every other value comes from the request.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_137 = 137;
    public static final int ERROR_CODE_138 = 138;
    public static final int ERROR_CODE_139 = 139;
    public static final int ERROR_CODE_141 = 141;
    public static final int ERROR_CODE_165 = 165;
    public static final int ERROR_CODE_167 = 167;
    public static final int ERROR_CODE_176 = 176;
    public static final int ERROR_CODE_177 = 177;
    public static final Logger LOG = Logger.getLogger(BluetoothChannel.class);
    public MasterClient device;
    public String _packageName;
    public String _transport;
    public String _payload;
    /**
     * Volatile so that a value written by open or close on one thread is seen by the guards
     * running on other threads.
     */
    public volatile boolean opened;

    public BluetoothChannel(String packageName, String transport, String payload) {
        device = MasterClient.getInstance();
        _packageName = packageName;
        _transport = transport;
        _payload = payload;
    }

    /**
     * Static accessor that the anonymous DeviceRequest subclasses use to read the payload of their
     * enclosing channel.
     */
    public static String getPayload(BluetoothChannel bluetoothChannel) {
        return bluetoothChannel._payload;
    }

    /**
     * 以参数设置打开串口。
     *
     * @return 0=OK
     * 其他= 错误码
     */
    public int open(final int baudRate, final int dataType, final int stopBits) {
        // Command 256 is CommDevice.CMD_SERIAL_OPEN. Open does not check opened first, so calling
        // it again resends the request and overwrites the flag with the new outcome.
        final int result = new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));
                parcel.writeInt(baudRate);
                parcel.writeInt(dataType);
                parcel.writeInt(stopBits);
            }
        }.send(256);
        // Any nonzero result leaves the channel marked closed. For example, a result of 138 sets
        // opened to false, and the same 138 goes back to the caller.
        opened = result == 0;
        return result;
    }

    /**
     * Sends CMD_SERIAL_CONFIGURE (262) with the same argument layout as open, but leaves opened
     * unchanged whatever the result.
     */
    public int configure(final int baudRate1, final int dataType1, final int stopBits1) {
        if (!opened) {
            return 1;
        }
        return new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));
                parcel.writeInt(baudRate1);
                parcel.writeInt(dataType1);
                parcel.writeInt(stopBits1);
            }
        }.send(262);
    }

    /**
     * 向串口输出数据
     */
    public int write(final byte[] data, final int timeoutMs) {
        // The timeout argument check runs before the opened guard, so a negative timeout is handed
        // to n_2.c even on a closed channel.
        n_2.c(timeoutMs >= 0, "timeout can't be negative!");
        if (!opened) {
            return 1;
        }
        // Sends CMD_SERIAL_WRITE (258). The data array goes into the parcel after the payload and
        // before the timeout.
        return new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));
                parcel.writeByteArray(data);
                parcel.writeInt(timeoutMs);
            }
        }.send(258);
    }

    /**
     * Sends CMD_SERIAL_READ (259) asking for expectedLen bytes within timeoutMs and returns the
     * request result. Received bytes reach the caller only through buffer.
     */
    public int read(final int expectedLen, final BytesBuffer buffer, final int timeoutMs) {
        n_2.c(expectedLen >= 0, "expectedLen can't be negative!");
        n_2.c(timeoutMs >= 0, "timeout can't be negative!");
        if (!opened) {
            return 1;
        }
        return new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));
                parcel.writeInt(expectedLen);
                parcel.writeInt(timeoutMs);
            }

            @Override
            public void readReply(Parcel parcel) {
                // A null buffer is allowed, and the reply is then ignored. A reply with no
                // remaining data leaves buffer untouched.
                if (buffer != null) {
                    if (parcel.dataAvail() > 0) {
                        buffer.f(parcel.createByteArray());
                    }
                }
            }
        }.send(259);
    }

    /**
     * 检查是否有接收到的串口数据
     *
     * @return 返回串口是否有待读取数据
     */
    public boolean hasPendingData() {
        if (!opened) {
            return true;
        }
        // status receives the int read from the reply to CMD_SERIAL_CHECK_RECV (260).
        final IntegerBuffer status = new IntegerBuffer();
        // pending is false only when send returns 0 and status.a() returns 0. A nonzero send
        // result, such as 137, yields true whatever the status.
        boolean pending = new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));

            }

            @Override
            public void readReply(Parcel parcel) {
                status.b(parcel.readInt());
            }
        }.send(260) == 0 && status.a() == 0 ? false : true;
        return pending;
    }

    /**
     * 查询串口通道的当前状态
     */
    public int queryState() {
        // Returns the raw result of CMD_SERIAL_QUERY_STATE (261). No reply data is read, so the
        // state is carried only by the return code.
        if (!opened) {
            return 1;
        }
        return new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));
            }
        }.send(261);
    }

    /**
     * 关闭串口。
     */
    public int close() {
        if (!opened) {
            return 1;
        }
        final int result = new DeviceRequest(_packageName, _transport) {

            @Override
            public void writeRequest(Parcel parcel) {
                parcel.writeByteArray(p_2.d(BluetoothChannel.getPayload(BluetoothChannel.this)));
            }
        }.send(257);
        // On a nonzero result opened stays true, so close can be called again and the other
        // operations keep sending requests.
        if (result == 0) {
            opened = false;
        }
        return result;
    }
}
