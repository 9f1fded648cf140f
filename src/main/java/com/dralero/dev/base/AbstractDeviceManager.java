/*
 * Connects a client to a hardware service published in ServiceManager under a business name,
 * starting the service by its intent action when that name has no live binder. Both names come
 * from the DeviceName annotation on the concrete class, and one constructor replaces the business
 * name. Construction resolves the names, waits for a live binder, hands it to the subclass through
 * onServiceStart, then links a death recipient that repeats start, wait and hand-over after the
 * remote process dies.
 */
package com.dralero.dev.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * 硬件设备Manager基类<br>
 * 负责拉起并连接硬件设备的Service.
 *
 */
public abstract class AbstractDeviceManager {

    /**
     * Key looked up in ServiceManager, and read again by each restart after the binder dies.
     */
    private String bName;
    /**
     * Intent action used to start the service when the business name has no live binder.
     */
    private String sName;
    private Context mContext;

    /**
     * 在注解{@link DeviceName}中获取业务和Service名称.
     *
     * @param context AP上下文
     * @throws Exception 服务启动异常
     */
    public AbstractDeviceManager(Context context) throws Exception {
        // The context must be set and the names resolved first, because the start-up step reads
        // mContext, sName and bName.
        this.mContext = context;
        getDeviceName();
        IBinder binder = makeSureServiceStarted();
        // onServiceStart runs inside this superclass constructor, before the subclass's field
        // initializers and constructor body, so a subclass field with an explicit initializer
        // would overwrite what onServiceStart stored.
        onServiceStart(binder);
        try {
            // If the remote process has already died, linkToDeath throws RemoteException; it is
            // only printed, and the object is built without a death watch.
            binder.linkToDeath(new DeviceDeathNote(), 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在注解{@link DeviceName}中获取名称后, 以传入的业务名覆盖注解中的业务名.
     *
     * @param context AP上下文
     * @param _bName  业务名称
     * @throws Exception 服务启动异常
     */
    public AbstractDeviceManager(Context context, String _bName) throws Exception {
        this.mContext = context;
        getDeviceName();
        // The annotation must still carry both names, because getDeviceName throws before this
        // line otherwise; only the business name is then replaced.
        this.bName = _bName;
        IBinder binder = makeSureServiceStarted();
        onServiceStart(binder);
        try {
            binder.linkToDeath(new DeviceDeathNote(), 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Service业务名沉和服务名
     *
     * @param _bName 业务名——最终注册在{@link ServiceManager}中的名称(例如centerm_device_printer)
     * @param _sName Service的AndroidManifest.xml中声明的名称(例如DevicePrinterService)
     */
    public void setDeviceName(String _bName, String _sName) {
        // Called after construction, the new names take effect only in a later restart from
        // DeviceDeathNote.
        bName = _bName;
        sName = _sName;
    }

    /**
     * 通过注解{@link DeviceName}获取业务与服务名<br>
     * 该注解存在时，可被此方法直接获取，主要用于对内硬件的控制.
     */
    private void getDeviceName() {
        if (bName != null && sName != null) {
            return;
        }

        String _gName = null, _gSName = null;
        Annotation annotation = getClass().getAnnotation(DeviceName.class);
        if (annotation instanceof DeviceName) {
            _gName = getClass().getAnnotation(DeviceName.class).bName();
            _gSName = getClass().getAnnotation(DeviceName.class).sName();
        }
        // Both names must be non-empty. A missing annotation leaves them null, and the
        // IllegalArgumentException then propagates out of the constructor.
        if (!TextUtils.isEmpty(_gName) && !TextUtils.isEmpty(_gSName)) {
            bName = _gName;
            sName = _gSName;
        } else {
            throw new IllegalArgumentException("unknown DeviceName");
        }
    }

    /**
     * 确保设备服务(Service)已经开启.<br>
     * 通过{@link ServiceManager#getService(String)}来查看业务名{@link #bName}.
     *
     * @return IBinder的服务端
     * @throws Exception 服务启动异常
     */
    private IBinder makeSureServiceStarted() throws Exception {
        // Fast path: a live binder that is already registered is used without starting anything.
        IBinder localIBinder1 = ServiceManager.getService(bName);
        if ((localIBinder1 != null) && (localIBinder1.isBinderAlive())) {
            return localIBinder1;
        }
        pullDeviceServiceUp();
        // This loop polls every 50 ms, for at most ten seconds, until the business name is
        // registered with a live binder, blocking the calling thread meanwhile.
        for (int i = 0; i < 200; i++) {
            IBinder localIBinder2 = ServiceManager.getService(bName);
            Thread.sleep(50L);
            if ((localIBinder2 == null) || (!localIBinder2.isBinderAlive())) {
                continue;
            }
            return localIBinder2;
        }
        throw new Exception("Device Service Doesn't start");
    }

    /**
     * 开启硬件的Service.
     *
     * @throws Exception 硬件Service不存在时抛出
     */
    private void pullDeviceServiceUp() throws Exception {
        Intent localIntent = new Intent(sName);
        // From Lollipop on, startService rejects implicit service intents, so the action is first
        // resolved to one explicit component.
        if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent = createExplicitFromImplicitIntent(mContext, localIntent);
            if (null == localIntent) {
                throw new Exception("Device Service Doesn't exsist");
            }
        }

        // startService returns null when no service matches the intent.
        if (mContext.startService(localIntent) == null) {
            throw new Exception("Device Service Doesn't exsist");
        }
    }

    /**
     * 由隐式Intent创建显式Intent.
     *
     * @param context AP上下文
     * @param implicitIntent 隐式Intent
     * @return 显式Intent, 无法唯一解析时返回null
     */
    public static Intent createExplicitFromImplicitIntent(
            Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        // Zero or several matching services both give null, so the caller reports the service as
        // missing.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * 硬件服务(Service)拉起成功的回调.<br>
     * 一般将Service的执行单元(IXxxx)通过Stub.asInterface获取.
     *
     * @param binder 硬件服务(Service)拉起成功后绑定的IBinder
     * @see android.os.IInterface
     * @see android.os.IInterface#asBinder()
     */
    public abstract void onServiceStart(IBinder binder);

    /**
     * Restores the connection after the remote binder dies. It starts the service, waits for a
     * live binder with the same polling, passes it to onServiceStart and links itself to the new
     * binder, so later deaths are handled as well. Any failure is printed and stops recovery, with
     * no recipient left linked.
     */
    public class DeviceDeathNote implements IBinder.DeathRecipient {

        private DeviceDeathNote() {
        }

        public DeviceDeathNote(DeviceDeathNote note) {
            this();
        }

        @Override
        public void binderDied() {
            Log.e("_DeathNote_", bName + "  is dead, restart it");
            try {
                pullDeviceServiceUp();
                IBinder localIBinder2 = makeSureServiceStarted();
                onServiceStart(localIBinder2);
                localIBinder2.linkToDeath(this, 0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
