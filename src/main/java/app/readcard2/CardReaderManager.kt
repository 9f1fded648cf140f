/*
 * Implements both the builder and the reader as one shared instance: setters write into AppConfig,
 * and initReader or initWithDevice choose a CardReaderLifecycle driver from CardReaderFactory by
 * AppConfig.connectionType and start it. The driver's connect callback sets the initialized flag
 * that every read method checks, and on success for USB and the serial types registers an upgrade
 * listener and starts MqttService. Configuration must come before init, which reads AppConfig at
 * call time, and getInstance must supply the weakly held context first.
 */
package app.readcard2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.core.Logger
import app.list.callback.ApiService
import app.list.callback.ConnectListener
import app.list.callback.ReadCardListener
import app.reader3.CodeType
import app.reader3.ReaderType
import app.reader3.ResultCode
import apdu.AppConfig
import com.syrirex.autograde.MqttService
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.upgrade.UpgradeState
import app.common.CardNumberStore
import app.common.ContextHolder
import driver.CardReaderFactory
import driver.CardReaderLifecycle

class CardReaderManager : CardReaderBase(), CardReader {

    /**
     * True only after a driver's connect callback reports ResultCode.ININ_OK; any other code or
     * stop clears it.
     */
    private var initialized = false

    private var timeCountJob: Job? = null

    override fun getLibVersion(): String {
        return AppConfig.environment;
    }

    override fun getSdkVersion(): String {
        return AppConfig.authToken;
    }
    /**
     * Returns the companion's singleton, not this.
     */
    override fun getReader(): CardReader = instance
    /**
     * Main-looper handler for delayed upgrade results; stop clears every pending post on it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())


    companion object CardReaderCompanion {
        private val instance = CardReaderManager()
        @SuppressLint("StaticFieldLeak")
        var contextRef: WeakReference<Context> = WeakReference(null)

        // A context is stored, as its application context, only when none is held; later calls
        // keep it and all of them return the same instance.
        fun getInstance(context: Context): CardReaderBase {
            if (contextRef.get() == null) {
                contextRef = WeakReference(context.applicationContext)
                ContextHolder.setApplicationContext(context, false)
            }
            return instance
        }
    }

    /**
     * An empty id keeps the previously stored deviceName, which init passes to the driver.
     */
    override fun setAppId(appid: String): CardReaderBase {
        if (appid.isNotEmpty()) {
            AppConfig.deviceName = appid
        }
        return this
    }

    /**
     * With an empty ip neither host nor port changes, so the port argument is dropped too.
     */
    override fun setServer(ip: String, port: Int): CardReaderBase {
        if (ip.isNotEmpty()) {
            AppConfig.serverHost = ip
            AppConfig.serverPort = port
        }
        return this
    }

    /**
     * contextRef.get() is null here unless getInstance ran first.
     */
    override fun setLog(openLog: Boolean, path: String): CardReaderBase {
        Logger.instance.init(openLog,contextRef.get())
        Logger.instance.setLogDir(path)
        CardNumberStore.instance.logEnabled = openLog
        return this
    }

    /**
     * checkUpgrade's listener reads this when each event arrives, so it may be set before or after
     * init.
     */
    override fun setUpgraderListener(upgraderListener: ApiService) {
        this.upgraderListener = upgraderListener
    }

    override fun setDecodeImageType(decodeImageType: CodeType): CardReaderBase {
        AppConfig.decodeMode = decodeImageType
        return this
    }

    override fun setSound(openSound: Boolean): CardReaderBase {
        AppConfig.debugMode = openSound
        return this
    }

    /**
     * Takes effect only at the next initReader or initWithDevice.
     */
    override fun setReadCardType(readCardType: ReaderType): CardReaderBase {
        AppConfig.connectionType = readCardType
        return this
    }

    override fun readCardType(): ReaderType {
        return AppConfig.connectionType
    }

    @Synchronized
    override fun startLoopRead(readCardListener: ReadCardListener) {
        if(!initialized){
            readCardListener.onError(ResultCode.READCARD_FAILE.code,ResultCode.ININ_FAILE.msg)
            return
        }
        when (AppConfig.connectionType) {
            ReaderType.USB, ReaderType.SERIALPORT, ReaderType.SAM_USB, ReaderType.SAM_SERIALPORT -> {
                // A cleared context returns without notifying the listener.
                val context = contextRef.get()?: return
                // Called for all four types, but the ticker only starts for USB.
                startTimeCount()
                driver?.startLoopRead(context, readCardListener)
            }

            else -> {
                readCardListener.onError(ResultCode.READCARD_FAILE.code, "当前读卡类型不支持循环读卡")
            }
        }
    }

