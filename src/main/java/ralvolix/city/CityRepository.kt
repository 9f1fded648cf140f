/*
 * Loads the list of CityEntity records for an area level, parent area code and provider code from
 * PartnerApi's getAreaInfo, and returns the outcome as a NetResult.
 */
package ralvolix.city

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CityEntity
import ralvolix.api.PartnerApi

class CityRepository(private val  service: ApiClient) : BaseRepository(){
    private suspend fun requestTreeList(areaLevel:String,parentAreaCode:String,providerCode:String): NetResult<List<CityEntity>> {
        // A fresh PartnerApi service is created from the client on each call, and all three
        // arguments reach getAreaInfo unchanged.
        return apiCall(
            service.createService(PartnerApi::class.java).getAreaInfo(areaLevel,parentAreaCode,providerCode))
    }

    suspend fun getCityList(areaLevel:String,parentAreaCode:String,providerCode:String):NetResult<List<CityEntity>> {
        return callRequest { requestTreeList(areaLevel,parentAreaCode,providerCode) }
    }

}
