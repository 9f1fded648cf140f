package repository

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import dorrefen.api.DorreFenApi

/**
 * 办理加油包
 */
class DiscountRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestOilDiscntSubmit(serialNumber: String, discntId: String): NetResult<String> =
        handleResponse(service.createService(DorreFenApi::class.java).oilDiscntSubmit(serialNumber, discntId))

    suspend fun submitOilDiscnt(serialNumber: String, discntId: String) =
        callRequest { requestOilDiscntSubmit(serialNumber, discntId) }
}
