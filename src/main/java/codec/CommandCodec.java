package codec;

/**
 * Frames a command for the unicom decode server: 0x02, a 2-byte length (low byte first) that counts
 * itself, the command byte and the data, then the command byte, the data and 0x03.
 */
public abstract class CommandCodec {
    /**
     * @return 0 when the frame was written to out (its size in outLen[0]); -1 when out is too small
     */
    public static int encrypt(byte[] data, short len, byte[] out, short[] outLen, int cmd) {
        // For len 10, total is 15: 0x02, two length bytes, the command, the data, then 0x03.
        int total = len + 5;
        if (out.length < total) return -1;
        // For len 10, length is 13, written as 0x0D then 0x00.
        int length = len + 3;
        out[0] = 0x02;
        out[1] = (byte) length;
        out[2] = (byte) (length >> 8);
        out[3] = (byte) cmd;
        // data must hold at least len bytes, or arraycopy throws.
        System.arraycopy(data, 0, out, 4, len);
        out[total - 1] = 0x03;
        outLen[0] = (short) total;
        return 0;
    }
}
