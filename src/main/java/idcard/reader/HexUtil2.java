/*
 * Converts between bytes and uppercase hex text. The conversions are hex digit to nibble, byte
 * range to spaced hex, decimal integer to packed BCD, and hex string to bytes. Both parsing
 * methods build each byte from two characters through getByteFromHexData.
 */
package idcard.reader;

/**
 * 十六进制工具类。
 * 提供字节数组转十六进制文本、BCD 转换、十六进制字符串转字节数组等功能。
 */
public abstract class HexUtil2 {
    /**
     * Maps '0'-'9' and 'A'-'F' to 0..15 by position in the table, and any other character,
     * lowercase included, to -1.
     */
    public static byte getByteFromHexData(char hexData) {
        String sTmp = "0123456789ABCDEF";
        return (byte) (sTmp.indexOf(hexData));
    }

    /**
     * bytes转换为格式化十六进制字符串
     * @param inputData 待转换的二进制数据
     * @param blockSize 每 blockSize 个字节用空格隔开，<0 时默认为 4，0 表示不分隔
     * @param off 开始的位置
     * @param len 长度
     * @return 格式化的字符串
     */
    public static String bytesToSpacedHex(byte[] inputData, int blockSize, int off, int len) {
        String str = "";
        StringBuilder sb = new StringBuilder(str);
        if (null != inputData && inputData.length > 0) {
            String tempStr;
            if (blockSize < 0) blockSize = 4;
            for (int i = off; i < off + len && i < inputData.length; i++) {
                // A space goes before every blockSize-th byte counted from off, never before the
                // first, so with blockSize 2 the bytes 0A FF 01 give "0AFF 01".
                if (blockSize > 0 && ((i - off) % blockSize) == 0 && (i - off) > 0) sb.append(" ");
                tempStr = Integer.toHexString(inputData[i] & 0xFF);
                // Pads single-digit values, so 0x05 prints as "05".
                if (tempStr.length() < 2) sb.append(0);
                sb.append(tempStr.toUpperCase());
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    public static byte[] intToBcdBytes(int value, int len)
    {
        byte[] result = null;
        // Zero returns two zero bytes whatever len asks for.
        if (value != 0) {
            String s = String.valueOf(value);
            int l = s.length();
            // 左补0，补足 len * 2 位
            while (l < (len * 2)) {
                s = "0" + s;
                l += 1;
            }
            char[] chars = s.toCharArray();
            result = new byte[len];
            for (int j = 0; j < result.length; j++) {
                result[j] = (byte) (getByteFromHexData(chars[2 * j]) << 4 | getByteFromHexData(chars[(2 * j) + 1]));
            }
        } else {
            result = new byte[]{0, 0};
        }
        return result;
    }

    /**
     * 16进制字符串转换为bytes
     *
     * @param hexStr 待转换的16进制字符串
     * @return 转换后的bytes数组
     */
    public static byte[] hexStringToBytes(String hexStr) {
        if (null != hexStr && !hexStr.equals("")) {
            String sourceStr = hexStr.toUpperCase();
            int len = sourceStr.length();
            // An odd trailing character is dropped, so "ABC" gives the single byte 0xAB.
            len = len / 2;
            char[] chars = sourceStr.toCharArray();
            byte[] result = new byte[len];
            for (int j = 0; j < result.length; ++j) {
                result[j] = (byte) (getByteFromHexData(chars[2 * j]) << 4 | getByteFromHexData(chars[(2 * j) + 1]));
            }
            return result;
        } else {
            return null;
        }
    }
}
