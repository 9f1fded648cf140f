/*
 * Runs FortuneRepository calls in viewModelScope coroutines and posts each successful result to
 * one of three LiveData fields that FortuneActivity observes. postValue hands the value to the
 * main thread, and the coroutines are cancelled when the ViewModel is cleared. Failures from
 * requestSelectFortune and requestSysPropertis show the error's respDesc as a toast.
 */
package com.lanrivik.ralvolix.ui.fortune

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.FortuneEntity
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import kotlinx.coroutines.launch
import ralvolix.fortune.FortuneRepository
import app.common.ToastUtil

class FortuneViewModel(private val repository: FortuneRepository) : ViewModel() {
    val customerData = MutableLiveData<CustomerEntity>()
    val securityData = MutableLiveData<SecurityEntity>()
    val fortuneData = MutableLiveData<FortuneEntity>()

    fun requestData() {
        viewModelScope.launch {
            // Errors are ignored here, so a failed security request leaves the previous badge and
            // security code in place.
            when (val result = repository.getSecurity()) {
                is NetResult.Success -> securityData.postValue(result.data)
                is NetResult.Error -> {
                }
            }
        }
    }

    fun requestSelectFortune(type: String) {
        viewModelScope.launch {
            when (val result = repository.getSelectFortune(type)) {
                is NetResult.Success -> fortuneData.postValue(result.data)
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Triggered only by the withdraw button for security codes "7" and "8". The result drives the
     * card dialog.
     */
    fun requestSysPropertis() {
        viewModelScope.launch {
            when (val result = repository.getSysPropertis()) {
                is NetResult.Success -> customerData.postValue(result.data)
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.respDesc)
                }
            }
        }
    }
}
