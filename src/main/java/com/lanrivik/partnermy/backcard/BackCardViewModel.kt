/*
 * Drives an identity and bank-card verification flow by passing screen requests to
 * BackCardRepository and publishing each outcome through its own LiveData. Every request runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared, and each result is delivered
 * with postValue. Most calls unwrap NetResult: success data goes to the matching LiveData, while
 * an error only shows a toast with its respDesc and leaves that LiveData unchanged. Adding a user
 * differs, because it posts the whole NetResult, so its observer must handle errors itself.
 */
package com.lanrivik.partnermy.backcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import backcard.BackCardRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.MyAccountEntity
import kotlinx.coroutines.launch

class BackCardViewModel(private var repository: BackCardRepository) : ViewModel() {

    /**
     * Each holder keeps only the latest successful value, so an observer that attaches later
     * receives the last result again.
     */
    private val idCardFrontResult = MutableLiveData<IdCardFrontBean>()
    private val idCardBackResult = MutableLiveData<IdCardBackBean>()
    private val frontBackResult = MutableLiveData<FrontBackBean>()
    private val businessLicenseResult = MutableLiveData<BusinessLicenseBean>()
    private val addUserResult = MutableLiveData<NetResult<String>>()
    private val myAccountResult = MutableLiveData<MyAccountEntity>()
    /**
     * Fetches the account's certification status; on failure the previously posted account value
     * stays in place.
     */
    fun requestQueryCertificationStatus() {
        viewModelScope.launch {
            when (val netResult = repository.getQueryCertificationStatus()) {
                is NetResult.Success -> {
                    myAccountResult.postValue(netResult.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(netResult.exception.respDesc)
                }
            }
        }
    }

    /**
     * 上传图片 - 身份证背面
     */
    fun uploadBack(front: String) {
        viewModelScope.launch {
            when (val netResult = repository.uploadBack(front)) {
                is NetResult.Success -> idCardBackResult.postValue(netResult.data)
                is NetResult.Error -> ToastUtil.show(netResult.exception.respDesc)
            }
        }
    }

    /**
     * 上传图片 - 身份证正面
     */
    fun uploadFront(front: String) {
        viewModelScope.launch {
            when (val netResult = repository.uploadFront(front)) {
                is NetResult.Success -> {
                    // The reply is stamped with the same image string that was uploaded, so
                    // observers get it back together with the recognised card data.
                    netResult.data.path = front
                    idCardFrontResult.postValue(netResult.data)
                }
                is NetResult.Error -> ToastUtil.show(netResult.exception.respDesc)
            }
        }
    }

    fun faceAndFront(faceOne: String, faceTwo: String, idCardFront: String) {
        viewModelScope.launch {
            when (val netResult = repository.faceAndFront(faceOne, faceTwo, idCardFront)) {
                is NetResult.Success -> frontBackResult.postValue(netResult.data)
                is NetResult.Error -> ToastUtil.show(netResult.exception.respDesc)
            }
        }
    }

    fun handHeld(faceOne: String, type: Int) {
        viewModelScope.launch {
            when (val netResult = repository.handHeld(faceOne)) {
                is NetResult.Success -> {
                    // The type is never sent to the repository; it is copied onto the result so
                    // the observer receives the caller's type alongside the reply.
                    netResult.data.type = type
                    businessLicenseResult.postValue(netResult.data)
                }
                is NetResult.Error -> ToastUtil.show(netResult.exception.respDesc)
            }
        }
    }

    fun requestAddUser(
        username: String,
        idCard: String,
        bankNo: String,
        mobile: String,
        front: String,
        back: String,
        face: String,
        cer_face: String,
        handSignature: String
    ) {
        viewModelScope.launch {
            // There is no error branch here: both success and error results reach addUserResult
            // unchanged, and no toast is shown.
            val netResult = repository.getAddUser(username, idCard, bankNo, mobile, front, back, face, cer_face, handSignature)
            addUserResult.postValue(netResult)
        }
    }

    /**
     * The getters return the mutable holders themselves, so any caller can also post values into
     * them.
     */
    fun getAddUserResult(): MutableLiveData<NetResult<String>> {
        return addUserResult
    }
    fun getIdCardBackResult(): MutableLiveData<IdCardBackBean> {
        return idCardBackResult
    }
    fun getFrontBackResult(): MutableLiveData<FrontBackBean> {
        return frontBackResult
    }
    fun getIdCardFrontResult(): MutableLiveData<IdCardFrontBean> {
        return idCardFrontResult
    }
    fun getBusinessLicenseResult(): MutableLiveData<BusinessLicenseBean> {
        return businessLicenseResult
    }

    fun getMyAccountResult(): MutableLiveData<MyAccountEntity> {
        return myAccountResult
    }
}
