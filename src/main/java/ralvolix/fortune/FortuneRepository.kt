/*
 * Reads partner security info, a wealth total for a given type, and the withdrawal-notice system
 * setting through the ApiClient. Each public suspend function wraps its private request in
 * callRequest; the private requests build a PartnerApi or BindBackCardApi service on each call and
 * apply handleResponse, which yields a NetResult of a nullable entity.
 */
package ralvolix.fortune

import app.net.ApiClient
import app.net.BaseRepository
import bindcard.BindBackCardApi
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.FortuneEntity
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import ralvolix.api.PartnerApi

class FortuneRepository(private val service: ApiClient) : BaseRepository() {

    //查询安全信息
    private suspend fun requestSecurity(): NetResult<SecurityEntity?> =
        service.createService(PartnerApi::class.java).getSecurity().handleResponse()

    //财富总览
    private suspend fun requestSelectFortune(type: String): NetResult<FortuneEntity?> =
        service.createService(PartnerApi::class.java).getWealthTotal(type).handleResponse()

    //读取提现通知系统设置
    private suspend fun requestSysPropertis(): NetResult<CustomerEntity?> =
        service.createService(BindBackCardApi::class.java).getSysPropertis("withdrawal_notice").handleResponse()
    
    suspend fun getSecurity() = callRequest { requestSecurity() }

    /**
     * type is passed to getWealthTotal unchanged.
     */
    suspend fun getSelectFortune(type: String) = callRequest { requestSelectFortune(type) }

    /**
     * The property key is fixed as withdrawal_notice, so callers cannot ask for another setting.
     */
    suspend fun getSysPropertis() = callRequest { requestSysPropertis() }
    
}
