package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

/**
 * 用于IC应用命令交互<br>
 * 该类中包含与硬件交互的方法(与硬件服务Service交互)
 */
public class ICCardFinancialAppCmdManager {
	private IICCardFinancialAppCmd mService;
	
	public ICCardFinancialAppCmdManager(IBinder binder) {
		// All calls go through this interface; the binder comes from the EMV service.
		mService = IICCardFinancialAppCmd.Stub.asInterface(binder);
	}
	
	/**
	 * Abort the financial processing of current Kernel.<br>
	 * 中止当前Kernel的电子现金交易流程
	 * @param buf Reserved buffer.预留缓存
	 * @param msgReport Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void abortKernel(byte buf, ICCardAppMsgReport msgReport) throws DeviceBaseException {
		try {
			// The listener is wrapped in a binder stub so the service can report progress back
			// across processes.
			int ret = mService.abortKernel(buf, new ICCardAppMsgReportProxy(msgReport));
			// The return code is always passed to the error handler, which is expected to throw
			// only for error codes.
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			// A RemoteException is only printed; callers see a normal return with no result.
			e.printStackTrace();
		}
	}
	
	/**
	 * Read the AID parameters.<br>
	 * 读取应用AID参数
	 * @param aidSerialArray AID serial，as a single-byte hex 0x77 ended.</br>aid应用序号,单字节16进制,0x77结束
	 * @return AID parameters.A two-byte hex of length，then the AID parameters, 0x77 ended.
	 * 			即：2字节长度16进制，再附加应用参数 0x77结束
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] aidParamRead(byte[] aidSerialArray) throws DeviceBaseException {
		byte[] ret = null;
		try {
			BinderRet binderRet = mService.aidParamRead(aidSerialArray);
			// Data is returned only on code 0; on an error code that does not throw, null is
			// returned.
			if (binderRet.getRet() == 0) {
				ret = binderRet.getData();
			} else {
				DeviceErrorHandler.throwException(binderRet.getRet());
			}
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Array to print data.<br>
	 * 打印所需的数据数组
	 * @param printDataArray 需打印的数据
	 * @return 打印数据的数组
	 * @throws Exception 远程调用或业务异常
	 */
	public byte[] buildPrinterData(byte[] printDataArray) throws Exception {
		byte[] ret = null;
		// Unlike most methods here, RemoteException is not caught and propagates to the caller.
		BinderRet binderRet = mService.buildPrinterData(printDataArray);
		if (binderRet.getRet() == 0) {
			ret = binderRet.getData();
		} else {
			DeviceErrorHandler.throwException(binderRet.getRet());
		}
		return ret;
	}
	
