/*
 * Fetches a system property by name, with the public suspend method wrapping the private request
 * in BaseRepository's callRequest.
 */
package app.customer

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.CustomerEntity
import bindcard.BindBackCardApi

class CustomerRepository( val service: ApiClient) : BaseRepository() {

    private suspend fun requestSysPropertis(propertiseName: String): NetResult<CustomerEntity> {
        // Builds the API service on each call and hands its reply to handleResponse.
        return handleResponse(service.createService(BindBackCardApi::class.java).getSysPropertis(propertiseName))
    }

    suspend fun getSysPropertis(propertiseName: String): NetResult<CustomerEntity> {
        return callRequest(call = {
            requestSysPropertis(propertiseName)
        })
    }

}
