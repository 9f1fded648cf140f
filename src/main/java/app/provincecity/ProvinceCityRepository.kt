/*
 * Loads a list of area entries from DorreFenApi for a given area level, parent area code and
 * provider code, and returns them as a NetResult.
 */
package app.provincecity

import dorrefen.api.DorreFenApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import dalrano.AreaEntity

class ProvinceCityRepository(private val service: ApiClient) : BaseRepository() {


    suspend fun requestTreeList(
        areaLevel: String,
        parentAreaCode: String,
        providerCode: String
    ): NetResult<List<AreaEntity>> {
        var dorreFenApi = service.createService(DorreFenApi::class.java)
        // The three arguments go to getTreeList unchanged and in the same order.
        val response = dorreFenApi.getTreeList(areaLevel, parentAreaCode, providerCode)
        return handleResponse(response)
    }

    /**
     * Despite its name, this method does not restrict results to cities; the areaLevel argument
     * alone decides which level is returned.
     */
    suspend fun getCityList(
        areaLevel: String,
        parentAreaCode: String,
        providerCode: String
    ): NetResult<List<AreaEntity>> =
        callRequest { requestTreeList(areaLevel, parentAreaCode, providerCode) }
}
