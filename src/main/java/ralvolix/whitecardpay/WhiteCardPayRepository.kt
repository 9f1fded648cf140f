/*
 * Loads the ExpressEntity list and the CardPriceEntity, and submits a white-card payment, all
 * through PartnerApi. Each public method passes its private request method to callRequest as a
 * lambda. Each private method passes the PartnerApi call's result to apiCall.
 */
package ralvolix.whitecardpay

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CardPriceEntity
import com.lanrivik.ralvolix.entity.ExpressEntity
import ralvolix.api.PartnerApi

class WhiteCardPayRepository (private val  service: ApiClient) : BaseRepository(){

    //快递列表
    private suspend fun requestExpress(): NetResult<List<ExpressEntity>> {
        return apiCall(
            service.createService(PartnerApi::class.java).getExpress()
    )
    }
    //支付接口
    private suspend fun requestPayWhiteCard(custName:String,phoneNumber:String,address:String,count:String,expressId:String): NetResult<PayEntity> {
        // The five strings go to getWhiteCard in this order without checks, so count and expressId
        // are never converted here.
        return apiCall(
        service.createService(PartnerApi::class.java).getWhiteCard(custName,phoneNumber,address,count,expressId)
        )
    }
    /**
     * 获取系统属性参数
     */
    private suspend fun requestSysPropertis(): NetResult<CardPriceEntity> {
        // The key is fixed to "WHITECARD", so callers cannot request any other property set.
        return apiCall(
            service.createService(PartnerApi::class.java).getSysPropertis("WHITECARD")
        )
    }

    suspend fun getExpress():NetResult<List<ExpressEntity>> {
        return callRequest { requestExpress() }

    }


    suspend fun getPayWhiteCard(custName:String,phoneNumber:String,address:String,count:String,expressId:String):NetResult<PayEntity> {
        return callRequest { requestPayWhiteCard(custName,phoneNumber,address,count,expressId) }
    }

    suspend fun getSysPropertis():NetResult<CardPriceEntity> {
        return callRequest { requestSysPropertis() }
    }

}
