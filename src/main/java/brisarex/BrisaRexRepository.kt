/*
 * Sends a password check and a score exchange to PartnerApi; each private request builds the
 * client, passes the reply to handleResponse, and a public wrapper runs it inside callRequest.
 */
package brisarex

import app.net.ApiService
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalEntity
import ralvolix.api.PartnerApi

class BrisaRexRepository (private val service: ApiService) : BaseRepository() {

    private suspend fun requestCheckPassWord(passWord: String):NetResult<String> {
        val partnerApi=service.createService(PartnerApi::class.java)
        val response= partnerApi.checkPassWord(passWord)
        // No isFinish argument is passed, so handleResponse's default applies here, unlike the
        // launch request that passes false.
        return handleResponse(response)
    }

    private suspend fun requestScoreExchange(score: String,type: String):NetResult<WithdrawalEntity> {
        val partnerApi=service.createService(PartnerApi::class.java)
        val response= partnerApi.scoreExchange(score,type)
        return handleResponse(response)
    }

    suspend fun getCheckPassWord(passWord: String) = callRequest {
        requestCheckPassWord(passWord)
    }

    suspend fun getScoreExchange(score: String,type: String) = callRequest {
        requestScoreExchange(score,type)
    }
}
