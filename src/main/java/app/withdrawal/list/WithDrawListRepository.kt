/*
 * Fetches one page of withdrawal records through ApiClient and PartnerApi. The page number and
 * size go through unchanged as strings, and the response passes through handleResponse inside
 * callRequest.
 */
package app.withdrawal.list

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithDrawListBean
import ralvolix.api.PartnerApi

class WithDrawListRepository(private val service: ApiClient) : BaseRepository() {


    suspend fun getWithDrawData(currentPage: String, pageSize: String) =
        callRequest { requestWithDrawData(currentPage, pageSize) }


    private suspend fun requestWithDrawData(
        currentPage: String,
        pageSize: String
    ): NetResult<List<WithDrawListBean>> {
        // This local val shadows the ApiClient property, so the next line calls the PartnerApi
        // interface.
        val service = service.createService(PartnerApi::class.java)
        val response = service.getWithDrawList(currentPage, pageSize)
        return handleResponse(response)
    }
}
