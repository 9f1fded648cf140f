// Stand-in for the AIDL interface com.dralero.frame.aidl.INetWorkController (Dralero device SDK,
// not served). With no device service there is no remote side: asInterface gives only an interface
// living in this process.
package com.dralero.frame.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INetWorkController extends IInterface {
    void setWifiViewEnable(boolean enable) throws RemoteException;

    boolean isWifiViewEnable() throws RemoteException;

    void setSignalViewEnable(boolean enable) throws RemoteException;

    boolean isSignalViewEnable() throws RemoteException;

    void setEthViewEnable(boolean enable) throws RemoteException;

    boolean isEthViewEnable() throws RemoteException;

    void setClockViewEnable(boolean enable) throws RemoteException;

    boolean isClockViewEnbale() throws RemoteException;

    void setNetworkViewEnable(boolean enable) throws RemoteException;

    boolean isNetworkViewEnable() throws RemoteException;

    void setDigitalClockColor(int color) throws RemoteException;

    void setTimeFormat(String timeFormat) throws RemoteException;

    String getTimeFormat() throws RemoteException;

    void setDateEnable(boolean enable) throws RemoteException;

    boolean isDateEnabel() throws RemoteException;

    void setDateFormat(String dataFormat) throws RemoteException;

    String getDateFormat() throws RemoteException;

    void setLocation(int x, int y) throws RemoteException;

    int getLocationX() throws RemoteException;

    int getLocationY() throws RemoteException;

    void setViewColor(int color) throws RemoteException;

    int getViewColor() throws RemoteException;

    void setWaterMarkLogoContent(String content) throws RemoteException;

    String getWaterMarkLogoContent() throws RemoteException;

    void setWaterMarkAlpha(float alpha) throws RemoteException;

    float getWaterMarkAlpha() throws RemoteException;

    void setWaterMarkColor(int color) throws RemoteException;

    int getWaterMarkColor() throws RemoteException;

    void setWaterMarkDescriptionContent(String content) throws RemoteException;

    String getWaterMarDescriptionContent() throws RemoteException;

    boolean isWaterMarkOn() throws RemoteException;

    boolean canWifiMobileCoexsit() throws RemoteException;

    void setWifiMobileCoexsit(boolean enable) throws RemoteException;

    void restore() throws RemoteException;

    abstract class Stub extends Binder implements INetWorkController {
        private static final String DESCRIPTOR = "com.dralero.frame.aidl.INetWorkController";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INetWorkController asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INetWorkController ? (INetWorkController) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
