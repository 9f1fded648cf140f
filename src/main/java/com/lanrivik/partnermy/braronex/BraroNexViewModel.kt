/*
 * Runs the bind screen's two network calls in viewModelScope and hands the results to the activity
 * through LiveData. Every sendSmsCode result, whether Success or Error, is posted to
 * resultLiveData, so the activity decides how the button reacts.
 */
package com.lanrivik.partnermy.braronex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import braronex.BraroNexRepository
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class BraroNexViewModel(
    private var repository: BraroNexRepository,
) : ViewModel() {
    val userLiveData = MutableLiveData<User>()
    val resultLiveData = MutableLiveData<NetResult<String>>()

    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val netResult = repository.sendSmsCode(serialNumber, type)
            resultLiveData.postValue(netResult)
        }
    }

    /**
     * Only a Success reaches userLiveData, and an error is shown as a toast here. So the
     * activity's observer only sees bound users, and the screen stays open after a failure.
     */
    fun requestMyAccount(serialNumber: String, randomCode: String) {
        viewModelScope.launch {
            val getBindSharingNumber = repository.getBindSharingNumber(serialNumber, randomCode)
            if (getBindSharingNumber is NetResult.Success) {
                userLiveData.postValue(getBindSharingNumber.data)
            } else if (getBindSharingNumber is NetResult.Error) {
                ToastUtil.show(getBindSharingNumber.exception.respDesc)
            }
        }
    }
}
