/*
 * Sends the chosen bag to the repository on viewModelScope and reports the result. On success the
 * server message is posted to message4, which the activity observes to show a toast and close. On
 * error the code toasts respDesc and posts nothing, so the screen stays open for another try.
 */
package com.lanmetec.agent.ui.refuelingbag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import kotlinx.coroutines.launch
import repository.DiscountRepository

class RefuelingBagViewModel(private var repository: DiscountRepository) : ViewModel() {
    private val _message = MutableLiveData<String>()
    val message4: MutableLiveData<String> = _message

    fun requestOilDiscntSubmit(serialNumber: String, discntId: String) {
        viewModelScope.launch {
            when (val result = repository.submitOilDiscnt(serialNumber, discntId)) {
                is NetResult.Success -> _message.value = result.message
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }
}
