/*
 * Fills the first sentoNum bytes of p with 127·(1 − sin(2π·(i mod sentoFreqNum)/sentoFreqNum)),
 * one cycle every sentoFreqNum samples, and returns p.
 */
package app.tone;

public class SineWaveGenerator {
	public static final int MAX_SAMPLE_VALUE = 127;
	public static final double TWO_PI = 6.283;

	public static byte[] fillSine(byte[] p, int sentoFreqNum, int sentoNum) {
		for (int i = 0; i < sentoNum; i++) {
			// The double is truncated and narrowed to byte, so values above 127 wrap negative;
			// e.g. i=0 gives 127 and a quarter period gives 0.
			p[i] = (byte) (MAX_SAMPLE_VALUE * (1 - Math
					.sin(TWO_PI * ((i % sentoFreqNum) * 1d / sentoFreqNum))));
		}
		return p;
	}
}
