/*
 * Runs the number-list query in viewModelScope and puts the repository's NetResult into result,
 * where OpenNumberActivity observes it.
 */
package com.lanrivik.business.ui.opennumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.opennumber.OpenNumberRepository
import com.lanrivik.business.entity.BusinessNumberEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class OpenNumberViewModel(private val openNumberRepo: OpenNumberRepository) : ViewModel() {
    val result = MutableLiveData<NetResult<BusinessNumberEntity>>()

    /**
     * 请求号卡
     */
    fun requestNumber(serialNumber: String, netTypeCode: String, providerCode: String, currentPage: String) {
        viewModelScope.launch {
            // postValue hands the result to the main thread. If several results are posted before
            // it runs, LiveData delivers only the last one.
            result.postValue(openNumberRepo.getNumberList(serialNumber, netTypeCode, providerCode, currentPage))
        }
    }
}
