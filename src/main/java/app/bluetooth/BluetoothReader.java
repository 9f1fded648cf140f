/*
 * Reads replies from a connected Bluetooth socket on its own thread, gathers the bytes in a ring
 * buffer and cuts them into frames. Each frame has a header, normally seven bytes, that carries
 * the body length, followed by that body. The header's leading bytes decide which owner handler
 * gets the body. A field value of -1 in expectedLength means a header is awaited, and reset()
 * restores that state with an empty buffer. write() calls reset() before it sends, so every
 * command's reply is parsed from a fresh header. An IOException ends the loop and clears the
 * owner's connection state.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import app.reader.ByteRingBuffer;
import app.reader.IdCardInfo;
import app.codec2.HexUtils;
import util.LogUtil;

public class BluetoothReader extends Thread {
    public final BtIdCardReader owner;
    public byte[] readBuffer = new byte[256];
    public DataInputStream input;
    public DataOutputStream output;
    public BluetoothSocket socket;
    public ByteRingBuffer parser;
    /**
     * -1 while a header is awaited; otherwise the number of body bytes to read next.
     */
    public int expectedLength;
    /**
     * Bytes taken as one header: 7 from the constructor, changeable through setHeaderLength. The
     * 11-byte branches below only match when it is set to 11.
     */
    public int headerLength;
    /**
     * Keeps the last header so the body stage can match the same prefix once the body has arrived.
     */
    public byte[] frame;

    public BluetoothReader(BtIdCardReader owner, BluetoothSocket socket) {
        this.owner = owner;
        this.socket = socket;
        try {
            input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            output = new DataOutputStream(socket.getOutputStream());
            headerLength = 7;
            reset();
        } catch (IOException e1) {
            e1.printStackTrace();
            LogUtil.error("输入输出流获取失败!");
        }
    }

    public static int setHeaderLength(BluetoothReader reader, int headerLength) {
        reader.headerLength = headerLength;
        return headerLength;
    }

    public void reset() {
        expectedLength = -1;
        // A new buffer discards any bytes not yet parsed.
        parser = new ByteRingBuffer(3096);
    }

    public void write(byte[] buffer) {
        try {
            // Drops leftovers of an earlier reply before this command's reply can arrive.
            reset();
            output.write(buffer);
            LogUtil.info("蓝牙发送数据:" + HexUtils.toHexTruncated(buffer, 128));
        } catch (IOException e) {
            e.printStackTrace();
            // Closing the socket makes the blocked read in run() fail, which ends the loop.
            closeSocket();
        }
    }

    /** Ends the thread: the socket is closed, so the blocked read returns and the loop stops. */
    public void cancel() {
        closeSocket();
        interrupt();
    }

    /** A read that timed out leaves no half frame behind for the next command. */
    public void onReadTimeout() {
        reset();
    }

    public void reinitInput() {
        LogUtil.error("输入流重新赋值");
    }

    public void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
            socket = null;
        } catch (IOException e) {
            LogUtil.error("socket 关闭失败!");
        }
    }

    @Override
    public void run() {
        int bytes = 0;

        // Keep listening to the InputStream while connected
        while (socket != null) {
            try {
                bytes = input.read(readBuffer, 0, readBuffer.length); // Read from the InputStream
                if (bytes > 0) {
                    parser.writeAll(readBuffer, bytes);
                    while (parser.getCount() > 0) {
                        // The header stage needs a whole header buffered before it consumes
                        // anything.
                        if (expectedLength == -1 && parser.getCount() >= headerLength) {
                            frame = new byte[headerLength];

                            parser.read(frame, frame.length);

                            if (Arrays.equals(new byte[]{(byte) 0xA5, (byte) 0xA5}, Arrays.copyOf(frame, 2))) {
                                // Big-endian length from bytes 5 and 6, e.g. 0x01, 0x02 gives 258.
                                expectedLength = ((frame[5] & 0xFF) << 8) | (frame[6] & 0xFF);
                            } else if (Arrays.equals(BtIdCardReader.getCmdBuffer(owner), Arrays.copyOf(frame, 5))) {
                                int length = ((frame[5] & 0xFF) << 8) | (frame[6] & 0xFF);
                                // only a length in the accepted range starts the body stage
                                if (length >= 3 && length <= 84) {
                                    expectedLength = length;
                                    BtIdCardReader.setAborted(owner, true);
                                }
                            } else if (Arrays.equals(BtIdCardReader.getZBuffer(owner), Arrays.copyOf(frame, 5))) {
                                expectedLength = ((frame[5] & 0xFF) << 8) | (frame[6] & 0xFF);
                            } else if (frame.length == 11 && Arrays.equals(BtIdCardReader.getE0Buffer(owner), Arrays.copyOf(frame, 8))) {
                                // Little-endian length: byte 9 is low and byte 10 is high, e.g.
                                // 0x10, 0x01 gives 272.
                                expectedLength = ((frame[10] & 0xFF) << 8) | (frame[9] & 0xFF);
                            } else {
                                BtIdCardReader.dispatchFrame(owner, null, null);
                                LogUtil.warn("不支持的数据头" + expectedLength + " " + HexUtils.toHex(frame));
                                // The unmatched header is already consumed, and the loop waits for
                                // more data with expectedLength still -1.
                                break;
                            }
                        } else if (parser.getCount() >= expectedLength) {
                            if (expectedLength <= 0) {
                                expectedLength = -1;
                                break;
                            }
                            byte[] body = new byte[expectedLength];
                            parser.read(body, body.length);

                            if (Arrays.equals(new byte[]{(byte) 0xA5, (byte) 0xA5}, Arrays.copyOf(frame, 2))) {
                                if (body.length >= 2) {
                                    // The second-to-last body byte is stored as the result code.
                                    BtIdCardReader.setLastCode(owner, body[body.length - 2]);
                                    BtIdCardReader.releaseState(owner);
                                }
                            } else if (Arrays.equals(BtIdCardReader.getA0Copy(owner), Arrays.copyOf(frame, 5))) {
                                BtIdCardReader.setAborted(owner, false);
                                BtIdCardReader.sendCheckedFrame(owner, frame, body);
                                expectedLength = -1;
                                // Skips reset(), so bytes buffered after this body are parsed as
                                // the next header.
                                continue;
                            } else if (Arrays.equals(BtIdCardReader.getZCopy(owner), Arrays.copyOf(frame, 5))) {
                                owner.handleCaResponse(body, expectedLength);
                                BtIdCardReader.releaseStateAlt(owner);
                            } else if (!(frame.length == 11 && Arrays.equals(BtIdCardReader.getE0Data(owner), Arrays.copyOf(frame, 8)))) {
                                continue;
                            } else {
                                BtIdCardReader.handleFrame(owner, frame, body, expectedLength);
                                BtIdCardReader.releaseLink(owner);
                            }
                            // After a handled body, the state returns to header parsing and any
                            // further buffered bytes are dropped.
                            reset();
                        } else {
                            break;
                        }
                    }
                } else {
                    try {
                        // read() returned 0 or -1, so the loop pauses 20 ms before polling again.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                LogUtil.warn("btConnectedThread IOException " + e.getMessage());
                if (BtIdCardReader.getListener(owner) != null) {
                    BtIdCardReader.getListener(owner).onConnectionLost();
                }

                // State 2 is ConnectionStates.STATE_CONNECTED. The reader then moves to idle,
                // stores a result built from 0xBB, and detaches the thread and device from the
                // owner.
                if (socket != null && BtIdCardReader.getReadThreadOf(owner) != null && BtIdCardReader.getConnState() == 2) {
                    BtIdCardReader.setConnState(0);
                    BtIdCardReader.setResult(owner, new IdCardInfo(0xBB));
                    BtIdCardReader.setReadThread(owner, null);
                    BtIdCardReader.setDevice(owner, null);
                }
                break;
            }
        }
    }
}
