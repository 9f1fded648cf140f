/*
 * Fetches store-choice data for a given current value through SharingApi. The public
 * getChoiceStore wraps a private request in BaseRepository's callRequest. That request turns the
 * BaseModel response into a NetResult with handleResponse.
 */
package storemanager

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.StoreManagerEntity
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class StoreManagerRepository constructor(
    private val service: ApiClient
): BaseRepository() {

    suspend fun getChoiceStore(current: String): NetResult<StoreManagerEntity> = run {
        callRequest { requestChoiceStore(current) }
    }

    private suspend fun requestChoiceStore(current: String): NetResult<StoreManagerEntity> = run {
        // A SharingApi service is created from the ApiClient on each call rather than kept in a
        // field.
        val baseresponse: BaseModel<StoreManagerEntity> = service.createService(SharingApi::class.java)
            .getChoiceStore(current)
        val handleResult: NetResult<StoreManagerEntity> = handleResponse(baseresponse)
        handleResult
    }


}
