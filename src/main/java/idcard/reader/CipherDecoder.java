package idcard.reader;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密解码服务返回的身份证数据：3DES（ECB，无填充）。8 字节密钥按 K1K1K1、16 字节按 K1K2K1 扩成 24 字节。
 */
public class CipherDecoder {

    /**
     * @return 明文；密钥为空、长度不对或数据不是 8 字节整数倍时返回 null
     */
    public byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(expandKey(key), "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] expandKey(byte[] key) {
        byte[] full = new byte[24];
        if (key.length == 8 || key.length == 16) {
            System.arraycopy(key, 0, full, 0, key.length);
            for (int i = key.length; i < 24; i++) full[i] = full[i - key.length];
            return full;
        }
        if (key.length != 24) throw new IllegalArgumentException("key length " + key.length);
        return key;
    }
}
