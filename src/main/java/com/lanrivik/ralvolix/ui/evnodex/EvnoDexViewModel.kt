/*
 * Fetches a filtered page of entries from the repository inside viewModelScope and publishes the
 * NetResult through resultLiveData, so the screen reacts by observing it rather than by a return
 * value.
 */
package com.lanrivik.ralvolix.ui.evnodex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evnodex.EvnoDexRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.EvnoDexEntity
import kotlinx.coroutines.launch

class EvnoDexViewModel(
    private var repository: EvnoDexRepository
) : ViewModel() {

    val resultLiveData = MutableLiveData<NetResult<List<EvnoDexEntity>>>()

    /**
     * 获取预定单列表
     */
    fun requestEvnoDexList(
        userId: String,
        phone: String, status: String, createTime: String, current: String, ) {

        viewModelScope.launch {
            val result = repository.getEvnoDexList(userId, phone , status, createTime, current, )
            // postValue hands the result to the main thread for observers; if several arrive
            // before it runs, only the last is delivered.
            resultLiveData.postValue(result)
        }
    }
}
