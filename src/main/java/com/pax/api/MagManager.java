/*
 * Ties this object to the shared RpcClient. The private constructor fetches the client and enables
 * the module, and finalize disables it, finalizes the client and clears the client and instance
 * fields.
 */
package com.pax.api;

import pax.util.RpcClient;

public class MagManager {
    private RpcClient mRpcClient = null;
    private static MagManager instance = null;

    private MagManager() throws MagException {
        try {
            mRpcClient = RpcClient.getInstance();
        } catch (RpcException e) {
            e.printStackTrace();

            throw new MagException((byte) 99);
        }
        RpcClient.setModuleEnabled(this, true);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws MagException {
        // A second call finds mRpcClient null and does nothing. Any Throwable inside, including
        // one from super.finalize, becomes MagException 99.
        try {
            if (mRpcClient != null) {
                System.out.println("MagManager finalize()");
                RpcClient.setModuleEnabled(this, false);
                mRpcClient.finalize();
                mRpcClient = null;
                instance = null;
                super.finalize();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw new MagException((byte) 99);
        }
    }
}
