/*
 * Represents one BER-TLV style element: a tag of one or more bytes, a length field and a value.
 * The full encoding in encoded is the source of truth, and tag, valueLength and value are derived
 * from it on first use and cached in their fields. create builds the encoding from a hex tag and a
 * value. parse and fromParts copy bytes out of existing buffers and call the getters at once to
 * fill the caches. The static helpers size the tag and length fields and encode lengths.
 */
package com.landicorp.android.eptapi.utils;

import util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class TlvItem {
    /**
     * -1 means the value length has not been worked out yet.
     */
    public int valueLength = -1;
    public String tag;
    public byte[] value;
    public byte[] encoded;

    /**
     * With size 1 the byte itself is the length. With a longer field the first byte is the 0x8n
     * prefix and is skipped, so 81 C8 with size 2 gives 200.
     */
    public static int readBigEndian(byte[] buffer, int idx, int size) {
        int returnValue = 0;
        if (size == 1) {
            returnValue = (buffer[idx] & 0xff);
        } else {
            for (int i = 1; i < size; i++) {
                returnValue = (returnValue << 8) | (buffer[idx + i] & 0xff);
            }
        }
        return returnValue;
    }

    /**
     * The tag string is stored as given, so getTag() returns exactly this text; a null value
     * throws NullPointerException.
     */
    public static TlvItem create(String tag, byte[] value) {
        byte[] tagBytes = ByteUtils.hexStringToBytesRightPadded(tag);
        TlvItem t = new TlvItem();
        t.encoded = ByteUtils.concatBytes(tagBytes, encodeLength(value.length), value);
        t.tag = tag;
        t.valueLength = value.length;
        t.value = value;
        return t;
    }

    /**
     * Reads the whole element at pos and rejects it when its declared size runs past the end of
     * buffer.
     */
    public static TlvItem parse(byte[] buffer, int pos) {
        int size = totalLength(buffer, pos);
        if (size < 0 || size > buffer.length - pos) {
            throw new IllegalArgumentException("tlv length out of range");
        }
        TlvItem t = new TlvItem();
        t.encoded = ByteUtils.copyBytes(buffer, pos, size);
        t.getTag();
        t.getValueLength();
        t.getValue();
        return t;
    }

    /**
     * The tag and length field come from encodedTag at tagPos, and the value bytes come from a
     * separate array at valuePos; the length read from the header must fit in value.
     */
    public static TlvItem fromParts(byte[] encodedTag, int tagPos, byte[] value, int valuePos) {
        int tagSize = tagSize(encodedTag, tagPos);
        int lengthSize = lengthFieldSize(encodedTag, tagPos + tagSize);
        int valueSize = readBigEndian(encodedTag, tagPos + tagSize, lengthSize);
        if (valueSize < 0 || valuePos < 0 || valueSize > value.length - valuePos) {
            throw new IllegalArgumentException("tlv length out of range");
        }
        TlvItem t = new TlvItem();
        t.encoded = ByteUtils.concatBytes(ByteUtils.copyBytes(encodedTag, tagPos, tagSize + lengthSize),
                ByteUtils.copyBytes(value, valuePos, valueSize));
        t.getTag();
        t.getValueLength();
        t.getValue();
        return t;
    }

    /**
     * Sums the tag, length-field and value sizes; for 9F 02 06 followed by six value bytes this is
     * 2 + 1 + 6 = 9.
     */
    public static int totalLength(byte[] buffer, int pos) {
        int tagSize = tagSize(buffer, pos);
        int lengthSize = lengthFieldSize(buffer, pos + tagSize);
        int valueSize = readBigEndian(buffer, pos + tagSize, lengthSize);
        if (valueSize < 0) {
            throw new IllegalArgumentException("tlv length out of range");
        }
        return tagSize + lengthSize + valueSize;
    }

    /**
     * Short form: a byte below 0x80 is the length itself. Long form: 0x8n says n more length bytes
     * follow, giving n + 1 in total, e.g. 0x82 gives 3.
     */
    public static int lengthFieldSize(byte[] buffer, int pos) {
        byte lf = buffer[pos];
        if ((lf & 0x80) != 0) {
            return (lf & 0x7f) + 1;
        } else {
            return 1;
        }
    }

    /**
     * When the low five bits of the first byte are all set the tag continues: 9F 02 is two bytes
     * and 9F 81 01 is three.
     */
    public static int tagSize(byte[] buffer, int pos) {
        int tagSize;
        byte tag1 = buffer[pos];
        if ((tag1 & 0x1f) == 0x1f) {
            // 后续字节
            tagSize = countTagBytes(buffer, pos + 1, 2);
        } else {
            tagSize = 1;
        }
        return tagSize;
    }

    /**
     * Lengths up to 127 take one byte. Larger ones drop the leading zero bytes of the big-endian
     * int and prepend 0x80 ORed with the number of bytes left, the form lengthFieldSize reads
     * back.
     */
    public static byte[] encodeLength(int len) {
        byte[] buffer;
        if (len > 127) {
            byte[] tmpBuffer = ByteUtils.intToBytesBigEndian(len);
            // 去除高位字节中无用的0
            int from = 0;
            for (int i = 0; i < tmpBuffer.length; i++) {
                if (tmpBuffer[i] != 0) {
                    from = i;
                    break;
                }
            }
            byte[] l1 = ByteUtils.copyBytes(tmpBuffer, from, -1);
            buffer = ByteUtils.concatBytes(new byte[]{(byte) ((byte) (l1.length) | 0x80)}, l1);
        } else {
            buffer = new byte[]{(byte) len};
        }
        return buffer;
    }

    /**
     * Counting starts at 2 (the first byte plus the byte at pos), and each byte with its high bit
     * set adds one, since such a byte means another tag byte follows.
     */
    public static int countTagBytes(byte[] buffer, int pos, int index) {
        if ((buffer[pos] & 0x80) == 0x80) {
            index++;
            index = countTagBytes(buffer, pos + 1, index);
        }
        return index;
    }

    /**
     * Treats the value as GBK text holding hex digits and turns that text into bytes; returns null
     * when GBK is unavailable.
     */
    public byte[] getDataBytes() {
        String str = getGbkString();
        if (str == null)
            return null;
        return ByteUtils.hexStringToBytesRightPadded(str);
    }

    /**
     * Equal only when both encodings exist and match byte for byte; an item without an encoding
     * equals only itself.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof TlvItem))
            return false;
        if (encoded != null && ((TlvItem) other).encoded != null)
            return Arrays.equals(encoded, ((TlvItem) other).encoded);
        return false;
    }

    /**
     * An empty value throws ArrayIndexOutOfBoundsException.
     */
    public byte getFirstByte() {
        return getValue()[0];
    }

    /**
     * The value is the last valueLength bytes of encoded, because the header comes first.
     */
    public byte[] getValue() {
        if (value != null)
            return value;
        int len = getValueLength();
        value = ByteUtils.copyBytes(encoded, (encoded.length - len), len);
        return value;
    }

    public String getGbkString() {
        try {
            return new String(getValue(), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The length field sits right after the tag; in the long form its bytes after the 0x8n prefix
     * are combined big-endian, as in readBigEndian.
     */
    public int getValueLength() {
        if (valueLength > -1)
            return valueLength;
        int valueLength = 0;
        int tagLength = tagSize(encoded, 0);
        int lengthSize = lengthFieldSize(encoded, tagLength);
        if (lengthSize == 1) {
            return (encoded[tagLength] & 0xff);
        }
        for (int i = 1; i < lengthSize; i++) {
            valueLength = (valueLength << 8) | (encoded[tagLength + i] & 0xff);
        }
        this.valueLength = valueLength;
        return valueLength;
    }

    public byte[] getNumericBytes() {
        try {
            String str = getNumericString();
            if (str == null)
                return null;
            return str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Long.parseLong drops leading zeros, so text 000000001000 becomes 1000; text containing A-F
     * throws NumberFormatException.
     */
    public String getNumericString() {
        String string = getValueText();
        if (string == null)
            return null;
        return String.valueOf(Long.parseLong(string));
    }

    public byte[] getEncoded() {
        return encoded;
    }

    /**
     * Returns -1 when there is no encoding; otherwise the combined size of the tag and the length
     * field.
     */
    public int getHeaderLength() {
        if (encoded == null) {
            return -1;
        }
        return encoded.length - getValue().length;
    }

    public String getTag() {
        if (tag != null) {
            return tag;
        }
        int size = tagSize(encoded, 0);
        tag = ByteUtils.bytesToHexUpper(ByteUtils.copyBytes(encoded, 0, size));
        return tag;
    }

    /**
     * A null value is rendered as empty text.
     */
    public String getValueText() {
        byte[] temp = getValue();
        if (temp == null)
            temp = new byte[0];
        return ByteUtils.bytesToHexUpper(temp);
    }

    /**
     * Checks only that encoded bytes are present.
     */
    public boolean isValid() {
        return encoded != null;
    }

    @Override
    public String toString() {
        if (encoded == null)
            return super.toString();
        return ByteUtils.bytesToHexUpper(encoded);
    }
}
