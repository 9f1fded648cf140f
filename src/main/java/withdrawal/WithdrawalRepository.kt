/*
 * Checks a withdrawal password and requests a withdrawal through PartnerApi. Each public suspend
 * call runs its private request inside callRequest and turns the service response into a NetResult
 * through handleResponse.
 */
package withdrawal

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalEntity
import ralvolix.api.PartnerApi

class WithdrawalRepository(
    private val service: ApiClient
) : BaseRepository() {

    suspend fun getCheckPassWord(passWord: String): NetResult<String> {
        return callRequest {
            requestCheckPassWord(passWord)
        }
    }

    private suspend fun requestCheckPassWord(passWord: String): NetResult<String> {
        val responseJson = service.createService(PartnerApi::class.java).checkPassWord(passWord)
        return handleResponse(responseJson)
    }

    suspend fun getWithdrawal(money: String, type: String): NetResult<WithdrawalEntity> {
        return callRequest {
            requestWithdrawal(money, type)
        }
    }

    /**
     * getWithdrawal passes type explicitly, so the caller's value reaches fastIssuing rather than
     * the empty default.
     */
    private suspend fun requestWithdrawal(money: String, type: String = ""): NetResult<WithdrawalEntity> {
        val responseJson = service.createService(PartnerApi::class.java).fastIssuing(money, type)
        return handleResponse(responseJson)
    }


}
