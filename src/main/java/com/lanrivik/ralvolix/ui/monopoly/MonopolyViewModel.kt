/*
 * Runs the two network calls of the exclusive-number page in viewModelScope, so they are cancelled
 * when the ViewModel is cleared. Results reach the activity through configLiveData and payLiveData
 * via postValue. A NetResult.Error shows its respDesc in a toast, and any other result type is
 * ignored without posting.
 */
package com.lanrivik.ralvolix.ui.monopoly

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.MonopolyConfig
import kotlinx.coroutines.launch
import monopoly.MonopolyRepository

class MonopolyViewModel(private var repository: MonopolyRepository) : ViewModel() {
    /**
     * Receives the MonopolyConfig for a level; nothing is posted to it if the request fails.
     */
    val configLiveData: MutableLiveData<MonopolyConfig> = MutableLiveData()
    val payLiveData: MutableLiveData<PayEntity> = MutableLiveData()

    fun requestMonopolyConfig(levelId: String) {
        viewModelScope.launch {
            val result = repository.getMonopolyConfig(levelId)
            if (result is NetResult.Success) {
                configLiveData.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.show(result.exception.respDesc)
            }

        }
    }

    /**
     * 点击购买
     */
    fun requestMonopolyNumberData(
        serialNumber: String,
        baseAmount: String,
        levelId: String,
        netTypeCode: String,
        networkTime: String,
        providerCode: String,
        provinceCode: String,
        regionCode: String,
        salePrice: String,
        preDeposit: String
    ) {
        // Each call launches its own coroutine, so repeated calls send repeated requests.
        viewModelScope.launch {
            val result = repository.getMonopolyNumber(
                serialNumber,
                baseAmount,
                levelId,
                netTypeCode,
                networkTime,
                providerCode,
                provinceCode,
                regionCode,
                salePrice,
                preDeposit
            )
            // On success the server message is toasted first, then the PayEntity is posted, which
            // the activity turns into a PayActivity launch.
            if (result is NetResult.Success) {
                ToastUtil.show(result.message)
                payLiveData.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }
}
