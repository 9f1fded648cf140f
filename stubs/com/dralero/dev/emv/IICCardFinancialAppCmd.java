// Stand-in for the AIDL interface com.dralero.dev.emv.IICCardFinancialAppCmd (Dralero device SDK,
// not served). With no device service there is no remote side: asInterface gives only an interface
// living in this process.
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface IICCardFinancialAppCmd extends IInterface {
    int abortKernel(byte buf, IICCardAppMsgReport report) throws RemoteException;

    BinderRet aidParamRead(byte[] aidSerialArray) throws RemoteException;

    BinderRet buildPrinterData(byte[] printDataArray) throws RemoteException;

    BinderRet caPublicKeyParamRead(byte[] serialNumbers) throws RemoteException;

    int cancelCheck(byte buf, IICCardAppMsgReport report) throws RemoteException;

    int cancelCheckCard() throws RemoteException;

    int checkCard(byte binBuf, byte flag, IICCardAppMsgReport report) throws RemoteException;

    int clearBatchSent() throws RemoteException;

    int clearTransData() throws RemoteException;

    BinderRet collectBatchSent() throws RemoteException;

    int comTest() throws RemoteException;

    int formartCoreSystem() throws RemoteException;

    int online(byte binBuf, byte type, byte[] inBuf, IICCardAppMsgReport report) throws RemoteException;

    BinderRet onlinePackage(byte[] inBuf) throws RemoteException;

    int paramsGetting(byte param) throws RemoteException;

    BinderRet paramsSettings(byte param, byte isSetting) throws RemoteException;

    int print(byte[] printDataArray, IICCardAppMsgReport report) throws RemoteException;

    BinderRet readStorageInfo() throws RemoteException;

    int saveTxnLog(byte[] logArray) throws RemoteException;

    int updateAIDParams(byte updateEffectFlag, byte[] aidParamArray) throws RemoteException;

    int updateCAPKParams(byte updateEffectFlag, byte[] caPublicKeyArray) throws RemoteException;

    int updatePublicKey(byte[] publicKeyData) throws RemoteException;

    int ymodemPramasDownload(IICCardAppMsgReport report) throws RemoteException;

    abstract class Stub extends Binder implements IICCardFinancialAppCmd {
        private static final String DESCRIPTOR = "com.dralero.dev.emv.IICCardFinancialAppCmd";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A remote binder gives null here; generated AIDL returns a proxy.
         */
        public static IICCardFinancialAppCmd asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IICCardFinancialAppCmd ? (IICCardFinancialAppCmd) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
