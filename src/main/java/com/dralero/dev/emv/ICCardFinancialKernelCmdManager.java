package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.DeviceErrorHandler;

/**
 * 用于IC核心命令交互<br>
 * 该类中包含与硬件交互的方法(与硬件服务Service交互)
 */
public class ICCardFinancialKernelCmdManager {
	
	private IICCardFinancialKernelCmd mService;
	
	public ICCardFinancialKernelCmdManager(IBinder binder) {
		// Binder is the kernel-command sub-binder obtained through EmvManager.
		mService = IICCardFinancialKernelCmd.Stub.asInterface(binder);
	}
	
	/**
	 * Input the online response data information.<br>
	 * 输入联机响应数据
	 * @param kernelInfoArray Parameters:<br>
	 * 参数:<br>
	 * 1.bLen (1 byte) : length of byte data[]<br>
	 * 	 长度<br>
	 * 2.byte data[] : authorization code, reference number, response code, IC card data, etc.</br>
	 *   参数（授权码 ，参考号， 响应码， IC卡数据等）<br>
	 * Tag range：［0x8A］［0x89］［0x71］［0x72］［0x91］［0x37］<br>
	 * 3.8 or16 :master/slave Kernel encryption data</br>
	 * 主/从 Kernel 加密数据<br>
     * 4.byte transResult : This is the result of online transaction processing</br>
     * ABORT = -3 <br>
     * SUCCESS = 0x00 <br>
     * FAILED = 0x01 <br>
     * 联机交易处理后的结果<br>
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void inputOnlineRespDataInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// The callback proxy is a binder stub kept alive by the service while it reports
			// progress.
			int ret = mService.inputOnlineRespDataInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			// The code is always passed to the error handler; only error codes are expected to
			// throw.
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			// A RemoteException is rethrown, so the caller can tell a failed call from
			// success.
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * OffLine EMV PBOC Start.<br>
	 * 脱机EMV流程开始
	 * @param kernelInfoArray Parameters：<br>
	 * 1.cardArea (1 byte) <br>:
	 * Length<br>
	 * 2.densityArea (3 byte)<br>:
	 *  Density<br>
	 * 3.aidArea (1 byte aid length, other aid<br>:
	 * AID length and the APP<br>
	 * 4.mutiLang (1 byte) <br>:
	 * If the current language Settings are as follows:
	 *  English "en":0<br>
	 *  Chinese simplified "zh":1<br>
	 *  Chinese traditional "hk":2<br>
	 *  当前语言 <br>
	 * 5.tlvKind (1 byte) : <br>
	 * The TLV request（0/ 1）<br>
	 * TLV 请求
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void offlineAuthStartProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			int ret = mService.offlineAuthStartProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Read the log information of the load.<br>
	 * 读取圈存交易日志信息
	 * @param kernelType Kernel type：<br>
	 * 0：contact;<br>
	 * 1：DT trades;<br>
	 * 2：CLSS trades;<br>
	 * 内核类型 0：接触式, 1：DT交易, 2：CLSS交易
	 * @param offsetIntex <br> Display Locations （0~10） A -> 1,B -> 2,C -> 3

	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @return cardlogd data.圈存数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] readCardLoadLog(byte kernelType, byte offsetIntex, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		byte[] ret = null;
		try {
			// The msgReport may be called while this synchronous call is still pending, on a
			// binder thread.
			BinderRet binderRet = mService.readCardLoadLog(kernelType, offsetIntex, new ICCardKernelMsgReportProxy(msgReport));
			// Data is returned only on code 0; otherwise the result stays
			// null.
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
	 * Read the log information of card.<br>读卡日志信息
	 * @param kernelType Kernel type：<br>0：contact<br>1：DT trades<br>2：CLSS trades<br>内核类型<br>0：接触式<br>1：DT交易<br>2：CLSS交易
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @return Log data.日志数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] readCardLog(byte kernelType, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		byte[] ret = null;
		try {
			// Same result rule as readCardLoadLog: null unless the code is 0.
			BinderRet binderRet = mService.readCardLog(kernelType, new ICCardKernelMsgReportProxy(msgReport));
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
	 * Read card offline Balance.<br>读取卡片脱机余额
	 * @param kernelType Kernel type：<br>0：contact<br>1：DT trades<br>2：CLSS trades<br>内核类型<br>0：接触式<br>1：DT交易<br>2：CLSS交易
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @return Balance data. 余额数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] readCardOfflineBalance(byte kernelType, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		byte[] ret = null;
		try {
			// Same result rule: null unless the service returns code 0.
			BinderRet binderRet = mService.readCardOfflineBalance(kernelType, new ICCardKernelMsgReportProxy(msgReport));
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
	 * Read card offline Double Balance.<br>读取不同币种卡片脱机余额
	 * @param kernelType Kernel type：<br>0：contact<br>1：DT trades<br>2：CLSS trades<br>内核类型<br>0：接触式<br>1：DT交易<br>2：CLSS交易
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @return Balance data. 余额数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] readCardOfflineDoubleBalance(byte kernelType, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		byte[] ret = null;
		try {
			// Same result rule: null unless the service returns code 0.
			BinderRet binderRet = mService.readCardOfflineDoubleBalance(kernelType, new ICCardKernelMsgReportProxy(msgReport));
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
	 * Read kernel data.<br>读取内核数据
	 * @param arrayRId RID array.Length of RID is 5.<br>RID数组, 长度为5
	 * @return Kernel data.<br>内核数据
	 * @throws DeviceBaseException 业务基础异常
	 */
	public byte[] readKernelData(byte[] arrayRId) throws DeviceBaseException {
		byte[] ret = null;
		try {
			// The array is passed through unchecked; its documented length of 5 is not enforced
			// here.
			BinderRet binderRet = mService.readKernelData(arrayRId);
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
	 * Reset the kernel.<br>复位内核
	 * @param bKernelType kernel type：0:contact <br> 1:DT trades <br> 2:CLSS trades<br>
	 * 内核类型： 0：接触式  <br> 1：DT交易  <br> 2：CLSS交易
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void resetKernel(byte bKernelType) throws DeviceBaseException {
		try {
			// The kernel type is passed unchecked; valid values are only those documented above.
			int ret = mService.resetKernel(bKernelType);
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * RF Pass for EMV Complete Process.<br>无接触完成流程
	 * @param kernelInfoArray National standard financial card, then Parameters:<br>
	 *  legal currency financial cards and M/S，EMV DT/CLSS Cards<br>
	 *国标金融卡，法币金融卡，M/S，EMV DT/CLSS卡片<br>
	 * 0 Category（1byte）: 卡类型 <br> 
	 * 1 continue（1byte） : Start (0x00), continue(0x01)<br>: 启动(0x00)继续(0x01)<br> 
	 * 2 data...Data follow Shift+category tag and length tab<br>data解析时按照tag+length+value方式解析<br>
	 *  National standard financial card legal tender financial card, then the Parameters <br> 
	 *参数:国标金融卡:法币金融卡<br>
	 *  receive shift + right mag-stripe data ((&quot;T2&quot + '0D' + T2 track + '0E' + 'T3' track + T3 track)<br>
	 *接收屏蔽+磁道右移数据(("T2" + 0x0D +T2磁道+0x0E +"T3" +T3磁道)<br>
	 * Other Parameters:<br>
	 * EMV DT/CLSS Parameters：<br>
     * EMV DT/CLSS参数：<br>
     * 0 N（32 byte）:application name，AID<br>应用名称，AID
     * 1 A（2 byte）:application name flag<br>应用名称标记
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void rfCompleteProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// The kernel info array is passed as is; its layout is checked only by the service.
			int ret = mService.rfCompleteProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * RF Pass for EMV Process.<br>流程执行到kernel
	 * @param kernelInfoArray TLV Array<br>TLV数组
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void rfKernelProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// Progress arrives through msgReport; the return code only says whether the request
			// was accepted.
			int ret = mService.rfKernelProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * RF Pass for EMV Start Process.<br>RF过EMV的处理第一阶段
	 * @param kernelInfoArray TLV Array<br>TLV数组
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void rfPretreatmentProcess(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// Progress arrives through msgReport; the return code only says whether the request
			// was accepted.
			int ret = mService.rfPretreatmentProcess(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Use RF cards to brush card information.(5-5)<br>RF刷卡信息
	 * @param kernelInfoArray   Parameters<br>
	 * 参数：<br>
	 * 1.bCardMode : 1:robbery trades 2:multiple rounds trading 3:instalment transactions<br>
	 * 抢劫交易  多轮交易   分期付款<br>
	 * 2.CardNo(10 byte) : Analog card number（0x00）<br>
	 * 模拟卡号（0x00）<br>
	 * 3.bContactless : 1:electronic cash<br>
	 * 电子现金<br>
     * 4.Fallback : 1:IC Card<br>
     * IC卡<br>
     * 5.bCVMProcess : 1:Simple electronic cash<br>
     * 免密电子现金<br>
     * 6.TLV Array<br>
     * TLV数组<br>
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void rfStartProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// The kernel info array is passed as is; its layout is checked only by the service.
			int ret = mService.rfStartProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Debit card and credit card EMV process to complete the process【State of insertion】.<br>
	 * 借贷记卡EMV流程完成流程【插入状态】
	 * @param kernelInfoArray §	Legal currency financial（// Financial standard processing differently, therefore, for the legal currency Financial card from hold tab+length，legal currency financial card item for identify for enquiry.，for other cards from front add the Shift sign(‘5F55 02）’)<br> 法币金融和国标金融卡的流程不相同，因此需多带一个tag+length，用来标识法币金融卡还是国标金融卡，其他卡从方法前多带一个Shift标识(‘5F55 02’)<br>§	Real-time currency and no real-time currency processing Hosts different requirements，therefore，the Transaction types are to be distinguished，no real-time currency cards from front add the Shift sign(‘5F55 03’)<br> 即时和非即时货币处理主机要求不同，因此要区分交易类型，非即时币种卡片从地方前多带一个Shift标识(‘5F55 03’)<br>§	Financial standard cards：	shift+'5f55 02' +L+data+ shift+'5f55 03' +L+data<br> 国标金融卡:	Shift+'5f55 02'+L+data(参考后面tlv定义)+Shift+'5f55 03'+L+data(参考后面tlv定义)<br>§	Legal currency cards：	shift+'5f55 02' +L+data+ shift+'5f55 03' +L+data<br> 法币金融卡:		Shift+'5f55 02'+L+data(参考后面tlv定义)+Shift+'5f55 03'+L+data(参考后面tlv定义 )<br>§	EMV Pass card on the Money Shift+'5f55 03' +L+data<br> EMV银联及PASS卡币种:Shift+'5f55 03'+L+data(参考后面tlv定义，取所有后面tlv数据）
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void standardDebitAndCreditCompleteProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// The Shift-tagged sections described above must be built by the caller; nothing here
			// checks them.
			int ret = mService.standardDebitAndCreditCompleteProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Debit card and credit card EMV process【Kernel】.<br>借贷记卡EMV处理【Kernel状态】
	 * @param kernelInfoArray TLV  into the Inquiry process process is selected<br>TLV借贷记卡输入状态	<br>
	 * 进入查询的过程流程已选定<br>
	 *特别说明：<br>
	 *1.	EC11、TSC、ED21 TERMINAL_QUERY_END_FLAG = 0x00  录入金额时需要把现金充值一并放入<br>
	 *2.	UMS ,XM1，ECS TERMINAL_QUERY_END_FLAG = 0x01  录入金额时不能录入现金充值<br>
	 *3.	FC01 TERMINAL_QUERY_END_FLAG  = 0x00  (查询完毕后要从服务器取得国标卡还是法币卡的TLV)<br>
	 *4.	EM21 TERMINAL_QUERY_END_FLAG = 0x01  接触式的过程服务器的不能修改<br>
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void standardDebitAndCreditKernelProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// The kernel info array is passed as is; its layout is checked only by the service.
			int ret = mService.standardDebitAndCreditKernelProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}
	
	/**
	 * Debit card and credit card EMV start process process<br>借贷记卡EMV处理第一阶段
	 * @param kernelInfoArray Parameters of start the debit card and credit card process calls<br>借贷记卡EMV启动流程调用的参数<br>
	 *  Shift tag=‘5F550100’tag+length<br>
	 *  Standard from 0（1byte）to 7（1byte）<br>
	 *	Legal currency from 0（1byte）to 6（1byte）<br>
	 *	EMV fast+UMS pass also come run，pass card:=0x00，Fast:=0x01<br>
	 *	Shift tag=‘5F550200’tag+length<br>
	 *	Currency Currency1（1byte）to currency5（1byte）<br>
	 *	Shift tag=‘5F550300’tag+length<br>
	 *Shift +’5F55003F’+Length+00(no card encrypted)/01(International/Transfer report)+TLV dataArray from finance<br>
	 *Pass the corresponding data for the enquiry process according to the application<br>
	 * @param msgReport {@link ICCardKernelMsgReport} Async transaction callback for the process status.</br>异步交易返回流程状态的回调
	 * @throws DeviceBaseException 业务基础异常
	 */
	public void standardDebitAndCreditStartProcInf(byte[] kernelInfoArray, ICCardKernelMsgReport msgReport) throws DeviceBaseException {
		try {
			// The Shift-tagged sections described above must be built by the caller; nothing here
			// checks them.
			int ret = mService.standardDebitAndCreditStartProcInf(kernelInfoArray, new ICCardKernelMsgReportProxy(msgReport));
			DeviceErrorHandler.throwException(ret);
		} catch (RemoteException e) {
			throw new RuntimeException("Remote service call failed", e);
		}
	}

    /**
     * Bridges service callbacks to the application listener; a null listener fails on the first
     * callback.
     */
    public static class ICCardKernelMsgReportProxy extends IICCardKernelMsgReport.Stub {

        private ICCardKernelMsgReport mReport;

        public ICCardKernelMsgReportProxy(ICCardKernelMsgReport mReport) {
            this.mReport = mReport;
        }
        
        @Override
        public void handleMessage(int msgId, byte[] resultArray)
                throws RemoteException {
            // Runs on a binder thread; listeners must move UI updates to the main thread.
            mReport.handleMessage(msgId, resultArray);
        }
    }
    
    /**
     * 用于IC核心命令交互异步交易的返回回调接口<br>
     * @see ICCardFinancialKernelCmdManager
     */
    public static interface ICCardKernelMsgReport{

    	public void handleMessage(int msgId, byte[] resultArray);

    }
}
