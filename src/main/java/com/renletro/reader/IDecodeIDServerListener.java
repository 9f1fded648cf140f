package com.renletro.reader;

/**
 * Told which decode server a read is using and which try against it this is.
 */
public interface IDecodeIDServerListener {
    /**
     * Called with the server's address and port and the try count for this read.
     */
    void getThisServer(String address, int port, int tryCount);
}
