/*
 * Fetches payment data: a bank list for a serial number and fee sum, and trade details for a trade
 * id and pay channel. Each get method passes its request method to callRequest from
 * BaseRepository.
 */
package pay

import app.api.ApiService
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.PaySucceed
import com.lanrivik.net.model.NetResult

class PayRepository(private val service: ApiClient) : BaseRepository() {
    suspend fun requestBankList(serialNumber: String, feeSum: String): NetResult<PayEntity> {

        // A fresh ApiService is created from the client on every call rather than cached.
        val api = service.createService(ApiService::class.java)
        val data = api.getBankList(serialNumber, feeSum)
        // The raw reply goes through the inherited handleResponse, whose NetResult is returned as
        // is.
        return handleResponse(data)
    }


    suspend fun getBankList(serialNumber: String, feeSum: String): NetResult<PayEntity> {
        return callRequest { requestBankList(serialNumber, feeSum) }
    }


    suspend fun requestQryTradeInfo(tradeId: String, payChannel: String): NetResult<PaySucceed> {


        val api = service.createService(ApiService::class.java)
        val data = api.selectTrade(tradeId, payChannel)
        return handleResponse(data)
    }


    suspend fun getQryTradeInfo(tradeId: String, payChannel: String): NetResult<PaySucceed> {
        return callRequest { requestQryTradeInfo(tradeId, payChannel) }
    }
}
