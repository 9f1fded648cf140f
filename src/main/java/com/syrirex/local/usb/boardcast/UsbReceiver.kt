/*
 * Reacts to USB broadcasts for two card readers, each identified by vendor and product id. A
 * permission broadcast opens or connects the matching reader at once. An attach broadcast waits
 * one second in a global coroutine and then asks that reader to find the device. A detach
 * broadcast of the HID reader clears the reading flag and stops MqttService. Broadcasts with other
 * actions, other devices or a null context are ignored.
 */
package com.syrirex.local.usb.boardcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import apdu.AppConfig
import com.syrirex.autograde.MqttService
import app.core.Logger
import app.usb.hid.UsbHidDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valvoza.UsbCardReader

class UsbReceiver : BroadcastReceiver() {
    /**
     * Only broadcasts whose action equals this string are treated as permission results.
     */
    private val usbPermissionAction = "com.android.example.USB_PERMISSION"

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent matches no branch, so nothing happens.
        when {
            //用户授予权权限
            intent?.action == usbPermissionAction -> {
                Logger.instance.logInfo("readcard", "获得了usb使用权限")
                context?.apply {
                    val usbDevice: UsbDevice? = intent?.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    when {
                        //vid=0xC216,pid=0x0102 HID读卡器
                        usbDevice != null && usbDevice?.vendorId == 0xC216 && usbDevice?.productId == 0x0102
                        -> {
                            // The HID reader opens its channel as soon as permission arrives.
                            UsbHidDevice.shared.openChannel(context)
                        }
                        //vid=0x0400,pid=0xC35A 读卡器
                        usbDevice != null && usbDevice?.vendorId == 0x0400 && usbDevice?.productId == 0xC35A
                        -> {
                            UsbCardReader.getInstance().connectDevice(context)
                        }
                    }
                }
            }
            //usb设备插入时
            intent?.action == UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                Logger.instance.logInfo("readcard", "usb设备插入")
                //获取接收到的 usb 设备
                val usbDevice: UsbDevice? = intent?.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                context?.apply {
                    when {
                        //vid=0xC216,pid=0x0102 HID读卡器
                        usbDevice != null && usbDevice?.vendorId == 0xC216 && usbDevice?.productId == 0x0102
                        -> {
                            // GlobalScope ties the coroutine to no component, so it still runs
                            // after onReceive returns.
                            GlobalScope.launch {
                                //延迟1s
                                delay(1000)
                                // The one-second delay gives the newly attached device time before
                                // the search starts.
                                UsbHidDevice.shared.findDevice(context)
                            }
                        }
                        //vid=0x0400,pid=0xC35A 读卡器
                        usbDevice != null && usbDevice?.vendorId == 0x0400 && usbDevice?.productId == 0xC35A
                        -> {
                            GlobalScope.launch {
                                //延迟1s
                                delay(1000)
                                UsbCardReader.getInstance().findDevice(context)
                            }
                        }
                    }
                }
            }
            // Only the HID reader is handled on removal, and a detach of the other reader is
            // logged but changes nothing.
            intent?.action == UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                Logger.instance.logInfo("readcard", "usb设备拔出")
                //获取接收到的 usb 设备
                val usbDevice: UsbDevice? = intent?.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                context?.apply {
                    //vid=0xC216,pid=0x0102 HID读卡器
                    if(usbDevice != null && usbDevice?.vendorId == 0xC216 && usbDevice?.productId == 0x0102){
                        // Clearing the flag before stopping the service marks that no card read is
                        // in progress.
                        AppConfig.reading = false
                        context.stopService(Intent(context,MqttService::class.java))
                    }
                }
            }
        }
    }
}
