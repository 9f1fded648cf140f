package reader.protocol;

/**
 * CRC of a reader packet: CRC-16/CCITT (polynomial 0x1021, start value 0xFFFF), high byte first.
 */
public abstract class CrcUtil {
    public static byte[] checksum(byte[] data, int off, int len) {
        int crc = 0xFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
