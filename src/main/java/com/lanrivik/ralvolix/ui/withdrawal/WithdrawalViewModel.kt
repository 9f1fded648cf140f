/*
 * Runs two network calls for the withdrawal flow through the injected repository, each inside
 * viewModelScope so that it is cancelled with the ViewModel. On success the payload goes to a
 * LiveData for the screen to observe. On error the response description is shown as a toast and
 * nothing is posted, so observers fire only on success.
 */
package com.lanrivik.ralvolix.ui.withdrawal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalEntity

import app.common.ToastUtil

import withdrawal.WithdrawalRepository

import kotlinx.coroutines.launch

open class WithdrawalViewModel(
        private val repository: WithdrawalRepository
) : ViewModel() {

    val withdrawalResult: MutableLiveData<WithdrawalEntity> = MutableLiveData()

    val checkPassWordResult: MutableLiveData<String?> = MutableLiveData()

    fun requestCheckPassWord(passWord: String) {
        viewModelScope.launch {

            when (val result = repository.getCheckPassWord(passWord)) {
                is NetResult.Success -> {
                    checkPassWordResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * type defaults to an empty string and is passed to the repository unchanged, together with
     * money.
     */
    fun requestWithdrawal(money: String, type: String = "") {
        viewModelScope.launch {

            when (val result = repository.getWithdrawal(money, type)) {
                is NetResult.Success -> {
                    withdrawalResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }


}
