/*
 * Exposes two PartnerApi Volte calls keyed by a serial number: a check that yields an
 * ObvaTiaEntity, and an open that also sends element, component and trade ids and yields an
 * HDReuleEntity. Each request method awaits the raw BaseModel and passes it to the inherited
 * handleResponse. Each same-named wrapper runs that request method inside the inherited
 * callRequest.
 */
package app.obvatia

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.BaseModel
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.HDReuleEntity
import com.lanrivik.ralvolix.entity.ObvaTiaEntity
import ralvolix.api.PartnerApi

class ObvaTiaRepository(private val service: ApiClient) : BaseRepository() {

    // ================= HD Voice开通相关Api =================

    suspend fun requestCheckSerialNumberVolte(
        serialNumber: String
    ): NetResult<ObvaTiaEntity> {
        val baseModel: BaseModel<ObvaTiaEntity> = service.createService(PartnerApi::class.java)
            .checkSerialNumberVolte(serialNumber)
        return handleResponse(baseModel)
    }

    suspend fun requestOpenSerialNumberVolte(
        serialNumber: String,
        elementId: String,
        componentId: String,
        tradeId: String
    ): NetResult<HDReuleEntity> {
        // createService is called on every request rather than kept in a field, so each call asks
        // the ApiClient for the PartnerApi service.
        val baseModel: BaseModel<HDReuleEntity> = service.createService(PartnerApi::class.java)
            .openSerialNumberVolte(serialNumber, elementId, componentId, tradeId)
        return handleResponse(baseModel)
    }

    suspend fun checkSerialNumberVolte(
        serialNumber: String
    ): NetResult<ObvaTiaEntity> =
        callRequest { requestCheckSerialNumberVolte(serialNumber) }

    suspend fun openSerialNumberVolte(
        serialNumber: String,
        elementId: String,
        componentId: String,
        tradeId: String
    ): NetResult<HDReuleEntity> =
        callRequest { requestOpenSerialNumberVolte(serialNumber, elementId, componentId, tradeId) }

}
