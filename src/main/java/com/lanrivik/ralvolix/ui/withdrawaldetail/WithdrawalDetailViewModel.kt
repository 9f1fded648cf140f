/*
 * Fetches one withdrawal-detail record from the repository inside viewModelScope and publishes it
 * on detailResult. An error shows the response description as a toast and leaves detailResult
 * unchanged.
 */
package com.lanrivik.ralvolix.ui.withdrawaldetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalDetailEntity

import app.common.ToastUtil

import withdrawaldetail.WithdrawalDetailRepository

import kotlinx.coroutines.launch

class WithdrawalDetailViewModel(
        private var repository: WithdrawalDetailRepository
) : ViewModel() {

    val detailResult: MutableLiveData<WithdrawalDetailEntity> = MutableLiveData()

    /**
     * bId and busiType are passed through unchanged. Each call launches its own coroutine, and
     * because postValue coalesces, quick repeats may deliver only the latest result.
     */
    fun requestWithdrawal(bId: String, busiType: String) {
        viewModelScope.launch {
            when (val result = repository.getWithdrawalDetail(bId, busiType)) {
                is NetResult.Success -> {
                    detailResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }


}
