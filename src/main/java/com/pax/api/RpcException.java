package com.pax.api;

/**
 * @brief This class represents errors which can occur during use of RPC.
 * 
 */
@SuppressWarnings("serial")
public class RpcException extends Exception {
	/**
	 * error code
	 */
	public static byte exceptionCode = 99;

	/**
	 * RpcException Constructor
	 * 
	 * @param code
	 *            The cause of the exception
	 */
	public RpcException(String code) {		
		super(code);		
	}
}
