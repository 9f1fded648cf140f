/*
 * Holds the shared RpcClient for printing. The private constructor enables the module, and
 * finalize disables it, finalizes the client and clears both fields, with both raising
 * TransferHandler with code 99.
 */
package com.pax.api;

import pax.util.RpcClient;

public class PrintManager {
	private RpcClient mRpcClient = null;
	private static PrintManager instance = null;

    private PrintManager() throws TransferHandler {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException e) {
			e.printStackTrace();

			throw new TransferHandler(
					(byte) 99);
		}
		RpcClient.setModuleEnabled(this, true);
	}

	 @Override
	 @SuppressWarnings("deprecation")
	 public void finalize() throws TransferHandler {
		 try
		 {
			 // With the null guard, only the first call does the teardown.
			 if (mRpcClient != null) {
				 System.out.println("PrintManager finalize()");
				 RpcClient.setModuleEnabled(this, false);
				 mRpcClient.finalize();
				 mRpcClient = null;
				 instance = null;
				 super.finalize();
			 }
		 } catch (Throwable e) {
			 e.printStackTrace();
			 throw new TransferHandler(
						(byte) 99);
		 }
	 }


}
