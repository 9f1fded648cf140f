/*
 * Loads a named system property through CustomerRepository inside viewModelScope. A success is
 * published on customerLiveData and an error is shown as a toast. Each call starts its own
 * coroutine, so overlapping calls post in the order they finish.
 */
package com.lanrivik.partnermy.customer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.customer.CustomerRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.CustomerEntity
import kotlinx.coroutines.launch

class CustomerViewModel(private var repository: CustomerRepository) :
    ViewModel() {

    val customerLiveData = MutableLiveData<CustomerEntity>()

    fun requestSysPropertis(propertiseName: String) {

        viewModelScope.launch {
            when (val result = repository.getSysPropertis(propertiseName)) {
                is NetResult.Success -> {
                    // postValue is used so the result can be published from whatever thread the
                    // coroutine resumes on.
                    customerLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    // On error the LiveData is left unchanged, so the screen keeps any earlier
                    // list.
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
