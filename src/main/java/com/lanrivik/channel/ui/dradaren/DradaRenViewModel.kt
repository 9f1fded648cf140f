/*
 * Runs each repository request in viewModelScope and turns its NetResult into state the screen can
 * observe. A Success result is posted to the LiveData field that belongs to that request. An Error
 * result only shows its respDesc through ToastUtil and leaves every field unchanged, so observers
 * get no signal of the failure. Each public method starts its own coroutine, so calls are not
 * ordered against each other and two quick calls may finish in either order.
 */
package com.lanrivik.channel.ui.dradaren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.channel.entity.CustomerEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import dradaren.DradaRenRepository

class DradaRenViewModel(private var repository: DradaRenRepository) : ViewModel() {

    /**
     * Each field is written only through postValue by its matching request method, so observers
     * receive values on the main thread; if two values are posted before the main thread runs,
     * only the last one reaches observers.
     */
    val customerData = MutableLiveData<CustomerEntity>()
    val newStoreMessage = MutableLiveData<String>()
    /**
     * This field and newStoreMessage hold result.message from a Success, not result.data.
     */
    val secondRealNameMessage = MutableLiveData<String>()
    val idCardFrontData = MutableLiveData<IdCardFrontBean>()
    val idCardBackData = MutableLiveData<IdCardBackBean>()
    val businessLicenseData = MutableLiveData<BusinessLicenseBean>()
    val frontBackData = MutableLiveData<FrontBackBean>()

    /**
     * On success, customerData receives the CustomerEntity carried in result.data.
     */
    fun requestWxSharing() {
        viewModelScope.launch {
            when (val result = repository.getWxSharing()) {
                is NetResult.Success -> {
                    customerData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * The string is handed to repository.uploadFront unchanged; the parsed front-side bean lands
     * in idCardFrontData.
     */
    fun uploadFront(front: String) {
        viewModelScope.launch {
            when (val result = repository.uploadFront(front)) {
                is NetResult.Success -> {
                    idCardFrontData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * The parameter is named front but is the value sent to repository.uploadBack; the result
     * lands in idCardBackData.
     */
    fun uploadBack(front: String) {
        viewModelScope.launch {
            when (val result = repository.uploadBack(front)) {
                is NetResult.Success -> {
                    idCardBackData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * The thirteen strings are forwarded by position in the same order to getSecondRealName, so
     * swapping two of them still compiles but sends each value in the other's slot.
     */
    fun requestSecondRealName(
        psptFront: String,
        psptBack: String,
        psptFaceOne: String,
        psptFaceTwo: String,
        userName: String,
        hallName: String,
        serialNumber: String,
        idcard: String,
        psptAddress: String,
        provinceName: String,
        regionName: String,
        storeType: String,
        address: String
    ) {
        viewModelScope.launch {
            when (val result = repository.getSecondRealName(
                psptFront,
                psptBack,
                psptFaceOne,
                psptFaceTwo,
                userName,
                hallName,
                serialNumber,
                idcard,
                psptAddress,
                provinceName,
                regionName,
                storeType,
                address
            )) {
                is NetResult.Success -> {
                    // Observers get only the message text; the Error branch below leaves this
                    // field untouched, so a repeated failure leaves the previous success message
                    // in place.
                    secondRealNameMessage.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }

        }
    }

    /**
     * Takes the same thirteen parameters as requestSecondRealName in the same order, but calls
     * getNewStore and reports to newStoreMessage instead.
     */
    fun requestNewStore(
        psptFront: String,
        psptBack: String,
        psptFaceOne: String,
        psptFaceTwo: String,
        userName: String,
        hallName: String,
        serialNumber: String,
        idcard: String,
        psptAddress: String,
        provinceName: String,
        regionName: String,
        storeType: String,
        address: String
    ) {
        viewModelScope.launch {
            when (val result = repository.getNewStore(
                psptFront,
                psptBack,
                psptFaceOne,
                psptFaceTwo,
                userName,
                hallName,
                serialNumber,
                idcard,
                psptAddress,
                provinceName,
                regionName,
                storeType,
                address
            )) {
                is NetResult.Success -> {
                    newStoreMessage.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }

        }
    }

    /**
     * Sends both face values with the front image in one request; success fills frontBackData.
     */
    fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String) {
        viewModelScope.launch {
            when (val result = repository.faceAndFront(faceOne, faceTwo, idCardFront)) {
                is NetResult.Success -> {
                    frontBackData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Passes the path straight to the repository; success fills businessLicenseData, failure shows
     * a toast only.
     */
    fun businessLicense(path: String) {
        viewModelScope.launch {
            when (val result = repository.businessLicense(path)) {
                is NetResult.Success -> {
                    businessLicenseData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showError(result.exception.respDesc)
                }
            }
        }
    }

}
