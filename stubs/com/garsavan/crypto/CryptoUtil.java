// Stand-in for the Sunrise reader SDK's CryptoUtil: RSA-decrypts the function-permission token that
// the reader's licence server grants. The SDK's key can't be had and no key is made here, so no
// token decrypts: rasDecrypt answers null, which the caller treats as "not authorised".
package com.garsavan.crypto;

public class CryptoUtil {
    public static byte[] rasDecrypt(byte[] data) {
        return null;
    }
}
