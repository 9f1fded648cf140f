/*
 * Fetches the relation counts from BusinessRepository on viewModelScope and publishes them to
 * businessData for the activity to observe. On an error no value is posted, and the error's
 * respDesc is shown as a toast instead.
 */
package com.lanrivik.partnermy.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.BusinessRepository
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.BusinessEntity
import kotlinx.coroutines.launch

class BusinessViewModel(private var repository: BusinessRepository) : ViewModel() {

    val businessData = MutableLiveData<BusinessEntity>()

    fun requestRelation() {
        viewModelScope.launch {
            when (val result = repository.getRelation()) {
                is NetResult.Success -> businessData.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }
}
