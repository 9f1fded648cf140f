/*
 * Runs the two repository calls for the scan-distribution screen on viewModelScope and passes
 * their results to the activity through LiveData. Query results are posted whole, whether success
 * or error. A distribution success posts only its message, while a distribution error is shown as
 * a toast and posts nothing.
 */
package com.lanrivik.channel.ui.scandistribution

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import channel.scandistribution.ScanDistributionRepository
import com.lanrivik.channel.entity.QueryDistributionEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class ScanDistributionViewModel(private var repository: ScanDistributionRepository) : ViewModel() {

    val resultLiveData = MutableLiveData<NetResult<List<QueryDistributionEntity>>>()
    val messageLiveData = MutableLiveData<String>()

    fun requestDistributionList(assigneesAccountId: String, iccids: String, isPay: String, remark: String) {
        viewModelScope.launch {
            when (val result =
                repository.getDistribution(assigneesAccountId, iccids, isPay, remark)) {
                is NetResult.Success -> messageLiveData.postValue(result.message)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun requestNumberQueryList(serialNumber: String, simCardNo: String) {
        viewModelScope.launch {
            val result = repository.getNumberQuery(serialNumber, simCardNo)
            // postValue is used because it can be called from off the main thread. The activity
            // checks whether the result is Success or Error.
            resultLiveData.postValue(result)
        }
    }
}
