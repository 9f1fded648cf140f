/*
 * Fetches a QR code through the partner API and wraps the response as a NetResult.
 */
package poster

import app.net.ApiService
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.QRCodeBean
import ralvolix.api.PartnerApi

class PosterRepository (private var service: ApiService): BaseRepository(){

    private suspend fun queryQRCode(): NetResult<QRCodeBean> {
        return handleResponse(service.getService(PartnerApi::class.java).getQrCode())
    }
    /**
     * Public entry point; the private query runs inside BaseRepository's callRequest.
     */
    suspend fun requestQRCode() = callRequest { queryQRCode()}
}
