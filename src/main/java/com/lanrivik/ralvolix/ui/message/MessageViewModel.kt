/*
 * Connects the screens to MessageRepository. Each public method starts a coroutine in
 * viewModelScope, waits for one repository call and publishes the result through one of the
 * MutableLiveData fields that the UI observes. On success the data goes to that method's field. On
 * Error most methods pass the exception's respDesc to ToastUtil.e and post nothing. Two fields
 * differ: myCardsResult carries the whole NetResult, and idCardFrontResult is posted on both
 * outcomes. The class keeps no other state and enforces no call order, so callers chain steps by
 * reacting to the LiveData they observe.
 */
package com.lanrivik.ralvolix.ui.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.message.MessageRepository
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.ExpressEntity
import com.lanrivik.ralvolix.entity.MyCardsListEntity
import com.lanrivik.ralvolix.entity.PropertiesEntity
import kotlinx.coroutines.launch

/**
 * Every method delegates to repository, and each repository call runs only inside a viewModelScope
 * coroutine.
 */
class MessageViewModel(private var repository: MessageRepository) : ViewModel() {
    /**
     * Posted by checkAge on both success and failure, so an observer must read isCheckAge and
     * message instead of treating any value as a pass.
     */
    val idCardFrontResult = MutableLiveData<IdCardFrontBean>()
    val frontUploadResult = MutableLiveData<IdCardFrontBean>()
    val backUploadResult = MutableLiveData<IdCardBackBean>()
    val faceResult = MutableLiveData<FrontBackBean>()
    val smrzProperties = MutableLiveData<PropertiesEntity>()
    val huotiorProperties = MutableLiveData<PropertiesEntity>()
    val baiduProperties = MutableLiveData<PropertiesEntity>()
    val expressList = MutableLiveData<List<ExpressEntity>>()
    val payResult = MutableLiveData<PayEntity>()
    /**
     * Unlike the other fields, this holds the raw NetResult, so observers also receive Error
     * values and must branch on them; this call shows no toast.
     */
    val myCardsResult = MutableLiveData<NetResult<List<MyCardsListEntity>>>()
    val whiteCardsResult = MutableLiveData<String>()
    val verifyResult = MutableLiveData<FrontBackBean>()

