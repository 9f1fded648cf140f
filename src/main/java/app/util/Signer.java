package app.util;

import java.security.MessageDigest;

/**
 * Digests for signing read results.
 */
public class Signer {
    /** MD5 of the UTF-8 text as 32 lowercase hex digits; "" if the digest is unavailable. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // b & 0xFF stops negative bytes from sign-extending, and %02x pads. For example, byte
            // -1 gives "ff" and 10 gives "0a".
            for (byte b : digest) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            // Callers cannot tell this "" apart from a real digest failure without checking for
            // it.
            return "";
        }
    }
}
