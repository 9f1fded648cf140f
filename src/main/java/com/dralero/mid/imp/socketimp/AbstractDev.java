/*
 * Base for the socket device classes; checkResponse accepts a reply whose first byte is zero and
 * turns any other reply into an exception.
 */
package com.dralero.mid.imp.socketimp;

import com.dralero.mid.exception.DraleroApiException;

class AbstractDev {
	
	private static boolean DEBUG =false;

	public AbstractDev() throws Exception {
	}

	public AbstractDev(String drvPortName)throws Exception{
	}
	
	
	public void checkResponse(byte[] reSponse)throws Exception{
		
		if(reSponse== null || reSponse.length==0 || ((reSponse[0] & 0xff) !=0) ){
			
			// A null, empty or shorter-than-three-byte failure carries no ids, so a bare
			// IndicationException is thrown.
			if(reSponse==null||reSponse.length<3){
				
				throw new DraleroApiException.IndicationException();
			}
			
			// Otherwise bytes 1 and 2 are the device and event ids; event 0x82 is raised as
			// SocketReadTimeoutException instead.
			int devId= reSponse[1] ;
			int eventId=  reSponse[2] ;
			
			
			if((eventId & 0xff ) == 0x82){
				
				throw new DraleroApiException.SocketReadTimeoutException();
				
			}else{
				throw new DraleroApiException.IndicationException(devId,eventId);
			}
			
		}
	}
}
