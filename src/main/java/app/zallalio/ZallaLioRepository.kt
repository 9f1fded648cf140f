/*
 * Queries PartnerApi for the packages that match a level, provider, network type and package type,
 * and asks whether a phone serial number is idle. Each public suspend method hands a lambda that
 * calls its private request to the inherited callRequest. Each private request builds a PartnerApi
 * service, calls one endpoint and converts the raw result with handleResponse.
 */
package app.zallalio

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import ralvolix.api.PartnerApi

/**
 * 适用套餐Repository
 */
class ZallaLioRepository(private val service: ApiClient) : BaseRepository() {

    private suspend fun requestAvailablePackage(
        levelId: String,
        providerCode: String,
        netTypeCode: String,
        packageType: String,
    ): NetResult<List<ZallaLioEntity>> {
        // The arguments are passed by position in the order levelId, providerCode, netTypeCode,
        // packageType, the same order the public method takes them.
        val result = service.createService(PartnerApi::class.java)
            .getAvailablePackage(levelId, providerCode, netTypeCode, packageType)
        return handleResponse(result)
    }

    private suspend fun requestCheckPhoneNumber(
        serialNumber: String,
    ): NetResult<CheckPhoneBean> {
        // The serial number is sent as given, and the idle check comes back as a CheckPhoneBean
        // inside the NetResult.
        val result = service.createService(PartnerApi::class.java)
            .checkPhoneNumberIdle(serialNumber)
        return handleResponse(result)
    }

    /**
     * 查询适用套餐
     * @param providerCode String
     * @param netTypeCode String
     * @param packageType String
     * @param levelId String
     * @return NetResult<List<ZallaLioEntity>>
     */
    suspend fun getAvailablePackage(
        levelId: String,
        providerCode: String,
        netTypeCode: String,
        packageType: String,
    ) = callRequest { requestAvailablePackage(levelId,providerCode,netTypeCode,packageType) }

    /**
     * 查询号码是否空闲
     * @param serialNumber String
     * @return NetResult<CheckPhoneBean>
     */
    suspend fun getCheckPhoneNumber(serialNumber: String) = callRequest { requestCheckPhoneNumber(serialNumber) }

}
