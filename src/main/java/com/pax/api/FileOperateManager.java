/*
 * Binds this object to the shared RpcClient for file operations. The private constructor fetches
 * the client and enables the module, and finalize disables it, finalizes the client and clears
 * both references.
 */
package com.pax.api;

import pax.util.RpcClient;

public class FileOperateManager {
	private RpcClient mRpcClient = null;
	private static FileOperateManager instance = null;

    private FileOperateManager() throws FileOperateException {
		try {
			mRpcClient = RpcClient.getInstance();
		} catch (RpcException e) {
			e.printStackTrace();

			throw new FileOperateException(e.getMessage());
		}
		RpcClient.setModuleEnabled(this, true);
	}

	 @Override
	 @SuppressWarnings("deprecation")
	 public void finalize() throws FileOperateException {
		 try
		 {
			 if (mRpcClient != null) {
				 System.out.println("FileOperateManager finalize()");
				 RpcClient.setModuleEnabled(this, false);
				 mRpcClient.finalize();
				 mRpcClient = null;
				 instance = null;
				 super.finalize();
			 }
		 } catch (Throwable e) {
			 e.printStackTrace();
			 // The Throwable's own message is passed on, so the resulting code depends on how that
			 // text is classified.
			 throw new FileOperateException(e.getMessage());
		 }
	 }


}
