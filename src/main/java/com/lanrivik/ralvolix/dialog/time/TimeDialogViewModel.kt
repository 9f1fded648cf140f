/*
 * Fetches one level of areas from the repository in viewModelScope and publishes a successful list
 * through cityList, or shows the error's description as a toast.
 */
package com.lanrivik.ralvolix.dialog.time

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.time.TimeRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CityEntity
import kotlinx.coroutines.launch

class TimeDialogViewModel(val repository: TimeRepository) : ViewModel() {

    val cityList = MutableLiveData<List<CityEntity>>()

    fun requestData(areaLevel: String, parentAreaCode: String, providerCode: String) {
        viewModelScope.launch {
            when (val result = repository.getCityList(areaLevel, parentAreaCode, providerCode)) {
                is NetResult.Success -> {
                    if (result.data.isNotEmpty()) {
                        // Tags only the first item with providerCode; the dialog reads item 0 to
                        // tell city lists ("1") from province lists.
                        result.data[0].type = providerCode
                    }
                    cityList.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
