/*
 * Loads the PelviRioDetailEntity list for one batch from SharingApi's getBatchInfo, running the
 * request inside BaseRepository's callRequest.
 */
package app.pelvirio

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.PelviRioDetailEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class PelviRioDetailRepository(private val service: ApiClient) : BaseRepository() {

    /**
     * batchId and current are sent unchanged as strings, and the SharingApi service is created
     * anew on each call.
     */
    private suspend fun requestQueryByBatchId(batchId: String, current: String): NetResult<List<PelviRioDetailEntity>> {
        return service.createService(SharingApi::class.java).getBatchInfo(batchId, current).handleResponse()
    }

    suspend fun getQueryByBatchId(batchId: String, current: String): NetResult<List<PelviRioDetailEntity>> {
        return callRequest { requestQueryByBatchId(batchId, current) }
    }
}
