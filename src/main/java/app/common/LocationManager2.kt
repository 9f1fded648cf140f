/*
 * Wraps the Baidu LocationClient. startLocation builds a client on the Context held by AppContext,
 * registers one LocationReceiver and starts it with address lookup enabled. stopLocation halts
 * that client. The receiver turns each fix into province, city and converted coordinates for
 * onLocation. It also forwards diagnostic codes to onDisLocation, which by default does nothing.
 */
package app.common

import android.util.Log
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/*
* 百度定位实例化类
*/
class LocationManager2 (
    onLocation: (String, String, Double, Double) -> Unit,
    onDisLocation: (Int, Int, String) -> Unit = {_, _, _ ->}
){
    val listener = LocationReceiver(onLocation,onDisLocation)

    var client: LocationClient? = null
    var locationOption: LocationClientOption? = null

    fun startLocation() {
        LocationClient.setAgreePrivacy(true)

        // Stops the client from any earlier call before it is replaced, so repeated starts do not
        // leave an old client running.
        client?.stop()

        // If construction throws, including when AppContext has no Context yet, a toast is shown
        // and client keeps its previous value. The null-safe calls below then act on that client
        // or do nothing.
        try {
            client = LocationClient(AppContext.instance.getContext())
        } catch (e: Exception) {
           ToastUtil.instance.e("定位初始化失败")
        }
        client?.registerLocationListener(listener)
        locationOption = LocationClientOption()
        locationOption?.setIsNeedAddress(true)
        locationOption?.setNeedNewVersionRgc(true)

        client?.setLocOption(locationOption)
        client?.start()
        Log.d("=======", "=====+++++-111111")
    }

    fun stopLocation() {
        client?.stop()
    }


    class LocationReceiver(
        var onLocationCallback: (String, String, Double, Double) -> Unit,
        var onDiagnosticCallback: (Int, Int, String)->Unit={_, _, _ ->}):BDAbstractLocationListener() {
        override fun onLocDiagnosticMessage(code: Int, subCode: Int, message: String) {
            super.onLocDiagnosticMessage(code, subCode, message)
            Log.d("=======", "=====+++++++++" + code + "---" + subCode)

            onDiagnosticCallback(code, subCode, message)
        }

        override fun onReceiveLocation(location: BDLocation) {
            // Missing address parts become empty strings, so the callback never receives null
            // names.
            var province = location.province ?: ""
            var city = location.city ?: ""
            var county = location.district ?: ""

            // 城市为空时，若区县名称带“市”则用区县代替
            if (city.isEmpty()) {
                city = if (county.contains("市")) {
                    county
                } else {
                    ""
                }
            }
            // The raw latitude and longitude go through LatLng.convertLatLng, and only the
            // converted pair reaches the callback.
            val latLng = LatLng(location.latitude, location.longitude).convertLatLng()
            onLocationCallback(province, city, latLng.latitude, latLng.longitude)
            Log.d("=======", "=====+++++-----22222")
        }

        override fun onReceiveVdrLocation(location: BDLocation?) {
            super.onReceiveVdrLocation(location)
            Log.d("=======", "=====+++++-----++++" + location)
        }
    }

}
