/*
 * Holds a reader device's identity fields, which the constructor presets with defaults, and
 * renders them as labelled lines, with the interface code mapped to a readable name.
 */
package app.reader;

public class DeviceInfo {
    public byte factoryCode;     // 厂家编码
    public byte interfaceType;   // 接口标识
    public byte[] serialNumber;  // 序列号
    public final byte bufferSize = 8;
    public String hardwareVersion; // 硬件版本
    public String softwareVersion; // 软件版本
    public String deviceModel;     // 设备型号
    public String productName;
    public int status;
    
    public DeviceInfo(byte inter) {
        factoryCode = 8;              // 默认厂家编码
        // The 16-byte default serial is encoded with the platform charset, and toString decodes it
        // the same way.
        serialNumber = "0123456789012345".getBytes(); // 默认序列号
        hardwareVersion = "";         // 硬件版本
        softwareVersion = "";         // 软件版本
        deviceModel = "";             // 设备型号
        interfaceType = inter;        // 接口类型
    }
    
    /**
     * Codes 2 and 4 both map to the NFC label; any code outside 1 to 4 gives the unrecognised
     * label.
     */
    public final String interfaceName(int inter) {
        String name;
        switch (inter) {
            case 1:
                name = "蓝牙";
                break;
            case 2:
                name = "NFC";
                break;
            case 3:
                name = "OTG";
                break;
            case 4:
                name = "NFC";
                break;
            default:
                name = "未识别";
                break;
        }
        return name;
    }
    
    @Override
    public String toString() {
        // interfaceType is a byte and is widened to int for interfaceName; serialNumber must be
        // non-null, or new String throws.
        return "厂家编码:" + factoryCode + "\n" +
                "设备型号:" + deviceModel + "\n" +
                "软件版本:" + softwareVersion + "\n" +
                "硬件版本:" + hardwareVersion + "\n" +
                "序列号:" + new String(serialNumber) + "\n" +
                "接口标识:" + interfaceName(interfaceType);
    }
}
