package app.business

import partnermy.api.SydaTecApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.BusinessEntity

class BusinessRepository(private var service: ApiClient) : BaseRepository(){
    suspend fun getRelation(): NetResult<BusinessEntity> {
        return callRequest {
            requestMonopolyList()
        }
    }

    /**
     * The function name differs from what it fetches. It calls monopolyList on SydaTecApi to
     * get the BusinessEntity relation.
     */
    private suspend fun requestMonopolyList(): NetResult<BusinessEntity> {
        return handleResponse(service.createService(SydaTecApi::class.java).monopolyList())
    }
}
