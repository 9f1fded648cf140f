/*
 * Exposes three remote calls: whether a serial number's card can be listed, a paged, filtered and
 * sorted monopoly customer list, and a system property lookup by name. Each public suspend
 * function hands a private request function to callRequest from BaseRepository. Each private
 * function gets an API interface from the injected service and passes the call to executeResponse,
 * which yields a NetResult. The repository holds no state besides that service.
 */
package app.ralvolix.monopolylist

import app.net.ApiService
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.MonopolyListEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import ralvolix.api.PartnerApi
import partnermy.api.SydaTecApi

class MonopolyListRepository(private val service: ApiService): BaseRepository() {
    /**
     * The serial number goes unchanged to checkPhoneNumberIdle, and the result is typed as
     * CheckPhoneBean.
     */
    suspend fun getCheckPhoneNumber(serialNumber: String) =
        callRequest { requestCheckPhoneNumber(serialNumber) }
    suspend fun getMonopolyList(
        currentPage: String,
        serialNumber: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        levelRegex: String,
        sortType: String,
        sortCol: String
    ) = callRequest {
        // All seven parameters are Strings passed in the declared order, so swapping two arguments
        // would still compile.
        requestMonopolyList(currentPage,serialNumber,routeProvinceCode,routeRegionCode,levelRegex,sortType,sortCol)
    }

    suspend fun getSysPropertis(propertiseName: String) = callRequest { requestSysPropertis(propertiseName) }
    /*查询该卡是否可上架*/
    private suspend fun requestCheckPhoneNumber(serialNumber: String): NetResult<CheckPhoneBean> {
        // createService runs on every request, because the repository keeps no API instance of its
        // own.
        val homeService: PartnerApi = service.createService(PartnerApi::class.java)
        return executeResponse(homeService.checkPhoneNumberIdle(serialNumber))
    }
    /*垄断客户接口*/
    private suspend fun requestMonopolyList(currentPage: String,
                                            serialNumber: String,
                                            routeProvinceCode: String,
                                            routeRegionCode: String,
                                            levelRegex: String,
                                            sortType: String,
                                            sortCol: String
    ): NetResult<MonopolyListEntity> {
        val homeService: PartnerApi = service.createService(PartnerApi::class.java)
        return executeResponse(homeService.getMonopolyList(currentPage,serialNumber,routeProvinceCode,routeRegionCode,levelRegex,sortType,sortCol))
    }

    /**
     * 查询绑卡返现配置列表
     */
    private suspend fun requestSysPropertis(propertiseName: String): NetResult<CustomerEntity> {
        // This request uses SydaTecApi rather than PartnerApi, although it sits in the same
        // repository.
        val homeService: SydaTecApi = service.createService(SydaTecApi::class.java)
        return executeResponse(homeService.getSysPropertis(propertiseName))
    }
}
