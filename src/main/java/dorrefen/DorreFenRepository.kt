/*
 * Binds a serial number with a code through BingNumberApi and sends an SMS code of a given type
 * through ApiService; each private request hands its response to handleResponse, and each public
 * method runs one inside callRequest.
 */
package dorrefen

import agent.api.BingNumberApi
import app.api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult

class DorreFenRepository(var service: ApiClient) : BaseRepository() {


    private suspend fun requestBindNumber(
        serialNumber: String,
        code: String
    ): NetResult<String> {
        val response = service.create(BingNumberApi::class.java)
            .bindNumber(serialNumber, code)
        return handleResponse(response)
    }

    /**
     * Sends an SMS code via sendSmsCode rather than registering anything, passing the type through
     * unchanged.
     */
    private suspend fun requestRegister(
        serialNumber: String,
        type: String,
    ): NetResult<String> {
        val response = service.create(ApiService::class.java)
            .sendSmsCode(serialNumber, type)
        return handleResponse(response)
    }


    suspend fun getBindNumber(
        serialNumber: String,
        code: String
    ) = callRequest { requestBindNumber(serialNumber, code) }

    suspend fun sendSmsCode(
        serialNumber: String,
        type: String,
    ) = callRequest { requestRegister(serialNumber, type) }

}
