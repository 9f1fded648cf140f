/*
 * Client side of a binder link to a system service looked up as "masterCtlService", with an
 * "_extend" variant, used to log app clients in and out, set task ids, send numbered requests and
 * run code over IPC. A process-wide singleton holds the current package name, the Context and a
 * cached service binder, while ClientManager holds per-package client state that login creates and
 * later calls check. Each call fills a Parcel, transacts with a fixed code (2 login, 3 logout, 4
 * request, 5 task id, 6 from killProcess, 8 run on IPC) and releases the parcels it sends in a
 * finally block. A client must be logged in before requests, task ids or runOnIpc work for its
 * package. Death of the cached binder wipes client and pid state.
 */
package app.ipc;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import log.Logger;
import device.events.EventDispatcher;
import exceptions.AuthException;
import exceptions.CardDeviceException;
import exceptions.CardOperationException;
import exceptions.CardTimeoutException;
import remote.IpcRunnable;

import java.util.List;

public class MasterClient {
    public static final int codeCheckPid = 6;
    public static final int codeLogin = 2;
    public static final int codeLogout = 3;
    public static final int codeRegisterCallback = 7;
    public static final int codeRequest = 4;
    public static final int codeRunOnIpc = 8;
    public static final int codeSetTaskId = 5;
    public static final String defaultAppName = "__default_native_app_name__";
    public static final int errorNoPermission = 10003;
    public static final int errorServiceDown = 10004;
    /**
     * The request flags sit in the top two bits: sendRequestInternal tests the top bit to pick the
     * extended service and bit 30 to attach the client binder, then masks both off before sending.
     */
    public static final int flagDirectRequest = -1073741821;
    public static final int flagExtendRequest = Integer.MIN_VALUE;
    public static final int flagNoBinderRequest = -1073741822;
    public static final int flagUseExtendService = -2147483647;
    public static final int flagWriteBinder = 1073741824;
    public static final int retryDelayMs = 500;
    public static final Logger logger = Logger.getLogger(MasterClient.class);
    /**
     * Eagerly created singleton, so getInstance never returns null.
     */
    public static MasterClient instance = new MasterClient();
    /**
     * Shared by every method that takes no package argument; login and getPackageName2 overwrite
     * it, and until then it holds defaultAppName.
     */
    public static String packageName = defaultAppName;
    /**
     * Cached master-service binder, filled by getBinder and cleared by resetBinder; it is only
     * touched inside synchronized methods.
     */
    public IBinder masterBinder = null;
    public Context context = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Linked by getBinder to each newly fetched master binder; on service death it drops the
     * client state in ClientManager and every registered pid.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            ClientManager.getInstance().resetClients();
            PidRegistry.clearAll();
        }
    };

    /**
     * These static accessors let RecipientWrapper clear boundBinder and reach the main-thread
     * handler.
     */
    public static IBinder setBoundBinder(MasterClient master, IBinder binder) {
        master.boundBinder = binder;
        return binder;
    }

    public static Handler getMainHandler(MasterClient master) {
        return master.mainHandler;
    }

    /**
     * Any lookup failure, a null result included, surfaces as a plain CardOperationException,
     * because the throw for null is caught by the same catch and replaced.
     */
    public final IBinder getMasterService() throws CardOperationException {
        try {
            IBinder service = ServiceLocator.getService("masterCtlService");
            if (service != null) {
                return service;
            }
            throw new CardOperationException();
        } catch (Exception e) {
            throw new CardOperationException();
        }
    }

    /**
     * Same contract as getMasterService; this binder is fetched on every request and never cached.
     */
    public final IBinder getExtendService() throws CardOperationException {
        try {
            IBinder service = ServiceLocator.getService("masterCtlService_extend");
            if (service != null) {
                return service;
            }
            throw new CardOperationException();
        } catch (Exception e) {
            throw new CardOperationException();
        }
    }

    public static MasterClient getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Refreshes the static packageName from the application context whenever a context is set, so
     * the result can change after setContext; without a context it returns whatever was stored
     * last.
     */
    public String getPackageName2() {
        Context context = this.context;
        if (context != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        return packageName;
    }

    /**
     * Each callback setter ends in ClientManager.installListener; the variants without a name read
     * the static packageName at call time.
     */
    public void setCallback(EventDispatcher callback) {
        setCallbackForName(packageName, callback);
    }

    public void setCallbackForPackage(String name, EventDispatcher callback) {
        ClientManager.getInstance().installListener(name, callback);
    }

    public void setCallbackForName(String name, EventDispatcher callback) {
        ClientManager.getInstance().installListener(name, callback);
    }

    public void setDefaultCallback(EventDispatcher callback) {
        setCallbackForPackage(packageName, callback);
    }

    /**
     * Pid setters store the value as the client's event id in ClientManager, for the current
     * package or a named one.
     */
    public void setPid(int pid) {
        setPidForPackageName(packageName, pid);
    }

    public void setPidForPackage(String name, int pid) {
        ClientManager.getInstance().setClientEventId(name, pid);
    }

    public void setPidForPackageName(String name, int pid) {
        ClientManager.getInstance().setClientEventId(name, pid);
    }

    public void setPidDefault(int pid) {
        setPidForPackageName(packageName, pid);
    }

    /**
     * Looks up the pid locally and returns false with no IPC when no running process has that
     * name; otherwise it sends the name and pid with code 6 and reports true only on a reply of 1.
     * Lookup or transact failures are printed and give false.
     */
    public boolean killProcess(String processName) {
        int pid = findPidByProcessName(processName);
        if (pid == 0) {
            return false;
        }
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            try {
                data.writeString(processName);
                data.writeInt(pid);
                getMasterService().transact(6, data, reply, 0);
                if (reply.readInt() == 1) {
                    result = true;
                }
            } catch (RemoteException | CardOperationException e) {
                e.printStackTrace();
            }
            return result;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Scans the running app processes for an exact name match and returns 0 both when the list is
     * null and when nothing matches. A context must have been set by setContext or login first.
     */
    public final int findPidByProcessName(String processName) {
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                if (appProcess.processName.equals(processName)) {
                    return appProcess.pid;
                }
            }
            return 0;
        }
        return 0;
    }

    public boolean isRemoteAvailable() {
        return false;
    }

    /**
     * Links the caller's recipient to the master service, wrapped so that it relinks itself after
     * a death. If the service can't be fetched, or linking throws and boundBinder is dropped so a
     * fresh one is fetched, the link is retried on the main thread every 500 ms until it succeeds.
     */
    public void linkToDeathWithRetry(final IBinder.DeathRecipient recipient) {
        try {
            if (this.boundBinder == null) {
                this.boundBinder = getMasterService();
            }
            this.boundBinder.linkToDeath(new RecipientWrapper(this, recipient), 0);
        } catch (CardOperationException e) {
            e.printStackTrace();
            this.mainHandler.postDelayed(new Runnable() {
                public void run() {
                    MasterClient.this.linkToDeathWithRetry(recipient);
                }
            }, 500L);
        } catch (RemoteException e2) {
            e2.printStackTrace();
            this.boundBinder = null;
            this.mainHandler.postDelayed(new Runnable() {
                public void run() {
                    MasterClient.this.linkToDeathWithRetry(recipient);
                }
            }, 500L);
        }
    }

    /**
     * Binder used only for caller-supplied death recipients, kept apart from masterBinder;
     * RecipientWrapper clears it when the service dies.
     */
    public IBinder boundBinder;

    public synchronized void resetBinder() {
        this.masterBinder = null;
    }

    /**
     * Refetches when nothing is cached or the cached binder is dead, and links deathRecipient to
     * each new binder, so client state is reset once per service death.
     */
    public synchronized IBinder getBinder() throws RemoteException, CardOperationException {
        if (this.masterBinder == null || !this.masterBinder.isBinderAlive()) {
            this.masterBinder = getMasterService();
            this.masterBinder.linkToDeath(this.deathRecipient, 0);
        }
        return this.masterBinder;
    }

    /**
     * Makes the application's package the current packageName before logging in, so the methods
     * without arguments afterwards act for this app.
     */
    public synchronized boolean login(Context context) throws CardDeviceException, AuthException, CardTimeoutException, CardOperationException {
        if (context == null) {
            logger.warn("---------- login | client Context is null! ----------");
            return false;
        }
        String pkgName = context.getApplicationContext().getPackageName();
        packageName = pkgName;
        return loginWithPackage(context, pkgName);
    }

    /**
     * Creates the client record, then sends its binder and app name with code 2. The first reply
     * int decides the outcome: 1 returns true at once, 2 throws CardTimeoutException, 3 throws
     * CardDeviceException, and any other value is followed by an init-flag int. A RemoteException
     * becomes CardOperationException, and both parcels are recycled on every path.
     */
    public synchronized boolean loginWithPackage(Context context, String packageName2) throws CardDeviceException, AuthException, CardTimeoutException, CardOperationException {
        if (context != null && !TextUtils.isEmpty(packageName2)) {
            this.context = context;
            ClientInstance client = ClientManager.getInstance().newClient(packageName2);
            Parcel parcel = Parcel.obtain();
            parcel.writeStrongBinder(client.getBinder());
            parcel.writeString(client.getAppName());
            Parcel reply = Parcel.obtain();
            try {
                try {
                    getMasterService().transact(2, parcel, reply, 0);
                    int reason = reply.readInt();
                    if (reason == 1) {
                        return true;
                    }
                    if (reason == 2) {
                        throw new CardTimeoutException();
                    }
                    if (reason == 3) {
                        throw new CardDeviceException();
                    }
                    // Example: a reply of 0 then 1 marks the client initialized and logged in,
                    // while 0 then 0 logs it in uninitialized, so its later requests carry the app
                    // name instead of going direct.
                    boolean init = reply.readInt() == 1;
                    client.setInitialized(init);
                } catch (RemoteException e) {
                    throw new CardOperationException();
                }
            } finally {
                parcel.recycle();
                reply.recycle();
            }
            client.setLoggedIn(true);
            logger.debug("---------- login | client [" + client.getAppName() + "] login success ----------");
            return true;
        }
        logger.warn("---------- login | client Context is null or packageName is empty! ----------");
        return false;
    }

    /**
     * Unlike login, this leaves the static packageName unchanged.
     */
    public synchronized boolean loginWithArgs(Context context, String[] args) throws CardDeviceException, AuthException, CardTimeoutException, CardOperationException {
        if (context == null) {
            return false;
        }
        String pkgName = context.getApplicationContext().getPackageName();
        return loginWithPackageAndArgs(context, pkgName, args);
    }

    /**
     * Same reply handling as loginWithPackage, but the request carries packageName2 itself rather
     * than the client's app name, followed by the arguments.
     */
    public synchronized boolean loginWithPackageAndArgs(Context context, String packageName2, String[] args) throws CardDeviceException, AuthException, CardTimeoutException, CardOperationException {
        if (context != null && !TextUtils.isEmpty(packageName2)) {
            this.context = context;
            ClientInstance client = ClientManager.getInstance().newClient(packageName2);
            Parcel parcel = Parcel.obtain();
            parcel.writeStrongBinder(client.getBinder());
            parcel.writeString(packageName2);
            // With null args no count is written, so the service sees only the binder and the
            // name; an empty array writes a count of 0.
            if (args != null) {
                parcel.writeInt(args.length);
                for (int i = 0; i < args.length; i++) {
                    parcel.writeString(args[i]);
                }
            }
            Parcel reply = Parcel.obtain();
            try {
                try {
                    getMasterService().transact(2, parcel, reply, 0);
                    int reason = reply.readInt();
                    if (reason == 1) {
                        return true;
                    }
                    if (reason == 2) {
                        throw new CardTimeoutException();
                    }
                    if (reason == 3) {
                        throw new CardDeviceException();
                    }
                    boolean init = reply.readInt() == 1;
                    client.setInitialized(init);
                } catch (RemoteException e) {
                    throw new CardOperationException();
                }
            } finally {
                parcel.recycle();
                reply.recycle();
            }
            client.setLoggedIn(true);
            logger.debug("---------- login | client [" + client.getAppName() + "] login success ----------");
            return true;
        }
        logger.warn("---------- login | client Context is null or packageName is empty! ----------");
        return false;
    }

    public synchronized boolean logoutCurrent() {
        return logout(packageName);
    }

    /**
     * The local client record is removed only after the service accepts code 3; on failure it
     * stays and false is returned.
     */
    public synchronized boolean logout(String packageName2) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(packageName2);
        Parcel reply = Parcel.obtain();
        try {
            try {
                getMasterService().transact(3, parcel, reply, 0);
                ClientManager.getInstance().removeClient(packageName2);
                logger.debug("---------- logout | client [" + packageName2 + "] logout success ----------");
                return true;
            } catch (RemoteException | CardOperationException e) {
                e.printStackTrace();
                logger.warn("---------- logout | client [" + packageName2 + "] logout fail ----------");
                return false;
            }
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    public void setTaskId(int taskId) throws CardOperationException {
        setTaskIdForPackage(packageName, taskId);
    }

    /**
     * Uses the activity's own package name and task id.
     */
    public void setTaskIdFromActivity(Activity activity) throws CardOperationException {
        setTaskIdForPackage(activity.getPackageName(), activity.getTaskId());
    }

    public void setTaskIdFromActivityForPackage(String packageName2, Activity activity) throws CardOperationException {
        setTaskIdForPackage(activity.getPackageName(), activity.getTaskId());
    }

    /**
     * Needs an existing client record for the package, and sends its app name and the task id with
     * code 5 over the cached binder. SecurityException maps to a no-permission error, and a
     * RemoteException drops the cached binder so the next call refetches it.
     */
    public void setTaskIdForPackage(String packageName2, int taskId) throws CardOperationException {
        logger.debug("## setTaskID | packageName: " + packageName2 + ", taskId: " + taskId);
        ClientInstance client = ClientManager.getInstance().getClient(packageName2);
        if (client == null) {
            throw new CardOperationException("client:" + packageName2 + " unlogin!!");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder binder = getBinder();
            data.writeString(client.getAppName());
            data.writeInt(taskId);
            binder.transact(5, data, reply, 0);
        } catch (SecurityException e) {
            throw new CardOperationException("no permission !");
        } catch (RemoteException e2) {
            logger.error("master controller service down !");
            resetBinder();
            throw new CardOperationException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * The requestCode overloads act for the current packageName, the request overloads for a named
     * app; all of them end in sendRequestInternal, with absent parts passed as null.
     */
    public void sendRequestCode(int requestType) throws CardOperationException {
        sendRequestCodeWithCallback(requestType, null, null, null);
    }

    public void sendRequestCodeWithData(int requestType, Parcel data) throws CardOperationException {
        sendRequestCodeWithCallback(requestType, data, null, null);
    }

    public void sendRequestCodeWithReply(int requestType, Parcel data, Parcel reply) throws CardOperationException {
        sendRequestCodeWithCallback(requestType, data, reply, null);
    }

    public void sendRequestCodeWithCallback(int requestType, Parcel data, Parcel reply, EventDispatcher extra) throws CardOperationException {
        sendRequestInternal(packageName, requestType, data, reply, extra);
    }

    public void sendRequest(String appName, int requestType) throws CardOperationException {
        sendRequestInternal(appName, requestType, null, null, null);
    }

    public void sendRequestWithData(String appName, int requestType, Parcel data) throws CardOperationException {
        sendRequestInternal(appName, requestType, data, null, null);
    }

    public void sendRequestWithReply(String appName, int requestType, Parcel data, Parcel reply) throws CardOperationException {
        sendRequestInternal(appName, requestType, data, reply, null);
    }

    public void sendRequestWithCallback(String appName, int requestType, Parcel data, EventDispatcher listener) throws CardOperationException {
        sendRequestInternal(appName, requestType, data, null, listener);
    }

    /**
     * Sends one request with code 4 for a logged-in client. Direct mode, chosen only when the
     * client is initialized and has an event id, sends just the request type; otherwise the app
     * name comes before the type. The caller's data is appended after this header.
     */
    public void sendRequestInternal(String appName, int requestType, Parcel data, Parcel reply, EventDispatcher listener) throws CardOperationException {
        if (!ClientManager.getInstance().isClientLoggedIn(appName)) {
            throw new CardOperationException("client:" + appName + " unlogin!");
        }
        logger.debug("## request | appName: " + appName + ", REQ: " + DeviceCodes.describeCode(requestType));
        boolean ipcInvokeDirectly = true;
        // The top bit routes the request to the extended service; the next bit asks to attach the client binder.
        boolean useExtendService = (requestType & Integer.MIN_VALUE) != 0;
        boolean writeBinder = false;
        if (useExtendService) {
            if ((1073741824 & requestType) != 0) {
                writeBinder = true;
            }
            // Example: Integer.MIN_VALUE | 0x40000000 | 7 selects the extended service, asks for
            // the client binder and leaves 7 after masking. A plain 7 skips this block and goes to
            // the master binder.
            requestType &= 1073741823;
        }
        ClientInstance client = ClientManager.getInstance().getClient(appName);
        if (!client.isInitialized() || !client.hasEventId()) {
            ipcInvokeDirectly = false;
        }
        Parcel data2 = Parcel.obtain();
        try {
            IBinder binder = useExtendService ? getExtendService() : getBinder();
            logger.debug("## request | ipcInvokeDirectly: " + ipcInvokeDirectly);
            if (!ipcInvokeDirectly) {
                data2.writeString(client.getAppName());
                data2.writeInt(requestType);
                // The binder flag only takes effect in the non-direct header.
                if (writeBinder) {
                    data2.writeStrongBinder(client.getBinder());
                }
            } else {
                data2.writeInt(requestType);
            }
            if (data != null) {
                // Copies the caller's whole parcel from offset 0, whatever its current position.
                data2.appendFrom(data, 0, data.dataSize());
            }
            binder.transact(4, data2, reply, 0);
            // The listener reads a separate copy rewound to the start; with a null reply or no
            // listener, nothing is delivered.
            if (listener != null && reply != null) {
                Parcel reply2 = Parcel.obtain();
                reply2.appendFrom(reply, 0, reply.dataSize());
                reply2.setDataPosition(0);
                listener.executeParcel(reply2);
            }
        } catch (SecurityException e) {
            throw new CardOperationException("no permission!");
        } catch (RemoteException e2) {
            logger.error("master controller service down !");
            // Only the master binder is cached, so only that path resets it.
            if (!useExtendService) {
                resetBinder();
            }
            throw new CardOperationException();
        } finally {
            if (data2 != null) {
                data2.recycle();
            }
        }
    }

    public void runOnIpc(Runnable runnable) throws CardOperationException {
        runOnIpcForPackage(packageName, runnable);
    }

    /**
     * Requires an initialized client. The runnable is wrapped in an IpcRunnable, written as a
     * strong binder with the app name under code 8, so the service can call it in this process.
     * Errors map the same way as in setTaskIdForPackage.
     */
    public void runOnIpcForPackage(String packageName2, Runnable runnable) throws CardOperationException {
        logger.debug("## runOnIPC | packageName: " + packageName2);
        ClientInstance client = ClientManager.getInstance().getClient(packageName2);
        if (client != null && client.isInitialized()) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                IpcRunnable ipc = new IpcRunnable(client, runnable);
                IBinder binder = getBinder();
                data.writeString(client.getAppName());
                data.writeStrongBinder(ipc);
                binder.transact(8, data, reply, 0);
            } catch (SecurityException e) {
                throw new CardOperationException("no permission !");
            } catch (RemoteException e2) {
                logger.error("master controller service down !");
                resetBinder();
                throw new CardOperationException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } else {
            throw new CardOperationException("unsupport running on IPC");
        }
    }
}
