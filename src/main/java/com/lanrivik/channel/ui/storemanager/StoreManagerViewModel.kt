/*
 * Fetches one page of store data through the repository in a coroutine tied to this view model,
 * and publishes the outcome as a NetResult for the screen to observe.
 */
package com.lanrivik.channel.ui.storemanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.channel.entity.StoreManagerEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import storemanager.StoreManagerRepository

class StoreManagerViewModel(
    private var repository: StoreManagerRepository
) : ViewModel() {

    private val _result = MutableLiveData<NetResult<StoreManagerEntity>>()

    val result: MutableLiveData<NetResult<StoreManagerEntity>>
        get() = _result

    fun requestChoiceStore(current: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, and if several posts land before it
            // runs, observers see only the last one.
            _result.postValue(
            repository.getChoiceStore(current)
            )
        }
    }

}
