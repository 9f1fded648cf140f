/*
 * Exposes three suspend calls that query discounts, look up a package user id and send an SMS
 * code. Each private request calls create on the injected ApiClient for its API interface, then
 * handleResponse turns the reply into a NetResult. Each public method wraps its private
 * counterpart in callRequest.
 */
package app.norritra

import app.api.ApiService
import dorrefen.api.DorreFenApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanmetec.agent.entity.ModifyMealEntity
import com.lanmetec.agent.entity.RefuelingBagEntity

/**
 * service is a var, and create is called on it for every request, so reassigning it changes the
 * client that all later calls use.
 */
class NorriTraCheckingRepository(var service: ApiClient) : BaseRepository() {

    /**
     * The serialNumber and code are passed through unchanged to DorreFenApi.
     */
    private suspend fun requestAvailableDiscnts(
        serialNumber: String,
        code: String

    ): NetResult<List<RefuelingBagEntity>> = service.create(DorreFenApi::class.java)
        .queryAvailableDiscnts(serialNumber, code).handleResponse()

    private suspend fun requestPackageUserIdByPhone(
        serialNumber: String,
        code: String
    ): NetResult<ModifyMealEntity> = service.create(DorreFenApi::class.java)
        .queryPackageUserId(serialNumber, code).handleResponse()

    /**
     * This sends an SMS code through ApiService rather than DorreFenApi, passing serialNumber and
     * type through unchanged.
     */
    private suspend fun requestRegister(
        serialNumber: String,
        type: String
    ): NetResult<String> = service.create(ApiService::class.java)
        .sendSmsCode(serialNumber, type).handleResponse()

     suspend fun getAvailableDiscnts(
        serialNumber: String,
        code: String
    ): NetResult<List<RefuelingBagEntity>> = callRequest {
        requestAvailableDiscnts(serialNumber, code)
    }

    suspend fun getPackageUserIdByPhone(
        serialNumber: String,
        code: String
    ): NetResult<ModifyMealEntity> = callRequest {
        requestPackageUserIdByPhone(serialNumber, code)
    }

    suspend fun sendSmsCode(
        serialNumber: String,
        type: String
    ): NetResult<String> = callRequest {
        requestRegister(serialNumber, type)
    }
}
