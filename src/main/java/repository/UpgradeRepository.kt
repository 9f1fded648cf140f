package repository

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import partnermy.api.SydaTecApi

/**
 * 升级角色：生成升级订单，随后去支付
 */
class UpgradeRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestUpgrade(): NetResult<PayEntity> =
        handleResponse(service.createService(SydaTecApi::class.java).upgradeRole())

    suspend fun fetchUpgrade() = callRequest { requestUpgrade() }
}
