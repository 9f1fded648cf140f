/*
 * Triple-DES text encryption in CBC mode with a fixed IV, where keys are hex strings and
 * ciphertext is exchanged as hex. encrypt turns the key into bytes with hexToBytes, zero-fills the
 * UTF-8 text to a multiple of 8 with padToBlockSize, and hex-encodes the cipher output. decrypt
 * reverses this and cuts the plaintext at the first zero byte with truncateAtZero. Both sides must
 * use the same key and IV, and the zero fill means text that itself contains a zero byte comes
 * back shortened.
 */
package app.crypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.codec.HexCodec;
import app.auth.SrLogger;

public abstract class CryptoUtil2 {

    // 参数3DES加密算法
    private static final String ALGORITHM = "desede";
    /**
     * NoPadding means the cipher adds no padding of its own, so encrypt input must already be a
     * multiple of 8 bytes and decrypt input must hex-decode to a multiple of 8.
     */
    static final String DES_CBC_NoPadding = ALGORITHM + "/CBC/NoPadding";

    // 加解密统一使用的编码方式
    private static final String PREFERRED_ENCODING = "utf-8";

    // 偏移量
    public static final byte[] ivBytes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7};

    public static String decrypt(String message, String key)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // DESedeKeySpec needs at least 24 key bytes, so the hex key must be at least 48 characters
        // or an InvalidKeyException is thrown.
        DESedeKeySpec keySpec = new DESedeKeySpec(hexToBytes(key));
        SecretKey sKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
        Cipher decipher = Cipher.getInstance(DES_CBC_NoPadding);

        IvParameterSpec ips = new IvParameterSpec(ivBytes);
        decipher.init(Cipher.DECRYPT_MODE, sKey, ips);
        byte[] plainTextBytes = decipher.doFinal(HexCodec.decode(message, 0));

        // Drops the zero bytes that padToBlockSize added during encryption, together with anything
        // after the first zero.
        byte[] paddingBytes = truncateAtZero(plainTextBytes);

        return new String(paddingBytes, PREFERRED_ENCODING);
    }

    public static byte[] padToBlockSize(String message) throws UnsupportedEncodingException {
        byte[] textBytes = message.getBytes(PREFERRED_ENCODING);

        // Text already on an 8-byte boundary, including empty text, is returned as is with no
        // extra block.
        if (textBytes.length % 8 == 0) {
            return textBytes;
        }

        // For example, 5 bytes of text give padNum 3, producing an 8-byte array whose last 3 bytes
        // are zero.
        int padNum = 8 - textBytes.length % 8;
        byte[] newBytes = new byte[textBytes.length + padNum];
        int i = 0;
        for (; i < textBytes.length; i++) {
            newBytes[i] = textBytes[i];
        }

        for (int j = 0; j < padNum; j++, i++) {
            SrLogger.debug("i===" + i);
            newBytes[i] = 0;
        }
        return newBytes;
    }

    public static byte[] truncateAtZero(byte[] bytes) {
        int printable = 0;
        // Byte.valueOf("0") unboxes to the byte 0, so the loop counts bytes up to the first zero,
        // or the whole array if there is none.
        while (printable < bytes.length
                && bytes[printable] != Byte.valueOf("0")) {
            printable++;
        }
        byte[] result = new byte[printable];
        for (int i = 0; i < printable; i++) {
            result[i] = bytes[i];
        }
        return result;
    }

    public static String encrypt(String message, String key)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] keyBytes = hexToBytes(key);
        // The padded length is what the NoPadding cipher requires; the zero bytes are removed
        // again by truncateAtZero when decrypting.
        byte[] textBytes = padToBlockSize(message);
        SrLogger.debug("keylen:" + keyBytes.length);
        SrLogger.debug("textlen:" + textBytes.length);

        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        SecretKey sKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
        Cipher encipher = Cipher.getInstance(DES_CBC_NoPadding);

        IvParameterSpec ips = new IvParameterSpec(ivBytes);
        encipher.init(Cipher.ENCRYPT_MODE, sKey, ips);
        byte[] plainTextBytes = encipher.doFinal(textBytes);

        return HexCodec.encode(plainTextBytes, 0);
    }

    public static byte[] hexToBytes(String hexString) {
        // Two characters make one byte; with an odd length, the last character is ignored.
        int len = (hexString.length() / 2);
        SrLogger.info("" + len);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Each pair is read as a hex literal, e.g. "1F" becomes "0x1F", which is 31; the mask
            // keeps the low 8 bits before the cast.
            result[i] = (byte) (Integer.decode(
                    "0x" + hexString.substring(i * 2, i * 2 + 1)
                            + hexString.substring(i * 2 + 1, i * 2 + 1 + 1)).intValue()
                    & 0xFF);
        }
        return result;
    }
}
