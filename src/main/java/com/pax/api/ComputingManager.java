/*
 * Holds the shared RpcClient for the computing module: the private constructor obtains it and
 * enables the module for this object, and finalize undoes both once, turning any failure into
 * ComputingException.
 */
package com.pax.api;

import pax.util.RpcClient;

public class ComputingManager {
	private RpcClient mRpcClient = null;
	private static ComputingManager instance = null;

    /**
     * When the client lookup fails, the RpcException's message is passed on, so registration is
     * never reached.
     */
    private ComputingManager() throws ComputingException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException e) {
			e.printStackTrace();

			throw new ComputingException(e.getMessage());
		}
		RpcClient.setModuleEnabled(this, true);
	}

	 @Override
	 @SuppressWarnings("deprecation")
	 public void finalize() throws ComputingException {
		 try
		 {
			 if (mRpcClient != null) {
				 System.out.println("ComputingManager finalize()");
				 RpcClient.setModuleEnabled(this, false);
				 mRpcClient.finalize();
				 mRpcClient = null;
				 instance = null;
				 super.finalize();
			 }
		 } catch (Throwable e) {
			 e.printStackTrace();
			 throw new ComputingException((byte)99);
		 }
	 }


}
