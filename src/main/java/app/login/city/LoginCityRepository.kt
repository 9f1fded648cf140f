/*
 * Fetches area entries for a level, parent area code and provider code. callRequest turns a thrown
 * exception into NetResult.Error, and handleResponse turns the response code into Success or
 * Error.
 */
package app.login.city

import app.api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.CityEntity
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult

class LoginCityRepository(private val service: ApiClient):BaseRepository(){

    suspend fun getCityList(areaLevel:String,parentAreaCode:String, providerCode:String):NetResult<MutableList<CityEntity>>{
        // Because of this wrapper, a network exception comes back as an Error instead of
        // propagating to the caller.
        return callRequest {requestTreeList(areaLevel, parentAreaCode, providerCode)}
    }

    private suspend fun requestTreeList(areaLevel:String,parentAreaCode:String, providerCode:String):NetResult<MutableList<CityEntity>>{
        val response =  service.createService(ApiService::class.java).queryAreaInfo(areaLevel,parentAreaCode,providerCode)
        return handleResponse(response)
    }
}
