/*
 * Requests upgrade payment data from the repository in the view model's coroutine scope. A
 * successful result is published through upgradeData for the activity to observe. A failure shows
 * its response description as a toast.
 */
package com.lanrivik.partnermy.updaterole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import repository.UpgradeRepository

class UpdateRoleViewModel(
    private var repository: UpgradeRepository
) : ViewModel() {
    val upgradeData = MutableLiveData<PayEntity>()
    fun requestUpgradeData(){
        // The coroutine is cancelled if the view model is cleared before the fetch finishes.
        viewModelScope.launch {
            val result = repository.fetchUpgrade()
            when (result) {
                is NetResult.Success -> {
                    // postValue hands the value to the main thread, which the observer needs.
                    upgradeData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
