/*
 * Runs querySign and unBindCard on BindBackCardApi. Each public suspend function runs its private
 * request inside callRequest, and the private request converts the call into a NetResult with
 * handleResponse.
 */
package app.sydatec

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.SydaTecEntity
import bindcard.BindBackCardApi

/**
 * 退机回收 绑定回收卡
 *
 */
class SydaTecRepository(private var service: ApiClient) : BaseRepository() {


    private suspend fun requestQuerySign(): NetResult<SydaTecEntity> {
        val request = service.create(BindBackCardApi::class.java).querySign()
        return handleResponse<SydaTecEntity>(request)

    }

    /** 解绑回收卡*/
    private suspend fun requestUnBindCard(): NetResult<String> {
        // The unbind response is typed as a plain String, not an entity.
        val request = service.create(BindBackCardApi::class.java).unBindCard()
        return handleResponse<String>(request)
    }


    suspend fun getQuerySign() = callRequest {
        requestQuerySign()
    }

    suspend fun getUnBindCard() = callRequest {
        requestUnBindCard()
    }

}
