/*
 * Wraps the repository calls behind the registration screens in viewModelScope coroutines and
 * hands the results to the UI through LiveData fields. Each public method starts its own
 * coroutine, awaits one repository call and, on NetResult.Success, posts the returned data to its
 * matching LiveData; on NetResult.Error it only shows a toast with respDesc. sendSmsCode is the
 * exception: it posts the whole NetResult, so its observer sees failures too. The methods share no
 * state beyond these LiveData fields and can be called in any order.
 */
package com.lanmetec.agent.ui.pelrizo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pelrizo.PelriZoRepository
import app.common.ToastUtil
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import kotlinx.coroutines.launch

class PelriZoViewModel(
    private var repository: PelriZoRepository
) : ViewModel() {

    val propertiesLiveData = MutableLiveData<PropertiesEntity>()
    /**
     * Holds the full NetResult rather than the unwrapped data, so observers must branch on Success
     * and Error themselves.
     */
    val sendCodeResult = MutableLiveData<NetResult<String>>()
    val idCardFrontLiveData = MutableLiveData<IdCardFrontBean>()
    val idCardBackLiveData = MutableLiveData<IdCardBackBean>()
    val frontBackLiveData = MutableLiveData<FrontBackBean>()
    val businessLicenseLiveData = MutableLiveData<BusinessLicenseBean>()
    /**
     * Filled by updateUserInfo with the submit result string, not by messageSwitch.
     */
    val messageSwitchLiveData = MutableLiveData<String>()


    /**
     * 发送验证码
     */
    fun sendSmsCode(serialNumber: String, type: String) {
        // The coroutine is cancelled when the ViewModel is cleared, so a result arriving after
        // that is dropped. postValue hands the value to the main thread whichever thread the
        // repository resumes on.
        viewModelScope.launch {
            val result = repository.sendSmsCode(serialNumber, type)
            sendCodeResult.postValue(result)
        }
    }

    /**
     * 上传反面
     *
     * @param front         反面图片路径
     */
    fun uploadIdCardBack(front: String, serialNumber: String) {
        viewModelScope.launch {
            // On error the LiveData is left untouched, so observers keep the previous value and
            // get no callback.
            when (val result = repository.uploadBack(front, serialNumber)) {
                is NetResult.Success -> {

                    idCardBackLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }

            }
        }
    }

    /**
     * 上传正面
     *
     * @param front          正面图片路径
     */
    fun uploadIdCardFront(front: String, serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.uploadFront(front, serialNumber)) {
                is NetResult.Success -> {
                    // Overwrites the returned bean's path with the local image path passed in, so
                    // observers get the parsed fields together with the file they came from.
                    result.data.path=front
                    idCardFrontLiveData.postValue(result.data)

                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 上传人脸照片和身份证正面
     */
    fun submitFaceAndIdCardFront(faceOne: String, faceTwo: String, idCardFront: String, serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.faceAndFront(faceOne, faceTwo, idCardFront, serialNumber)) {
                is NetResult.Success -> {
                    // frontBackLiveData receives the result of the face-plus-front submission; no
                    // separate back upload feeds it.
                    frontBackLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
    /**
     * 上传手持照片，获取营业执照信息
     */
    fun photo(faceOne: String, serialNumber: String) {
        viewModelScope.launch {
            // The hand-held photo is sent and the response is read as business licence data.
            when (val result = repository.handHeld(faceOne, serialNumber)) {
                is NetResult.Success -> {
                    businessLicenseLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 提交资料
     */
    fun updateUserInfo(tradeId: String, productName: String, productId: String, packageId: String,
                       psptId: String, psptPhotoA: String, psptPhotoB: String, psptPhotoSC: String,
                       psptAddr: String, custName: String, serialNumber: String,
                       phone: String, sex: String, simCardNo: String,
                       providerCode: String, contacts: String, random: String,
                       photoHt2: String, photoHt3: String, levelId: String) {
        viewModelScope.launch {
            // All twenty String arguments are forwarded by position, so the order must match the
            // repository signature exactly. Because every argument is a String, a swapped pair
            // still compiles.
            when (val result = repository.getSubmitOrderXXQD(tradeId, productName, productId, packageId, psptId,
                psptPhotoA, psptPhotoB, psptPhotoSC, psptAddr, custName, serialNumber,
                phone, sex, simCardNo, providerCode, contacts, random,
                photoHt2, photoHt3, levelId)) {
                is NetResult.Success -> {
                    messageSwitchLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 获取消息开关
     */
    fun messageSwitch() {
        viewModelScope.launch {
            // The property key is fixed, so this always requests the single MESSAGE_SWITCH entry
            // and posts it to propertiesLiveData.
            when (val result = repository.getFrontAndBackSysPropertis("MESSAGE_SWITCH"))
            {
                is NetResult.Success -> {
                    propertiesLiveData.postValue(result.data)
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }


}
