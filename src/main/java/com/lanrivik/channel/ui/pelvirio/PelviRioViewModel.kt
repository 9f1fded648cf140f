/*
 * Runs the list query and the pay-status change in viewModelScope coroutines, so they are
 * cancelled with the ViewModel. Query outcomes, success or error, are posted unchanged to result.
 * A pay-status change reaches message only on success; its error is shown here as a toast. The
 * screen therefore reloads only after a change that worked.
 */
package com.lanrivik.channel.ui.pelvirio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.channel.entity.QueryBySalesClerkrEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import pelvirio.PelviRioRepository

class PelviRioViewModel(private var repository: PelviRioRepository) : ViewModel() {

    private val resultLiveData = MutableLiveData<NetResult<List<QueryBySalesClerkrEntity>>>()

    private val messageLiveData = MutableLiveData<String>()

    val message: MutableLiveData<String>
        get() = messageLiveData

    val result: MutableLiveData<NetResult<List<QueryBySalesClerkrEntity>>>
        get() = resultLiveData

    fun requestQueryBySalesClerkr(salesClerkrId: String, search: String, current: String) {
        viewModelScope.launch {
            val queryBySalesClerkr =
                repository.getQueryBySalesClerkr(salesClerkrId, search, current)
            // postValue hands the value to the main thread. If several values are posted before it
            // runs, observers see only the latest.
            resultLiveData.postValue(queryBySalesClerkr)
        }
    }

    fun requestChangePayStatus(batchId: String, isPay: String) {
        viewModelScope.launch {
            val changePayStatus = repository.getChangePayStatus(batchId, isPay)
            // Only a Success posts to message, and the activity reloads page 1 when it sees that
            // post. An Error leaves the list as it was.
            when (changePayStatus) {
                is NetResult.Success -> {
                    messageLiveData.postValue(changePayStatus.message)
                }
                is NetResult.Error -> {
                    ToastUtil.show(changePayStatus.exception.respDesc)
                }
            }
        }
    }
}
