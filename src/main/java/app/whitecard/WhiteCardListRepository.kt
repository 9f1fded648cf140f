/*
 * Fetches WhiteCardListEntity items from PartnerApi for a given status and page number, both
 * passed as strings. requestVelriDorList hands the returned BaseModel to the inherited
 * handleResponse, and getVelriDorList runs that call inside the inherited callRequest.
 */
package app.whitecard

import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WhiteCardListEntity
import ralvolix.api.PartnerApi

class WhiteCardListRepository(private val service: ApiClient) : BaseRepository() {

    // ================= 白卡 部分api =================
    suspend fun requestVelriDorList(
        status: String,
        pageNo: String
    ): NetResult<List<WhiteCardListEntity>> {
        val baseModel = service.createService(PartnerApi::class.java)
            .getVelriDorList(status, pageNo)
        return handleResponse(baseModel)
    }

    suspend fun getVelriDorList(
        status: String,
        pageNo: String
    ): NetResult<List<WhiteCardListEntity>> =
        callRequest { requestVelriDorList(status, pageNo) }

}
