/*
 * Loads area lists from CityRepository in viewModelScope. Successful results are published through
 * cityListLiveData, and errors show a toast with respDesc, leaving the LiveData unchanged.
 */
package com.lanrivik.ralvolix.dialog.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CityEntity
import ralvolix.city.CityRepository
import kotlinx.coroutines.launch

class CityDialogViewModel(
    val repository: CityRepository
) : ViewModel() {

    /**
     * One stream carries both province and city results, told apart by the first element's type.
     */
    val cityListLiveData: MutableLiveData<List<CityEntity>> = MutableLiveData<List<CityEntity>>()

    public fun requestCityList(areaLevel: String, parentAreaCode: String, providerCode: String) {
        viewModelScope.launch {
            when (val cityListNetResult = repository.getCityList(areaLevel, parentAreaCode, providerCode)) {
                is NetResult.Success -> {
                    // Only the first element is tagged; an empty list is posted untagged.
                    if (cityListNetResult.data.isNotEmpty()) {
                        // 标记类型，以便区分省份列表和城市列表
                        cityListNetResult.data[0].type = providerCode
                    }
                    // postValue delivers the list to observers on the main thread.
                    cityListLiveData.postValue(cityListNetResult.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(cityListNetResult.exception.respDesc)
                }
            }
        }
    }
}
