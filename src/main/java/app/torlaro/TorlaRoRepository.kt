/*
 * Sends number distribution and number queries to SharingApi. Each public method hands its private
 * counterpart to the base class's callRequest as a lambda. The private method gets SharingApi from
 * the ApiClient, forwards its arguments unchanged and builds the NetResult with handleResponse.
 * service is a var, so reassigning it changes which client the next request uses.
 */
package app.torlaro

import data.sharing.api.SharingApi
import com.lanrivik.channel.entity.QueryDistributionEntity
import com.lanrivik.net.model.NetResult
import app.net.ApiClient
import app.net.BaseRepository

/**
 * 号码分发数据仓库
 */
class TorlaRoRepository(var service: ApiClient) : BaseRepository() {

  /**
   * 号码分发
   */
  suspend fun getDistribution(
      assigneesAccountId: String,
      iccids: String,
      isPay: String,
      remark: String
  ): NetResult<String> {
    // The four strings reach the API exactly as given, and nothing here checks or splits iccids.
    return callRequest(call = { requestDistribution(assigneesAccountId, iccids, isPay, remark) })
  }

  /**
   * 号码查询
   */
  suspend fun getNumberQuery(
      serialNumber: String,
      simCardNo: String,
      current: String
  ): NetResult<List<QueryDistributionEntity>> {
    return callRequest(call = { requestNumberQuery(serialNumber, simCardNo, current) })
  }

  /**
   * 号码分发
   */
  private suspend fun requestDistribution(
      assigneesAccountId: String,
      iccids: String,
      isPay: String,
      remark: String
  ): NetResult<String> {
    val sharingApi = service.getService(SharingApi::class.java)
    val response = sharingApi.distribute(assigneesAccountId, iccids, isPay, remark)
    return handleResponse(response)
  }

  /**
   * 号码查询
   */
  private suspend fun requestNumberQuery(
      serialNumber: String,
      simCardNo: String,
      current: String
  ): NetResult<List<QueryDistributionEntity>> {
    val sharingApi = service.getService(SharingApi::class.java)
    // current is forwarded as a string and is not parsed as a number here.
    val response = sharingApi.getNumberQuery(serialNumber, simCardNo, current)
    return handleResponse(response)
  }
}
