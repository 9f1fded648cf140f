/*
 * Loads area lists from the repository inside viewModelScope and publishes them through a LiveData
 * that observers get from getProvinces. A success posts the list. An error shows its description
 * as a toast and leaves the LiveData unchanged, so observers keep the last list.
 */
package com.lanmetec.agent.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import app.provincecity.ProvinceCityRepository
import kotlinx.coroutines.launch
import dalrano.ProvinceItem

class ProvinceCityDialogViewModel(
    var repository: ProvinceCityRepository,
) :
    ViewModel() {
    private val provinces = MutableLiveData<List<ProvinceItem>>()

    fun getProvinces() = provinces

    fun requestData(areaLevel: String, parentAreaCode: String, providerCode: String) {
        viewModelScope.launch {
            val result = repository.getCityList(
                areaLevel = areaLevel, parentAreaCode = parentAreaCode,
                providerCode = providerCode
            )
            if (result is NetResult.Success) {
                if (result.data.isNotEmpty()) {
                    // Only the first item gets the requested providerCode written onto it. An
                    // empty list is posted without any change.
                    result.data[0].providerCode = providerCode
                }
                provinces.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.toast(result.exception.respDesc)
            }
        }
    }

}
