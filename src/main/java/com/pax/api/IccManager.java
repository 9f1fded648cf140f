/*
 * Owns the RpcClient handle for card access. The private constructor fetches the client and
 * enables the module, and finalize undoes both at most once, turning any failure into IccException
 * code 99.
 */
package com.pax.api;

import pax.util.RpcClient;

public class IccManager {
	private RpcClient mRpcClient = null;
	private static IccManager instance = null;

    private IccManager() throws IccException {
        try {
            mRpcClient = RpcClient.getInstance();
        } catch (RpcException e) {
            e.printStackTrace();

            // Lookup failure always becomes code 99, "RPC I/O error", whatever the RpcException
            // said.
            throw new IccException((byte) 99);
        }
        RpcClient.setModuleEnabled(this, true);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws IccException {
        try {
            if (mRpcClient != null) {
                System.out.println("IccManager finalize()");
                RpcClient.setModuleEnabled(this, false);
                mRpcClient.finalize();
                mRpcClient = null;
                instance = null;
                super.finalize();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IccException((byte) 99);
        }
    }
}
