/*
 * Fetches a monopoly configuration for a level and submits a monopoly number order, both through a
 * PartnerApi service created from the injected ApiClient. Each public suspend function runs its
 * private request function inside callRequest, inherited from BaseRepository. Each private
 * function hands the raw service response to handleResponse, which produces the NetResult returned
 * to the caller. Apart from the service reference, no state is kept between calls.
 */
package monopoly

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.MonopolyConfig
import ralvolix.api.PartnerApi

class MonopolyRepository(
    private val service: ApiClient
) : BaseRepository() {

    suspend fun getMonopolyConfig(levelId: String): NetResult<MonopolyConfig> {
        return callRequest {
            // The levelId is forwarded unchanged to getTelePhoneMonopolyConfig.
            requestMonopolyConfig(levelId)
        }
    }

    private suspend fun requestMonopolyConfig(levelId: String):NetResult<MonopolyConfig>{
        val responseJson = service.createService(PartnerApi::class.java).getTelePhoneMonopolyConfig(levelId)
        return handleResponse(responseJson)
    }

    suspend fun getMonopolyNumber(
        serialNumber: String,
        baseAmount: String,
        levelId: String,
        netTypeCode: String,
        networkTime: String,
        providerCode: String,
        provinceCode: String,
        regionCode: String,
        salePrice: String,
        preDeposit: String
    ): NetResult<PayEntity> {
        return callRequest {
            requestMonopolyNumber(
                serialNumber,
                baseAmount,
                levelId,
                netTypeCode,
                networkTime,
                providerCode,
                provinceCode,
                regionCode,
                salePrice,
                preDeposit
            )
        }
    }

    private suspend fun requestMonopolyNumber(
        serialNumber: String,
        baseAmount: String,
        levelId: String,
        netTypeCode: String,
        networkTime: String,
        providerCode: String,
        provinceCode: String,
        regionCode: String,
        salePrice: String,
        preDeposit: String
    ):NetResult<PayEntity>{
        // Arguments are passed by position, and every one is a String. If this order or the order
        // in submitMonopoly's declaration changes, the code still compiles but sends values under
        // the wrong fields.
        val responseJson = service.createService(PartnerApi::class.java).submitMonopoly(
            serialNumber, baseAmount, levelId, netTypeCode, networkTime, providerCode, provinceCode, regionCode, salePrice,preDeposit
        )
        return handleResponse(responseJson)
    }


}
