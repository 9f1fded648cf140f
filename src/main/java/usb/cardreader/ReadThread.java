/*
 * Owns the receive side of the USB link. run() bulk-reads up to 64 bytes at a time into the
 * reader's ring buffer, then processInput parses a 7-byte header and waits for the payload length
 * it announces. expectedLength carries across reads, so a header taken in one read can have its
 * payload completed by later reads. Payloads are routed by the header's first 5 bytes (cmdBuffer)
 * or the response header. A-type goes to writeCommand; B-type packets are reassembled into
 * packetBuffer; the stop frame stores a packet and signals; responses land in cardInfo,
 * handleDmData or handleResponse. The same object also provides sendBytes and cancel, which
 * UsbCardReader uses for writing and teardown.
 */
package usb.cardreader;

import java.util.Arrays;

import app.codec2.HexUtils;
import app.util.Logger;

// 循环读取 USB 输入端点的数据并按协议解析
public class ReadThread extends Thread {
    public int expectedLength = -1; //当前应读取的字节大小，-1 表示尚未解析包头
    /**
     * Snapshot of ringBuffer.getCount(), refreshed by parseHeader and handlePayload before each
     * decision.
     */
    public int available; //缓冲区可读大小
    public final UsbCardReader reader;

    public ReadThread(UsbCardReader reader) {
        this.reader = reader;
        // Clears the reader's shared ring buffer, so creating a new ReadThread drops any bytes
        // left from a previous connection.
        resetBuffers();
    }

    // 释放接口并关闭连接
    public void cancel() {
        Logger.debug("OtgReadClient cancel ");
        // Clearing connection here also ends the while loops in run() and in MaintenanceThread,
        // since both test connection != null.
        if (reader.connection != null) {
            try {
                reader.connection.releaseInterface(reader.usbInterface);
                reader.connection.close();
            } catch (Exception e) {
                Logger.debug("cancel " + e.getMessage());

            }
            //置空入端点、出端点、连接
            reader.inEndpoint = null;
            reader.outEndpoint = null;
            reader.connection = null;
        }
    }

    // Usb写数据方法
    public void sendBytes(byte[] bytes) {
        // Resetting before the write discards any half-parsed frame, so the reply to this command
        // is parsed from a fresh header.
        resetBuffers();
        String data = HexUtils.toHex(bytes);
        // 通过Bulk传输方式发送数据
        // 入参依次是：出端点，写入数据缓冲区，写入数据长度，超时总时间
        // 返回值为实际传输的数据长度，为-1时代表传输失败。
        int transferred = reader.connection.bulkTransfer(reader.outEndpoint, bytes, bytes.length, 5000);
        // A failed transfer (-1) is only logged; no error reaches the caller.
        Logger.info(transferred + " Otg send: " + data);
    }

    public void resetBuffers() {
        // 重置读取状态，准备解析下一条消息
        expectedLength = -1;
        reader.ringBuffer.clear();
    }

    /**
     * Handles at most one frame per call: if a header is already pending it goes straight to the
     * payload, otherwise the payload step runs only after a header has been consumed.
     */
    public final void processInput() {
        if (expectedLength != -1 || parseHeader()) {
            handlePayload();
        }
    }


    /**
     * Returns false only when fewer than 7 bytes are buffered; a true return means a header was
     * consumed, even if it was rejected and the state reset.
     */
    public final boolean parseHeader() {
        available = reader.ringBuffer.getCount();
        if (available >= reader.headerBuffer.length) {
            reader.ringBuffer.read(reader.headerBuffer, reader.headerBuffer.length);
            // Bytes 5 and 6 form a big-endian length, e.g. 0x01 0x02 gives 258.
            expectedLength = ((reader.headerBuffer[5] & 0xFF) << 8) | (reader.headerBuffer[6] & 0xFF);
            System.arraycopy(reader.headerBuffer, 0, reader.cmdBuffer, 0, reader.cmdBuffer.length);
            if (Arrays.equals(UsbCardReader.getStartCmdB(reader), reader.cmdBuffer) || Arrays.equals(UsbCardReader.getStopCmd(reader), reader.cmdBuffer)) {
                // For B and stop frames bytes 5 and 6 hold pack count and index instead, so the
                // payload size is fixed: 57 plus the 7-byte header equals one 64-byte USB read.
                expectedLength = 57;
            } else if (Arrays.equals(UsbCardReader.getStartCmdA(reader), reader.cmdBuffer)) {
                return true;
            } else if (Arrays.equals(UsbCardReader.getRespHeader(reader), Arrays.copyOf(reader.headerBuffer, UsbCardReader.getRespHeader(reader).length))) {
                // The cast sign-extends, but 0x40, 0x60 and 0x69 are all below 0x80, so the
                // matches are unaffected.
                switch ((int) reader.headerBuffer[4]) {
                    case 0x40:
                        Logger.info("DM ");
                        break;
                    case 0x60:
                        Logger.info("健康卡 ");
                        break;
                    case 0x69:
                        Logger.info("A类头 ");
                        break;
                    default:
                        break;
                }
            } else {
                Logger.warn("不符合协议格式" + HexUtils.toHex(reader.headerBuffer));
                // Resetting sets expectedLength back to -1, so the following handlePayload call
                // returns at once and the next read starts with a new header.
                resetBuffers();
            }
            return true;
        }

        return false;
    }


