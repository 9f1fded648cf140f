/*
 * Sends password login, openId login and SMS-code requests through an ApiService fetched from the
 * injected ApiClient, and returns each outcome as a NetResult. Each public suspend method passes a
 * private request method to the inherited callRequest. That private method then makes the call and
 * turns the reply into a NetResult with handleResponse.
 */
package app.login2

import api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult

class LoginRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestLogin(
        username: String,
        password: String,
        randomCode: String,
        deviceInfo: String
    ): NetResult<User> {
        // The service is fetched from the client on every request rather than kept in a field.
        val model =
            service.getService(ApiService::class.java)
                .login(username, password, randomCode, deviceInfo)

        return handleResponse(model)
    }

    private suspend fun requestRegister(
        serialNumber: String,
        type: String
    ): NetResult<String> {
        // The serial number and type are passed to sendSmsCode unchanged.
        val model =
            service.getService(ApiService::class.java).sendSmsCode(serialNumber, type)

        return handleResponse(model)
    }

    private suspend fun requestWxLogin(openId: String): NetResult<User> {
        val model =
            service.getService(ApiService::class.java).loginThirdParty(openId)

        return handleResponse(model)
    }

    suspend fun login(
        username: String,
        password: String,
        randomCode: String,
        deviceInfo: String
    ): NetResult<User> {
        return callRequest {
            requestLogin(username, password, randomCode, deviceInfo)
        }
    }

    suspend fun sendSmsCode(
        serialNumber: String,
        type: String
    ): NetResult<String> {
        return callRequest {
            requestRegister(serialNumber, type)
        }
    }

    suspend fun wxLogin(openId: String): NetResult<User> {
        // wxLogin sends only the openId, with no password or device data.
        return callRequest {
            requestWxLogin(openId)
        }
    }
}
