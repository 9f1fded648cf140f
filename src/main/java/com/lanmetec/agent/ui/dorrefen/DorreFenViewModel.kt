/*
 * Holds one LiveData stream per server call. Each call runs in viewModelScope, so it is cancelled
 * when the view model is cleared. The repository's NetResult is then posted.
 */
package com.lanmetec.agent.ui.dorrefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dorrefen.DorreFenRepository
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class DorreFenViewModel(
    private var repository: DorreFenRepository
) : ViewModel() {
    val smsCodeResult = MutableLiveData<NetResult<String>>()
    val dorreFenResult = MutableLiveData<NetResult<String>>()

    /**
     * Uses the repository's getBindNumber. postValue hands the result to observers on the main
     * thread, even if this coroutine resumes elsewhere.
     */
    fun requestDorreFen(serialNumber: String, type: String) {
        viewModelScope.launch {
            val res = repository.getBindNumber(serialNumber, type)
            dorreFenResult.postValue(res)
        }
    }

    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val res = repository.sendSmsCode(serialNumber, type)
            smsCodeResult.postValue(res)
        }
    }

}
