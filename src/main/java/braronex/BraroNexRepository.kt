/*
 * Wraps two remote calls as suspend functions: each public function passes a private request to
 * callRequest from BaseRepository, and each private request gets an API interface from the
 * injected ApiClient and hands the call's result to handleResponse, typed as a NetResult.
 */
package braronex

import app.api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import bindcard.BindBackCardApi
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult

class BraroNexRepository(val service: ApiClient) : BaseRepository() {

    suspend fun getBindSharingNumber(
        serialNumber: String,
        randomCode: String
    ) = callRequest {
        requestBindSharingNumber(serialNumber, randomCode)
    }

    /**
     * The BindBackCardApi interface is fetched from the ApiClient on every call rather than kept
     * in a field.
     */
    private suspend fun requestBindSharingNumber(serialNumber: String, randomCode: String): NetResult<User> =
        handleResponse(
            service.createService(BindBackCardApi::class.java)
                .fetchBindSharingNumber(serialNumber, randomCode)
        )

    suspend fun sendSmsCode(serialNumber: String, type: String) = callRequest {
        requestRegister(serialNumber, type)
    }

    private suspend fun requestRegister(serialNumber: String, type: String): NetResult<String> =
        handleResponse(
            service.createService(ApiService::class.java)
                .sendSmsCode(serialNumber, type)
        )

}
