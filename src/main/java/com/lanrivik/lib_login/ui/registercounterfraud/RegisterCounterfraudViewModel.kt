/*
 * Runs a registration and identity-check flow through CounterfraudRegisterRepository. Each public
 * method launches a coroutine in viewModelScope, waits for one repository call and branches on the
 * returned NetResult. In most methods, a Success payload is posted to its own LiveData, sometimes
 * after a field is filled in from the call's arguments. An Error passes respDesc to ToastUtil.e
 * and posts nothing. sendSmsCode is the exception: it posts the whole result to resultData. Calls
 * do not depend on each other, so results arrive in whatever order their requests finish.
 */
package com.lanrivik.lib_login.ui.registercounterfraud

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agreement.CounterfraudRegisterRepository
import app.common.ToastUtil
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * The repository comes in through the constructor, so creating this ViewModel needs a factory or
 * injection that supplies it.
 */
class RegisterCounterfraudViewModel(private val repository: CounterfraudRegisterRepository) : ViewModel() {

    /**
     * These backing fields are private, but each public getter below returns the same
     * MutableLiveData object rather than a read-only view, so observers can also set or post
     * values.
     */
    private val payData = MutableLiveData<PayEntity>()
    private val messageData = MutableLiveData<String>()
    private val resultData = MutableLiveData<NetResult<String>>()
    private val idCardBackData = MutableLiveData<IdCardBackBean>()
    private val idCardFrontData = MutableLiveData<IdCardFrontBean>()
    private val frontBackData = MutableLiveData<FrontBackBean>()
    private val handHeldData = MutableLiveData<BusinessLicenseBean>()
    private val faceVerifyData = MutableLiveData<BusinessLicenseBean>()
    val faceVerifyLiveData: MutableLiveData<BusinessLicenseBean>
        get() = faceVerifyData
    val frontBackLiveData: MutableLiveData<FrontBackBean>
        get() = frontBackData
    val idCardFrontLiveData: MutableLiveData<IdCardFrontBean>
        get() = idCardFrontData
    val handHeldLiveData: MutableLiveData<BusinessLicenseBean>
        get() = handHeldData
    val payLiveData: MutableLiveData<PayEntity>
        get() = payData
    val messageLiveData: MutableLiveData<String>
        get() = messageData
    val resultLiveData: MutableLiveData<NetResult<String>>
        get() = resultData
    val idCardBackLiveData: MutableLiveData<IdCardBackBean>
        get() = idCardBackData

    /**
     * Each call starts a new coroutine. Repeated calls can run concurrently, and the last one to
     * finish decides what observers see.
     */
    fun uploadFront(front: String, serialNumber: String) {
        viewModelScope.launch {
            val ivResult = repository.uploadFront(front, serialNumber)
            when (ivResult) {
                is NetResult.Success -> {
                    // Sets the result's path to the front argument before posting, so observers
                    // receive the submitted value along with the server response. uploadBack does
                    // not do this.
                    ivResult.data.path = front
                    // postValue works from any thread. If two posts happen before the main thread
                    // dispatches, observers only get the later value.
                    idCardFrontData.postValue(ivResult.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(ivResult.exception.respDesc)
                }
            }
        }
    }

    /**
     * The parameter is named front here too; it is passed straight through to uploadBack
     * unchanged.
     */
    fun uploadBack(front: String, serialNumber: String) {
        viewModelScope.launch {
            val uploadBack = repository.uploadBack(front, serialNumber)
            when (uploadBack) {
                is NetResult.Success -> {
                    idCardBackData.postValue(uploadBack.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(uploadBack.exception.respDesc)
                }
            }
        }
    }

    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val sendSmsCodeResult = repository.sendSmsCode(serialNumber, type)
            // Unlike the other methods, this posts both Success and Error results, so observers of
            // resultLiveData must handle the error case themselves.
            resultData.postValue(sendSmsCodeResult)
        }
    }

    /**
     * All of these parameters are Strings and are passed on by position, so a reordering here or
     * in the repository call would not fail to compile; it would silently send values under the
     * wrong fields.
     */
    fun register(
        hallName: String,
        userName: String,
        serialNumber: String,
        passWord: String,
        randomCode: String,
        idCard: String,
        psptFront: String,
        psptBack: String,
        psptFaceOne: String,
        psptFaceTwo: String,
        parentPhone: String,
        provinceName: String,
        regionName: String,
        arddress: String,
        storeType: String,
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
            val register = repository.register(
                hallName,
                userName,
                serialNumber,
                passWord,
                randomCode,
                idCard,
                psptFront,
                psptBack,
                psptFaceOne,
                psptFaceTwo,
                parentPhone,
                provinceName,
                regionName,
                arddress,
                storeType,
                frPsptFront,
                frPsptBack,
                frFace,
                frLicense,
                frName,
                psptAddress,
                frAddress,
                frIdCard
            )
            when (register) {
                is NetResult.Success -> {
                    // Sets phone on the returned PayEntity to the serialNumber used for
                    // registration before posting it to payData.
                    register.data.phone = serialNumber
                    payData.postValue(register.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(register.exception.respDesc)
                }
            }
        }
    }

    fun handHeld(faceOne: String, serialNumber: String) {
        viewModelScope.launch {
            val handHeldResult = repository.handHeld(faceOne, serialNumber)
            when (handHeldResult) {
                is NetResult.Success -> {
                    // As in register, the response's phone is overwritten with the caller's
                    // serialNumber, so observers get that number even if the server left it empty.
                    handHeldResult.data.phone = serialNumber
                    handHeldData.postValue(handHeldResult.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(handHeldResult.exception.respDesc)
                }
            }
        }
    }

    fun faceAndFront(
        faceOne: String,
        faceTwo: String,
        idCardFront: String,
        serialNumber: String
    ) {
        viewModelScope.launch {
            val faceAndFront = repository.faceAndFront(faceOne, faceTwo, idCardFront, serialNumber)
            when (faceAndFront) {
                is NetResult.Success -> {
                    // The combined face and front-card result is posted to frontBackData and
                    // surfaces through frontBackLiveData.
                    frontBackData.postValue(faceAndFront.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(faceAndFront.exception.respDesc)
                }
            }
        }
    }

    fun faceVeryis(
        psptId: String,
        serialNumber: String,
        frontUrl: String,
        faceOne: String
    ) {
        viewModelScope.launch {
            val faceVerify = repository.faceVeryis(psptId, serialNumber, frontUrl, faceOne)
            when (faceVerify) {
                is NetResult.Success -> {
                    // The verification result goes to faceVerifyData. It shares the
                    // BusinessLicenseBean type with handHeldData but uses a separate LiveData, so
                    // the two results never overwrite each other.
                    faceVerifyData.postValue(faceVerify.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(faceVerify.exception.respDesc)
                }
            }
        }
    }
}
