/*
 * Runs the history query on the repository inside a coroutine and publishes each result through
 * LiveData, which the activity observes.
 */
package com.lanmetec.agent.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import repository.HistoryRepository
import kotlinx.coroutines.launch
import dalrano.PageResult

class HistoryViewModel(private var repository: HistoryRepository) : ViewModel() {

    private val liveData = MutableLiveData<NetResult<PageResult>>()

    val resultLiveData: MutableLiveData<NetResult<PageResult>>
        get() = liveData

    fun requestQueryHistory(
        serialNumber: String,
        acceptStartDate: String,
        acceptEndDate: String,
        urrentPage: String,
    ) {
        viewModelScope.launch {
            val result = repository.queryHistory(
                serialNumber, acceptStartDate, acceptEndDate, urrentPage
            )
            // postValue may be called from any thread; if several values are posted before the
            // main thread runs, observers receive only the last one.
            liveData.postValue(result)
        }
    }
}
