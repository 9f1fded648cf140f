package selectopencard

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.OpenCardQueryEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

/**
 * 开卡查询
 */
class SelectOpenCardRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestOpenCardList(serialNumber: String, status: String, type: String, current: String): NetResult<List<OpenCardQueryEntity>> =
        handleResponse(service.createService(SharingApi::class.java).getOpenCardQuery(serialNumber, status, type, current))

    suspend fun queryOpenCardList(serialNumber: String, status: String, type: String, current: String) =
        callRequest { requestOpenCardList(serialNumber, status, type, current) }
}
