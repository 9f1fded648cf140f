package launch

import app.net.ApiService
import app.net.BaseRepository
import app.update2.VersionInfo
import com.lanrivik.net.model.NetResult
import ralvolix.api.PartnerApi

class LaunchRepository (private val service: ApiService) : BaseRepository() {

    private suspend fun requestSelectFortune():NetResult<VersionInfo> {
        val partnerApi=service.createService(PartnerApi::class.java)
        val response= partnerApi.getQrySoft()
        // Toasts are suppressed here, so a failed version query during launch shows no message and
        // callers must handle the result themselves.
        return handleResponse(response, isShowToast = false)
    }

    /**
     * The public name matches the API call getQrySoft, while the private helper is named
     * requestSelectFortune.
     */
    suspend fun getQrySoft() = callRequest {
        requestSelectFortune()
    }
}
