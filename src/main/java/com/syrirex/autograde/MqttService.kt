package com.syrirex.autograde

import android.app.Service
import android.content.Intent
import android.os.IBinder
import apdu.AppConfig
import app.cardstore.CardNumberStore
import app.core.Logger
import app.upgrade.UpgradeState
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * Listens, while a reader is open, on the MQTT topic of the reader board (BASE_PATH + its
 * hardware number) for upgrade pushes and hands them to UpgradeState.
 */
class MqttService : Service() {

    @Volatile
    private var client: MqttClient? = null

    @Volatile
    private var connecting = false

    private var destroyed = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(this) {
            if (client == null && !connecting && !destroyed) {
                connecting = true
                Thread { connect() }.start()
            }
        }
        return START_STICKY
    }

    private fun connect() {
        val topic = AppConfig.BASE_PATH + AppConfig.deviceId
        try {
            val mqtt = MqttClient(
                "tcp://${CardNumberStore.getMqttIp()}:${CardNumberStore.getMqttPort()}",
                "reader-" + AppConfig.deviceId.ifEmpty { MqttClient.generateClientId() },
                MemoryPersistence()
            )
            mqtt.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    if (!reconnect) return
                    Thread {
                        try {
                            mqtt.subscribe(topic, 1)
                        } catch (e: Exception) {
                            Logger.logError("autoUpgrade", "mqtt连接失败：${e.message}")
                        }
                    }.start()
                }
                override fun connectionLost(cause: Throwable?) {
                    Logger.logError("autoUpgrade", "mqtt断开：${cause?.message}")
                }

                override fun messageArrived(topic: String?, message: MqttMessage) {
                    UpgradeState.getInstance().onPushMessage(this@MqttService, String(message.payload))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            mqtt.connect(MqttConnectOptions().apply { isAutomaticReconnect = true; isCleanSession = true })
            mqtt.subscribe(topic, 1)
            val stale = synchronized(this) {
                if (destroyed) true else { client = mqtt; false }
            }
            if (stale) {
                mqtt.disconnect()
                mqtt.close()
            }
        } catch (e: Exception) {
            Logger.logError("autoUpgrade", "mqtt连接失败：${e.message}")
        } finally {
            connecting = false
        }
    }

    override fun onDestroy() {
        val mqtt = synchronized(this) {
            destroyed = true
            client.also { client = null }
        }
        Thread {
            try {
                if (mqtt?.isConnected == true) mqtt.disconnect()
                mqtt?.close()
            } catch (e: Exception) {
                Logger.logError("autoUpgrade", "mqtt关闭失败：${e.message}")
            }
        }.start()
        super.onDestroy()
    }
}
