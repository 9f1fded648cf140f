/*
 * Sends serialNumber, packageId and userId unchanged to DorreFenApi.subForPackage and returns its
 * String result wrapped in a NetResult.
 */
package app.setmeal2

import dorrefen.api.DorreFenApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult

class ModifySetMealRepository(val service: ApiClient) : BaseRepository() {

    private suspend fun requestSubForPackage(
        serialNumber: String,
        packageId: String,
        userId: String
    ): NetResult<String> {
        return handleResponse(service.create(DorreFenApi::class.java).subForPackage(serialNumber, packageId, userId))
    }

    /**
     * This is the public entry point. The private request runs inside callRequest, so callers only
     * see the NetResult it produces.
     */
    suspend fun getSubForPackage(
        serialNumber: String,
        packageId: String,
        userId: String
    ): NetResult<String> {
        return callRequest { requestSubForPackage(serialNumber, packageId, userId) }
    }
}
