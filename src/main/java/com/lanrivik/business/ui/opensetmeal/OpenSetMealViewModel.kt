/*
 * Loads a package list through OpenSetMealRepository in viewModelScope, so pending work is
 * cancelled when the view model is cleared. A success is published through setMealLiveData. An
 * error shows a toast with its respDesc, and any other result is ignored.
 */
package com.lanrivik.business.ui.opensetmeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.setmeal.OpenSetMealRepository
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class OpenSetMealViewModel(private val openNumberRepo: OpenSetMealRepository) : ViewModel() {
    private val setMealLiveData = MutableLiveData<BusinessZallaLioEntity>()

    fun getSetMealLiveData() = setMealLiveData

    fun requestPackagesList(
        serialNumber: String,
        providerCode: String,
        netTypeCode: String,
        levelId: String,
        brandCode: String,
        flag: String
    ) {
        viewModelScope.launch {
            // Each call starts its own coroutine. If requests overlap, the one that finishes last
            // sets the LiveData value, whichever order they were made in.
            when (val result =
                openNumberRepo.getPackagesList(serialNumber, providerCode, netTypeCode, levelId, brandCode, flag)) {
                is NetResult.Success -> setMealLiveData.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
                else -> {}
            }
        }
    }
}
