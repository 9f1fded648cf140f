/*
 * Encrypts a slice of a byte array with single DES in ECB mode without padding. The key bytes
 * become a DESKeySpec, which reads the first 8 bytes and throws InvalidKeyException if fewer are
 * given. The factory turns that spec into a SecretKey, and a fresh Cipher encrypts source from
 * start for length bytes in one doFinal call.
 */
package reader.protocol;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipher {

    /**
     * @param key 密钥
     * @param source 待加密数据
     * @return 返回 "DES/ECB/NoPadding" 模式加密后的数据
     */
    public static byte[] encryptDes(byte[] key, byte[] source, int start, int length)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);

        // With NoPadding, length must be a multiple of 8, or doFinal throws
        // IllegalBlockSizeException. Each 8-byte block is encrypted on its own.
        Cipher cipher = Cipher.getInstance("DES" + "/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return cipher.doFinal(source, start, length);
    }

}
