/*
 * Fetches meal packages, a phone-number idle check and a rights package list for a serial number.
 * Each public method passes a lambda wrapping a private request to the inherited callRequest. Each
 * private request builds an API interface from the injected service and returns the raw reply
 * through the inherited handleResponse.
 */
package repository

import app.net.ApiService
import app.net.BaseRepository
import dorrefen.api.DorreFenApi
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanmetec.agent.entity.AgentSelectMealEntity
import ralvolix.api.PartnerApi
import dalrano.ProductListResponse

class AgentSelectMealRepository(private val service : ApiService) : BaseRepository() {

    private suspend fun requestAgentSelectMeal(serialNumber: String, providerCode: String): NetResult<List<AgentSelectMealEntity>> {
        val data = service.create(DorreFenApi::class.java).getAgentSelectMeal(serialNumber, providerCode)
        return handleResponse(data)
    }

    private suspend fun requestCheckPhoneNumber(serialNumber: String): NetResult<CheckPhoneBean> {
        // The phone check is the only request sent through PartnerApi; the meal and rights
        // requests use DorreFenApi.
        val data = service.create(PartnerApi::class.java).checkPhoneNumberIdle(serialNumber)
        return handleResponse(data)
    }

    private suspend fun requestRightsPackage(serialNumber: String): NetResult<ProductListResponse> {
        val data = service.create(DorreFenApi::class.java).getRightsPackage(serialNumber)
        return handleResponse(data)
    }

    suspend fun getCheckPhoneNumber(serialNumber: String): NetResult<CheckPhoneBean> {
        return callRequest { requestCheckPhoneNumber(serialNumber) }
    }

    /**
     * serialNumber and providerCode are passed through unchanged to the meal request.
     */
    suspend fun getPackageList(serialNumber: String, providerCode: String): NetResult<List<AgentSelectMealEntity>> {
        return callRequest { requestAgentSelectMeal(serialNumber, providerCode) }
    }

    suspend fun getRightsPackage(serialNumber: String): NetResult<ProductListResponse> {
        return callRequest { requestRightsPackage(serialNumber) }
    }
}
