/*
 * Runs PayRepository requests in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. A success posts its data to a LiveData for the screen to observe. An error shows the
 * exception's respDesc as a toast and posts nothing. PayActivity observes succeedLiveData after
 * calling requestPayInfo.
 */
package com.lanrivik.lib_login.ui.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.module.PaySucceed
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import kotlinx.coroutines.launch
import pay.PayRepository

class PayViewModel(private var repository: PayRepository) : ViewModel() {

    val payLiveData = MutableLiveData<PayEntity>()
    val succeedLiveData = MutableLiveData<PaySucceed>()

    /**
     * Fetches payment data for a serial number and fee, delivered through payLiveData.
     */
    fun requestPay(serialNumber: String, feeSum: String) {
        viewModelScope.launch {
            when (val result = repository.getBankList(serialNumber, feeSum)) {
                is NetResult.Success -> {
                    payLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Each call posts a new PaySucceed on success, so a repeated call triggers the observer again.
     */
    fun requestPayInfo(tradeId: String,payChannel:String) {
        viewModelScope.launch {
            when (val result = repository.getQryTradeInfo(tradeId,payChannel)) {
                is NetResult.Success -> {
                    succeedLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

}
