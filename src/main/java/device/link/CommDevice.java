/*
 * Base class for link devices. It stores the address and transport that requests are built with,
 * and defines the shared command codes, error codes and transport names. BluetoothChannel sends
 * the CMD_SERIAL_* codes, EthernetSettings the CMD_ETHERNET_* codes, WifiModule its own codes 3 to
 * 5, and readStatus here sends CMD_READ_STATUS.
 */
package device.link;

import android.os.Parcel;

import app.ipc.MasterClient;
import log.Logger;
import app.rpc.DeviceRequest;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.n_2;

public abstract class CommDevice {

    /**
     * Command numbers passed to DeviceRequest.send. Each family starts at its *_BASE value, so
     * serial commands run from 256 to 262 and Ethernet commands from 512 to 517, with 514 and 515
     * not defined here.
     */
    public static final int CMD_DEVICE_BASE = 1;
    public static final int CMD_READ_STATUS = 2;
    public static final int CMD_SERIAL_BASE = 256;
    public static final int CMD_SERIAL_OPEN = 256;
    public static final int CMD_SERIAL_CLOSE = 257;
    public static final int CMD_SERIAL_WRITE = 258;
    public static final int CMD_SERIAL_READ = 259;
    public static final int CMD_SERIAL_CHECK_RECV = 260;
    public static final int CMD_SERIAL_QUERY_STATE = 261;
    public static final int CMD_SERIAL_CONFIGURE = 262;
    public static final int CMD_ETHERNET_BASE = 512;
    public static final int CMD_ETHERNET_DISCONNECT = 512;
    public static final int CMD_ETHERNET_GET_STATUS = 513;
    public static final int CMD_ETHERNET_SET_INFO = 516;
    public static final int CMD_ETHERNET_GET_INFO = 517;
    public static final int ERROR_NONE = 0;
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_137 = 137;
    public static final int ERROR_CODE_138 = 138;
    public static final int ERROR_CODE_139 = 139;
    public static final int ERROR_CODE_141 = 141;
    public static final int ERROR_CODE_165 = 165;
    public static final int ERROR_CODE_166 = 166;
    public static final int ERROR_CODE_167 = 167;
    public static final int ERROR_CODE_168 = 168;
    public static final int ERROR_CODE_160 = 160;
    public static final int ERROR_CODE_161 = 161;
    public static final int ERROR_CODE_162 = 162;
    public static final int ERROR_CODE_163 = 163;
    public static final int ERROR_CODE_164 = 164;

    public static final Logger LOG = Logger.getLogger(CommDevice.class);
    public MasterClient deviceManager;
    public String _transport;
    public String _address;

    /**
     * Transport names. BluetoothModule and WifiModule use BT and WIFI both as the transport and as
     * part of their cache keys.
     */
    public static final String WIFI = "WIFI";
    public static final String ETH = "ETH";
    public static final String BT = "BT";
    public static final String BASE_COM0 = "BASECOM0";
    public static final String BASE_USB_D = "BASEUSBD";
    public static final String BASE_USB_COM1 = "BASEUSBCOM1";
    public static final String BASE_USB_COM2 = "BASEUSBCOM2";

    /**
     * The first argument is stored as _address, which subclasses use as the target name of their
     * requests.
     */
    public CommDevice(String payload, String transport) {
        deviceManager = MasterClient.getInstance();
        _address = payload;
        _transport = transport;

    }

    /**
     * 读取设备状态
     *
     * @param status 状态输出
     * @return <li>0=OK</li>
     * OTHER=ERROR CODE
     */
    public int readStatus(final IntegerBuffer status) {
        n_2.p(status);
        // There is no writeRequest override, so the request carries only the command code 2.
        // status keeps its previous value when the reply has no data, so a preset value shows that
        // case.
        return new DeviceRequest(_address, _transport) {

            @Override
            public void readReply(Parcel parcel) {
                if (parcel.dataAvail() > 0) {
                    status.b(parcel.readInt());
                }
            }
        }.send(2);
    }
}
