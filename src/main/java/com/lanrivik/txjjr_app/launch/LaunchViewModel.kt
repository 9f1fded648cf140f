/*
 * Runs the launch screen's version lookup: requestQrySoft fetches from LaunchRepository in
 * viewModelScope, so the work is cancelled along with the ViewModel, and posts the NetResult to
 * resultLiveData for the activity to observe.
 */
package com.lanrivik.txjjr_app.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import launch.LaunchRepository
import app.update2.VersionInfo

/**
 *  启动页viewModel
 */
class LaunchViewModel(private var repository: LaunchRepository) : ViewModel() {
    val resultLiveData = MutableLiveData<NetResult<VersionInfo>>()

    fun requestQrySoft() {
        viewModelScope.launch {
            val result = repository.getQrySoft()
            resultLiveData.postValue(result)
        }
    }
}