    /**
     * For USB only, starts an IO coroutine that ticks AppConfig.timestamp once a second: a
     * heartbeat fires at tick 600, then again when the count passes 36000, which resets it to 0.
     * Each call cancels the previous coroutine before launching another; stop cancels it too.
     */
    fun startTimeCount(){
        if (AppConfig.connectionType.codeType == ReaderType.USB.codeType
        ) {
            // The scope is not kept; only timeCountJob can end this loop, which stop and the next
            // call cancel.
            val scope = CoroutineScope(Dispatchers.IO)
            timeCountJob?.cancel()
            timeCountJob = scope.launch {
                AppConfig.timestamp = 0  // 初始化计数器
                delay(1000)
                while (true) {
                    AppConfig.timestamp += 1
                    // Ticks are about one second apart, so heartbeats land near 600 s, 36001 s and
                    // 36601 s, then repeat every 36001 ticks as the count climbs back from 0.
                    if(AppConfig.timestamp == 600L ){
                        driver?.heartbeat()
                    }else if(AppConfig.timestamp > 36000L ){
                        AppConfig.timestamp =0
                        driver?.heartbeat()
                    }
                    delay(1000)
                }
            }
        }
    }

    @Synchronized
    override fun stop() {
        // Pending posts go first so a delayed upgrade result cannot reach the caller after
        // stopping.
        mainHandler.removeCallbacksAndMessages(null)
        val context = contextRef.get()
        context?.stopService(Intent(context, MqttService::class.java))
        timeCountJob?.cancel()
        timeCountJob = null
        // Reads fail from here until a new init succeeds; the driver is released but the reference
        // is kept, so getDriver still returns it.
        initialized = false
        driver?.release()
    }

    @Synchronized
    override fun initWithDevice( device: File, baudrate: Int , listener: ConnectListener?) {
        // Only the two serial types get a driver here; any other type leaves driver null and
        // reports ININ_FAILE.
        driver = null;
        if (AppConfig.connectionType.codeType == ReaderType.SAM_SERIALPORT.codeType) {
            driver = CardReaderFactory.createSamSerialPort()
        } else if (AppConfig.connectionType.codeType == ReaderType.SERIALPORT.codeType) {
            driver = CardReaderFactory.createSerialPort()
        }
        if (driver == null) {
            listener?.onResult(ResultCode.ININ_FAILE.code)
            return
        }
        if (!device.exists()) {
            listener?.onResult(ResultCode.ININ_FAILE.code)
            return
        }
        val serialNumber = device.absolutePath
        // Saving the path lets a later initReader reconnect to the same file without it being
        // passed again.
        AppConfig.serialNumber = serialNumber
        AppConfig.baudRate = baudrate
        val context = contextRef.get()
        // With a cleared context no init runs and the listener gets no result.
        context?.let {
            driver?.initDevice(context,AppConfig.deviceName,  device, baudrate,AppConfig.serverHost,AppConfig.serverPort,object :
                ConnectListener {
                override fun onResult(code: Int) {
                    // The caller hears the raw code before the upgrade listener is registered and
                    // MqttService is started.
                    initialized = (code == ResultCode.ININ_OK.code)
                    listener?.onResult(code)
                    if(initialized){
                        checkUpgrade()
                        startServiceOf(context, MqttService::class.java)
                    }
                }
            })
        }

    }
    private var driver: CardReaderLifecycle?= null

    override fun getDriver(): CardReaderLifecycle? = driver

