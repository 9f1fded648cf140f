/*
 * Holds the store real-name verification requests and exposes their results to the UI as LiveData.
 * Each request method launches a coroutine in viewModelScope and awaits a suspend call on the
 * repository. On NetResult.Success it posts the returned data to the matching MutableLiveData. On
 * NetResult.Error it shows respDesc as a toast and posts nothing, so observers see only successes.
 * sendSmsCode is the exception: it posts the whole NetResult. postValue lets results be delivered
 * from whatever thread the coroutine resumes on, and the code itself enforces no order between the
 * calls.
 */
package com.lanrivik.lib_login.ui.storerealname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.realname2.StoreRealNameRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class StoreRealNameViewModel(private val repository: StoreRealNameRepository) : ViewModel() {

    /*
    * 第二步实名认证返回结果
      */
     val secondRealName = MutableLiveData<String>()

    
    /*
    * 发送短信验证码
    */
     val smsCode = MutableLiveData<NetResult<String>>()
     val message = MutableLiveData<String>()

     /**
      * Each of these fields is written only by its matching method below, and only on success, so
      * a failed request leaves the previous value in place.
      */
     val uploadFront = MutableLiveData<IdCardFrontBean>()
     val uploadBack = MutableLiveData<IdCardBackBean>()
     val faceAndFront = MutableLiveData<FrontBackBean>()
     val handHeld = MutableLiveData<BusinessLicenseBean>()
     /**
      * Has the same bean type as handHeld but is fed only by submitFaceVerify, so the two results
      * reach observers separately.
      */
     val faceVerify = MutableLiveData<BusinessLicenseBean>()

    /**
     * 人脸识别
     */
    fun submitFaceVerify(psptId: String, serialNumber: String, frontUrl: String, faceOne: String) {
        // Because the coroutine is tied to viewModelScope, it is cancelled when the ViewModel is
        // cleared, and a result arriving after that is neither posted nor toasted.
        viewModelScope.launch {
            val result = repository.faceVeryis(psptId, serialNumber, frontUrl, faceOne)
            when (result) {
                is NetResult.Success -> faceVerify.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * 人脸+身份证识别（正面）
     */
    fun submitFaceAndFront(faceOne: String, faceTwo: String, idCardFront: String, serialNumber: String) {
        viewModelScope.launch {
            val result = repository.faceAndFront(faceOne, faceTwo, idCardFront, serialNumber)
            when (result) {
                is NetResult.Success -> faceAndFront.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * 法定人-人像活体验证+手持身份证识别
     */
    fun submitHandHeld(faceOne: String, serialNumber: String) {
        viewModelScope.launch {
            val result = repository.handHeld(faceOne, serialNumber)
            when (result) {
                is NetResult.Success -> {
                    //添加手机号
                    result.data.phone = serialNumber
                    handHeld.postValue(result.data)
                }
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }


    //第二步实名请求
    fun submitSecondRealName(
        psptFront: String,
        psptBack: String,
        psptFaceOne: String,
        psptFaceTwo: String,
        userName: String,
        hallName: String,
        serialNumber: String,
        idCard: String,
        arddress: String,
        storeType: String,
        provinceName: String,
        regionName: String,
        frPsptFront: String,
        frPsptBack: String,
        frFace: String,
        frLicense: String,
        frName: String,
        psptAddress: String,
        frAddress: String,
        frIdCard: String,
    ) {
        viewModelScope.launch {
            // All twenty arguments are Strings passed by position, so swapping two here or in the
            // repository signature still compiles but sends the wrong fields.
            val result = repository.secondRealName(
                psptFront, psptBack, psptFaceOne, psptFaceTwo, userName,
                hallName, serialNumber, idCard, arddress, storeType,
                provinceName,regionName,frPsptFront, frPsptBack, frFace,
                frLicense, frName, psptAddress, frAddress, frIdCard)
            when (result) {
                is NetResult.Success -> {
                    secondRealName.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    //发送短信验证码
    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val result = repository.sendSmsCode(serialNumber, type)
            // Unlike the other methods, this shows no toast and posts Error results too, so the
            // smsCode observer must handle failures itself.
            smsCode.postValue(result)
        }
    }

    /**
     * 上传身份证正面
     */
    fun uploadFrontImage(front: String, serialNumber: String) {
        viewModelScope.launch {
            val result = repository.uploadFront(front, serialNumber)
            when (result) {
                is NetResult.Success -> {
                    //添加path
                    result.data.path = front
                    this@StoreRealNameViewModel.uploadFront.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 上传身份证反面
     */
    fun uploadBackImage(front: String, serialNumber: String) {
        viewModelScope.launch {
            // The parameter named front is what is sent here as the back image.
            val result = repository.uploadBack(front, serialNumber)
            when (result) {
                is NetResult.Success -> {
                    uploadBack.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
