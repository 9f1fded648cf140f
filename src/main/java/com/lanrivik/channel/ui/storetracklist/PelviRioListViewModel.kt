/*
 * Fetches one page of entries from PelviRioListRepository in viewModelScope and posts the
 * NetResult to resultLiveData, which the list activity observes. Because postValue is used, the
 * result reaches observers on the main thread.
 */
package com.lanrivik.channel.ui.storetracklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.channel.entity.PelviRioListEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import ui.storetracklist.PelviRioListRepository

class PelviRioListViewModel(private var repository: PelviRioListRepository) : ViewModel() {

    val resultLiveData = MutableLiveData<NetResult<List<PelviRioListEntity>>>()

    fun requestDistributionList(current:String) {
        viewModelScope.launch {
            val result = repository.getChoiceSalesClerkrList(current)
            resultLiveData.postValue(result)
        }
    }

}
