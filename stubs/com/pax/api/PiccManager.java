// Stand-in for com.pax.api.PiccManager (PAX SDK, not served): the contactless reader, reached like
// the other managers through RpcClient; without the PAX service getInstance fails with code 99.
package com.pax.api;

import pax.util.RpcClient;

public class PiccManager {
    private static PiccManager instance;

    public static class PiccCardInfo {
        public byte CardType;
    }

    private PiccManager() throws PiccException {
        try {
            RpcClient.getInstance();
        } catch (RpcException e) {
            throw new PiccException((byte) 99);
        }
        RpcClient.setModuleEnabled(this, true);
    }

    public static synchronized PiccManager getInstance() throws PiccException {
        if (instance == null) {
            instance = new PiccManager();
        }
        return instance;
    }

    public void piccOpen() throws PiccException {
    }

    public void piccClose() throws PiccException {
    }

    /**
     * No card is in the field: null.
     */
    public PiccCardInfo piccDetect(byte mode) throws PiccException {
        return null;
    }
}
