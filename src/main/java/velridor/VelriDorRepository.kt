/*
 * Runs two SIM-card operations against PartnerApi and returns their outcomes as NetResult values.
 * Each public suspend function passes a private request to BaseRepository's callRequest. Each
 * private request creates the service from the ApiClient, calls one endpoint and hands the
 * BaseModel response to handleResponse.
 */
package velridor

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.SIMCardEntity
import ralvolix.api.PartnerApi

class VelriDorRepository constructor(
    private val service: ApiClient
) : BaseRepository() {

    suspend fun getReadSIMCardIdleLTForHeHuo(
        iccid: String, tradeId: String,
        serialNumber: String
    ): NetResult<SIMCardEntity> = run {
        // The read operation goes through the tradePayForWt endpoint and passes iccid, tradeId and
        // serialNumber in that order.
        callRequest { requestTradePayForWt(iccid, tradeId, serialNumber) }
    }

    suspend fun getWhiteSIMCardIdleLTForHeHuo(
        iccid: String,
        imsi: String, tradeId: String,
        status: String, serialNumber: String
    ): NetResult<String> = run {
        // The payload type is String, so the caller gets back only the endpoint's raw string data
        // inside the NetResult.
        callRequest { requestWhiteSIMCardIdleLTForHeHuo(iccid, imsi, tradeId, status, serialNumber) }
    }

    private suspend fun requestTradePayForWt(
        iccid: String, tradeId: String,
        serialNumber: String
    ): NetResult<SIMCardEntity> = run {
        val baseresponse: BaseModel<SIMCardEntity> =
            service.createService(PartnerApi::class.java)
                .tradePayForWt(iccid, tradeId, serialNumber)
        val handleResult: NetResult<SIMCardEntity> =
            handleResponse(baseresponse)
        handleResult
    }

    private suspend fun requestWhiteSIMCardIdleLTForHeHuo(
        iccid: String,
        imsi: String, tradeId: String,
        status: String, serialNumber: String
    ): NetResult<String> = run {
        val baseresponse: BaseModel<String> =
            service.createService(PartnerApi::class.java)
                .setSIMCardIdleLT(iccid, imsi, tradeId, status, serialNumber)
        val handleResult: NetResult<String> =
            handleResponse(baseresponse)
        handleResult
    }

}
