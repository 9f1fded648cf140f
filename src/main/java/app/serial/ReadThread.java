/*
 * Runs in the background to read the reader's serial input into the owner's ring buffer and split
 * it into frames. Each frame is a 7-byte header followed by a body whose length is the header's
 * last two bytes, read big-endian. Frames that start with headerA go to dispatchFrame. Frames that
 * start with headerB are routed by header byte 4 to handleResponse or handleDataResponse, and then
 * finishCommand is called. The parse state lives on the owner (frameLength, where -1 means a
 * header is expected, plus buffer and frameBuffer). write2 resets that state, so any partly
 * received frame is dropped when a new command is sent.
 */
package app.serial;

import app.reader.ByteRingBuffer;
import app.codec2.HexUtils;
import util.Logger;

import java.io.IOException;
import java.util.Arrays;

/**
 * 读卡线程 和 发送读卡数据
 */
public class ReadThread extends Thread {

    /**
     * The reader whose streams, ring buffer and frame fields this thread reads and changes;
     * SerialCardReader code running on other threads shares the same fields.
     */
    public final SerialCardReader owner;

    /**
     * Bytes received since the last write2 reset it to zero; it is only used in the debug log.
     */
    public int currentRead;

    public ReadThread(SerialCardReader owner) {
        super();
        this.owner = owner;
        // Runs before start() so that owner.buffer exists by the time run() first writes into it.
        resetCardState();
    }

    /**
     * Sets frameLength to -1 so the next bytes are read as a header. It replaces the ring buffer
     * with a new 3096-byte one, which throws away every unread byte.
     */
    public final void resetCardState() {
        this.owner.frameLength = -1;
        this.owner.buffer = new ByteRingBuffer(3096);
    }

