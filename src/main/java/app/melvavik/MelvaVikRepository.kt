/*
 * Loads a MelvaVik entity from the partner API: getMyCardsList runs requestMyCardsList inside
 * callRequest, and that request passes the reply to handleResponse.
 */
package app.melvavik

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.MelvaVikEntity
import ralvolix.api.PartnerApi

class MelvaVikRepository( val service: ApiClient) : BaseRepository() {
    private suspend fun requestMyCardsList(): NetResult<MelvaVikEntity> {
        // The service is created anew per call.
        return handleResponse(service.createService(PartnerApi::class.java).getMelvaVik())
    }

    suspend fun getMyCardsList(): NetResult<MelvaVikEntity> {
        return callRequest(call = {
            requestMyCardsList()
        })
    }

}
