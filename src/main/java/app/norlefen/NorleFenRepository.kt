/*
 * Fetches data through BusinessApi. Each public suspend function wraps a private request in
 * callRequest. Each private request creates the API proxy from the ApiClient and turns the call
 * into a NetResult of the expected entity with handleResponse.
 */
package app.norlefen

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.business.entity.NorleFenEntity
import com.lanrivik.business.entity.BackToInfoEntity
import com.lanrivik.net.model.NetResult
import sharing.business.api.BusinessApi

/**
 * 退机-退还资料
 *
 */
class NorleFenRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestNorleFen(serialNumber: String): NetResult<NorleFenEntity> {
        // The serial number is sent as the argument of selectPhoneByIccid.
        val request = service.create(BusinessApi::class.java).selectPhoneByIccid(serialNumber)
        return handleResponse<NorleFenEntity>(request)
    }

    /**
     * 退机详情
     */
    private suspend fun requestInfo(serialNumber: String, currentPage: String): NetResult<BackToInfoEntity> {
        // currentPage is passed on unchanged as a String.
        val request = service.create(BusinessApi::class.java).getInfo(serialNumber, currentPage)
        return handleResponse<BackToInfoEntity>(request)
    }


    suspend fun getNorleFen(serialNumber: String) = callRequest {
        requestNorleFen(serialNumber)
    }

    suspend fun getInfo(serialNumber: String, currentPage: String) = callRequest {
        requestInfo(serialNumber, currentPage)
    }

}