    /**
     * Forwards its 44 string arguments to repository.getSubmitOrder in the same order. Because
     * every argument is a String, swapping two still compiles but sends wrong values, so the order
     * must match what getSubmitOrder expects. The outcome arrives on payResult.
     */
    fun requestData(
        tradeId: String,
        tradeTypeCode: String,
        inModeCode: String,
        packageId: String,
        brandCode: String,
        netTypeCode: String,
        serialNumber: String,
        providerCode: String,
        termIp: String,
        haseFee: String,
        packageFee: String,
        preFee: String,
        feeSum: String,
        termFee: String,
        simCardType: String,
        simCardNo: String,
        haseCard: String,
        psptTypeCode: String,
        psptId: String,
        custName: String,
        psptPhotoA: String,
        psptPhotoB: String,
        psptPhotoSC: String,
        postAddress: String,
        phone: String,
        email: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        packageKindCode: String,
        remark: String,
        psptAddr: String,
        faxNbr: String,
        groupCode: String,
        postCode: String,
        postPerson: String,
        couponId: String,
        levelId: String,
        uremark: String,
        expressId: String,
        yjFee: String,
        productId: String,
        productName: String,
        isWhiteCard: String,
        psptPhotoFaceTwo: String
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so a response that arrives
        // after that point posts nothing and shows no toast.
        viewModelScope.launch {
            val result = repository.getSubmitOrder(
                tradeId,
                tradeTypeCode,
                inModeCode,
                packageId,
                brandCode,
                netTypeCode,
                serialNumber,
                providerCode,
                termIp,
                haseFee,
                packageFee,
                preFee,
                feeSum,
                termFee,
                simCardType,
                simCardNo,
                haseCard,
                psptTypeCode,
                psptId,
                custName,
                psptPhotoA,
                psptPhotoB,
                psptPhotoSC,
                postAddress,
                phone,
                email,
                routeProvinceCode,
                routeRegionCode,
                packageKindCode,
                remark,
                psptAddr,
                faxNbr,
                groupCode,
                postCode,
                postPerson,
                couponId,
                levelId,
                uremark,
                expressId,
                yjFee,
                productId,
                productName,
                isWhiteCard,
                psptPhotoFaceTwo
            )
            when (result) {
                is NetResult.Success -> {
                    // postValue hands the value to the main thread. If several posts land before
                    // the main thread runs, observers see only the last one.
                    payResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    // On failure payResult keeps its previous value, so observers get nothing new
                    // and the toast built from respDesc is the only feedback.
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 物流信息
     */
    fun requestExpress() {
        viewModelScope.launch {
            val result = repository.getExpress()
            when (result) {
                is NetResult.Success -> {
                    expressList.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 我的卡列表
     */
    fun requestMyCardsList(serialNumber: String, provinceCode: String, regionCode: String) {
        viewModelScope.launch {
            val result = repository.getMyCardsList(serialNumber, provinceCode, regionCode)
            // The result is posted without being inspected, so both Success and Error reach the
            // observer of myCardsResult.
            myCardsResult.postValue(result)
        }
    }

    /**
     * 白卡接口获取
     */
    fun requestMyWhiteCards(serialNumber: String, providerCode: String) {
        viewModelScope.launch {
            // Only Success updates whiteCardsResult. An Error is dropped with no toast and no
            // post, so observers cannot tell a failure from a pending call.
            when (val result = repository.getMyWhiteCards(serialNumber, providerCode)) {
                is NetResult.Success -> {
                    whiteCardsResult.postValue(result.data)
                }
                is NetResult.Error -> {
                }
            }
        }
    }

    /**
     * Sends frontUrl, megliveData and bizToken to repository.getVerify. The returned FrontBackBean
     * appears on verifyResult, and failures appear only as a toast.
     */
    fun requestVerify(frontUrl: String, megliveData: String, bizToken: String) {
        viewModelScope.launch {
            when (val result = repository.getVerify(frontUrl, megliveData, bizToken)) {
                is NetResult.Success -> {
                    verifyResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Passes front unchanged to repository.uploadBack and publishes the IdCardBackBean on
     * backUploadResult.
     */
    fun uploadBack(front: String) {
        viewModelScope.launch {
            when (val result = repository.uploadBack(front)) {
                is NetResult.Success -> {
                    backUploadResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    fun uploadFront(front: String) {
        viewModelScope.launch {
            // This calls repository.uploadFront4KS, not a method named uploadFront; its
            // IdCardFrontBean lands on frontUploadResult.
            when (val result = repository.uploadFront4KS(front)) {
                is NetResult.Success -> {
                    frontUploadResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * Changes the caller's idCardBackBean in place and then posts that same instance, so any code
     * holding the object also sees the new isCheckAge and message.
     */
    fun checkAge(channel: String, birthday: String, idCardBackBean: IdCardFrontBean) {
        viewModelScope.launch {
            when (val result = repository.checkAge(channel, birthday)) {
                is NetResult.Success -> {
                    idCardBackBean.apply {
                        // A Success whose data is false still yields isCheckAge false with the
                        // returned message, so a successful call does not mean the check passed.
                        isCheckAge = result.data
                        message = result.message
                    }
                    idCardFrontResult.postValue(idCardBackBean)
                }
                is NetResult.Error -> {
                    idCardBackBean.apply {
                        // Failure is mapped to the same shape: isCheckAge is forced to false and
                        // respDesc becomes the message, so one observer handles both outcomes.
                        isCheckAge = false
                        message = result.exception.respDesc
                    }
                    idCardFrontResult.postValue(idCardBackBean)
                }
            }
        }
    }

    /**
     * Sends faceOne, faceTwo and idCardFront to repository.faceAndFront and publishes the
     * FrontBackBean on faceResult.
     */
    fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String) {
        viewModelScope.launch {
            when (val result = repository.faceAndFront(faceOne, faceTwo, idCardFront)) {
                is NetResult.Success -> {
                    faceResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * This method, getHUOTIORPHOTOSysPropertis and getIsBaiDuSysPropertis all call the same
     * repository method. They differ only in the key string and the LiveData they fill.
     */
    fun getFrontAndBackSysPropertis() {
        viewModelScope.launch {
            // The key is passed verbatim, so editing it changes which property is requested; the
            // result still lands in smrzProperties.
            val result = repository.getFrontAndBackSysPropertis("SMRZ_OPEN")
            when (result) {
                is NetResult.Success -> {
                    smrzProperties.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    fun getHUOTIORPHOTOSysPropertis() {
        viewModelScope.launch {
            // Same call with a different key; the result goes to huotiorProperties.
            val result = repository.getFrontAndBackSysPropertis("SMRZ_OPEN_HUOTIORPHOTO")
            when (result) {
                is NetResult.Success -> {
                    huotiorProperties.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }


    /**
     * 是否是百度识别
     */
    fun getIsBaiDuSysPropertis() {
        viewModelScope.launch {
            // Same pattern with the key "isBaidu"; the result goes to baiduProperties.
            when (val result = repository.getFrontAndBackSysPropertis("isBaidu")) {
                is NetResult.Success -> {
                    baiduProperties.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }
}
