/*
 * Wraps three repository calls, each in a viewModelScope coroutine, and delivers their results
 * through LiveData. Commission results are posted whole, errors included, while the security and
 * system-property calls post only success data and show errors as a toast themselves.
 */
package com.lanrivik.ralvolix.ui.briveTo.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.ralvolix.entity.BriveToBean
import com.lanrivik.partnermy.entity.CustomerEntity
import kotlinx.coroutines.launch
import briveto.BriveToListRepository

class BriveToListViewModel(private val repository: BriveToListRepository) : ViewModel() {
    val commissionsLiveData = MutableLiveData<NetResult<BriveToBean>>()
    val securityLiveData = MutableLiveData<SecurityEntity>()
    val customerLiveData = MutableLiveData<CustomerEntity>()
    fun getCommissions(currentPage: String, pageSize: String) {
        viewModelScope.launch {
            val result = repository.getCommissionInfo(currentPage, pageSize)
            // Errors are posted too, so the activity can roll back its page counter and mark
            // load-more as failed.
            commissionsLiveData.postValue(result)
        }
    }

    fun requestData() {
        viewModelScope.launch {
            val result = repository.getSecurity()
            when (result) {
                is NetResult.Success -> {
                    securityLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    // Errors end here as a toast, so observers of securityLiveData only ever
                    // receive successful data.
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    fun requestSysPropertis() {
        viewModelScope.launch {
            val result = repository.getSysPropertis()
            when (result) {
                is NetResult.Success -> {
                    customerLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

}
