/*
 * Wraps one remote call per operation for a partner home screen, covering region and channel data,
 * phone number checks, configuration and audit progress. Each public suspend function passes its
 * private request function to callRequest from BaseRepository. The request function gets a service
 * interface from the injected ApiClient and hands that call's result to handleResponse, so every
 * result arrives as a NetResult. The ApiClient is the only state kept, and no function here
 * depends on another having run first.
 */
package home

import app.net.ApiClient
import app.net.BaseRepository
import api.ApiService
import com.lanrivik.app.entity.ChannelRealEntity
import com.lanrivik.app.entity.HomeEntity
import com.lanrivik.app.entity.SiteCodeEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import ralvolix.api.PartnerApi
import bindcard.BindBackCardApi

/**
 * <p>
 * 描述： 伙伴主页Repository
 */
class RalvoLixRepository(private val service: ApiClient) : BaseRepository() {
    /**
     * 查询管理员地区数据权限请求
     */
    private suspend fun requestTreeList(type: String): NetResult<HomeEntity> {
        // The raw ApiService result goes straight into handleResponse, which produces the
        // NetResult<HomeEntity> returned to getTreeList.
        return handleResponse(
            service.getService(ApiService::class.java).getTreeList(type)
        )
    }

    /**
     * type defaults to an empty string so callers may omit it, and it is forwarded unchanged to
     * ApiService.getTreeList.
     */
    suspend fun getTreeList(type: String = ""): NetResult<HomeEntity> {
        // The request is passed as a lambda, so callRequest decides when requestTreeList runs.
        return callRequest { requestTreeList(type) }
    }

    /**
     * 更新当前归属渠道请求
     */
    private suspend fun requestUpdateChannel(
        provinceCode: String,
        regionCode: String,
        departId: String
    ): NetResult<String> {
        return handleResponse(
            service.getService(ApiService::class.java).updateChannel(
                provinceCode,
                regionCode,
                departId
            )
        )
    }

    suspend fun updateChannel(
        provinceCode: String,
        regionCode: String,
        departId: String
    ): NetResult<String> {
        // The three codes go to updateChannel in the order provinceCode, regionCode, departId, so
        // callers must pass them in that order.
        return callRequest { requestUpdateChannel(provinceCode, regionCode, departId) }
    }

    /**
     * 根据token获取用户信息请求
     */
    private suspend fun requestAccountInfoByToken(
        provinceCode: String,
        regionCode: String
    ): NetResult<String> {
        return handleResponse(
            service.getService(ApiService::class.java).getAccountInfoByToken(
                provinceCode,
                regionCode
            )
        )
    }

    suspend fun getAccountInfoByToken(
        provinceCode: String,
        regionCode: String
    ): NetResult<String> {
        // Both codes are forwarded unchanged, and the response stays a raw String inside the
        // NetResult.
        return callRequest { requestAccountInfoByToken(provinceCode, regionCode) }
    }


    /**
     * 获取省市代码
     * */
    private suspend fun requestSiteCode(
        provinceName: String,
        regionName: String
    ): NetResult<SiteCodeEntity> {
        // Names are sent rather than codes, so queryAreaCode returns the matching codes as a
        // SiteCodeEntity.
        return handleResponse(
            service.getService(ApiService::class.java).queryAreaCode(
                provinceName,
                regionName
            )
        )
    }

    suspend fun getSiteCode(
        provinceName: String,
        regionName: String
    ): NetResult<SiteCodeEntity> {
        return callRequest { requestSiteCode(provinceName, regionName) }
    }

    /**
     * 查询统计信息
     * */
    private suspend fun requestQueryStatistics(
        goodId: String
    ): NetResult<String> {
        return handleResponse(
            service.getService(ApiService::class.java).queryStatistics(goodId)
        )
    }

    suspend fun queryStatistics(
        goodId: String
    ): NetResult<String> {
        // goodId is forwarded as is, and the statistics come back as a plain String.
        return callRequest { requestQueryStatistics(goodId) }
    }

