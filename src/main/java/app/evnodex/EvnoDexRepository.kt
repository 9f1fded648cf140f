/*
 * Fetches one page of EvnoDexEntity items for a user through PartnerApi, filtered by phone, status
 * and creation time.
 */
package app.evnodex

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.EvnoDexEntity
import ralvolix.api.PartnerApi

class EvnoDexRepository(private val service: ApiClient) : BaseRepository() {

    suspend fun requestEvnoDexList(
        userId: String,
        phone: String,
        status: String,
        createTime: String,
        current: String
    ): NetResult<List<EvnoDexEntity>> =
        handleResponse(
            service.create(PartnerApi::class.java).getEvnoDexList(userId, phone, status, createTime, current)
        )

    /**
     * Wraps requestEvnoDexList in callRequest. That method turns the API response into a NetResult
     * with handleResponse. All five arguments pass through as strings.
     */
    suspend fun getEvnoDexList(
        userId: String,
        phone: String,
        status: String,
        createTime: String,
        current: String
    )
            : NetResult<List<EvnoDexEntity>> = callRequest {
        requestEvnoDexList(userId, phone, status, createTime, current)
    }


}
