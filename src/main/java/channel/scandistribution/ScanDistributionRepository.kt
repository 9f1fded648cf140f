/*
 * Sends two SharingApi calls through the ApiClient: distributing ICCIDs to an assignee account,
 * and querying a number by serial number and SIM card number. Each public suspend function passes
 * a lambda that calls its private request to callRequest from BaseRepository.
 */
package channel.scandistribution

import app.net.ApiClient
import app.net.BaseRepository
import data.sharing.api.SharingApi

class ScanDistributionRepository(private val service: ApiClient) : BaseRepository() {

    //分配
    private suspend fun requestDistribution(
        assigneesAccountId: String,
        iccids: String,
        isPay: String,
        remark: String
    ) =
        service.createService(SharingApi::class.java).distribute(
            assigneesAccountId,
            iccids,
            isPay,
            remark
        ).handleResponse()

    //号码查询
    private suspend fun requestNumberQuery(serialNumber: String, simCardNo: String) =
        service.createService(SharingApi::class.java).getNumberQuery(serialNumber, simCardNo)
            .handleResponse()

    /**
     * The four strings go to SharingApi.distribute unchanged and in the same order, so the format
     * of iccids and isPay is left to the caller.
     */
    suspend fun getDistribution(
        assigneesAccountId: String,
        iccids: String,
        isPay: String,
        remark: String
    ) =
        callRequest { requestDistribution(assigneesAccountId, iccids, isPay, remark) }

    /**
     * A new SharingApi service is built from the ApiClient on each call, as in getDistribution.
     */
    suspend fun getNumberQuery(serialNumber: String, simCardNo: String) =
        callRequest { requestNumberQuery(serialNumber, simCardNo) }
}
