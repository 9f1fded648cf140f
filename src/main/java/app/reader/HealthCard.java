/*
 * Decodes a fixed-offset card record into public fields. Text uses the platform charset except the
 * issuer name, which is GBK, and the issue date and city code are BCD. Any exception during
 * decoding is caught and recorded as status 0x33 rather than thrown. The int constructor builds an
 * empty result that carries only a status.
 */
package app.reader;

import util.ByteUtils;
import app.codec2.HexUtils;

import java.util.Arrays;

/**
 * 健康卡类，用于解析和存储健康卡的相关信息
 */
public class HealthCard {

    public int cardType;         // 卡类型
    public String version;  // 卡版本
    public String issuingOrg; // 发卡机构名称
    public byte[] issuingOrgCode; // 发卡机构编码
    public String issueDate; // 发卡时间
    public String cardNumber; // 卡号
    public String securityCode; // 安全码
    public String cityCode; // 城市编码
    public String serialNumber;  // 发卡序列号
    public int status;       // 状态码，0表示解析成功，0x33表示解析失败
    public byte[] photo; // 照片信息

    /**
     * 构造函数，通过字节数组初始化健康卡对象
     * @param data 健康卡的字节数据
     */
    public HealthCard(byte[] data) {
        try {
            status = 0; // 表示数据解析成功
            // The signed byte is widened, so type values above 0x7F become negative.
            cardType = data[0]; // 从字节数据中获取卡类型
            // Layout: type 0, version 1-4, issuer name 5-34, issuer code 35-45, photo 46-225 (180
            // bytes), issue date 226-229, card number 230-247, security code 248-250, serial
            // 251-260, city code 261-263. copyOfRange pads missing bytes with zeros, so a record
            // shorter than 264 bytes fails only if a start offset lies past its end.
            version = new String(Arrays.copyOfRange(data, 1, 5)); // 从字节数据中获取卡版本
            issuingOrgCode = Arrays.copyOfRange(data, 35, 46); // 从字节数据中获取发卡机构编码
            photo = Arrays.copyOfRange(data, 46, 226); // 从字节数据中获取照片信息
            issueDate = ByteUtils.bcdToString(Arrays.copyOfRange(data, 226, 230)); // 从字节数据中获取发卡时间
            cardNumber = new String(Arrays.copyOfRange(data, 230, 248)); // 从字节数据中获取卡号
            securityCode = new String(Arrays.copyOfRange(data, 248, 251)); // 从字节数据中获取安全码
            serialNumber = new String(Arrays.copyOfRange(data, 251, 261)); // 从字节数据中获取发卡序列号
            cityCode = ByteUtils.bcdToString(Arrays.copyOfRange(data, 261, 264)); // 从字节数据中获取城市编码
            issuingOrg = new String(Arrays.copyOfRange(data, 5, 35), "GBK"); // 从字节数据中获取发卡机构名称
        } catch (Exception e) {
            // Fields assigned before the failure keep their values and later ones stay null; a
            // null or empty array fails at data[0].
            status = 0x33; // 表示数据解析失败
            e.printStackTrace();
        }
    }

    /**
     * 自定义构造函数，初始化健康卡对象
     * @param status 状态码
     */
    public HealthCard(int status) {
        // issuingOrg, issuingOrgCode, securityCode and photo stay null, while the other text
        // fields are empty strings.
        this.status = status; // 设置状态码
        cardType = 0; // 默认卡类型
        version = "";// 默认卡版本
        issuingOrg = null; // 默认发卡机构名称
        issuingOrgCode = null; // 默认发卡机构编码
        issueDate = ""; // 默认发卡时间
        cardNumber = ""; // 默认卡号
        securityCode = null; // 默认安全码
        photo = null; // 默认照片信息
        cityCode = ""; // 默认城市编码
        serialNumber = ""; // 默认发卡序列号
    }

    /**
     * 重写toString方法，用于输出健康卡的详细信息
     * @return 健康卡的详细信息字符串
     */
    @Override
    public String toString() {
        // photo is not printed, and cardType runs straight into the version label because no
        // newline separates them.
        return "健康卡{" + "\n" +
                "卡类型=" + cardType +
                "版本=" + version + "\n" +
                "发卡机构=" + issuingOrg + "\n" +
                "发卡机构编码=" + HexUtils.toHexString(issuingOrgCode, 100) + "\n" +
                "发卡时间=" + issueDate + "\n" +
                "卡号=" + cardNumber + "\n" +
                "安全码=" + securityCode + "\n" +
                "城市编码=" + cityCode + "\n" +
                "发卡序列号='" + serialNumber + "\n" +
                '}';
    }
}
