/*
 * Runs two backend queries for the package-selection screen and publishes each answer through
 * LiveData. Each request method launches a coroutine in viewModelScope, so the work is cancelled
 * when the ViewModel is cleared. It then awaits the repository call and posts the resulting
 * NetResult, leaving success and failure handling to observers.
 */
package com.lanrivik.ralvolix.ui.zallalio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zallalio.ZallaLioRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import kotlinx.coroutines.launch

class ZallaLioViewModel(var repository: ZallaLioRepository) : ViewModel() {

    /**
     * Fed by requestData; each call posts a new result, so observers see whichever query finished
     * last.
     */
    val setMealData = MutableLiveData<NetResult<List<ZallaLioEntity>>>()

    val checkPhoneData = MutableLiveData<NetResult<CheckPhoneBean>>()

    /**
     * 校验手机号码是否可以受理办理相应的业务
     * @param bean PhoneNumber
     */
    fun requestCheckPhoneNumberData(bean: PhoneNumber) {
        viewModelScope.launch {
            val result = repository.getCheckPhoneNumber(bean.serialNumber)
            checkPhoneData.postValue(result)
        }
    }

    /**
     * 查询用户可订购的套餐
     * @param levelId String
     * @param providerCode String
     * @param netTypeCode String
     * @param packageType String
     */
    fun requestData(
        levelId: String,
        providerCode: String,
        netTypeCode: String,
        packageType: String,
    ) {
        viewModelScope.launch {
            val result =
                repository.getAvailablePackage(levelId, providerCode, netTypeCode, packageType)

            setMealData.postValue(result)
        }
    }
}
