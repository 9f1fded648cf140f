package repository

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import dorrefen.api.DorreFenApi

/**
 * 新增营业员
 */
class SalesmanRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestAddSalesman(userName: String, serialNumber: String, idcard: String, provinceCode: String, regionCode: String, provinceName: String, regionName: String, psptAddress: String): NetResult<String> =
        handleResponse(service.createService(DorreFenApi::class.java).newSalesman(userName, serialNumber, idcard, provinceCode, regionCode, provinceName, regionName, psptAddress))

    suspend fun requestNewSalesman(userName: String, serialNumber: String, idcard: String, provinceCode: String, regionCode: String, provinceName: String, regionName: String, psptAddress: String) =
        callRequest { requestAddSalesman(userName, serialNumber, idcard, provinceCode, regionCode, provinceName, regionName, psptAddress) }
}