	/**
	 * Read CA public key parameters.<br>
	 * 读取CA公钥参数
	 * @param serialNumbers CA public key serial number</br>CA公钥序号
	 * @return CA Public key <br>CA公钥(【2B长度】【RID】【CAIndex】【hash】【rsa】)
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] caPublicKeyParamRead(byte[] serialNumbers) throws DeviceBaseException {
		byte[] ret = null;
		try {
			BinderRet binderRet = mService.caPublicKeyParamRead(serialNumbers);
			if (binderRet.getRet() == 0) {
				ret = binderRet.getData();
			} else {
				DeviceErrorHandler.throwException(binderRet.getRet());
			}
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Cancel the financial processing of current Kernel.<br>
	 * 中止当前Kernel的电子现金流程
	 * @param buf Reserved buffer.预留缓存
	 * @param msgReport {@link ICCardAppMsgReport} Async transaction callback for the process status.</br>异步交易过程状态返回回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void cancelCheck(byte buf, ICCardAppMsgReport msgReport) throws DeviceBaseException {
		try {
			int ret = mService.cancelCheck(buf, new ICCardAppMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Cancel reverse card.<br>
	 * 取消寻卡流程(寻卡)
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void cancelCheckCard() throws DeviceBaseException {
		try {
			int ret = mService.cancelCheckCard();
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Find card.<br>寻卡
	 * @param binBuf bin. bin值
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void checkCard(byte binBuf, byte flag, ICCardAppMsgReport msgReport) throws DeviceBaseException {
		int ret = 0;
		try {
			// The msgReport is called from a binder thread, not the caller's thread.
			ret = mService.checkCard(binBuf, flag, new ICCardAppMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Clear batch for communicating.<br>
	 * 清除与电子现金组件交易的批次
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void clearBatchSent() throws DeviceBaseException {
		try {
			int ret = mService.clearBatchSent();
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Clear transaction data.<br>清除交易数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void clearTransData() throws DeviceBaseException {
		try {
			int ret = mService.clearTransData();
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Collect the batch for communicating.<br>
	 * 收集与电子现金交易的批次
	 * @return RFsend data.RF发送数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] collectBatchSent() throws DeviceBaseException {
		byte[] ret = null;
		try {
			BinderRet binderRet = mService.collectBatchSent();
			if (binderRet.getRet() == 0) {
				ret = binderRet.getData();
			} else {
				DeviceErrorHandler.throwException(binderRet.getRet());
			}
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Communication test.<br>
	 * 通讯测试
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void comTest() throws DeviceBaseException {
		try {
			int ret = mService.comTest();
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Format the core system.<br>
	 * 格式化内核系统
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void formartCoreSystem() throws DeviceBaseException {
		try {
			int ret = mService.formartCoreSystem();
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Interactive with the core system.<br>
	 * 和核心系统交互
	 * @param binBuf bin值
	 * @param type 类型
	 * @param inBuf inBuf
	 * @param msgReport {@link ICCardAppMsgReport} Async transaction callback for the process status.</br>异步交易过程状态返回回调
	 * @throws Exception 远程调用或业务异常
	 */
	public void online(byte binBuf, byte type, byte[] inBuf, ICCardAppMsgReport msgReport) throws Exception {
		int ret = mService.online(binBuf, type, inBuf, new ICCardAppMsgReportProxy(msgReport));
		DeviceErrorHandler.throwException(ret);
	}
	
	/**
	 * Packing data processing for transmission.<br>
	 * 封包处理用于通讯
	 * @param inBuf 需封包数据
	 * @return 封包数据
	 * @throws Exception 远程调用或业务异常
	 */
	public byte[] onlinePackage(byte[] inBuf) throws Exception {
		byte[] ret = null;
		BinderRet binderRet = mService.onlinePackage(inBuf);
		if (binderRet.getRet() == 0) {
			ret = binderRet.getData();
		} else {
			DeviceErrorHandler.throwException(binderRet.getRet());
		}
		return ret;
	}
	
	/**
	 * Parameters setting reading.<br>
	 * 设置读参数
	 * @param param 设置读参数 1:回显商户名称<br>2:输入商户密码<br>3:输入管理密码<br>4:冲正后回显交易日志<br>5:助记词语种设置
	 * @return 参数内容
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte paramsGetting(byte param) throws DeviceBaseException {
		int ret = -1;
		try {
			ret = mService.paramsGetting(param);
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		// The int code is narrowed to a byte, so only its low 8 bits are returned.
		return (byte) ret;
	}
	
	/**
	 * Parameters setting.<br>
	 * <p>参数设置
	 * @param param 设置参数 回显商户名称，输入商户密码，输入管理密码，冲正后回显交易日志，助记词初始化
	 * @param isSetting 设置或取消设置
	 * @return 2字节：设置结果 <br>+ TLV201~217 + 助记词。
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] paramsSettings(byte param, byte isSetting) throws DeviceBaseException {
		byte[] ret = null;
		try {
			BinderRet binderRet = mService.paramsSettings(param, isSetting);
			if (binderRet.getRet() == 0) {
				ret = binderRet.getData();
			} else {
				DeviceErrorHandler.throwException(binderRet.getRet());
			}
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Print.<br>打印
	 * @param printDataArray 需打印的数据
	 * @param msgReport {@link ICCardAppMsgReport} Async transaction callback for the process status.</br>异步交易过程状态返回回调
	 * @throws Exception 远程调用或业务异常
	 */
	public void print(byte[] printDataArray, ICCardAppMsgReport msgReport) throws Exception {
		// RemoteException propagates here, as in online, saveTxnLog and updatePublicKey.
		int ret = mService.print(printDataArray, new ICCardAppMsgReportProxy(msgReport));
		DeviceErrorHandler.throwException(ret);
	}
	
