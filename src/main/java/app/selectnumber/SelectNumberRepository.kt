/*
 * Fetches number-selection data: an idle check for a phone number, the real-name record, a system
 * property and a paged, filtered number list. Each public suspend method hands the inherited
 * callRequest a lambda that calls a private request method. That private method builds its API
 * interface from the shared ApiClient and passes the raw reply to the inherited handleResponse.
 * Only the injected client is kept between calls.
 */
package app.selectnumber

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.NumberEntity
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import ralvolix.api.PartnerApi
import partnermy.api.SydaTecApi

/**
 * 选号-数据仓库
 */
class SelectNumberRepository constructor(val service: ApiClient) : BaseRepository() {

    private suspend fun requestCheckPhoneNumber(serialNumber: String): NetResult<CheckPhoneBean> {
        // The API interface is created anew on each call and not cached in a field.
        val baseModel = service.createService(PartnerApi::class.java).checkPhoneNumberIdle(serialNumber)
        return handleResponse(baseModel)
    }

    private suspend fun requestQryRealName(): NetResult<RealNameEntity> {
        val baseModel = service.createService(PartnerApi::class.java).getRealName()
        return handleResponse(baseModel)
    }


    private suspend fun requestSysPropertis(propertiseName: String): NetResult<CustomerEntity> {
        // Property lookups go through SydaTecApi rather than PartnerApi, yet still come back
        // as CustomerEntity.
        val baseModel = service.createService(SydaTecApi::class.java).getSysPropertis(propertiseName)
        return handleResponse(baseModel)
    }

    /**
     * 选号
     */
    private suspend fun requestTreeList(
        currentPage: String, serialNumber: String, 
        routeProvinceCode: String,
        routeRegionCode: String, 
        levelRegex: String, 
        sortType: String,
        sortCol: String, 
        model: String, numberCol: String,
    ): NetResult<NumberEntity> {
        // The nine strings go to getNumberList in their declared order, so both parameter lists
        // must change together.
        val baseModel = service.createService(PartnerApi::class.java)
            .getNumberList(currentPage, serialNumber, routeProvinceCode, routeRegionCode,levelRegex, sortType,
                sortCol, model, numberCol)
        return handleResponse(baseModel)
    }



    suspend fun getCheckPhoneNumber(serialNumber: String): NetResult<CheckPhoneBean> {
        return callRequest { requestCheckPhoneNumber(serialNumber) }
    }

    suspend fun getQryRealName(): NetResult<RealNameEntity> {
        return callRequest { requestQryRealName() }
    }


    suspend fun getSysPropertis(propertiseName: String): NetResult<CustomerEntity> {
        return callRequest { requestSysPropertis(propertiseName) }
    }

    suspend fun getTreeList(
        currentPage: String, serialNumber: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        levelRegex: String,
        sortType: String,
        sortCol: String,
        model: String, numberCol: String,
    ): NetResult<NumberEntity> {
        // Keep this argument order aligned with requestTreeList: every parameter is a String, so a
        // swap still compiles.
        return callRequest { requestTreeList(currentPage, serialNumber, routeProvinceCode,routeRegionCode,levelRegex,sortType,sortCol,model,numberCol) }
    }
}
