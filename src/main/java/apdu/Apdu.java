package apdu;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * One frame of the card reader and card server protocols:
 * prefix (2 bytes), length (2 bytes, little-endian), command, parameter, data, check byte.
 * The length counts command, parameter and data. In a reply the parameter byte is the status.
 * The check byte is the XOR of command, parameter and data unless set explicitly (readers that
 * echo the command there, the server's version byte).
 * The setters take the names the drivers use: cla/cmd/command/type for the command; ins, instruction,
 * p1, param, flag, length, mode for the parameter; p2, tail, subParam, subCommand, checksum,
 * version for the check byte; data, payload and body are the data.
 */
public class Apdu {
    /**
     * A shared array: writing into it changes the prefix of every frame still using the default.
     */
    public static final byte[] DEFAULT_PREFIX = {(byte) 0xAA, (byte) 0x55};

    private byte[] prefix = DEFAULT_PREFIX;
    private byte command;
    private byte param;
    private byte[] data = new byte[0];
    /**
     * Null means the check byte is computed from the frame when it is written; the P2 setters,
     * setLe and parse fill it.
     */
    private Byte check;
    private Object connection;

    public Apdu setCommand(byte command) {
        this.command = command;
        return this;
    }

    public Apdu setCmd(byte command) {
        return setCommand(command);
    }

    public Apdu setCla(byte command) {
        return setCommand(command);
    }

    public Apdu setType(byte command) {
        return setCommand(command);
    }

    public Apdu setP1(byte param) {
        this.param = param;
        return this;
    }

    public Apdu setIns(byte param) {
        return setP1(param);
    }

    public Apdu setInstruction(byte param) {
        return setP1(param);
    }

    public Apdu setParam(byte param) {
        return setP1(param);
    }

    public Apdu setFlag(byte param) {
        return setP1(param);
    }

    public Apdu setLength(byte param) {
        return setP1(param);
    }

    public Apdu setMode(byte param) {
        return setP1(param);
    }

    public Apdu setP2(byte check) {
        this.check = check;
        return this;
    }

    public Apdu setTail(byte check) {
        return setP2(check);
    }

    public Apdu setSubParam(byte check) {
        return setP2(check);
    }

    public Apdu setSubCommand(byte check) {
        return setP2(check);
    }

    public Apdu setChecksum(byte check) {
        return setP2(check);
    }

    public Apdu setVersion(byte check) {
        return setP2(check);
    }

    /**
     * Ends the frame with the computed check byte.
     */
    public Apdu setLe() {
        // Fixed now, so later changes to command, parameter or data no longer change the check
        // byte.
        this.check = computeCheck();
        return this;
    }

    public Apdu setData(byte[] data) {
        // Null becomes an empty array, so getLength and toBytes never see null. The array is kept,
        // not copied: changing it later changes the frame.
        this.data = data == null ? new byte[0] : data;
        return this;
    }

    public Apdu setPayload(byte[] data) {
        return setData(data);
    }

    public Apdu setBody(byte[] data) {
        return setData(data);
    }

    public Apdu setDataByte(byte b) {
        return setData(new byte[]{b});
    }

    public Apdu setPrefix(byte[] prefix) {
        // Kept as given; toBytes writes it whole, whatever its length, while parse always reads a
        // 2-byte prefix.
        this.prefix = prefix;
        return this;
    }

    public Apdu setConnection(Object connection) {
        this.connection = connection;
        return this;
    }

    public Object getConnection() {
        return connection;
    }

    public byte getCommand() {
        return command;
    }

    public byte getCmd() {
        return command;
    }

    public byte getCla() {
        return command;
    }

    /**
     * The parameter byte read as the status of a reply, 0 for success.
     */
    public int getStatus() {
        // Masked so bytes 0x80 to 0xFF read as 128 to 255 rather than negative.
        return param & 0xFF;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getBody() {
        return data;
    }

    /**
     * The length field: command, parameter and data.
     */
    public int getLength() {
        // The 2 is the command and parameter bytes. Example: 3 data bytes give a length of 5.
        return data.length + 2;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(prefix, 0, prefix.length);
        int length = getLength();
        // Low byte first: length 0x0105 goes out as 05 01. Bits above 0xFFFF are lost.
        out.write(length & 0xFF);
        out.write((length >> 8) & 0xFF);
        out.write(command);
        out.write(param);
        out.write(data, 0, data.length);
        // Example: command 0x01, parameter 0x00, data 0x02 0x03 give 0x01 ^ 0x02 ^ 0x03 = 0x00.
        out.write(check != null ? check : computeCheck());
        return out.toByteArray();
    }

    public byte[] getBytes() {
        return toBytes();
    }

    public byte[] getRaw() {
        return toBytes();
    }

    public byte[] getRawBytes() {
        return toBytes();
    }

    /**
     * Reads a whole frame as toBytes writes it; a frame cut short keeps the data that is there.
     */
    public Apdu parse(byte[] frame) {
        // Needs at least 6 bytes; a shorter frame throws ArrayIndexOutOfBoundsException before
        // anything is set.
        prefix = Arrays.copyOfRange(frame, 0, 2);
        int length = (frame[2] & 0xFF) | ((frame[3] & 0xFF) << 8);
        command = frame[4];
        param = frame[5];
        // Data runs from byte 6 to 4 + length, clamped to what arrived. Example: length 5 gives
        // data at bytes 6 to 8 and the check at byte 9.
        int end = Math.min(4 + length, frame.length);
        // The max keeps the range valid when length is below 2, giving empty data.
        data = Arrays.copyOfRange(frame, 6, Math.max(6, end));
        // With no byte after the data, the check is left null and toBytes computes one.
        check = end < frame.length ? frame[end] : null;
        return this;
    }

    public Apdu setBytes(byte[] frame) {
        return parse(frame);
    }

    public Apdu setRaw(byte[] frame) {
        return parse(frame);
    }

    public Apdu setRawBytes(byte[] frame) {
        return parse(frame);
    }

    private byte computeCheck() {
        byte x = (byte) (command ^ param);
        for (byte b : data) {
            x ^= b;
        }
        return x;
    }
}
