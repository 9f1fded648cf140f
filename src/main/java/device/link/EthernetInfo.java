/*
 * Holds an Ethernet configuration as a mode int and seven fixed 40-byte arrays for the addresses,
 * and converts each array to and from a String. Getters first use trimPrintable to cut away
 * leading and trailing bytes outside printable ASCII, then pass the rest to c_2.e. Setters pass
 * the string through c_2.u and give it to setBytes together with the existing array.
 * EthernetSettings builds instances from reply bytes with fromBinary and sends them with toBinary.
 */
package device.link;

import java.util.Arrays;

/**
 * 以太网信息。
 */
public class EthernetInfo extends com.landicorp.android.eptapi.utils.d_2 {

    public static final int MAX_LEN = 40;
    /**
     * 获取地址方式
     **/
    public int mode;
    /**
     * 设备IP地址
     */
    public byte[] ip = new byte[MAX_LEN];
    /**
     * 网络掩码
     */
    public byte[] netmask = new byte[MAX_LEN];
    /**
     * 网关地址
     */
    public byte[] gateway = new byte[MAX_LEN];
    /**
     * DNS1地址
     */
    public byte[] dns1 = new byte[MAX_LEN];
    /**
     * DNS2地址
     */
    public byte[] dns2 = new byte[MAX_LEN];
    /**
     * DNS3地址
     */
    public byte[] dns3 = new byte[MAX_LEN];
    /**
     * 内网IP地址
     */
    public byte[] innerIp = new byte[MAX_LEN];

    /**
     * Printable means the ASCII range from space (0x20) to tilde (0x7e). Because Java bytes are
     * signed, any byte value of 0x80 or above is negative and therefore not printable.
     */
    public static boolean isPrintable(byte character) {
        if (character >= 0x20 && character <= 0x7e) {
            return true;
        }

        return false;
    }

    /**
     * Only the ends are trimmed; non-printable bytes between the first and last printable byte are
     * kept. For example, {0, 'a', 0, 'b', 0, 0} gives start 1 and end 3, which becomes 4, so the
     * result is {'a', 0, 'b'}.
     */
    public static byte[] trimPrintable(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }

        int start = -1;
        int end = -1;
        int len = bytes.length;

        for (int i = 0; i < len; i++) {
            if (isPrintable(bytes[i])) {
                start = i;
                break;
            }
        }
        // Input with no printable byte returns a new empty array. Null or empty input is returned
        // as it is.
        if (start == -1) {
            return new byte[0];
        }

        // Once start has been found, this loop always finds a byte (at worst start itself), so end
        // is never -1 after it.
        for (int i = len - 1; i >= 0; i--) {
            if (isPrintable(bytes[i])) {
                end = i;
                break;
            }
        }
        end += 1;

        bytes = Arrays.copyOfRange(bytes, start, end);
        return bytes;
    }

    @Override
    public String[] getDeclaredMemberNames() {
        return new String[]{"mode", "ip", "netmask", "gateway", "dns1", "dns2", "dns3", "innerIp"};
    }

    public String getDns1() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(dns1));
    }

    public String getDns2() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(dns2));
    }

    public String getDns3() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(dns3));
    }

    public String getGateway() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(gateway));
    }

    public String getInnerIp() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(innerIp));
    }

    public String getIp() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(ip));
    }

    public int getMode() {
        return mode;
    }

    public String getNetmask() {
        return com.landicorp.android.eptapi.utils.c_2.e(trimPrintable(netmask));
    }

    public void setDns1(String dns1) {
        setBytes(this.dns1, com.landicorp.android.eptapi.utils.c_2.u(dns1));
    }

    public void setDns2(String dns2) {
        setBytes(this.dns2, com.landicorp.android.eptapi.utils.c_2.u(dns2));
    }

    public void setDns3(String dns3) {
        setBytes(this.dns3, com.landicorp.android.eptapi.utils.c_2.u(dns3));
    }

    public void setGateway(String gateway) {
        setBytes(this.gateway, com.landicorp.android.eptapi.utils.c_2.u(gateway));
    }

    public void setInnerIp(String innerIp) {
        setBytes(this.innerIp, com.landicorp.android.eptapi.utils.c_2.u(innerIp));
    }

    public void setIp(String ip) {
        setBytes(this.ip, com.landicorp.android.eptapi.utils.c_2.u(ip));
    }

    /**
     * @param mode 获取地址方式
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNetmask(String netmask) {
        setBytes(this.netmask, com.landicorp.android.eptapi.utils.c_2.u(netmask));
    }

}