    @Synchronized
    override fun initReader(listener: ConnectListener?) {
        driver = null;
        val code = AppConfig.connectionType.codeType
        // Types are compared by codeType; an unmatched type yields null and reaches the failure
        // fallback after let.
        driver = when (code) {
            ReaderType.SAM_USB.codeType -> {
                CardReaderFactory.createSamUsb()
            }
            ReaderType.USB.codeType -> {
                CardReaderFactory.createUsb()
            }
            ReaderType.USB_TC.codeType -> {
                CardReaderFactory.createUsbTc()
            }
            ReaderType.NFC.codeType -> {
                CardReaderFactory.createNfc()
            }
            ReaderType.SAM_SERIALPORT.codeType -> {
                CardReaderFactory.createSamSerialPort()
            }
            ReaderType.SERIALPORT.codeType -> {
                CardReaderFactory.createSerialPort()
            }

            else -> null
        }
        driver?.let {lifecycle->
            val context = contextRef.get()
            if (context != null) {
                // USB, SAM_USB, USB_TC and NFC connect via initUsb with no device file; the serial
                // types need the stored path and baud rate.
                if((AppConfig.connectionType.codeType != ReaderType.SAM_SERIALPORT.codeType)
                    &&(AppConfig.connectionType.codeType != ReaderType.SERIALPORT.codeType)){
                    lifecycle.initUsb(context,AppConfig.deviceName, AppConfig.serverHost, AppConfig.serverPort, object :
                        ConnectListener {
                        override fun onResult(code: Int) {
                            initialized =  (code == ResultCode.ININ_OK.code)
                            listener?.onResult(code)
                            // On this path only plain USB starts the upgrade check and
                            // MqttService.
                            if(initialized && (AppConfig.connectionType.codeType == ReaderType.USB.codeType)){
                                checkUpgrade()
                                startServiceOf(context, MqttService::class.java)
                            }
                        }
                    })
                }else{
                    val serialNumber = AppConfig.serialNumber
                    // The path comes from setDevicePath or an earlier initWithDevice; the return
                    // here leaves initReader itself, since let is inline.
                    if(serialNumber.isNullOrEmpty()){
                        listener?.onResult(ResultCode.ININ_FAILE.code)
                        return
                    }
                    val device = File(AppConfig.serialNumber)
                    if (!device.exists()) {
                        listener?.onResult(ResultCode.ININ_FAILE.code)
                        return
                    }
                    lifecycle.initDevice(context,AppConfig.deviceName,  device, AppConfig.baudRate,AppConfig.serverHost,AppConfig.serverPort,object :
                        ConnectListener {
                        override fun onResult(code: Int) {
                            initialized = (code == ResultCode.ININ_OK.code)
                            listener?.onResult(code)
                            if(initialized){
                                checkUpgrade()
                                startServiceOf(context, MqttService::class.java)
                            }
                        }
                    })
                }
             }
        }?: listener?.onResult(ResultCode.ININ_FAILE.code)
    }

    override fun setDevicePath(deviceFilePath: String, baudrate: Int): CardReaderBase {
        // An empty path keeps both the old path and baud rate.
        if (deviceFilePath.isNotEmpty()) {
            AppConfig.serialNumber = deviceFilePath
            AppConfig.baudRate = baudrate
        }
        return this
    }

    @Synchronized
    override fun readCardOnce(readCardListener: ReadCardListener) {
        if (!initialized) {
            readCardListener.onError(ResultCode.READCARD_FAILE.code, ResultCode.ININ_FAILE.msg)
            return
        }
        when (AppConfig.connectionType) {
            // Only USB and USB_TC allow a single read; every other type, including the loop-read
            // types, fails here.
            ReaderType.USB, ReaderType.USB_TC -> {
                val context = contextRef.get()?: return
                driver?.readCardOnce(context, readCardListener)
            }

            else -> {
                readCardListener.onError(ResultCode.READCARD_FAILE.code, "当前读卡类型不支持单次读卡")
            }
        }
    }

    private   var upgraderListener: ApiService? = null
    /**
     * 检查升级
     */
    private fun checkUpgrade() {
        UpgradeState.getInstance().setListener(object : ApiService {
            override fun onResult(success: Boolean, msg: String?) {
                // Clears the stored card number, then forwards the result 5000 ms later on the
                // main thread unless stop removes the post first.
                CardNumberStore.instance.cardNumber = ""
                mainHandler.postDelayed({
                    upgraderListener?.onResult(success, msg)
                }, 5000)
            }

            override fun onError() {
                // An upgrade error ends the session: stop releases the driver and clears
                // initialized before the caller is told.
                stop()
                upgraderListener?.onError()
            }

            override fun onProgress(current: Int, total: Int) {
                upgraderListener?.onProgress(current, total)
            }
        })
    }

    @Synchronized
    override fun readCardByIntent(intent: Intent,readCardListener: ReadCardListener) {
        // No connection type is checked here; the intent goes to whichever driver is active, and a
        // cleared context skips the read silently.
        if(!initialized){
            readCardListener.onError(ResultCode.READCARD_FAILE.code,ResultCode.ININ_FAILE.msg)
            return
        }
        val context = contextRef.get()
        context?.let {context ->
            driver?.readCardByIntent(context ,intent,readCardListener)
        }
    }
    private fun startServiceOf( context: Context,cls: Class<*>?) {
        context.startService(Intent(context, cls))
    }
}
