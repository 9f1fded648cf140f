/*
 * Exposes two suspend calls, binding a WeChat profile and fetching account entries. Each private
 * request gets the SydaTecApi service from the injected ApiClient and returns handleResponse's
 * NetResult, and each public function runs that request inside BaseRepository's callRequest.
 */
package app.wechat

import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.MyAccountEntity
import app.net.ApiClient
import app.net.BaseRepository
import partnermy.api.SydaTecApi

class BindWeChatRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestBindWeChat(openId: String, unionId: String, imgUrl: String, nickName: String): NetResult<User> = run {
        val api = service.createService(SydaTecApi::class.java)
        handleResponse(api.bindWeChat(openId, unionId, imgUrl, nickName))
    }

    private suspend fun requestMyAccount(): NetResult<List<MyAccountEntity>> = run {
        val api = service.createService(SydaTecApi::class.java)
        handleResponse(api.myAccount())
    }




    /**
     * The four arguments reach the API unchanged and in the same order.
     */
    suspend fun getBindWeChat(openId: String, unionId: String, imgUrl: String, nickName: String) = callRequest {
        requestBindWeChat (openId, unionId, imgUrl, nickName)
    }

    suspend fun getMyAccount() = callRequest {
        requestMyAccount()
    }

}
