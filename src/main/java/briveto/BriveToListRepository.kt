/*
 * Reads a paged commission list and security info through PartnerApi, and the withdrawal notice
 * through SydaTecApi. Each public suspend method wraps a private request method in callRequest.
 * That method creates the API proxy from the injected ApiService on every call, performs one
 * request and converts the result with handleResponse.
 */
package briveto

import app.net.ApiService
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.ralvolix.entity.BriveToBean
import com.lanrivik.partnermy.entity.CustomerEntity
import ralvolix.api.PartnerApi
import partnermy.api.SydaTecApi

class BriveToListRepository(val service: ApiService) : BaseRepository() {

    /**
     * Paging values arrive as strings and reach getCommission unchanged, so no parsing or range
     * check happens in this class.
     */
    suspend fun getCommissionInfo(
        currentPage: String, pageSize: String
    ): NetResult<BriveToBean> {
        return callRequest { requestCommissionInfo(currentPage, pageSize) }
    }

    suspend fun getSecurity(): NetResult<SecurityEntity> {
        return callRequest { requestSecurity() }
    }

    suspend fun getSysPropertis(): NetResult<CustomerEntity> {
        return callRequest { requestSysPropertis() }
    }

    private suspend fun requestCommissionInfo(
        currentPage: String, pageSize: String
    ): NetResult<BriveToBean> {
        val partnerApi = service.createService(PartnerApi::class.java)
        val httpResult = partnerApi.getCommission(currentPage, pageSize)
        return handleResponse(httpResult)
    }


    private suspend fun requestSecurity(): NetResult<SecurityEntity> {
        val partnerApi = service.createService(PartnerApi::class.java)
        val httpResult = partnerApi.getSecurity()
        return handleResponse(httpResult)
    }


    /**
     * Despite the name, this reads the withdrawal notice through SydaTecApi, not through
     * PartnerApi.
     */
    private suspend fun requestSysPropertis(): NetResult<CustomerEntity> {
        val customerApi = service.createService(SydaTecApi::class.java)
        // the second parameter keeps its default value
        val httpResult = customerApi.getWithdrawalNotice("withdrawal_notice")
        return handleResponse(httpResult)
    }
}
