/*
 * Queries SharingApi's isHaveNet endpoint for a serial number and returns the result as a
 * NetResult.
 */
package app.miledex

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.HaveNetEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class MileDexRepository(private val service: ApiClient) : BaseRepository() {

    suspend fun requestIsHaveNet(serialNumber: String): NetResult<HaveNetEntity> =
        handleResponse(service.create(SharingApi::class.java).isHaveNet(serialNumber))

    /**
     * Wraps requestIsHaveNet in callRequest, which in turn converts the API response with
     * handleResponse.
     */
    suspend fun getIsHaveNet(serialNumber: String): NetResult<HaveNetEntity> = callRequest {
        requestIsHaveNet(serialNumber)
    }


}
