// Stand-in for com.dralero.mid.inf.ICCardDevInf (Dralero device SDK, not served): the IC card
// reader interface that the socket implementations fulfil.
package com.dralero.mid.inf;

public interface ICCardDevInf {
    void open() throws Exception;

    void close() throws Exception;

    void halt() throws Exception;

    byte status() throws Exception;

    byte[] cardReset() throws Exception;

    void setTimeout(int timeout);

    byte[] send(byte[] cmd) throws Exception;
}
