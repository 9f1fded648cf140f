/*
 * Builds the JSON text messages sent over the card socket: data requests whose payload bytes go
 * through NativeUtils.EncodeTea, a login request carrying app and device identity, and a stop
 * request. Every message except login carries the cached CardNumberStore.token, so login has to
 * succeed and store a token first. Failures are caught and returned as null, or as "" for login.
 */
package app.card3

import android.os.Build
import app.core.Logger
import app.common.CardNumberStore
import apdu.AppConfig
import com.csht.jni.NativeUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 身份证组件socket通信请求数据封装工具类
 */
object CardRequests {
    @JvmField val instance = this


    /**
     * 获取基础的json数据
     */
    fun buildRequest(byteArray: ByteArray,type: String = "BBB2"): String? {
        try {
            val jsonObject = JSONObject()
            // For type "BB21_2" the message carries only token and type, with no data field; every
            // other type encodes byteArray.
            if(type!="BB21_2") {
                // org.json's JSONArray constructor accepts only an array value; anything else
                // throws, which is caught below and makes the method return null.
                jsonObject.put("data", JSONArray(NativeUtils.EncodeTea(byteArray)))
            }
            jsonObject.put("token",CardNumberStore.token)
            jsonObject.put("type",type)
            return jsonObject.toString()
        }catch (e: Exception){}
        return null
    }

    /**
     * 读取EADS 为DN数据
     */
    fun buildDnRequest(byteArray: ByteArray,type: String = "dn2"): String? {
        // Same shape as buildRequest, except data is always included and a failure is logged
        // before returning null.
        return try {
            val jsonObject = JSONObject()
            val encodeTea = NativeUtils.EncodeTea(byteArray)
            jsonObject.put("data", JSONArray(encodeTea))
            jsonObject.put("token",CardNumberStore.token)
            jsonObject.put("type",type)
            jsonObject.toString()
        }catch (e: Exception){
            Logger.logInfo("readcard", "dn码异常" + e.message)
            null
        }
    }

    /**
     * 登录请求
     */
    fun buildLoginRequest(
        deviceNumber: String = "",
        hardwareNumber: String = AppConfig.deviceId
    ): String {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("appId",CardNumberStore.appId)
            jsonObject.put("type","login")
            jsonObject.put("deviceNumber", deviceNumber)
            jsonObject.put("sdkVersion","3.3.2")
            jsonObject.put("deviceName", Build.MODEL)
            // hardwareNumber defaults to AppConfig.deviceId, read at call time; when it is empty,
            // both hardwareNumber and hardwareVersion are left out.
            if (hardwareNumber.isNotEmpty()) {
                jsonObject.put("hardwareNumber", hardwareNumber)
                jsonObject.put("hardwareVersion", AppConfig.authToken)
            }
            jsonObject.toString()
        }catch (e: Exception){
            ""
        }
    }

    /**
     * 结束任务
     */
    @Synchronized
    fun buildStopRequest(): String?{
        try {
            val jsonObject = JSONObject()
            jsonObject.put("type", "STOP")
            jsonObject.put("token", CardNumberStore.token)
            return jsonObject.toString()
        }catch (e: java.lang.Exception){
            Logger.logInfo("readcard", "结束任务异常" + e.message)
        }
        return null
    }


}
