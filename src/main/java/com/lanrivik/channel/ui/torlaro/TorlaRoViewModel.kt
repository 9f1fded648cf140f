/*
 * Wraps two repository calls in view-model coroutines. One submits a distribution of numbers to an
 * assignee and reports the outcome as a toast. The other queries numbers by serial number and card
 * number for one page and publishes the raw result for the screen to observe.
 */
package com.lanrivik.channel.ui.torlaro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.torlaro.TorlaRoRepository
import com.lanrivik.channel.entity.QueryDistributionEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class TorlaRoViewModel(private var repository: TorlaRoRepository) : ViewModel() {

    //待分配号码的查询结果
    val distributionResult = MutableLiveData<NetResult<List<QueryDistributionEntity>>>()
    val toastMessage = MutableLiveData<String>()

    fun requestDistributionList(
        assigneesAccountId: String,
        iccids: String,
        isPay: String,
        remark: String
    ) {
        viewModelScope.launch {
            when (val result =
                repository.getDistribution(assigneesAccountId, iccids, isPay, remark)) {
                is NetResult.Success -> {
                    // On success the server message goes out through toastMessage, while an error
                    // is toasted directly, so toastMessage observers see only successes.
                    toastMessage.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }


    fun requestNumberQueryList(
        serialNumber: String,
        simCardNo: String,
        current: String
    ) {
        viewModelScope.launch {
            // The when has only an else branch, so successes and errors alike go to
            // distributionResult, and observers must check the result type.
            when (val result =
                repository.getNumberQuery(serialNumber, simCardNo, current)) {
                else -> {
                    distributionResult.postValue(result)
                }
            }
        }
    }

}
