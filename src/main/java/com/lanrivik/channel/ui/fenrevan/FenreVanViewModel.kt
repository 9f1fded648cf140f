/*
 * Drives identity checks and SIM-card replacement by turning each user action into one repository
 * call and publishing the outcome through LiveData. Every public method launches a coroutine in
 * viewModelScope, so a pending request is cancelled when the ViewModel is cleared. On
 * NetResult.Success the method posts the payload to its own LiveData field. On NetResult.Error it
 * only shows a toast with the error's respDesc. The calls share no state beyond these fields, and
 * the code enforces no order between them.
 */
package com.lanrivik.channel.ui.fenrevan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.channel.entity.SIMCard
import com.lanrivik.channel.entity.UserInfoEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import fenrevan.FenreVanRepository
import kotlinx.coroutines.launch

class FenreVanViewModel(private var repository: FenreVanRepository) : ViewModel(){
    /**
     * Each field is written only by its matching request method through postValue. A failed
     * request posts nothing, so observers keep the previous value, if there is one.
     */
    val userInfo = MutableLiveData<UserInfoEntity>()
    val idCardFront = MutableLiveData<IdCardFrontBean>()
    val idCardBack = MutableLiveData<IdCardBackBean>()

    val frontBack = MutableLiveData<FrontBackBean>()

    /**
     * Both this field and faceVerifyLicense hold BusinessLicenseBean, so keeping them separate
     * lets observers tell a handHeld result from a faceVeryis result.
     */
    val handHeldLicense = MutableLiveData<BusinessLicenseBean>()

    val faceVerifyLicense = MutableLiveData<BusinessLicenseBean>()

    val properties = MutableLiveData<PropertiesEntity>()

    val simCard = MutableLiveData<SIMCard>()

    /**
     * Receives the text message of a successful submit, not a data object.
     */
    val submitMessage = MutableLiveData<String>()

    fun uploadBack(front:String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread later; if two results are posted before
            // it runs, observers see only the later one.
            when (val result = repository.uploadBack(front)) {
                is NetResult.Success -> {
                    // The result is posted as returned, with no input value attached to it.
                    idCardBack.postValue(result.data)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun uploadFront(front: String) {
        viewModelScope.launch {
            when (val result = repository.uploadFront(front)) {
                is NetResult.Success -> {
                    val bean=result.data
                    // Writes the uploaded input string onto the returned bean so observers of
                    // idCardFront get it along with the server fields.
                    bean.path = front
                    idCardFront.postValue(bean)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun faceAndFront(faceOne: String,faceTwo:String,idCardFront:String){
        viewModelScope.launch {
            // Sends two face images together with the ID-card front and posts the combined result
            // to frontBack.
            when (val result = repository.faceAndFront(faceOne,faceTwo,idCardFront)) {
                is NetResult.Success -> {
                    frontBack.postValue(result.data)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun faceVeryis(psptId: String, serialNumber: String, frontUrl: String, faceOne: String) {
        viewModelScope.launch {
            when (val result = repository.faceVeryis(psptId,serialNumber,frontUrl,faceOne)) {
                is NetResult.Success -> {
                    faceVerifyLicense.postValue(result.data)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun getFrontAndBackSysPropertis(){
        viewModelScope.launch {
            // The property key is a fixed literal, so every call asks for the same entry.
            when (val result = repository.getFrontAndBackSysPropertis("SMRZ_OPEN_MD")) {
                is NetResult.Success -> {
                    properties.postValue(result.data)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun handHeld(faceOne: String) {
        viewModelScope.launch {
            when (val result = repository.handHeld(faceOne)) {
                is NetResult.Success -> {
                    handHeldLicense.postValue(result.data)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    /***
     * 检验SIM卡号
     */
    fun requestCheckSIMCard(serialNumber: String, simCardNo: String, providerCode: String, netTypeCode: String, brandCode: String, routeProvinceCode: String, routeRegionCode: String) {
        viewModelScope.launch {
            when (val result = repository.getCheckSIMCard(serialNumber,simCardNo,providerCode,netTypeCode, brandCode, routeProvinceCode, routeRegionCode)) {
                is NetResult.Success -> {
                    val bean = result.data
                    // Copies the checked card number into iccid so observers know which card the
                    // returned data describes.
                    bean.iccid = simCardNo
                    simCard.postValue(bean)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun requestQueryUserInfo(serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.getQueryUserInfo(serialNumber)) {
                is NetResult.Success -> {
                    val bean = result.data
                    // Stores the queried number as phone on the result, because observers of
                    // userInfo otherwise get only the server's fields.
                    bean.phone = serialNumber
                    userInfo.postValue(bean)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }

    fun requestSubmit(
            userId: String,
            oldIccid: String,
            newIccid: String,
            startDate: String,
            tradeId: String,
            imsi: String,
            providerCode: String,
            brandCode: String,
            serialNumber: String,
            acctId: String,
            feeSum: String,
            custId: String,
            netTypeCode: String,
            packageId: String,
            haseFee: String,
            psptId: String,
            photo1: String,
            photo2: String,
            photo3: String,
            custName: String,
            psptAddr: String,
            photoHt1: String,
            photoHt2: String
    ) {
        viewModelScope.launch {
            // The arguments are passed by position in the same order as the parameters. They are
            // all String, so reordering either list would swap values without any compile error.
            when (val result = repository.getSubmit(
                    userId, oldIccid, newIccid, startDate,
                    tradeId, imsi, providerCode,
                    brandCode, serialNumber, acctId,
                    feeSum, custId, netTypeCode,
                    packageId, haseFee, psptId,
                    photo1, photo2, photo3,
                    custName, psptAddr, photoHt1, photoHt2
            )) {
                is NetResult.Success -> {
                    // Posts result.message instead of result.data, so observers get the server's
                    // text and the success payload is not kept.
                    submitMessage.postValue(result.message)
                }
                is NetResult.Error -> ToastUtil.e(result.exception.respDesc)
            }
        }
    }




}
