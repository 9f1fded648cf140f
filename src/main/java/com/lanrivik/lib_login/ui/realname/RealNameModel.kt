package com.lanrivik.lib_login.ui.realname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.realname.RealNameRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * 合伙人实名认证：上传身份证、营业执照、人脸，提交实名
 */
class RealNameModel(private val repository: RealNameRepository) : ViewModel() {

    val frontLiveData = MutableLiveData<IdCardFrontBean>()
    val backLiveData = MutableLiveData<IdCardBackBean>()
    val licenseLiveData = MutableLiveData<BusinessLicenseBean>()
    val faceLiveData = MutableLiveData<FrontBackBean>()
    /** 提交成功的提示 */
    val submitLiveData = MutableLiveData<String>()

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. Failures
     * only show a toast and post nothing, so observers hear nothing on error.
     */
    private fun <T> launchRequest(request: suspend () -> NetResult<T>, onSuccess: (T, String) -> Unit) {
        viewModelScope.launch {
            when (val result = request()) {
                is NetResult.Success -> onSuccess(result.data, result.message)
                is NetResult.Error -> ToastUtil.showToast(result.exception.respDesc)
            }
        }
    }

    /**
     * postValue can drop an earlier value if a second one is posted before the main thread applies
     * the first.
     */
    fun uploadIdCardFront(path: String) =
        launchRequest({ repository.uploadFront(path) }) { data, _ -> frontLiveData.postValue(data) }

    fun uploadIdCardBack(path: String) =
        launchRequest({ repository.uploadBack(path) }) { data, _ -> backLiveData.postValue(data) }

    fun uploadLicense(path: String) =
        launchRequest({ repository.businessLicense(path) }) { data, _ -> licenseLiveData.postValue(data) }

    fun uploadFaces(faceOne: String, faceTwo: String, idCardFront: String) =
        launchRequest({ repository.faceAndFront(faceOne, faceTwo, idCardFront) }) { data, _ -> faceLiveData.postValue(data) }

    /**
     * license defaults to empty for submissions without a business licence. On success only the
     * server's message is posted.
     */
    fun submitPersonal(front: String, back: String, faceOne: String, faceTwo: String, idCard: String,
                       userName: String, psptAddress: String, serialNumber: String, license: String = "") =
        launchRequest({
            repository.commit(front, back, faceOne, faceTwo, idCard, userName, psptAddress, serialNumber, license)
        }) { _, message -> submitLiveData.postValue(message) }
}
