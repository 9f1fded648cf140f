package repository

import app.net.ApiClient
import app.net.BaseRepository
import com.lanmetec.agent.entity.AgentSelectNumberEntity
import com.lanrivik.net.model.NetResult
import dorrefen.api.DorreFenApi

/**
 * 代理商选号
 */
class AgentSelectNumberRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestGetAgentSelectNumber(serialNumber: String, provinceCode: String, regionCode: String, currentPage: String): NetResult<AgentSelectNumberEntity> =
        handleResponse(service.createService(DorreFenApi::class.java).getAgentSelectNumber(serialNumber, provinceCode, regionCode, currentPage))

    suspend fun requestNumbers(serialNumber: String, provinceCode: String, regionCode: String, currentPage: String) =
        callRequest { requestGetAgentSelectNumber(serialNumber, provinceCode, regionCode, currentPage) }
}