	/**
	 * Read the storage information.<br>
	 * 读取存储的信息
	 * @return 返回最大记录条数<br>+已经记错误码录的条数
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] readStorageInfo() throws DeviceBaseException {
		byte[] ret = null;
		try {
			BinderRet binderRet = mService.readStorageInfo();
			if (binderRet.getRet() == 0) {
				ret = binderRet.getData();
			} else {
				DeviceErrorHandler.throwException(binderRet.getRet());
			}
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Save transaction log.<br>
	 * 保存交易日志
	 * @param logArray 日志
	 * @throws Exception 远程调用或业务异常
	 */
	public void saveTxnLog(byte[] logArray) throws Exception {
		int ret = mService.saveTxnLog(logArray);
		DeviceErrorHandler.throwException(ret);
	}
	
	/**
	 * Update the AID parameters.<br>
	 * 更新AID参数
	 * @param updateEffectFlag Update valid flag.如果为1立即生效，可以和其他命令重叠使用，使得最后一条传1，其他传0.<br>if 1 is take effect immediately.
	 * @param aidParamArray AID parameters. 2 byte hex length + AID parameters.
	 * @return 1:updated. 2:already exists.
	 * @throws DeviceBaseException 业务基础异常
	 */
	public int updateAIDParams(byte updateEffectFlag, byte[] aidParamArray) throws DeviceBaseException {
		// Per the documented return, 1 means updated and 2 already exists, and that value also
		// goes through the error handler.
		int ret = -1;
		try {
			ret = mService.updateAIDParams(updateEffectFlag, aidParamArray);
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Update the CA public key.
	 * 更新CA公钥
	 * @param updateEffectFlag Update valid flag.如果为1立即生效，否则不生效.<br>If 1 is take effect immediately.otherwise does not take effect
	 * @param cApublicKeyArray CA Public key<br>CA公钥
	 * @return 1:updated；2:already exists.
	 * @throws DeviceBaseException 业务基础异常
	 */
	public int updateCAPKParams(byte updateEffectFlag, byte[] cApublicKeyArray) throws DeviceBaseException {
		// Same handling as updateAIDParams: 1 or 2 on success.
		int ret = -1;
		try {
			ret = mService.updateCAPKParams(updateEffectFlag, cApublicKeyArray);
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
		return ret;
	}
	
	/**
	 * Update the public key.<br>更新公钥
	 * @param publicKeyData Module data must be provided for pre-stored directly in key parameters.</br>
	 * 更新时填充明文模数预存密钥参数<br>
	 * 更新模数+保存卡号+密钥类型+密钥节点号+密钥版本号
	 * @throws Exception 远程调用或业务异常
	 */
	public void updatePublicKey(byte[] publicKeyData) throws Exception {
		int ret = mService.updatePublicKey(publicKeyData);
		DeviceErrorHandler.throwException(ret);
	}
	
	/**
	 * Load parameters through the serial port.<br>
	 * 通过串口下载参数
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void ymodemPramasDownload(ICCardAppMsgReport msgReport) throws DeviceBaseException {
		try {
			int ret = mService.ymodemPramasDownload(new ICCardAppMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}

    /**
     * Forwards service callbacks to the application listener; a null listener fails with
     * NullPointerException on the first callback.
     */
    public static class ICCardAppMsgReportProxy extends IICCardAppMsgReport.Stub {

        private ICCardAppMsgReport mReport;



        public ICCardAppMsgReportProxy(ICCardAppMsgReport mReport) {
            this.mReport = mReport;
            
        }

        @Override
        public void handleMessage(int msgId, byte[] resultArray)
                throws RemoteException {
            // Runs on a binder thread, so listeners must hand UI work to the main thread.
            mReport.handleMessage(msgId, resultArray);
        }
    }
    
    /**
     * 中心异步交易的返回回调接口
     */
    public static interface ICCardAppMsgReport {

        public void handleMessage(int msgId, byte[] resultArray);

    }
}
