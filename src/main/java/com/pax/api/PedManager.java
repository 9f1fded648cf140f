/*
 * Keeps the shared RpcClient for this module. The private constructor obtains it and enables the
 * module, and finalize disables it, finalizes the client and nulls both fields, raising
 * PedException 99 on any error.
 */
package com.pax.api;

import pax.util.RpcClient;

public class PedManager {
    private RpcClient mRpcClient = null;
    private static PedManager instance = null;

    private PedManager() throws PedException {
        try {
            mRpcClient = RpcClient.getInstance();
        } catch (RpcException e) {
            e.printStackTrace();

            throw new PedException(99);
        }
        RpcClient.setModuleEnabled(this, true);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws PedException {
        try {
            if (mRpcClient != null) {
                System.out.println("PedManager finalize()");
                RpcClient.setModuleEnabled(this, false);
                mRpcClient.finalize();
                mRpcClient = null;
                instance = null;
                super.finalize();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw new PedException(99);
        }
    }

    /**
     * This class has no members, and because it is non-static, each instance needs an enclosing
     * PedManager.
     */
    public class PedCallback {
    }




}