    /**
     * 查询渠道号码明细
     * */
    private suspend fun requestNumberCol(
        pageSize: String,
        currentPage: String
    ): NetResult<List<NumberCol>> {
        // The arguments are named because both are Strings, so they cannot be swapped by position;
        // paging values travel as text, for example "20" and "1".
        return handleResponse(
            service.getService(ApiService::class.java).queryNumberCol(
                pageSize = pageSize,
                currentPage = currentPage
            )
        )
    }

    suspend fun getNumberCol(
        pageSize: String,
        currentPage: String
    ): NetResult<List<NumberCol>> {
        // The NetResult holds a List of NumberCol, one page as chosen by pageSize and currentPage.
        return callRequest { requestNumberCol(pageSize, currentPage) }
    }

    /**
     * 判断手机号码是否空闲
     * */
    private suspend fun requestCheckPhoneNumber(
        serialNumber: String
    ): NetResult<CheckPhoneBean> {
        // This check goes through PartnerApi rather than ApiService, so the two interfaces come
        // from the same ApiClient.
        return handleResponse(
            service.getService(PartnerApi::class.java).checkPhoneNumberIdle(
                serialNumber
            )
        )
    }

    suspend fun getCheckPhoneNumber(
        serialNumber: String
    ): NetResult<CheckPhoneBean> {
        // The result is a CheckPhoneBean for the given serialNumber.
        return callRequest { requestCheckPhoneNumber(serialNumber) }
    }

    /**
     * 记录定位异常
     * */
    private suspend fun requestLocationExceptionRecord(
        serialNumber: String, errorCode: String, errorContent: String
    ): NetResult<String> {
        // Despite the get prefix on its public wrapper, this call sends the serial number, error
        // code and content to recordLocationException, and its reply is a String.
        return handleResponse(
            service.getService(PartnerApi::class.java).recordLocationException(
                serialNumber, errorCode, errorContent
            )
        )
    }

    suspend fun getLocationExceptionRecord(
        serialNumber: String, errorCode: String, errorContent: String
    ): NetResult<String> {
        return callRequest { requestLocationExceptionRecord(serialNumber, errorCode, errorContent) }
    }

    /**
     * 程序配置内容查询
     * */
    private suspend fun requestSysPropertis(
        propertiseName: String
    ): NetResult<CustomerEntity> {
        // Configuration lookups use BindBackCardApi, the third interface taken from the ApiClient.
        val api = service.getService(BindBackCardApi::class.java)
        return handleResponse(api.getSysProperties(propertiseName))
    }

    /**
     * propertiseName selects the property and is forwarded unchanged, with the reply mapped to a
     * CustomerEntity.
     */
    suspend fun getSysPropertis(
        propertiseName: String
    ): NetResult<CustomerEntity> {
        return callRequest { requestSysPropertis(propertiseName) }
    }

    /**
     * 实名登记配置接口查询
     * */
    private suspend fun requestQryRealName(): NetResult<RealNameEntity> {
        // Takes no arguments, so the PartnerApi call sends nothing beyond what the ApiClient
        // itself adds.
        return handleResponse(
            service.getService(PartnerApi::class.java).getRealName()
        )
    }

    suspend fun getQryRealName(): NetResult<RealNameEntity> {
        return callRequest { requestQryRealName() }
    }

    /**
     * 查询渠道号码入网审核进度信息
     */
    private suspend fun requestQueryAuditProgress(): NetResult<ChannelRealEntity> {
        return handleResponse(
            service.getService(ApiService::class.java).queryAuditProgress()
        )
    }

    suspend fun queryAuditProgress(): NetResult<ChannelRealEntity> {
        // Like the other public functions, this returns whatever callRequest yields for the audit
        // progress request.
        return callRequest { requestQueryAuditProgress() }
    }
    

}
