/*
 * Fetches phone-number data through SelectNumberRepository and publishes each response through its
 * own LiveData. Each request method launches a coroutine in viewModelScope and calls one
 * repository method. Three of them copy the caller's arguments onto a successful response before
 * posting it; on failure they show a toast and post nothing. The number list posts its NetResult
 * unchanged, and the view reads every holder through the getters.
 */
package com.lanrivik.ralvolix.ui.selectnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.selectnumber.SelectNumberRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.NumberEntity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import kotlinx.coroutines.launch

class SelectNumberViewModel(private val repository: SelectNumberRepository) : ViewModel() {
    /**
     * Unlike the other three holders, this one keeps the whole NetResult, so its observers also
     * receive errors.
     */
    private val numberResult = MutableLiveData<NetResult<NumberEntity>>()

    //创建xxxResult的变量
    private val checkPhoneResult = MutableLiveData<CheckPhoneBean>()
    private val realNameResult = MutableLiveData<RealNameEntity>()
    private val customerResult = MutableLiveData<CustomerEntity>()

    fun requestCheckPhoneNumberData(bean: PhoneNumber) {
        viewModelScope.launch {
            val result = repository.getCheckPhoneNumber(bean.serialNumber)
            if (result is NetResult.Success) {
                // The checked PhoneNumber is attached to the response so the observer knows which
                // number the result belongs to.
                result.data.phoneNumber = bean
                checkPhoneResult.postValue(result.data)
            } else if (result is NetResult.Error) {
                // Nothing is posted on failure, so observers keep their previous value.
                ToastUtil.e(result.exception.respDesc)
            }

        }
    }


    fun requestData(
        currentPage: String,
        serialNumber: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        levelRegex: String,
        sortType: String,
        sortCol: String,
        model: String = "0",
        numberCol: String = ""
    ) {
        viewModelScope.launch {
            val result = repository.getTreeList(
                currentPage,
                serialNumber,
                routeProvinceCode,
                routeRegionCode,
                levelRegex,
                sortType,
                sortCol,
                model,
                numberCol
                )
            // This is posted whether the call succeeded or failed. postValue delivers on the main
            // thread, and if several posts arrive before delivery, only the last one is seen.
            numberResult.postValue(result)
        }

    }

    /*real name check*/
    fun requestQryRealName(bean: PhoneNumber) {
        viewModelScope.launch {
            val result = repository.getQryRealName()
            if (result is NetResult.Success) {
                result.data.bean = bean
                realNameResult.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.e(result.exception.respDesc)
            }
        }
    }


    /**
     * phone and price are never sent to the repository; they are only copied onto the returned
     * CustomerEntity.
     */
    fun requestSysPropertis(propertiseName: String, phone: String, price: String) {
        viewModelScope.launch {
            val result = repository.getSysPropertis(propertiseName)
            if (result is NetResult.Success) {
                result.data.phone = phone
                result.data.price = price
                customerResult.postValue(result.data)
            } else if (result is NetResult.Error) {
                ToastUtil.e(result.exception.respDesc)
            }

        }
    }

    // 将LiveData的引用通过get的方式公开给View层


    fun getNumberResult(): MutableLiveData<NetResult<NumberEntity>> {
        return numberResult
    }


    fun getCheckPhoneResult(): MutableLiveData<CheckPhoneBean> {
        // This returns the mutable holder itself, so the view can both observe it and set it.
        return checkPhoneResult
    }


    fun getRealNameResult(): MutableLiveData<RealNameEntity> {
        return realNameResult
    }


    fun getCustomerResult(): MutableLiveData<CustomerEntity> {
        return customerResult
    }

}
