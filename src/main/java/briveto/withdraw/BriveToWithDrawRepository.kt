/*
 * Fetches trade info for a trade id through PartnerApi, obtained from the injected ApiClient; the
 * private request passes the raw response to handleResponse, and the public method runs it inside
 * callRequest.
 */
package briveto.withdraw

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.RejectEntity
import ralvolix.api.PartnerApi

class BriveToWithDrawRepository(var service: ApiClient) : BaseRepository() {

    private suspend fun requestQryTradeInfo(tradeId: String): NetResult<RejectEntity> {
        val response = service.create(PartnerApi::class.java).getTradeInfo(tradeId)
        return handleResponse(response)
    }


    suspend fun getQryTradeInfo(tradeId: String ) = callRequest { requestQryTradeInfo(tradeId) }
}
