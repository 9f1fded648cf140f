/*
 * Calls the sharing API through ApiClient, either to set the pay status of a batch or to fetch
 * entries for a sales clerk. Each get method passes its matching request method to
 * BaseRepository.callRequest. The request method builds a SharingApi, awaits the call and returns
 * handleResponse's NetResult.
 */
package pelvirio

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.QueryBySalesClerkrEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class PelviRioRepository(private val service: ApiClient) : BaseRepository() {
    suspend fun requestChangePayStatus(batchId: String, isPay: String): NetResult<String> {


        val api = service.createService(SharingApi::class.java)
        // isPay is sent as a string, exactly as the caller gives it.
        val data = api.changePayStatus(batchId, isPay)
        return handleResponse(data)
    }


    suspend fun getChangePayStatus(batchId: String, isPay: String): NetResult<String> {
        return callRequest { requestChangePayStatus(batchId, isPay) }
    }


    suspend fun requestQueryBySalesClerkr(
        salesClerkrId: String,
        search: String,
        current: String
    ): NetResult<List<QueryBySalesClerkrEntity>> {


        val api = service.createService(SharingApi::class.java)
        // current is a string and goes to the API unchanged; search is passed through without any
        // trimming or checking.
        val data = api.getQueryBySalesClerkr(salesClerkrId, search, current)
        return handleResponse(data)
    }


    suspend fun getQueryBySalesClerkr(
        salesClerkrId: String,
        search: String,
        current: String
    ): NetResult<List<QueryBySalesClerkrEntity>> {
        return callRequest { requestQueryBySalesClerkr(salesClerkrId, search, current) }
    }
}
