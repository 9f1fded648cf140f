/*
 * Binds this object to the shared RpcClient. The private constructor enables the module, and
 * finalize disables it and clears references once, with both raising PortException 99 on failure.
 */
package com.pax.api;

import pax.util.RpcClient;

public class PortManager {
	private RpcClient mRpcClient = null;
	private static PortManager instance = null;
	private boolean portOpened = false;

    private PortManager() throws PortException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException e) {
			e.printStackTrace();
			
			// The byte 99 widens to int 99, giving "RPC I/O error".
			throw new PortException((byte) 99);
		}
		RpcClient.setModuleEnabled(this, true);
		
	}

	@Override
	@SuppressWarnings("deprecation")
	public void finalize() throws PortException {

		try {
			if (mRpcClient != null) {
				System.out.println("PortManager finalize()");
				RpcClient.setModuleEnabled(this, false);
				mRpcClient.finalize();
				mRpcClient = null;
				instance = null;
				super.finalize();
			}

		} catch (Throwable e) {
			e.printStackTrace();
			throw new PortException((byte) 99);
		}
	}

}
