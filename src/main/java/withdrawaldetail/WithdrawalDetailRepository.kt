package withdrawaldetail

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalDetailEntity
import ralvolix.api.PartnerApi

/**
 * 佣金、积分明细详情
 */
class WithdrawalDetailRepository(private val service: ApiClient) : BaseRepository() {

    /**
     * A fresh PartnerApi service is created from ApiClient on every call; handleResponse turns the
     * response envelope into a NetResult.
     */
    private suspend fun requestWithdrawalDetail(bId: String, busiType: String): NetResult<WithdrawalDetailEntity> =
        handleResponse(service.createService(PartnerApi::class.java).getWealthDetail(bId, busiType))

    /**
     * Exceptions thrown by the request come back through callRequest as NetResult.Error rather
     * than reaching the caller.
     */
    suspend fun getWithdrawalDetail(bId: String, busiType: String) =
        callRequest { requestWithdrawalDetail(bId, busiType) }
}
