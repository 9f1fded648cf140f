/*
 * Fetches the list of packages that can be opened for a number. The public method hands the
 * private request to the base class's callRequest as a lambda. The private method gets BusinessApi
 * from the ApiClient, forwards all six arguments unchanged and builds the NetResult with
 * handleResponse.
 */
package app.setmeal

import sharing.business.api.BusinessApi
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.net.model.NetResult
import app.net.ApiClient
import app.net.BaseRepository

/**
 * 选择套餐数据层
 */
class OpenSetMealRepository(val service: ApiClient) : BaseRepository() {

  /**
   * 获取可办理套餐列表
   */
  suspend fun getPackagesList(
      serialNumber: String,
      providerCode: String, netTypeCode: String,
      levelId: String,
      brandCode: String,
      flag: String
  ): NetResult<BusinessZallaLioEntity> {
    // The request is passed as a lambda, so it runs only when callRequest invokes it.
    return callRequest(call = { requestPackagesList(serialNumber, providerCode, netTypeCode, levelId, brandCode, flag) })
  }

  /**
   *  获取可办理套餐列表
   */
  private suspend fun requestPackagesList(
      serialNumber: String,
      providerCode: String, netTypeCode: String,
      levelId: String,
      brandCode: String,
      flag: String
  ): NetResult<BusinessZallaLioEntity> {
    // The service is looked up from the ApiClient on each call and is not kept in a field.
    val sharingApi = service.getService(BusinessApi::class.java)
    val response = sharingApi.getPackagesList(serialNumber, providerCode, netTypeCode, levelId, brandCode, flag)
    return handleResponse(response)
  }
}
