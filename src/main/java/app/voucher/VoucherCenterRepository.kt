/*
 * Requests a payment for a wealth trade: getTradePayForWt wraps requestTradePayForWt in
 * callRequest, and the private request sends the serial number and fee sum to the partner API.
 */
package app.voucher

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import ralvolix.api.PartnerApi

class VoucherCenterRepository( val service: ApiClient) : BaseRepository() {

    /**
     * The result may carry a null PayEntity.
     */
    private suspend fun requestTradePayForWt(serialNumber: String, feeSum: String): NetResult<PayEntity?> {
        return handleResponse(service.createService(PartnerApi::class.java)
            .payForWealthTrade(serialNumber, feeSum))
    }

    suspend fun getTradePayForWt(serialNumber: String, feeSum: String): NetResult<PayEntity?> {
        return callRequest(call = {
            requestTradePayForWt(serialNumber, feeSum)
        })
    }

}
