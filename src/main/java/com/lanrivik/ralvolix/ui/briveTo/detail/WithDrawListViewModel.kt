/*
 * Fetches one page of withdrawal records per call and publishes the result, success or error,
 * through resultLiveData for the activity to observe.
 */
package com.lanrivik.ralvolix.ui.briveTo.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.withdrawal.list.WithDrawListRepository

import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithDrawListBean

import kotlinx.coroutines.launch

class WithDrawListViewModel(val repository: WithDrawListRepository) : ViewModel() {
    private val _resultLiveData = MutableLiveData<NetResult<List<WithDrawListBean>>>()

    val resultLiveData: MutableLiveData<NetResult<List<WithDrawListBean>>>
        get() = _resultLiveData

    fun getWidthDrawList(currentPage: String, pageSize: String) {
        viewModelScope.launch {
            val netResult = repository.getWithDrawData(currentPage, pageSize)
            // postValue delivers on the main thread, and if two results are posted before it runs,
            // observers see only the latest.
            _resultLiveData.postValue(netResult)
        }
    }


}
