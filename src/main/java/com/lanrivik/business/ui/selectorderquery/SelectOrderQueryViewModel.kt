/*
 * Fetches one page of orders per call on viewModelScope and publishes each result, success or
 * error, through resultLiveData for the activity to observe.
 */
package com.lanrivik.business.ui.selectorderquery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.orderquery.SelectOrderQueryRepository
import com.lanrivik.business.entity.OrderQueryEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class SelectOrderQueryViewModel(private val openNumberRepo: SelectOrderQueryRepository) : ViewModel() {

    // UI状态通过LiveData传递
    val resultLiveData = MutableLiveData<NetResult<List<OrderQueryEntity>>>()


    fun requestSelectPhoneOrder(
        type: String, serialNumber: String, status: String, remark: String, currentPage: String
    ){
        viewModelScope.launch {
            // postValue allows posting off the main thread; if two results post before the main
            // thread runs, only the later reaches the observer.
            val result = openNumberRepo.getSelectPhoneOrder(type, serialNumber, status, remark, currentPage)
            // 发布结果
            resultLiveData.postValue(result)
        }
    }

}
