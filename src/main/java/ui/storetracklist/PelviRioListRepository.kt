package ui.storetracklist

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.channel.entity.PelviRioListEntity
import com.lanrivik.net.model.NetResult
import data.sharing.api.SharingApi

class PelviRioListRepository constructor(private val service: ApiClient) : BaseRepository() {

    /**
     * A fresh SharingApi service is created on every call, and current is passed to
     * getChoiceSalesClerkr unchanged.
     */
    private suspend fun requestChoiceSalesClerkrList(current: String) : NetResult<List<PelviRioListEntity>> {
        val api = service.createService(SharingApi::class.java)
        return handleResponse(api.getChoiceSalesClerkr(current))
    }

    suspend fun getChoiceSalesClerkrList(current: String) = callRequest { requestChoiceSalesClerkrList(current) }
}
