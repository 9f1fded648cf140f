/*
 * Runs the batch query in viewModelScope and posts the repository's NetResult to result, which the
 * activity observes. postValue delivers it on the main thread, so the request call returns before
 * any data arrives.
 */
package com.lanrivik.channel.ui.storetrackdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pelvirio.PelviRioDetailRepository
import com.lanrivik.channel.entity.PelviRioDetailEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class PelviRioDetailViewModel(
    private var repository: PelviRioDetailRepository
) : ViewModel()
{
    val result = MutableLiveData<NetResult<List<PelviRioDetailEntity>>>()

    fun requestQueryByBatchId(batchId: String, current: String) {
        viewModelScope.launch {
            val data = repository.getQueryByBatchId(batchId, current)
            result.postValue(data)
        }
    }

}
