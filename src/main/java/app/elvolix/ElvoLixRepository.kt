/*
 * Exposes two PartnerApi SIM card calls through BaseRepository's callRequest. Each private request
 * builds the PartnerApi service from ApiClient on every call and converts the reply with
 * handleResponse. The public suspend functions only forward their arguments unchanged into
 * callRequest.
 */
package app.elvolix

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.SIMCardEntity
import ralvolix.api.PartnerApi

class ElvoLixRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestTradePayForWt(iccid: String, tradeId: String, serialNumber: String): NetResult<SIMCardEntity> {
        return service.createService(PartnerApi::class.java).tradePayForWt(iccid, tradeId, serialNumber).handleResponse()
    }

    private suspend fun requestWhiteSIMCardIdleLTForHeHuo(iccid: String, imsi: String, tradeId: String, status: String, serialNumber: String): NetResult<String> {
        return service.createService(PartnerApi::class.java)
            .setSIMCardIdleLT(iccid, imsi, tradeId, status, serialNumber).handleResponse()
    }

    /**
     * Runs the tradePayForWt request, so the result is that call's SIMCardEntity.
     */
    suspend fun getReadSIMCardIdleLTForHeHuo(iccid: String, tradeId: String, serialNumber: String): NetResult<SIMCardEntity> {
        return callRequest { requestTradePayForWt(iccid, tradeId, serialNumber) }
    }

    /**
     * Returns the String payload of setSIMCardIdleLT, with status passed through as given.
     */
    suspend fun getWhiteSIMCardIdleLTForHeHuo(iccid: String, imsi: String, tradeId: String, status: String, serialNumber: String): NetResult<String> {
        return callRequest { requestWhiteSIMCardIdleLTForHeHuo(iccid, imsi, tradeId, status, serialNumber) }
    }
}
