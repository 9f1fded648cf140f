/*
 * Wraps the login-side network calls: role lookup, registration, password reset and SMS code
 * sending. Each public suspend method hands a private request helper to callRequest from
 * BaseRepository. Each helper gets an ApiService from the injected ApiClient, makes one call and
 * passes the raw result to handleResponse, so every public method returns a NetResult.
 */
package login.register

import app.api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.net.model.NetResult

class RegisterRepository(private val service: ApiClient) : BaseRepository() {
    suspend fun queryRole(rType: String): NetResult<List<RoleBean>> = callRequest {
        requestQueryRole(rType)
    }

    suspend fun register(
        serialNumber: String,
        passWord: String,
        randomCode: String,
        parentPhone: String,
        type: String,
        isPay: String
    ): NetResult<PayEntity> = callRequest {
        // Resolves to the six-argument overload, which calls register; all six parameters are
        // Strings, so a swapped pair would still compile and be sent as given.
        requestRegister(
            serialNumber,
            passWord,
            randomCode,
            parentPhone,
            type,
            isPay
        )
    }

    suspend fun resetPwd(
        randomCode: String,
        passWord: String,
        serialNumber: String,
        confirmPwd: String
    ): NetResult<String> = callRequest {
        // The arguments keep the exact positional order that resetPassword takes, so any
        // reordering there must be matched here.
        requestResetPwd(randomCode, passWord, serialNumber, confirmPwd)
    }

    suspend fun sendSmsCode(
        serialNumber: String,
        type: String
    ): NetResult<String> = callRequest {
        // Resolves to the two-argument requestRegister overload, which calls sendSmsCode, not to
        // the six-argument registration overload.
        requestRegister(serialNumber, type)
    }

    private suspend fun requestQueryRole(rType: String): NetResult<List<RoleBean>> {
        // createService is called on each request; this class keeps no ApiService instance of its
        // own.
        val callResult = service.createService(ApiService::class.java).queryRole(rType)
        return handleResponse(callResult)
    }

    private suspend fun requestRegister(
        serialNumber: String,
        type: String
    ): NetResult<String> {

        val callResult = service.createService(ApiService::class.java)
            .sendSmsCode(serialNumber, type)
        return handleResponse(callResult)
    }

    private suspend fun requestRegister(
        serialNumber: String,
        passWord: String,
        randomCode: String,
        parentPhone: String,
        type: String,
        isPay: String
    ): NetResult<PayEntity> {

        val callResult = service.createService(ApiService::class.java)
            .register(serialNumber, passWord, randomCode, parentPhone, type, isPay)
        return handleResponse(callResult)
    }

    private suspend fun requestResetPwd(
        randomCode: String,
        passWord: String,
        serialNumber: String,
        confirmPwd: String
    ): NetResult<String> {

        val callResult = service.createService(ApiService::class.java).resetPassword(
            randomCode,
            passWord,
            serialNumber,
            confirmPwd
        )
        return  handleResponse(callResult)
    }
}
