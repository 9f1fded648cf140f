/*
 * Holds the parts of one reader frame, either filled by setters for sending or by ReaderSession
 * when parsing. Setters return this so calls can be chained. buildFrame lays the parts out in
 * order: header, command type, tag, a 2-byte length, mode, flag, the payload (mode 0x00 only),
 * body, trailer, and extra in the final two bytes. computeCrc rebuilds the frame and checksums its
 * middle section. A mode other than 0x00 or 0x01 makes buildFrame return null.
 */
package reader.protocol;

import app.auth.SrLogger;
import util.BitUtil;

public class Packet {
    public byte[] header = new byte[]{0x04, 0x04, 0x04};
    public byte[] body = new byte[0];
    public byte mode = 0x00;
    public byte commandType = 0x00;
    public byte[] tag = new byte[]{0x02, 0x00};
    public byte flag = 0x02;
    public byte trailer = 0x03;
    public byte[] extra = new byte[]{};
    /**
     * Null by default and used only in mode 0x00, where buildFrame reserves exactly 2 bytes for
     * it. It must be set before building a mode 0x00 frame.
     */
    public byte[] payload;
    public ReaderSession session;

    public Packet setTrailer(byte trailer) {
        this.trailer = trailer;
        return this;
    }

    /**
     * Clamps len to what input holds after start, and leaves body unchanged when start is past the
     * end. With 6 input bytes, start 4 and len 5 gives len 2 and body input[4..5]; start 8 gives
     * len -2 and no change.
     */
    public Packet setBodyRange(int start, int len, byte... input) {
        if (start + len > input.length) {
            len = input.length - start;
        }
        if (len < 0) {
            return this;
        }
        this.body = new byte[len];
        System.arraycopy(input, start, body, 0, len);
        return this;
    }

    public Packet setSession(ReaderSession session) {
        this.session = session;
        return this;
    }

    public Packet setPayload(byte... payload) {
        this.payload = payload;
        return this;
    }

    /**
     * The frame size is fixed up front from the field lengths, and the arraycopy calls fill it
     * left to right with start tracking the next free index.
     */
    public byte[] buildFrame() {
        byte[] bytes = null;
        try {
            byte[] body = getBody();
            if (mode == 0x00) {
                // Example for a 5-byte body with the default 3-byte header and 2-byte tag:
                // 3+1+2+2+1+1+2+5+1+2 = 20 bytes.
                int totalLen = this.header.length
                        + 1 //command type
                        + this.tag.length
                        + 2//data length
                        + 1//mode 0x00
                        + 1//flag
                        + 2//payload
                        + body.length + 1//trailer
                        + 2;//crc
                bytes = new byte[totalLen];
                int start = 0;
                System.arraycopy(this.header, 0, bytes, start, this.header.length);
                start += this.header.length;
                bytes[start] = this.commandType;
                start += 1;
                System.arraycopy(this.tag, 0, bytes, start, this.tag.length);
                start += this.tag.length;
                // The length field counts payload, mode, flag and body, so a 5-byte body gives 9.
                // Only the first two bytes of BitUtil.intToBytes's result are copied.
                System.arraycopy(
                        BitUtil.intToBytes(body.length + 2 + 1 + 1, true),
                        0, bytes, start, 2);
                start += 2;
                {
                    bytes[start] = this.mode;
                    start += 1;

                    bytes[start] = this.flag;
                    start += 1;
                    {
                        // Copies payload.length bytes into the 2-byte slot counted above.
                        System.arraycopy(this.payload, 0, bytes, start, this.payload.length);
                        start += this.payload.length;

                        System.arraycopy(body, 0, bytes, start, body.length);
                        start += body.length;
                        {
                            bytes[start] = this.trailer;
                            start += 1;

                            // extra fills the 2 bytes counted as crc. With the default empty
                            // extra, those bytes stay zero.
                            System.arraycopy(this.extra, 0, bytes, start, this.extra.length);
                            start += this.extra.length;
                        }
                    }
                }
            } else if (mode == 0x01) {
                int totalLen = this.header.length
                        + 1 //command type
                        + this.tag.length
                        + 2
                        + 1
                        + 1
                        + body.length
                        + 1//trailer
                        + 2;//crc
                bytes = new byte[totalLen];
                int start = 0;
                System.arraycopy(this.header, 0, bytes, start, this.header.length);
                start += this.header.length;
                bytes[start] = this.commandType;
                start += 1;
                System.arraycopy(this.tag, 0, bytes, start, this.tag.length);
                start += this.tag.length;

                // In mode 0x01 there is no payload, so the length is body plus mode and flag: a
                // 5-byte body gives 7, and the frame is 18 bytes.
                System.arraycopy(
                        BitUtil.intToBytes(body.length + 1 + 1, true),
                        0, bytes, start, 2);
                start += 2;

                bytes[start] = this.mode;
                start += 1;

                bytes[start] = this.flag;
                start += 1;
                {

                    System.arraycopy(body, 0, bytes, start, body.length);
                    start += body.length;
                    {
                        bytes[start] = this.trailer;
                        start += 1;

                        System.arraycopy(this.extra, 0, bytes, start, this.extra.length);
                        start += this.extra.length;
                    }
                }
            }
        } catch (Exception e) {
            SrLogger.errorWithThrowable("all bytes err", e);
        }
        // null for an unknown mode. If a copy throws, the error is logged and the array allocated
        // so far is returned.
        return bytes;
    }


    public Packet setFlag(byte flag) {
        this.flag = flag;
        return this;
    }


    public Packet setExtra(byte... extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Returns the checksum and stores nothing; buildFrame never computes it itself. It returns
     * null if building or checksumming throws.
     */
    public byte[] computeCrc() {
        byte[] values = null;
        try {
            byte[] crcWithout0xff = buildFrame();
            // Skips the first three bytes and the last two. For the 18-byte mode 0x01 example, 13
            // bytes from command type through trailer are checksummed.
            int valuesLen = crcWithout0xff.length - 3 - 2;
            values = new byte[valuesLen];
            System.arraycopy(crcWithout0xff, 3, values, 0, valuesLen);
            values = CrcUtil.checksum(values, 0, values.length);

        } catch (Exception e) {
            SrLogger.errorWithThrowable("calcCrc err", e);
            values = null;
        }
        return values;
    }


    public Packet setBody(byte... body) {
        return this.setBodyRange(0, body.length, body);
    }

    public byte[] getBody() {
        return this.body;
    }


    public byte getMode() {
        return this.mode;
    }

    public Packet setMode(byte mode) {
        this.mode = mode;
        return this;
    }


    public Packet setHeader(byte... header) {
        this.header = header;
        return this;
    }


    public Packet setTag(byte... tag) {
        this.tag = tag;
        return this;
    }


    public Packet setCommandType(byte commandType) {
        this.commandType = commandType;
        return this;
    }
}
