/*
 * Loads a page of selectable numbers: getNumberList wraps requestNumberList in the inherited
 * callRequest, and requestNumberList gets a BusinessApi from the ApiClient and feeds the
 * getNumberList response to handleResponse.
 */
package app.opennumber

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.business.entity.BusinessNumberEntity
import com.lanrivik.net.model.NetResult
import sharing.business.api.BusinessApi

/**
 *名　称: OpenNumberRepository
 *描　述: 开机选号-功能-业务
 */
class OpenNumberRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestNumberList(serialNumber: String, netTypeCode: String, providerCode: String, currentPage: String): NetResult<BusinessNumberEntity> {
        val api = service.get(BusinessApi::class.java)
        return handleResponse(api.getNumberList(serialNumber, netTypeCode, providerCode, currentPage))
    }


    /**
     * All four strings, currentPage included, are forwarded unchanged and in the same order.
     */
    suspend fun getNumberList(serialNumber: String, netTypeCode: String, providerCode: String, currentPage: String) = callRequest {
        requestNumberList(serialNumber, netTypeCode, providerCode, currentPage)
    }
}