    // 串口发送数据
    public void write2(byte[] sendText) {
        // Clears leftover bytes first so they are not parsed together with the reply to this
        // command. A write failure is only logged; the caller is not told.
        resetCardState();
        try {
            Logger.info("write " + HexUtils.toHex(sendText));
            this.currentRead = 0;
            this.owner.outputStream.write(sendText, 0, sendText.length);
        } catch (Exception e) {
            Logger.error("write:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        super.run();
        // The interrupt flag is checked once per pass, before each blocking read.
        while (!isInterrupted()) {
            int size;
            try {
                // Up to 256 bytes are taken per read call.
                byte[] buffer = new byte[256];
                // Returns without closing the port, so the thread ends while state may still be 2.
                if (this.owner.inputStream == null) {
                    Logger.warn("ReadThread  run mFileInputStream == null");
                    return;
                }

                // read can return -1 at end of stream. That closes the port and ends this thread,
                // as an I/O error does.
                size = this.owner.inputStream.read(buffer, 0, buffer.length);
                if (size < 0) {
                    Logger.warn("ReadThread  run end of stream");
                    owner.closeSerialPort();
                    break;
                }
                this.currentRead += size;

                Logger.debug(size + "，currentRead" + this.currentRead + "," + Thread.currentThread().getName() + ",data:" + HexUtils.toHex(Arrays.copyOf(buffer, size)));

                if (size > 0) {

                    // Appends the new chunk, then the do-while below takes out as many complete
                    // frames as the buffer now holds.
                    this.owner.buffer.writeAll(buffer, size);
                    do {
                        /**
                         *  读取数据头部
                         */
                        if (this.owner.frameLength == -1) {
                            /**
                             * 读取7个字节数据, 如果有的话, 进入分析流程
                             * 否则退出, 等待下次处理
                             */
                            if (this.owner.buffer.getCount() >= 7) {
                                // The 7 header bytes are removed from the ring buffer even when
                                // the header turns out to be unknown.
                                this.owner.frameBuffer = new byte[7];
                                this.owner.buffer.read(this.owner.frameBuffer, this.owner.frameBuffer.length);
                                if (Arrays.equals(this.owner.headerA, Arrays.copyOf(this.owner.frameBuffer, 5))) {
                                    // Big-endian length from header bytes 5 and 6. For example,
                                    // 0x00 0x12 gives 18.
                                    int len = ((this.owner.frameBuffer[5] & 0xFF) << 8) | (this.owner.frameBuffer[6] & 0xFF);
                                    // A headerA length outside 3..0x54 leaves frameLength at -1.
                                    // The header is then dropped, and the next 7 bytes are tried
                                    // as a new header.
                                    if (len >= 3 && len <= 0x54) {
                                        this.owner.frameLength = len;
                                    }
                                } else if (Arrays.equals(this.owner.headerB, Arrays.copyOf(this.owner.frameBuffer, this.owner.headerB.length))) {
                                    // A headerB length is taken without any range check; 0 is
                                    // handled by the else branch further down.
                                    this.owner.frameLength = ((this.owner.frameBuffer[5] & 0xFF) << 8) | (this.owner.frameBuffer[6] & 0xFF);
                                    Logger.info("数据长度:" + this.owner.frameLength);
                                    byte cmd = this.owner.frameBuffer[4];
                                } else {
                                    // An unknown header clears the whole buffer, including any
                                    // good bytes that arrived after it.
                                    resetCardState();
                                    Logger.warn("不支持的数据头" + this.owner.frameLength + " " + HexUtils.toHex(this.owner.frameBuffer));
                                }
                            } else {
                                break;
                            }
                        } else {
                            /**
                             * 数据不足时退出
                             */
                            if (this.owner.buffer.getCount() < this.owner.frameLength) {
                                // The body is not complete yet; parsing picks up at this same
                                // point after the next read.
                                break;
                            } else {
                                // frameLength is 0 here only for a headerB frame that declares
                                // length 0.
                                if (this.owner.frameLength > 0) {
                                    /**
                                     * 完整数据
                                     */
                                    byte[] dataBuffer = new byte[this.owner.frameLength];

                                    this.owner.buffer.read(dataBuffer, this.owner.frameLength);

                                    // frameBuffer still holds this frame's header, so testing it
                                    // again tells the two frame kinds apart.
                                    if (Arrays.equals(this.owner.headerA, Arrays.copyOf(this.owner.frameBuffer, 5))) {
                                        this.owner.dispatchFrame(this.owner.frameBuffer, dataBuffer);
                                        // Goes back to waiting for a header without clearing, so
                                        // the next frame in the same chunk is parsed right away.
                                        this.owner.frameLength = -1;
                                    } else if (Arrays.equals(this.owner.headerB, Arrays.copyOf(this.owner.frameBuffer, this.owner.headerB.length))) {
                                        Logger.debug("串口回复数据 " + HexUtils.toHex(dataBuffer));
                                        // busy is cleared before the handlers run and before
                                        // finishCommand.
                                        this.owner.busy = false;
                                        byte cmd = this.owner.frameBuffer[4];
                                        // Header byte 4 picks the handler. Any other value gets no
                                        // handler, but finishCommand and the reset still run.
                                        if (cmd == (byte) 0x69) {
                                            this.owner.handleResponse(dataBuffer, this.owner.frameLength);
                                        } else if (cmd == (byte) 0x40) {
                                            this.owner.handleDataResponse(Arrays.copyOf(dataBuffer, this.owner.frameLength), this.owner.frameLength);
                                        }
                                        this.owner.finishCommand();
                                        // The reset after a reply discards any bytes that followed
                                        // it in the buffer.
                                        resetCardState();
                                    }
                                } else {
                                    this.owner.frameLength = -1;
                                    break;
                                }
                            }
                        }
                    } while (this.owner.buffer.getCount() > 0);

                }
                // Pauses 10 ms between reads. An interrupt raised during this sleep is caught by
                // the generic handler below.
                sleep(10);
            } catch (IOException e) {
                // An I/O failure closes the port and ends the thread.
                Logger.error("SerialReadClient IOEXception e " + e.getMessage());
                owner.closeSerialPort();
                break;
            } catch (Exception e) {
                // Any other exception is only logged, and the loop goes on with whatever parse
                // state is left.
                Logger.error("SerialReadClient InterruptedException e " + e.getLocalizedMessage());
            }
        }
    }
}
