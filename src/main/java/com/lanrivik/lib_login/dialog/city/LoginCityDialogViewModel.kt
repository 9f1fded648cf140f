/*
 * Fetches province or city lists from the repository on viewModelScope and publishes each
 * successful list through cities. Errors only show a toast.
 */
package com.lanrivik.lib_login.dialog.city

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.login.city.LoginCityRepository
import com.lanrivik.lib_login.module.CityEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class LoginCityDialogViewModel(val repository: LoginCityRepository) : ViewModel() {
    val cities = MutableLiveData<MutableList<CityEntity>>()

    fun requestCities(areaLevel: String, parentAreaCode: String,providerCode:String) {
        viewModelScope.launch {
            when (val result =
                repository.getCityList(areaLevel, parentAreaCode,providerCode)) {
                is NetResult.Error -> ToastUtil.showError(result.exception.respDesc)
                is NetResult.Success -> {
                    if(result.data.isNotEmpty()){
                        // Tags the list with providerCode ("0" for provinces and "1" for cities,
                        // as the dialog calls it), so the dialog's observer can tell which pane
                        // the reply belongs to. Empty lists carry no tag.
                        result.data[0].type = providerCode
                    }
                    cities.postValue(result.data)
                }
            }
        }
    }

}
