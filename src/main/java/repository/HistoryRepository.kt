package repository

import app.net.ApiClient
import app.net.BaseRepository
import dalrano.PageResult
import com.lanrivik.net.model.NetResult
import dorrefen.api.DorreFenApi

/**
 * 业务办理历史
 */
class HistoryRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestQueryHistory(serialNumber: String, acceptStartDate: String, acceptEndDate: String, currentPage: String): NetResult<PageResult> =
        handleResponse(service.createService(DorreFenApi::class.java).queryHistory(serialNumber, acceptStartDate, acceptEndDate, currentPage))

    suspend fun queryHistory(serialNumber: String, acceptStartDate: String, acceptEndDate: String, currentPage: String) =
        callRequest { requestQueryHistory(serialNumber, acceptStartDate, acceptEndDate, currentPage) }
}
