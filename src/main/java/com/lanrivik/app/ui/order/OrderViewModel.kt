/*
 * Runs the order-list and repeat-payment requests on viewModelScope and reports their results
 * through LiveData that the order fragment observes. List results are posted whether they succeed
 * or fail. Payment data is posted only on success, and errors are shown as a toast.
 */
package com.lanrivik.app.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.app.entity.OrderListEntity
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import kotlinx.coroutines.launch
import app.order.repository.OrderRepository

class OrderViewModel(
    private var repository: OrderRepository
) : ViewModel() {
    /**
     * The private backing fields and the public getters return the same MutableLiveData instances.
     */
    private val listLiveData = MutableLiveData<NetResult<List<OrderListEntity>>>()
    private val payLiveData = MutableLiveData<PayEntity>()
    val orderListData: MutableLiveData<NetResult<List<OrderListEntity>>> get() = listLiveData
    val payData: MutableLiveData<PayEntity> get() = payLiveData

    /**
     * 订单数据
     * @param type 订单类型
     * @param key 搜索关键字
     * @param status 状态
     * @param month 时间
     * @param current 页码
     * @param size 行数
     */
    fun requestData(
        type: String, key: String, status: String,
        month: String, current: String, size: String
    ) {
        viewModelScope.launch {
            val result = repository.getOrderList(type, key, status, month, current, size)
            // postValue can be called off the main thread. If several results are posted before
            // the main thread runs, observers receive only the last one.
            orderListData.postValue(result)
        }
    }

    /**
     * 二次支付
     * @param orderId 订单号
     */
    fun requestPayData(orderId: String) {
        // Only a successful response reaches payData. On an error nothing is posted, so the
        // fragment gets no callback.
        viewModelScope.launch {
            val orderTwoPayResponse = repository.getOrderTwoPay(orderId)
            when (orderTwoPayResponse) {
                is NetResult.Success -> {
                    val payInfoEntity = orderTwoPayResponse.data
                    payData.postValue(payInfoEntity)
                }

                is NetResult.Error -> {
                    // The error's respDesc is shown as it is, with no fallback text.
                    ToastUtil.show(orderTwoPayResponse.exception.respDesc)
                }
            }
        }
    }
}
