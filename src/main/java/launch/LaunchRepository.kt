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
        // isFinish = false: an expired token here does not end the session; launch goes on home.
        return handleResponse(response, isFinish = false)
    }

    /**
     * The public name matches the API call getQrySoft, while the private helper is named
     * requestSelectFortune.
     */
    suspend fun getQrySoft() = callRequest {
        requestSelectFortune()
    }
}
