/*
 * Static helpers that convert bytes to uppercase hex text and back, copy a byte range and XOR two
 * arrays.
 */
package crypto;

import java.util.Arrays;

public abstract class HexUtil2 {

	public static byte hexValue(char c) {
		// Characters outside 0-9 and A-F give -1 (0xFF); hexToBytes uppercases its input first, so
		// lowercase digits still work.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	public static String bytesToHex(byte[] b) {
		StringBuilder hexText = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF stops sign extension, so byte -1 becomes "ff"; a single digit is
			// padded, so 0x0A gives "0A".
			String h1 = Integer.toHexString(b[i] & 0xFF);
			if (h1.length() < 2) {
				hexText.append(0);
			}
			hexText.append((h1.toUpperCase()));
		}
		return hexText.toString();
	}

	public static byte[] hexToBytes(String hex) {
		hex = hex.toUpperCase();
		// With an odd length the last character is dropped: "ABC" gives one byte, 0xAB.
		byte[] result = new byte[hex.length() / 2];

		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) (hexValue(hex.charAt(i* 2)) << 4
				| hexValue(hex.charAt(i * 2 + 1)));
		}

		return result;
	}

	public static byte[] copyRange(byte[] b, int from, int to) {
		return Arrays.copyOfRange(b, from, to);
	}

	public static byte[] xorBytes(byte[] a, byte[] b) {
		// The output length follows a, so b must be at least as long or indexing throws.
		byte[] result = new byte[a.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) (a[i] ^ b[i]);
		}
		return result;
	}
}
