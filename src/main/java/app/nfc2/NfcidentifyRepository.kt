/*
 * Fetches a named front-and-back system property and records NF log entries through the API
 * client, returning each result as a NetResult. Each public method wraps its private request in
 * callRequest. Each private request builds its service interface from the client and passes the
 * raw call through handleResponse.
 */
package app.nfc2

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import ralvolix.api.PartnerApi
import data.sharing.api.SharingApi

class NfcIdentifyRepository(private val service :ApiClient):BaseRepository() {

    private suspend fun requestFrontAndBackSysPropertis(propertiseName:String):NetResult<PropertiesEntity>{
        val partnerApi= service.createService(PartnerApi::class.java)
        return handleResponse(partnerApi.getFrontAndBackSysPropertis(propertiseName))
    }

    /**
     * The four strings go to insertNFLog in the order received, so callers must pass status,
     * machine type, result and serial number in that order.
     */
    private suspend fun requestInsertNFLog(status:String ,machineType:String ,result:String ,serialNumber:String):NetResult<String> =
        handleResponse(service.createService(SharingApi::class.java).insertNFLog(status,machineType,result,serialNumber))

    suspend fun getFrontAndBackSysPropertis(propertiseName:String):NetResult<PropertiesEntity> {
        return callRequest {
            requestFrontAndBackSysPropertis(propertiseName)
        }
    }

    suspend fun getInsertNFLogs(status:String ,machineType:String ,result:String ,serialNumber:String):NetResult<String> {
        return  callRequest {
            requestInsertNFLog(status,machineType,result,serialNumber)
        }
    }

}
