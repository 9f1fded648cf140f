/*
 * Runs the new-salesman request on viewModelScope and reports the outcome. A success message is
 * published through messageLiveData for the activity to observe, while an error is shown directly
 * as a toast using the exception's respDesc, without touching the LiveData.
 */
package com.lanmetec.agent.ui.salesman

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import repository.SalesmanRepository

class SalesmanViewModel(private var repository: SalesmanRepository) : ViewModel() {

    /**
     * Only the Success branch writes this value.
     */
    val messageLiveData = MutableLiveData<String>()

    fun requestNewSalesman(
        userName: String,
        serialNumber: String,
        idcard: String,
        provinceCode: String,
        regionCode: String,
        provinceName: String,
        regionName: String,
        psptAddress: String
    ) {
        viewModelScope.launch {
            // Setting value from inside the launched coroutine depends on viewModelScope running
            // on the main dispatcher, because MutableLiveData.value must be set on the main
            // thread.
            when (val netResult = repository.requestNewSalesman(
                userName,
                serialNumber,
                idcard,
                provinceCode,
                regionCode,
                provinceName,
                regionName,
                psptAddress
            )) {
                is NetResult.Success -> messageLiveData.value = netResult.message
                is NetResult.Error -> ToastUtil.showToast(netResult.exception.respDesc)
            }
        }
    }
}
