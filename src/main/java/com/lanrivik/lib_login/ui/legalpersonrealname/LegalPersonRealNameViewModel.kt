/*
 * Drives the legal-person real-name flow for its screen. Each public method launches a coroutine
 * in viewModelScope, calls the matching repository method, and on NetResult.Success posts the
 * returned data to a LiveData that the UI observes. On NetResult.Error, most methods only show the
 * error's respDesc in a toast and post nothing, so observers see no new value. Sending the SMS
 * code instead posts the whole result. Calls are independent, so when several run at once their
 * results arrive in completion order.
 */
package com.lanrivik.lib_login.ui.legalpersonrealname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.legalperson.LegalPersonRealNameRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * The repository is passed in from outside, so whoever creates this ViewModel must supply it.
 * Launched calls are cancelled when the ViewModel is cleared.
 */
class LegalPersonRealNameViewModel(private val repository: LegalPersonRealNameRepository) : ViewModel() {

    val realFrNameResult = MutableLiveData<String>()
    val pathResult = MutableLiveData<String>()
    /**
     * Unlike the other fields, this one holds the full NetResult, so its observer must handle
     * Error itself.
     */
    val smsCodeResult = MutableLiveData<NetResult<String>>()
    val uploadFrontResult = MutableLiveData<IdCardFrontBean>()
    val uploadBackResult = MutableLiveData<IdCardBackBean>()
    val faceAndFrontResult = MutableLiveData<FrontBackBean?>()
    val handHeldResult = MutableLiveData<BusinessLicenseBean>()
    /**
     * postValue is used throughout so the coroutines can set results. If two posts happen before
     * the main thread runs, only the later value is delivered.
     */
    val faceVeryisResult = MutableLiveData<BusinessLicenseBean>()

    fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String, serialNumber: String){
        viewModelScope.launch {
            when(val result = repository.faceAndFront(faceOne, faceTwo,idCardFront,serialNumber)){
                is NetResult.Success -> faceAndFrontResult.postValue(result.data)
                is NetResult.Error -> {
                    // A failure leaves faceAndFrontResult unchanged, so callers waiting on it get
                    // no signal beyond the toast.
                    ToastUtil.e(result.exception.respDesc)
                }
            }

        }
    }

    /**
     * 人脸图是否真实
     */

    fun faceVeryis(psptId: String, serialNumber : String, frontUrl : String, faceOne : String){
        viewModelScope.launch {
            when(val result = repository.faceVeryis(psptId, serialNumber,frontUrl,faceOne)){
                is NetResult.Success -> faceVeryisResult.postValue(result.data)
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }

        }
    }

    /**
     * 拿营业执照
     */

    fun handHeld(faceOne: String, serialNumber: String){
        viewModelScope.launch {
            when(val result = repository.handHeld(faceOne, serialNumber)){
                is NetResult.Success -> {
                    // Replaces the bean's phone with the serialNumber that was passed in, so
                    // observers read the number used for this request.
                    result.data.phone = serialNumber
                    handHeldResult.postValue(result.data)}
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }

        }
    }

    fun realFrName(frPsptFront: String, frPsptBack: String, frFace: String, frLicense: String, frName: String, frAddress: String, frIdCard: String){
        viewModelScope.launch {
            when(val result = repository.realFrName(frPsptFront, frPsptBack,frFace,frLicense,frName,frAddress,frIdCard)){
                is NetResult.Success -> realFrNameResult.postValue(result.data)
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }

        }
    }

    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            // There is no Success/Error branching here: errors are not toasted but passed on in
            // smsCodeResult.
            val result = repository.sendSmsCode(serialNumber, type)
            smsCodeResult.postValue(result)
        }
    }

    fun uploadBack(front: String, serialNumber: String){
        viewModelScope.launch {
            when(val result = repository.uploadBack(front, serialNumber)){
                is NetResult.Success -> uploadBackResult.postValue(result.data)
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }

        }
    }

    fun uploadFront(front: String, serialNumber : String){
        viewModelScope.launch {
            when(val result = repository.uploadFront(front, serialNumber)){
                is NetResult.Success -> {
                    // Stores the front argument in the bean's path, so observers get back the same
                    // value that was sent for upload.
                    result.data.path = front
                    uploadFrontResult.postValue(result.data)}
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }

        }
    }

}
