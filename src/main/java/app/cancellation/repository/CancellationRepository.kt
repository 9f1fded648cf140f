/*
 * Sends two account requests through ApiClient: a cancellation keyed by serial number and random
 * code, and an SMS code request keyed by serial number and type. Each public suspend function
 * wraps its private request in callRequest from BaseRepository, and each private request passes
 * the raw response to handleResponse.
 */
package app.cancellation.repository

import app.api.ApiService
import partnermy.api.SydaTecApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult

class CancellationRepository(private val service: ApiClient) : BaseRepository() {


    suspend fun getCancellation(serialNumber: String, randomCode: String) =
        callRequest { requestCancellation(serialNumber, randomCode) }


    private suspend fun requestCancellation(serialNumber: String, randomCode: String): NetResult<String> {
        // This local val shadows the constructor property, so from here on service means the
        // SydaTecApi interface, not the ApiClient.
        val service = service.createService(SydaTecApi::class.java)
        val response = service.cancelAccount(serialNumber, randomCode)
        return handleResponse(response)
    }


    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> {
        // The SMS request uses ApiService, a different interface from the cancellation call.
        val service = service.createService(ApiService::class.java)
        val response = service.sendSmsCode(serialNumber, type)
        return handleResponse(response)
    }

    suspend fun sendSmsCode(serialNumber: String, type: String): NetResult<String> {
        // http 获取短信
        return callRequest { requestRegister(serialNumber, type) }
    }


}
