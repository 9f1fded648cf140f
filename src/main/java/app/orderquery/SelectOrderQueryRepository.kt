/*
 * Fetches phone order queries through the BusinessApi interface, built from the injected
 * ApiClient. The public method takes five string filters and a page, and wraps the private request
 * in BaseRepository's callRequest.
 */
package app.orderquery

import app.net.ApiClient
import app.net.BaseRepository
import sharing.business.api.BusinessApi

/*
查询订单仓库管理
*/
class SelectOrderQueryRepository(private val service: ApiClient) : BaseRepository() {


    //查询订单请求
    private suspend fun requestSelectPhoneOrder(
        type: String,
        serialNumber: String,
        status: String,
        remark: String,
        currentPage: String
    ) = service.create(BusinessApi::class.java).getSelectPhoneOrder(type, serialNumber, status, remark, currentPage).handleResponse()


    /**
     * The five strings go through unchanged and in the same order to getSelectPhoneOrder.
     * handleResponse is applied to that result inside callRequest.
     */
    suspend fun getSelectPhoneOrder(
        type: String,
        serialNumber: String,
        status: String,
        remark: String,
        currentPage: String
    ) = callRequest { requestSelectPhoneOrder(type, serialNumber, status, remark, currentPage) }
}
