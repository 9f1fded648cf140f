/*
 * Fetches the balance record for a serial number: getFindMoney runs the private request inside
 * callRequest, and handleResponse turns the service reply into a NetResult.
 */
package ui.balance

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.BalanceEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class SelectBalanceRepository constructor(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestFindMoney(serialNumber: String) : NetResult<BalanceEntity> {
        // A new SharingApi service is built on every call, and nothing is cached between requests.
        val api = service.createService(SharingApi::class.java)
        return handleResponse(api.findMoney(serialNumber))
    }

    suspend fun getFindMoney(serialNumber: String) = callRequest { requestFindMoney(serialNumber) }

}
