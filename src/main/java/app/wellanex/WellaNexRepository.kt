/*
 * Queries idle SIM cards by network type, provider, serial number and page, and occupies a chosen
 * card by ICCID and trade ID. Each public suspend method passes a private request method to
 * callRequest from BaseRepository. The private method builds a BusinessApi from the ApiClient and
 * hands the raw API result to handleResponse.
 */
package app.wellanex

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.business.entity.CommitICCIDEntity
import com.lanrivik.business.entity.ICCIDEntity
import com.lanrivik.net.model.NetResult
import sharing.business.api.BusinessApi

/**
 * 描述: 选号ICCID仓
 */
class WellaNexRepository(val service: ApiClient) : BaseRepository() {

    /**
     * 根据条件查询空闲卡
     */
    suspend fun getQrySimCardIdle(
        netTypeCode: String,
        providerCode: String,
        serialNumber: String,
        currentPage: String
    ): NetResult<ICCIDEntity>{
        return callRequest { requestQrySimCardIdle(netTypeCode, providerCode, serialNumber, currentPage) }
    }

    /**
     * 根据条件查询空闲卡
     */
    private suspend fun requestQrySimCardIdle(
        netTypeCode: String,
        providerCode: String,
        serialNumber: String,
        currentPage: String
    ): NetResult<ICCIDEntity> {
        // createService is called on every request, and nothing here keeps the returned
        // BusinessApi.
        val api = service.createService(BusinessApi::class.java)
        return handleResponse(
            api.qrySimCardIdle(netTypeCode, providerCode, serialNumber, currentPage)
        )
    }

    /**
     * 占用空闲卡
     */
    suspend fun getQrySimOccupy(
        serialNumber: String,
        iccid: String,
        tradeId: String
    ): NetResult<CommitICCIDEntity>{
        // Arguments are forwarded unchanged; this layer does no checks on the serial number, ICCID
        // or trade ID.
        return callRequest { requestQrySimOccupy(serialNumber, iccid, tradeId) }
    }

    /**
     * 占用空闲卡
     */
    private suspend fun requestQrySimOccupy(
        serialNumber: String,
        iccid: String,
        tradeId: String
    ): NetResult<CommitICCIDEntity> {
        val api = service.createService(BusinessApi::class.java)
        return handleResponse(
            api.occupySimCard(serialNumber, iccid,tradeId)
        )
    }
}
