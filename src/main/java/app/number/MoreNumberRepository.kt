/*
 * Loads number collections and filtered number lists through PartnerApi. Each get method wraps its
 * request method in callRequest from BaseRepository. Each request method builds a PartnerApi
 * service from the shared ApiClient and passes the API response to handleResponse, which yields a
 * NetResult. Paging and filter values stay as strings and are forwarded unchanged.
 */
package app.number

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.NumberEntity
import ralvolix.api.PartnerApi

class MoreNumberRepository(val service: ApiClient) : BaseRepository() {

     suspend fun requestNumberCol(pageSize: String, currentPage: String): NetResult<List<NumberCol>> {
        // A new service is created on every call; none is cached in this class.
        val partnerApi = service.createService(PartnerApi::class.java)
        return handleResponse(partnerApi.getNumberCol(pageSize, currentPage))
    }

    suspend fun getNumberCol(pageSize: String, currentPage: String): NetResult<List<NumberCol>> {
        return callRequest { requestNumberCol(pageSize, currentPage) }
    }


    suspend fun requestTreeList(currentPage: String, serialNumber: String, routeProvinceCode: String, routeRegionCode: String, levelRegex: String, sortType: String, sortCol: String, model: String, numberCol: String): NetResult<NumberEntity> {
        val partnerApi = service.createService(PartnerApi::class.java)
        // The nine strings must keep the same order as getNumberList's parameters. They are all
        // Strings, so swapping two would still compile and would send the wrong filter.
        return handleResponse(partnerApi.getNumberList(currentPage, serialNumber, routeProvinceCode, routeRegionCode, levelRegex, sortType, sortCol, model, numberCol))
    }

    suspend fun getTreeList(currentPage: String, serialNumber: String, routeProvinceCode: String, routeRegionCode: String, levelRegex: String, sortType: String, sortCol: String, model: String, numberCol: String): NetResult<NumberEntity> {
        return callRequest { requestTreeList(currentPage, serialNumber, routeProvinceCode, routeRegionCode, levelRegex, sortType, sortCol, model, numberCol) }
    }
}