    public final void handlePayload() {
        available = reader.ringBuffer.getCount();
        int mod = (expectedLength + 7) % 64;
        // Until enough bytes have arrived the frame stays pending; later reads keep appending to
        // the ring buffer and each call rechecks the count.
        if (expectedLength <= 0 || available < expectedLength) {
            return;
        }

        byte[] data = new byte[expectedLength];
        reader.ringBuffer.read(data, expectedLength);
        int readLen = expectedLength;
        // Resetting clears the ring and expectedLength only; headerBuffer and cmdBuffer still hold
        // this frame's header for the routing tests below. Any bytes received after this payload
        // are cleared along with the ring.
        resetBuffers();
        if (Arrays.equals(UsbCardReader.getStartCmdA(reader), reader.cmdBuffer)) { // A类
            UsbCardReader.writeCommandOf(reader, reader.headerBuffer, Arrays.copyOf(data, readLen));
        } else if (Arrays.equals(UsbCardReader.getStartCmdB(reader), reader.cmdBuffer)) {  //B类
            // Pack count and 1-based pack index come from the header, not the payload.
            reader.packCount = reader.headerBuffer[5] & 0xFF;
            reader.packIndex = reader.headerBuffer[6] & 0xFF;
            // 第一包初始化缓冲区
            if (reader.packetBuffer == null) {
                // Sized once from the first pack that arrives, e.g. 20 packs of 57 bytes give 1140
                // bytes; readCardAndCheck nulls it before each attempt.
                reader.packetBuffer = new byte[reader.packCount * readLen];
                Logger.info("idcardPack.length = " + reader.packetBuffer.length);
            }
            // Pack 3 of 57 bytes goes to offset (3-1)*57 = 114.
            if (isPackInRange(reader.packIndex, readLen)) {
                // 记录已到达包序号（用于检测缺包）
                reader.receivedPacks.add(reader.packIndex);
                // 把当前包内容拷贝到大缓冲区的对应位置
                System.arraycopy(data, 0, reader.packetBuffer, (reader.packIndex - 1) * readLen, readLen);
            } else {
                Logger.warn("包序号超出范围 " + reader.packIndex + "/" + reader.packCount);
            }
            // 最后一包到达后通知等待方
            if (reader.packIndex == reader.packCount) {
                // Signalling happens when the last index arrives, even if earlier packs are
                // missing; checkPacketsComplete finds the gaps.
                UsbCardReader.notifyFrameDone(reader);
            }
        } else if (Arrays.equals(UsbCardReader.getStopCmd(reader), reader.cmdBuffer)) {    //C类
            // getLostPackets presets lastStatus to 2 and returns it after its wait, so this 0 is
            // what marks a re-requested pack as answered.
            reader.lastStatus = 0;
            reader.packCount = reader.headerBuffer[5] & 0xFF;
            reader.packIndex = reader.headerBuffer[6] & 0xFF;
            // The pack is stored only if a B frame already created packetBuffer; its index is
            // still recorded below either way.
            if (reader.packetBuffer != null) {
                if (isPackInRange(reader.packIndex, readLen)) {
                    System.arraycopy(data, 0, reader.packetBuffer, (reader.packIndex - 1) * readLen, readLen);
                } else {
                    Logger.warn("包序号超出范围 " + reader.packIndex + "/" + reader.packCount);
                }
            }
            // 记录包序号
            reader.receivedPacks.add(reader.packIndex);
            UsbCardReader.notifyFrameDone(reader);
        } else if (Arrays.equals(UsbCardReader.getRespHeader(reader), Arrays.copyOf(reader.headerBuffer, UsbCardReader.getRespHeader(reader).length))) {
            // 判断类型
            switch (reader.headerBuffer[4]) {
                case 0x60:  //健康卡数据
                    // The last byte of the payload is dropped.
                    reader.cardInfo = Arrays.copyOf(data, readLen - 1);
                    break;
                case 0x40:   //DM
                    reader.handleDmData(Arrays.copyOf(data, readLen), readLen);
                    break;
                case 0x69:  //A类头
                    reader.handleResponse(Arrays.copyOf(data, readLen), readLen);
                    break;
            }
            // Signals after any response header, including type bytes not handled above.
            UsbCardReader.notifyFrameDone(reader);
        }
    }

    /**
     * The long cast keeps (index-1)*length from overflowing int. With a 1140-byte buffer and
     * length 57, index 20 needs 1140 (fits) and index 21 needs 1197 (rejected); index 0 is
     * rejected outright.
     */
    private boolean isPackInRange(int packIndex, int length) {
        return reader.packetBuffer != null && packIndex >= 1
                && (long) (packIndex - 1) * length + length <= reader.packetBuffer.length;
    }

    @Override
    public void run() {
        int rest;
        while (reader.connection != null && !isInterrupted()) {
            try {
                // Blocks up to 3 seconds; a timeout or error returns a negative value, which is
                // skipped so the loop simply reads again.
                rest = reader.connection.bulkTransfer(reader.inEndpoint, reader.readBuffer, reader.readBuffer.length, 3000);
                if (rest > 0) {
                    reader.ringBuffer.writeAll(reader.readBuffer, rest);
                    processInput();
                }
            } catch (Exception e) {
                Logger.debug("run " + e.getMessage());
                // An exception (for example the connection having been closed) triggers disconnect
                // only while the reader still counts as connected.
                if (reader.connectionState == 2) {
                    reader.disconnect();

                }
            }
        }
    }
}
