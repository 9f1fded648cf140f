/*
 * Loads courier options, the card price and a white-card payment order from the repository and
 * exposes each result as LiveData. Every request runs in viewModelScope, posts the data on
 * NetResult.Success and shows the error's respDesc as a toast on NetResult.Error. On failure,
 * observers get no update, and any other result kind is dropped without notice.
 */
package com.lanrivik.ralvolix.ui.whitecardpay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CardPriceEntity
import com.lanrivik.ralvolix.entity.ExpressEntity
import app.common.ToastUtil
import kotlinx.coroutines.launch
import ralvolix.whitecardpay.WhiteCardPayRepository

/**
 * The repository is the only data source; running requests are cancelled with viewModelScope when
 * the view model is cleared.
 */
class WhiteCardPayViewModel(private var repository: WhiteCardPayRepository) : ViewModel() {

    /**
     * Each LiveData holds the latest successful result of its request; postValue allows the update
     * from any coroutine thread.
     */
    val expressList = MutableLiveData<List<ExpressEntity>>()
    val payResult = MutableLiveData<PayEntity>()
    val cardPrice = MutableLiveData<CardPriceEntity>()

    fun requestExpress() {
        viewModelScope.launch {
            val result = repository.getExpress()
            if (result is NetResult.Success) {
                expressList.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun requestPayWhiteCard(
        custName: String,
        phoneNumber: String,
        address: String,
        count: String,
        expressId: String
    ) {
        // All five arguments are passed to the repository as given, with no checks here.
        viewModelScope.launch {
            val result =
                repository.getPayWhiteCard(custName, phoneNumber, address, count, expressId)
            if (result is NetResult.Success) {
                payResult.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun requestSysPropertis() {
        viewModelScope.launch {
            val result =
                repository.getSysPropertis()
            if (result is NetResult.Success) {
                cardPrice.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }

}
