/*
 * Looks up a number's balance on viewModelScope and posts a successful reply to balanceLiveData
 * for the activity. An error only shows a toast with its description and leaves the last value in
 * place.
 */
package com.lanrivik.channel.ui.balance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.ToastUtil

import com.lanrivik.channel.entity.BalanceEntity
import com.lanrivik.net.model.NetResult

import kotlinx.coroutines.launch

import ui.balance.SelectBalanceRepository

class SelectBalanceViewModel(private var repository: SelectBalanceRepository) : ViewModel() {

    val balanceLiveData: MutableLiveData<BalanceEntity> = MutableLiveData()

    fun requestFindMoney(serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.getFindMoney(serialNumber)) {
                is NetResult.Success -> balanceLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.showToast(result.exception.respDesc)
            }
        }
    }

}
