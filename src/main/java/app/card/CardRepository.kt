package app.card

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.CardEntity
import partnermy.api.SydaTecApi

/**
 * 我的开卡
 */
class CardRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestMyOpenCard(serialNumberNet: String, current: String, serialNumberState: String): NetResult<List<CardEntity>> =
        handleResponse(service.createService(SydaTecApi::class.java).getMyOpenCard(serialNumberNet, current, serialNumberState))

    /**
     * A new SydaTecApi proxy is created for every call; current is passed on as a string, not a
     * number.
     */
    suspend fun getMyOpenCard(serialNumberNet: String, current: String, serialNumberState: String) =
        callRequest { requestMyOpenCard(serialNumberNet, current, serialNumberState) }
}
