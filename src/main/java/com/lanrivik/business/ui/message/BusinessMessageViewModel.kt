/*
 * Sends identity photos, customer details and order data through the repository and hands the
 * results to the UI as LiveData. Each public method launches one coroutine in viewModelScope and
 * awaits one repository call. On success it posts either the result's data or its message to its
 * own LiveData field. On error it shows a toast with the exception's respDesc and posts nothing.
 * The methods share no state besides these fields, and the code enforces no order between the
 * calls.
 */
package com.lanrivik.business.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import business.message.BusinessMessageRepository
import app.common.ToastUtil
import com.lanrivik.business.entity.PropertiesEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * The repository is passed in through the constructor, and every network call in this class goes
 * through it.
 */
class BusinessMessageViewModel(
    private val openNumberRepo: BusinessMessageRepository
) : ViewModel() {

    /**
     * uploadFront fills this, and the posted object's path is overwritten with the string that was
     * uploaded.
     */
    val idCardFrontData = MutableLiveData<IdCardFrontBean>()
    // 身份证背面
    val idCardBackData = MutableLiveData<IdCardBackBean>()

    /**
     * faceAndFront fills this with its result data.
     */
    val frontBackData = MutableLiveData<FrontBackBean>()

    /**
     * handHeld fills this, not any license-specific call.
     */
    val businessLicenseData = MutableLiveData<BusinessLicenseBean>()
    /**
     * This holds only the success message text from commit, not a data object.
     */
    val commitMessage = MutableLiveData<String>()
    /**
     * getFrontAndBackSysPropertis fills this with the entry it fetches for the fixed key.
     */
    val sysProperties = MutableLiveData<PropertiesEntity>()

    /**
     * requestSubMitQryCustInfo fills this with the success message.
     */
    val submitQryMessage = MutableLiveData<String>()

    /**
     * requestRebutOrderSubmit fills this with its success message; the property lookup does not.
     */
    val channelPhotoSwitch = MutableLiveData<String>()

    /**
     * All nineteen arguments go to getCommit unchanged and in the same order. Because every
     * parameter is a String, swapping two arguments at a call site still compiles, so the order
     * must be kept by hand.
     */
    fun commit(
        baseAmount: String,
        fileOne: String,
        fileTwo: String,
        fileThree: String,
        networkTime: String,
        psptAddr: String,
        tradeId: String,
        packageId: String,
        prepayTag: String,
        custName: String,
        netTypeCode: String,
        providerCode: String,
        serialNumber: String,
        iccid: String,
        packageKindCode: String,
        levelId: String,
        psptId: String,
        phone: String,
        sex: String
    ) {
        // The coroutine is cancelled when the ViewModel is cleared. A response that arrives after
        // that is never posted or toasted.
        viewModelScope.launch {
            when (val result = openNumberRepo.getCommit(
               baseAmount,
                       fileOne,
                       fileTwo,
                       fileThree,
                       networkTime,
                       psptAddr,
                       tradeId,
                       packageId,
                       prepayTag,
                       custName,
                       netTypeCode,
                       providerCode,
                       serialNumber,
                       iccid,
                       packageKindCode,
                       levelId,
                       psptId,
                       phone,
                       sex
            )) {
                is NetResult.Success -> commitMessage.postValue(result.message)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun faceAndFront(
        faceOne: String,
        idCardFront: String,
        serialNumber: String
    ) {
        viewModelScope.launch {
            when (val result = openNumberRepo.faceAndFront(faceOne, idCardFront, serialNumber)) {
                is NetResult.Success -> frontBackData.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * The key is fixed here, so callers cannot ask for any other property.
     */
    fun getFrontAndBackSysPropertis() {
        viewModelScope.launch {
            when (val result = openNumberRepo.getFrontAndBackSysPropertis("CHANNEL_PHOTO_SWITCH")) {
                is NetResult.Success -> sysProperties.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun handHeld(
        faceOne: String,
        serialNumber: String
    ) {
        viewModelScope.launch {
            when (val result = openNumberRepo.handHeld(faceOne, serialNumber)) {
                is NetResult.Success -> businessLicenseData.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * The three photo arguments come in the order faceDiscern, psptReverse, psptFront. That is the
     * reverse of requestSubMitQryCustInfo, so check the order when you change calls to either
     * method.
     */
    fun requestRebutOrderSubmit(
        custName: String,
        serialNumber: String,
        sex: String,
        phone: String,
        psptId: String,
        psptAddr: String,
        tradeId: String,
        faceDiscern: String,
        psptReverse: String,
        psptFront: String
    ) {
        viewModelScope.launch {
            when (val result =
                openNumberRepo.getRebutOrderSubmit(
                    custName,
                    serialNumber,
                    sex,
                    phone,
                    psptId,
                    psptAddr,
                    tradeId,
                    faceDiscern,
                    psptReverse,
                    psptFront
                )) {
                is NetResult.Success -> channelPhotoSwitch.postValue(result.message)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * This sends the same customer fields as requestRebutOrderSubmit, except tradeId, and posts
     * the success message to submitQryMessage.
     */
    fun requestSubMitQryCustInfo(
        serialNumber: String,
        custName: String,
        psptId: String,
        psptAddr: String,
        sex: String,
        phone: String,
        psptFront: String,
        psptReverse: String,
        faceDiscern: String
    ) {

        viewModelScope.launch {
            when (val result = openNumberRepo.getSubMitQryCustInfo(
                serialNumber,
                custName,
                psptId,
                psptAddr,
                sex,
                phone,
                psptFront,
                psptReverse,
                faceDiscern
            )) {
                is NetResult.Success -> submitQryMessage.postValue(result.message)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    /**
     * The back-side result is posted exactly as returned. Unlike uploadFront, its path is not
     * replaced.
     */
    fun uploadBack(front: String, serialNumber: String) {
        viewModelScope.launch {
            when (val result = openNumberRepo.uploadBack(front, serialNumber)) {
                is NetResult.Success -> idCardBackData.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }

    fun uploadFront(front: String, serialNumber: String) {
        viewModelScope.launch {
            when (val result = openNumberRepo.uploadFront(front, serialNumber)) {
                is NetResult.Success -> {
                    // The result object is changed before postValue, so observers see path set to
                    // the argument. For example, front "/img/a.jpg" is posted as path
                    // "/img/a.jpg", whatever the server returned.
                    result.data.path = front
                    idCardFrontData.postValue(result.data)
                }

                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }
}
