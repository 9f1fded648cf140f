/*
 * Fetches the partner list and the role list over the network. Each private request creates its
 * API interface from the shared ApiClient and passes the call's result to handleResponse. Callers
 * reach these requests only through the public suspend methods, which run them inside callRequest.
 */
package app.partner

import partnermy.api.SydaTecApi
import app.net.ApiClient
import app.net.BaseRepository
import app.role.RoleApi
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.RecommendEntity

class RecommendRepository(val service: ApiClient) : BaseRepository() {

    private suspend fun requestMyPartner(
        type: String,
        current: String
    ): NetResult<List<RecommendEntity>> {
        // service.create is called on every request, and this class keeps no interface instance
        // between calls.
        return handleResponse(service.create(SydaTecApi::class.java).queryMyPartner(type, current))    }

    private suspend fun requestQueryRole(
        rType: String
    ): NetResult<List<RoleBean>> {
        return handleResponse(service.create(RoleApi::class.java).queryRole(rType))    }

    suspend fun getMyPartner(
        type: String,
        current: String
    ): NetResult<List<RecommendEntity>> =
        callRequest { requestMyPartner(type, current) }

    suspend fun queryRole(
        rType: String
    ): NetResult<List<RoleBean>> =
        callRequest { requestQueryRole(rType) }


}
