/*
 * Fetches paged phone-scope statistics and monthly phone-scope details from PartnerApi. Each
 * public method wraps a private request in callRequest. The private request builds the service
 * through ApiClient and passes the call's result to handleResponse, both from BaseRepository,
 * which yields a NetResult.
 */
package ralvolix.cardrecord

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.StatisticsDetailEntity
import com.lanrivik.ralvolix.entity.StatisticsEntity
import ralvolix.api.PartnerApi

/**
 * 合作伙伴家里的数据实现
 *
 */
class CardRecordRepository(private val service: ApiClient) : BaseRepository() {

        private suspend fun requestFindPhoneScopeList(phoneScope: String,cityCode: String,pageNo: String):NetResult<StatisticsEntity>{
            // createService is called again on every request, so nothing is kept between calls.
            return handleResponse(service.createService(PartnerApi::class.java).findPhoneScopeList(phoneScope,cityCode,pageNo))
        }

        private suspend fun requestFindPhoneScopeDetail(phoneScope: String,month: String):NetResult<StatisticsDetailEntity>{
            return handleResponse(service.createService(PartnerApi::class.java).getPhoneScopeDetail(phoneScope,month))
        }

    /**
     * pageNo and cityCode go to the API as Strings, without parsing or checks.
     */
    suspend fun findPhoneScopeList(phoneScope: String,cityCode: String,pageNo: String) =
        callRequest { requestFindPhoneScopeList(phoneScope,cityCode,pageNo) }

    suspend fun getFindPhoneScopeDetail(phoneScope: String,month: String) =
        callRequest { requestFindPhoneScopeDetail(phoneScope,month) }


}
