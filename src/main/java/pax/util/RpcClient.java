/*
 * Keeps one process-wide RPC connection opened through OsPaxApi. getInstance creates the
 * singleton, whose constructor opens RPC and throws RpcException on any failure. setModuleEnabled
 * records, per device type, whether a service is enabled and recomputes the shared idle flag.
 * finalize closes the connection and clears the singleton only when idle is set and the connection
 * is open.
 */
package pax.util;

import android.util.Log;

import com.pax.api.PiccManager;
import com.pax.api.c_2;
import com.pax.api.ComputingManager;
import com.pax.api.FileOperateManager;
import com.pax.api.IccManager;
import com.pax.api.MagManager;
import com.pax.api.PedManager;
import com.pax.api.PortManager;
import com.pax.api.RpcException;
import com.pax.api.PrintManager;

/**
 * RpcClient 单例
 */
public class RpcClient
{
	private static RpcClient instance = null;//单例rpc
	private boolean rpcOpen = false;//RPC是否已打开
	/**
	 * Starts false and changes only in setModuleEnabled, so finalize closes nothing until that
	 * method has left every slot false.
	 */
	private static boolean idle;//所有设备都未启用时为true
	/**
	 * One slot per DeviceType, indexed by ordinal, so the array grows with the enum.
	 */
	private static boolean[] enabledDevices = new boolean[DeviceType.values().length];

	/**
	 * 获取实例
	 * @return RpcClient实例
	 * @throws RpcException 打开RPC失败
	 */
	public static synchronized RpcClient getInstance() throws RpcException
	{
		// The constructor opens RPC, so the first call can throw RpcException and leave instance null for a
		// retry.
		if (instance == null)
			instance = new RpcClient();
		return instance;
	}

	/**
	 * 关闭RPC连接
	 */
	private void closeRpc()
	{
		// The rpcOpen guard makes a second call do nothing.
		if (rpcOpen) {
			System.out.println("RpcClient close rpc");
			rpcOpen = false;
			OsPaxApi.close_rpc();
		}
	}

	/**
	 * 记录设备服务的启用状态，并更新空闲标识
	 * @param deviceService 设备服务
	 * @param enabled 是否启用
	 */
	public static void setModuleEnabled(Object deviceService, boolean enabled) {
		// The first matching type wins; an object of no listed type changes no slot, and keyboard,
		// modem and scanner have no branch, so their slots stay false.
		if (deviceService instanceof c_2)
			enabledDevices[DeviceType.baseSystem.ordinal()] = enabled;
		else if (deviceService instanceof ComputingManager)
			enabledDevices[DeviceType.computing.ordinal()] = enabled;
		else if (deviceService instanceof FileOperateManager)
			enabledDevices[DeviceType.fileOperate.ordinal()] = enabled;
		else if (deviceService instanceof IccManager)
			enabledDevices[DeviceType.icc.ordinal()] = enabled;
		else if (deviceService instanceof MagManager)
			enabledDevices[DeviceType.magic.ordinal()] = enabled;
		else if (deviceService instanceof PedManager)
			enabledDevices[DeviceType.ped.ordinal()] = enabled;
		else if (deviceService instanceof PiccManager)
			enabledDevices[DeviceType.picc.ordinal()] = enabled;
		else if (deviceService instanceof PortManager)
			enabledDevices[DeviceType.port.ordinal()] = enabled;
		else if (deviceService instanceof PrintManager)
			enabledDevices[DeviceType.printer.ordinal()] = enabled;

		// idle is true only when every slot is false, e.g. enabling icc and then disabling it
		// again leaves idle true.
		idle = true;
		for (boolean b : enabledDevices) {
			if (b) {
				idle = false;
				break;
			}
		}
	}

	/**
	 * 链接RPC
	 * @return 成功时为true
	 * @throws RpcException 打开RPC失败
	 */
	private boolean openRpc() throws RpcException
	{
		boolean isSuccess = true;
		int iRet = 0;
		System.out.println("RpcClient open rpc");
		// Only 0 counts as success; the two recognised failure codes and every other value each
		// throw, and only the log text tells the last two apart.
		iRet = OsPaxApi.open_rpc();
		if (iRet == 0) {
			rpcOpen = true;
			System.out.println("RpcClient open rpc success!");
		} else {

			isSuccess = false;
			// Each nonzero return throws RpcException, so a constructed RpcClient always has rpcOpen true
			// and openRpc never returns false.
			if (iRet == -2147479552) {
				rpcOpen = false;
				Log.e("RpcClient","open rpc failure:ERROR_DATA_INITED,"+iRet);
				throw new RpcException("ERROR_DATA_INITED");
			} else if (iRet == -2147418112) {
				rpcOpen = false;
				Log.e("RpcClient","open rpc failure:ERROR_DATA_CONNECT,"+iRet);
				throw new RpcException("ERROR_DATA_CONNECT");
			} else {
				Log.e("RpcClient","open rpc failure:other,"+iRet);
				rpcOpen = false;
				throw new RpcException("ERROR_DATA_CONNECT");
			}
		}
		return isSuccess;
	}
	
	private RpcClient() throws RpcException 
	{
		openRpc();
	}
	
	@Override
	public void finalize() throws Throwable 
	{
		// Closing needs both flags, so an instance with any device still enabled keeps its
		// connection open.
		if (idle) {
			if (rpcOpen) {
				closeRpc();
				instance = null;
				System.out.println("RpcClient finalize()");
				super.finalize();
			}
		}
	}

	public static enum DeviceType {
		baseSystem,
		computing,
		fileOperate,
		icc,
		keyboard,
		magic,
		modem,
		ped,
		picc,
		port,
		scanner,
		printer,
	}
	
	public final Object lock = new Object();
}
