/*
 * Wraps the salesman real-name steps in one ViewModel: each public method launches a coroutine in
 * viewModelScope, awaits a matching suspend call on the repository and sorts the NetResult. On
 * Success the data is posted to that method's own LiveData, sometimes after filling in a field
 * from the call's arguments. On Error nothing is posted and only the respDesc text is shown as a
 * toast. The methods share no state besides their LiveData, and the code itself enforces no order
 * between them.
 */
package com.lanrivik.lib_login.ui.salesmanrealname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import salesman.realname.SalesmanRealNameRepository

/**
 * The repository comes in through the constructor, so any factory that creates this ViewModel must
 * supply one.
 */
class SalesmanRealNameViewModel(private val repository: SalesmanRealNameRepository) : ViewModel() {
    val realNameLiveData = MutableLiveData<String>()
    val uploadFrontLiveData = MutableLiveData<IdCardFrontBean>()
    val uploadBackLiveData = MutableLiveData<IdCardBackBean>()
    val faceAndFrontLiveData = MutableLiveData<FrontBackBean>()
    /**
     * handHeld and faceVeryis both yield BusinessLicenseBean, but each posts to its own LiveData,
     * so an observer can tell the two results apart.
     */
    val handHeldLiveData = MutableLiveData<BusinessLicenseBean>()
    val faceVerifyLiveData = MutableLiveData<BusinessLicenseBean>()

    fun realYyyName(
            psptFront: String,
            psptBack: String,
            psptFaceOne: String,
            psptFaceTwo: String,
            userName: String,
            idCard: String,
            psptAddress: String
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so a reply that arrives after
        // that is never posted or toasted.
        viewModelScope.launch {
            when (val result = repository.realYyyName(psptFront, psptBack, psptFaceOne, psptFaceTwo, userName, idCard, psptAddress)) {
                is NetResult.Success -> {
                    // postValue hands the value to the main thread; if several posts come before
                    // it runs, observers receive only the last one.
                    realNameLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    // A failed call leaves realNameLiveData unchanged, so observers get no signal
                    // beyond this toast.
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    fun uploadFront(front: String, serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.uploadFront(front, serialNumber)) {
                is NetResult.Success -> {
                    // The front string that was sent is written into the response's path field, so
                    // observers get back their own input with the result.
                    result.data.path = front
                    uploadFrontLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    fun uploadBack(front: String, serialNumber: String) {
        viewModelScope.launch {
            when (val result = repository.uploadBack(front, serialNumber)) {
                is NetResult.Success -> {
                    uploadBackLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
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
            when (val result =
                repository.faceAndFront(faceOne, faceTwo, idCardFront, serialNumber)) {
                is NetResult.Success -> {
                    faceAndFrontLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    fun handHeld(
            faceOne: String,
            serialNumber: String
    ) {
        viewModelScope.launch {
            when (val result =
                repository.handHeld(faceOne, serialNumber)) {
                is NetResult.Success -> {
                    // The response's phone field is set to the serialNumber that was sent before
                    // it is posted.
                    result.data.phone = serialNumber
                    handHeldLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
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
            when (val result =
                repository.faceVeryis(psptId, serialNumber, frontUrl, faceOne)) {
                is NetResult.Success -> {
                    faceVerifyLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    // As in the other methods, an error posts nothing, so faceVerifyLiveData keeps
                    // its previous value.
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
