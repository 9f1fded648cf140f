/*
 * Runs the two network steps of the order in viewModelScope: checking a serial number, then
 * opening the service for it. The check result, success or error, is posted whole to voiceLiveData
 * for the screen to handle. The open step posts only successful data to reuleLiveData and reports
 * failures itself as a toast of respDesc.
 */
package com.lanrivik.ralvolix.ui.obvatia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.obvatia.ObvaTiaRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.HDReuleEntity
import com.lanrivik.ralvolix.entity.ObvaTiaEntity
import kotlinx.coroutines.launch

class ObvaTiaViewModel(private val repository: ObvaTiaRepository) : ViewModel() {

    val voiceLiveData = MutableLiveData<NetResult<ObvaTiaEntity>>()

    fun requestData(serialNumber: String) {
        viewModelScope.launch {
            // postValue publishes the result to the main thread, whichever thread the coroutine
            // resumes on.
            voiceLiveData.postValue(repository.checkSerialNumberVolte(serialNumber))
        }
    }

    val reuleLiveData = MutableLiveData<HDReuleEntity>()
    fun requestOpenSerialNumberVolte(
        serialNumber: String,
        elementId: String,
        componentId: String,
        tradeId: String
    ) {
        viewModelScope.launch {
            val result = repository.openSerialNumberVolte(serialNumber, elementId, componentId, tradeId)
            if (result is NetResult.Success) {
                reuleLiveData.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }

}
