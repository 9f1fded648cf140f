/*
 * Wraps CancellationRepository calls on viewModelScope for the cancellation screen.
 * requestCancellation posts a success message to messageData and toasts the error otherwise.
 * sendSmsCode posts its whole NetResult, success or error, to cancelResultData, so the activity
 * decides how to react.
 */
package com.lanrivik.partnermy.cancellation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cancellation.repository.CancellationRepository
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class CancellationViewModel(private var repository: CancellationRepository) : ViewModel() {

    val messageData = MutableLiveData<String>()
    val cancelResultData = MutableLiveData<NetResult<String>>()

    /**
     * serialNumber carries the phone number and randomCode carries the typed SMS code.
     */
    fun requestCancellation(serialNumber: String, randomCode: String) {
        viewModelScope.launch {
            when (val result = repository.getCancellation(serialNumber, randomCode)) {
                is NetResult.Success -> messageData.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val result = repository.sendSmsCode(serialNumber, type)
            cancelResultData.postValue(result)
        }
    }
}
