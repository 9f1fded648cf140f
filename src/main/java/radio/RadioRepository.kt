/*
 * Loads radio system properties and share pictures from the partner API. Each request is wrapped
 * by handleResponse and exposed through the inherited callRequest.
 */
package radio

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.RadioEntity
import com.lanrivik.ralvolix.entity.RadioImgEntity
import ralvolix.api.PartnerApi

class RadioRepository(private val apiClient: ApiClient) : BaseRepository() {
    /**
     * The property name is forwarded as is, and a new PartnerApi service is created for each call.
     */
    private suspend fun requestFrontAndBackSysPropertis(propertiseName: String) : NetResult<RadioEntity> = handleResponse(
        apiClient.createService(PartnerApi::class.java).getRadioSysPropertis(propertiseName)
    )

    /**
     * Takes no arguments and returns the share pictures as a list inside the NetResult.
     */
    private suspend fun requestSharePictures() : NetResult<List<RadioImgEntity>> = handleResponse(
        apiClient.createService(PartnerApi::class.java).querySharePicture()
    )

    /**
     * These public wrappers only route the private requests through callRequest.
     */
    suspend fun getFrontAndBackSysPropertis(propertiseName: String) =
        callRequest { requestFrontAndBackSysPropertis(propertiseName) }

    suspend fun getQuerySharePicture() =
        callRequest { requestSharePictures() }
}
