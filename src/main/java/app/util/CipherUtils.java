package app.util;

import android.util.Base64;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts reader-cloud messages sent encrypted (encrypt type 6891): Base64 of AES/ECB/PKCS5 with
 * the session's key text as the key (16, 24 or 32 bytes).
 */
public class CipherUtils {
    public static String decrypt(String message, String key) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key text's UTF-8 bytes are the AES key. A byte length other than 16, 24 or 32
            // makes init fail.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(message, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            // Bad Base64, a wrong key or bad padding all become one IOException, with the cause
            // kept.
            throw new IOException("decrypt failed", e);
        }
    }
}
