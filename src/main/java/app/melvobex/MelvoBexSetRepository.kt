/*
 * Fetches a page of package entries: the public getPackageList hands a lambda to the inherited
 * callRequest, which runs requestAgentSelectMeal, and that method gets a SharingApi from the
 * ApiClient and passes the getPackageList result through the inherited handleResponse.
 */
package app.melvobex

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.MelvoBexSetEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class MelvoBexSetRepository(private var service: ApiClient) : BaseRepository() {
    private suspend fun requestAgentSelectMeal(providerCode: String,
                                               packageType: String,
                                               levelId: String,
                                               preFee: String,
                                               current: String): NetResult<List<MelvoBexSetEntity>> {
        // The API is looked up from the client on every call rather than held in a field.
        val api = service.get(SharingApi::class.java)
        return handleResponse(api.getPackageList(providerCode, packageType, levelId, preFee, current))
    }

    suspend fun getPackageList(providerCode: String,
                               packageType: String,
                               levelId: String,
                               preFee: String,
                               current: String) = callRequest {
        requestAgentSelectMeal(providerCode, packageType, levelId, preFee, current)
    }
}
