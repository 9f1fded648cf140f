/*
 * Holds one application's configuration as fixed-size fields, with accessors for the AID, the log
 * SFI, the log count and the lock state.
 */
package app.emv2;

import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.d_2;

/**应用配置信息*/
public class AppConfig extends d_2 {
	
	private static final long serialVersionUID = 1L;
	public byte[] tAid = new byte[16];// AID
	public byte cLenAID;// AID长度
	public byte cLogFSI;// 交易日志FSI
	public byte cLogNum;//最多能存储的日志条数
	public byte cAppIsLock;//应用是否锁止
	public byte[] getAID() {
		return c_2.t(tAid, 0, cLenAID);
	}
	public int getLogNum() {
		return cLogNum;
	}
	public byte getSFI() {
		return cLogFSI;
	}
	/** 判断应用是否锁止  */
	public boolean isAppLocked(){
		// Only the value 1 means locked; 0, 2 or any other byte reads as unlocked.
		return cAppIsLock==1;
	}
	
	@Override
	public String[] getDeclaredMemberNames() {
		return new String[] { "tAid", "cLenAID", "cLogFSI", "cLogNum", "cAppIsLock" };
	}
}
