/*
 * Loads lists of WithdrawalListEntity from PartnerApi through the injected ApiClient. Each get
 * method runs its matching request method inside BaseRepository's callRequest, and each request
 * method passes the PartnerApi response to handleResponse to produce a NetResult.
 */
package app.withdrawal

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalListEntity
import ralvolix.api.PartnerApi

class WithdrawalListRepository(var service: ApiClient) :BaseRepository() {
    /**
     * 获取提现记录接口
     */
    suspend fun getSelectCommInfo(
        type: String,
        time: String,
        current: String
    )= callRequest {
        requestSelectCommInfo(type,time,current)
    }

    /**
     * 获取提现记录接口
     */
    suspend fun getSelectScore(
        type: String,
        current: String
    )= callRequest {
        requestSelectScore(type,current)
    }

    suspend fun requestSelectCommInfo(
        type: String,
        time: String,
        current: String
    ):NetResult<List<WithdrawalListEntity>> {
        // createService is called on every request; the repository keeps no PartnerApi reference
        // of its own.
        return handleResponse(service.createService(PartnerApi::class.java).getSelectCommInfo(type,time,current))
    }


    suspend fun requestSelectScore(
        type: String,
        current: String
    ):NetResult<List<WithdrawalListEntity>> {
        // This follows the same path as requestSelectCommInfo, but with no time argument.
        return handleResponse(service.createService(PartnerApi::class.java).getSelectScore(type,current))
    }
}
