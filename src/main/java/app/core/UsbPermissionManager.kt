/*
 * Registers a single USB broadcast receiver for the permission action and for device and accessory
 * attach and detach events. The registered flag makes repeated register or unregister calls
 * no-ops, so the calls need not be strictly paired.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import com.syrirex.local.usb.boardcast.UsbReceiver

object UsbPermissionManager {
    var registered = false
    const val usbPermissionAction = "com.android.example.USB_PERMISSION"
    val usbReceiver: UsbReceiver = UsbReceiver()

    fun register(context: Context) {
        if (!registered) {
            registered = true
            val filter =
                IntentFilter(usbPermissionAction).apply {
                    addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                    addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
                    addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
                    addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
                }
            // Registering on the application context lets the receiver outlive the calling
            // component. Unregistering with any context then reaches this same registration.
            context.applicationContext.registerReceiver(usbReceiver, filter)
        }
    }

    fun unregister(context: Context) {
        if (registered) {
            registered = false
            // The flag guard avoids the IllegalArgumentException Android throws when unregistering
            // a receiver that is not registered.
            context.applicationContext.unregisterReceiver(usbReceiver)
        }
    }
}
