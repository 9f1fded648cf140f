/*
 * Fetches number-recycling and number-tracking data from SharingApi. Each public suspend method
 * wraps its private counterpart in BaseRepository's callRequest. Each private method builds a
 * SharingApi proxy from the injected ApiService, makes one call, and hands the raw response to
 * handleResponse, which turns it into a NetResult. No state is kept between calls.
 */
package belrotia

import app.net.ApiService
import app.net.BaseRepository
import com.lanrivik.channel.entity.NumberTracking
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class BelroTiaRepository(val service: ApiService) : BaseRepository() {

    /**
     * Both arguments go to recycleNumber unchanged and in the same order.
     */
    suspend fun getNumberRecycling(
        simCardNo: String,
        status: String
    ): NetResult<String> {
        return callRequest { requestNumberRecyclingList(simCardNo, status) }
    }


    suspend fun getNumberTracking(
        serialNumber: String,
        current: String
    ): NetResult<List<NumberTracking>> {
        return callRequest { requestNumberTrackingList(serialNumber, current) }
    }

    private suspend fun requestNumberRecyclingList(
        simCardNo: String, status: String
    ): NetResult<String> {
        val sharingApi = service.createService(SharingApi::class.java)
        val httpResult = sharingApi.recycleNumber(simCardNo,status)
        return handleResponse(httpResult)
    }

    private suspend fun requestNumberTrackingList(
        serialNumber: String, current: String
    ): NetResult<List<NumberTracking>> {
        val sharingApi = service.createService(SharingApi::class.java)
        // the third query parameter keeps its default value
        val httpResult = sharingApi.getNumberTrackingList(serialNumber, current)
        return handleResponse(httpResult)
    }
}
