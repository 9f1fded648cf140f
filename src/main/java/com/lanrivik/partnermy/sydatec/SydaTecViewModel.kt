/*
 * Loads the bound card and performs the unbind through the repository, each call in its own
 * viewModelScope coroutine. A successful result is posted to entityData or messageData for the
 * activity to observe. An error shows the exception's respDesc as a toast and posts nothing, so
 * observers see no change.
 */
package com.lanrivik.partnermy.sydatec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.SydaTecEntity
import app.common.ToastUtil
import kotlinx.coroutines.launch
import app.sydatec.SydaTecRepository

class SydaTecViewModel(private var repository: SydaTecRepository) : ViewModel() {


    private val entityLiveData = MutableLiveData<SydaTecEntity>()
    val entityData: MutableLiveData<SydaTecEntity>
        get() = entityLiveData

    private val messageLiveData = MutableLiveData<String>()
    val messageData: MutableLiveData<String>
        get() = messageLiveData

    fun requestQuerySign() {

        viewModelScope.launch {
            when (val result = repository.getQuerySign()) {
                is NetResult.Success -> {
                    entityLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }

                else -> {}
            }
        }
    }

    fun requestUnBindCard() {

        viewModelScope.launch {
            when (val result = repository.getUnBindCard()) {
                is NetResult.Success -> {
                    // A successful unbind posts result.data as the message, and the activity takes
                    // that as the signal to close.
                    messageLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }

                else -> {}
            }
        }
    }
}
