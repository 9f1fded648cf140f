package frame.reader;

import java.util.Arrays;

import app.codec2.HexUtils;
import app.util.Logger;

/**
 * Background thread that pulls bytes from the agent's buffer, parses a header to learn the payload
 * length, then reads and dispatches that payload. An expected length of -1 means the next bytes
 * are a header.
 */
public class FrameReader extends Thread {

    public AgentApi agent;

    public void requestStop() {
        interrupt();
    }

    @Override
    public void run() {
        super.run();

        while (!isInterrupted()) {
            // The inner loop drains whatever is buffered; a break waits for more bytes while the
            // outer loop keeps polling until interrupted.
            while (AgentApi.getBuffer(agent).available() > 0) {
                if (AgentApi.getExpectedLength(agent) == -1) {
                    int requiredHeaderSize = AgentApi.getHeaderSize(agent);

                    // A partial header is left in the buffer so it can be read whole on a later
                    // pass.
                    if (AgentApi.getBuffer(agent).available() < requiredHeaderSize) {
                        break;
                    }

                    AgentApi.setReadBuffer(agent, new byte[requiredHeaderSize]);
                    synchronized (AgentApi.getLock(agent)) {
                        AgentApi.getBuffer(agent).read(AgentApi.getReadBuffer(agent), AgentApi.getReadBuffer(agent).length);
                    }

                    // Marker A is the first 5 bytes; bytes 5..6 hold a big-endian length, e.g.
                    // 0x00 0x2A gives 42.
                    boolean matchA = Arrays.equals(AgentApi.getHeaderMarkerA(agent), Arrays.copyOf(AgentApi.getReadBuffer(agent), 5));
                    if (matchA) {
                        int length = AgentApi.getReadBuffer(agent)[5] & 0xFF;
                        length = (length << 8) | (AgentApi.getReadBuffer(agent)[6] & 0xFF);
                        // Lengths outside 3..84 leave the expected length at -1, so this header is
                        // dropped and the next bytes are parsed as a new header.
                        if (length >= 3 && length <= 84) {
                            AgentApi.setExpectedLength(agent, length);
                            AgentApi.setAwaitingPayload(agent, true);
                        }
                        continue;
                    }

                    boolean matchB = Arrays.equals(AgentApi.getHeaderMarkerB(agent), Arrays.copyOf(AgentApi.getReadBuffer(agent), 5));
                    if (matchB) {
                        // Marker B also uses a big-endian length in bytes 5..6, but with no range
                        // check.
                        int length = (AgentApi.getReadBuffer(agent)[5] & 0xFF) << 8;
                        AgentApi.setExpectedLength(agent, length | (AgentApi.getReadBuffer(agent)[6] & 0xFF));
                        continue;
                    }

                    byte[] expectedHeaderC = AgentApi.getHeaderMarkerC(agent);
                    int hdrLen = AgentApi.getReadBuffer(agent).length;
                    // Marker C is only tried when the header is 11 bytes, since it compares 8
                    // marker bytes and reads bytes 9 and 10.
                    boolean matchC = hdrLen == 11 && Arrays.equals(expectedHeaderC, Arrays.copyOf(AgentApi.getReadBuffer(agent), 8));
                    if (matchC) {
                        // length is stored little-endian in bytes 9..10
                        int length = (AgentApi.getReadBuffer(agent)[10] & 0xFF) << 8;
                        AgentApi.setExpectedLength(agent, length | (AgentApi.getReadBuffer(agent)[9] & 0xFF));
                    } else {
                        // An unknown header resets frame state and leaves the loop; the bytes
                        // already read are not put back.
                        AgentApi.resetFrame(agent, null, null);
                        Logger.warn("不支持的数据头" + AgentApi.getExpectedLength(agent) + " " + HexUtils.toHexString(AgentApi.getReadBuffer(agent)));
                        break;
                    }
                    continue;
                }

                if (AgentApi.getBuffer(agent).available() < AgentApi.getExpectedLength(agent)) {
                    break;
                }

                // A zero length from a B or C header would otherwise allocate an empty payload;
                // returning to -1 treats the next bytes as a header.
                if (AgentApi.getExpectedLength(agent) <= 0) {
                    AgentApi.setExpectedLength(agent, -1);
                    break;
                }

                byte[] payload = new byte[AgentApi.getExpectedLength(agent)];
                synchronized (AgentApi.getLock(agent)) {
                    AgentApi.getBuffer(agent).read(payload, AgentApi.getExpectedLength(agent));
                }

                // The header just read stays in the read buffer and decides how the payload is
                // handled.
                boolean statusFrame = Arrays.equals(AgentApi.getFrameMarker(agent), Arrays.copyOf(AgentApi.getReadBuffer(agent), 5));
                if (statusFrame) {
                    AgentApi.setAwaitingPayload(agent, false);
                    AgentApi.onFrame(agent, AgentApi.getReadBuffer(agent), payload);
                    AgentApi.setExpectedLength(agent, -1);
                    continue;
                }

                // A payload that matches neither the frame marker nor the continue marker is read
                // and dropped, and the expected length is not reset here.
                boolean multiFrame = Arrays.equals(AgentApi.getContinueMarker(agent), Arrays.copyOf(AgentApi.getReadBuffer(agent), 5));
                if (multiFrame) {
                    AgentApi.appendData(agent, payload, AgentApi.getExpectedLength(agent));
                    AgentApi.discardFrame(agent);
                    // 如果有多余的数据，则跳过本次处理处理剩余的
                    if(AgentApi.getBuffer(agent).available()==0) {
                        AgentApi.processRemaining(agent);
                        continue;
                    }
                    AgentApi.setExpectedLength(agent, -1);
                    Logger.warn("缓冲区有数据，不执行initBuffer");
                }
            }
        }
    }
}
