/*
 * Binds a WeChat account to a user by passing the openId, unionId, image URL, nickname, serial
 * number and password to the bindWeChat call of ApiService, and returns the answer as a NetResult
 * of User.
 */
package app.login

import app.api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult

class BindPhoneRepository(private val service: ApiClient) : BaseRepository(){
    suspend fun bindWeChat(openId: String, unionId: String, imgUrl: String, nickName: String,
                    serialNumber: String, passWord: String): NetResult<User>{
        // The public method only wraps requestBindWeChat in BaseRepository's callRequest, and the
        // six arguments reach the API in the same order.
        return callRequest {
            requestBindWeChat(openId, unionId, imgUrl, nickName, serialNumber, passWord)
        }
    }

    private suspend fun requestBindWeChat(openId: String, unionId: String, imgUrl: String, nickName: String,
                    serialNumber: String, passWord: String): NetResult<User>{
        return handleResponse(
            service.createService(ApiService::class.java).bindWeChat(openId, unionId, imgUrl, nickName, serialNumber, passWord)
        )
    }
}
