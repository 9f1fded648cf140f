/*
 * Fetches one page of distribution entries for a user through the sharing API. The request is
 * built privately and exposed only through the inherited callRequest wrapper.
 */
package distribution

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.DistributionEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class DistributionRepository(private val apiClient: ApiClient) : BaseRepository() {
    /**
     * A SharingApi service is created from the client on each call, and its raw response is turned
     * into a NetResult by handleResponse.
     */
    private suspend fun requestDistributionList(
        username: String,
        current: String
    ): NetResult<List<DistributionEntity>> = handleResponse(
        apiClient.createService(SharingApi::class.java).getDistributionList(username, current)
    )

    /**
     * The username and page value are passed through unchanged.
     */
    suspend fun getDistributionList(
        username: String,
        current: String
    ) = callRequest { requestDistributionList(username, current) }
}
