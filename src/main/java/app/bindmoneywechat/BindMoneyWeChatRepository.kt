package app.bindmoneywechat

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import partnermy.api.SydaTecApi

/**
 * 选择提现微信
 */
class BindMoneyWeChatRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestBindWithdrawAccount(serialNumber: String, passWord: String, payId: String): NetResult<String> =
        handleResponse(service.createService(SydaTecApi::class.java).bindWithdrawAccount(serialNumber, passWord, payId))

    /**
     * A new SydaTecApi proxy is created for every call; serialNumber, passWord and payId are sent
     * as given.
     */
    suspend fun bindWithdrawAccount(serialNumber: String, passWord: String, payId: String) =
        callRequest { requestBindWithdrawAccount(serialNumber, passWord, payId) }
}
