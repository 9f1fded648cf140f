/*
 * Fetches paged order lists and second-payment data through AgentApi. Each request* method creates
 * the API from the client, awaits the call and converts the response with handleResponse. The get*
 * methods wrap those calls in callRequest.
 */
package app.order.repository

import api.AgentApi
import app.net.ApiClient
import app.net.BaseRepository
import com.lanrivik.app.entity.OrderListEntity
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult

class OrderRepository(private val service: ApiClient) : BaseRepository() {

    suspend fun requestOrderTwoPay(orderId:String):NetResult<PayEntity> {
        val response = service.create(AgentApi::class.java).payTwo(orderId)
        return handleResponse(response)
    }


    /**
     * All six arguments are passed to queryOrderList unchanged, in the same order.
     */
    suspend fun requestTreeList(
        type: String,
        key: String,
        status: String,
        month: String,
        current: String,
        size: String
    ): NetResult<List<OrderListEntity>> {
        val response = service.create(AgentApi::class.java).queryOrderList(type,key,status,month,current,size)

        return handleResponse(response)
    }

    /**
     * Only the status is rewritten before calling requestTreeList, and every other argument passes
     * through as given.
     */
    suspend fun getOrderList(
        type: String,
        key: String,
        status: String,
        month: String,
        current: String,
        size: String
    ): NetResult<List<OrderListEntity>>{
        // A status of "-1" means no status filter
        return callRequest { if(status == "-1") requestTreeList(type,key,"",month,current,size) else requestTreeList(type,key,status,month,current,size) }
    }

    /**
     * Entry point for the second payment, delegating to requestOrderTwoPay inside callRequest.
     */
    suspend fun getOrderTwoPay(orderId: String): NetResult<PayEntity> {
        return callRequest { requestOrderTwoPay(orderId) }
    }
}
