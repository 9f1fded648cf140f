/*
 * Fetches one level of the city/area tree from PartnerApi for an area level, parent area code and
 * provider code. getCityList passes a lambda that calls the private request into the inherited
 * callRequest, so that request runs only when callRequest invokes it.
 */
package app.time

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CityEntity
import ralvolix.api.PartnerApi

class TimeRepository(private val service: ApiClient): BaseRepository(){

    private suspend fun requestTreeList(
        areaLevel: String,
        parentAreaCode: String,
        providerCode: String
    ): NetResult<List<CityEntity>> {
        // A new PartnerApi service is built from the client on each call, and handleResponse turns
        // its raw result into the NetResult.
        val result = service.createService(PartnerApi::class.java)
            .getAreaInfo(areaLevel, parentAreaCode, providerCode)
        return handleResponse(result)
    }

    /**
     * 查询树形地市
     * @param areaLevel String
     * @param parentAreaCode String
     * @param providerCode String
     * @return NetResult<List<CityEntity>>
     */
    suspend fun getCityList(
        areaLevel: String,
        parentAreaCode: String,
        providerCode: String,
    ) = callRequest { requestTreeList(areaLevel,parentAreaCode,providerCode) }

}
