/*
 * Fetches the user's account list, their certification status and the withdrawal notice system
 * property from the backend, each returned as a NetResult.
 */
package app.bindnumber

import partnermy.api.SydaTecApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanrivik.partnermy.entity.MyAccountEntity

/**
 * Each request builds its SydaTecApi via ApiClient.createService and maps the reply through
 * handleResponse; the get* wrappers run that inside callRequest from BaseRepository.
 */
class BindNumberRepository(private val service: ApiClient) : BaseRepository() {

    /***
     * 我的账户
     */
    suspend fun requestMyAccount(): NetResult<List<MyAccountEntity>> {
        // A new SydaTecApi is created on every call rather than cached, so each request uses
        // whatever ApiClient.createService returns at that moment.
        var sydaTecApi = service.createService(SydaTecApi::class.java)
        val response = sydaTecApi.getMyAccount()
        return handleResponse(response)
    }

    /***
     * 查询认证状态
     */
    suspend fun requestQueryCertificationStatus(): NetResult<MyAccountEntity> {
        var sydaTecApi = service.createService(SydaTecApi::class.java)
        val response = sydaTecApi.queryCertificationStatus()
        return handleResponse(response)
    }


    /***
     * 获取系统配置：提现须知
     */
    suspend fun requestSysPropertis(): NetResult<CustomerEntity> {
        var sydaTecApi = service.createService(SydaTecApi::class.java)
        // The property key is fixed here, so this method can only return the withdrawal notice
        // entry and never any other system property.
        val response = sydaTecApi.getSysProperties("withdrawal_notice")
        return handleResponse(response)
    }


    /**
     * Callers should use these get* wrappers, because the request* methods are public too and
     * calling them directly skips whatever callRequest adds around the request.
     */
    suspend fun getMyAccount(): NetResult<List<MyAccountEntity>> {
        return callRequest { requestMyAccount() }
    }

    suspend fun getQueryCertificationStatus(): NetResult<MyAccountEntity> {
        return callRequest { requestQueryCertificationStatus() }
    }


    suspend fun getSysPropertis(): NetResult<CustomerEntity> {
        return callRequest { requestSysPropertis() }
    }
}
