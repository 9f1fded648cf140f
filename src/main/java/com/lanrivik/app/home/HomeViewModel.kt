/*
 * Turns HomeRepository calls into LiveData updates for the home screen. Each request method starts
 * a coroutine in viewModelScope and waits for the repository's NetResult. Success data is posted
 * to the matching field, and Error descriptions are shown as a toast.
 */
package com.lanrivik.app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.home.HomeRepository
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.RealNameEntity
import kotlinx.coroutines.launch

class HomeViewModel(private var repository: HomeRepository) : ViewModel() {

    /**
     * Filled only by requestQryRealName.
     */
    val realNameResult = MutableLiveData<RealNameEntity>()
    val faceLoginResult = MutableLiveData<String>()
    /**
     * Filled by faceVeryis, so face-verification results arrive here as a BusinessLicenseBean.
     */
    val businessLicenseResult = MutableLiveData<BusinessLicenseBean>()

    /**
     * 人脸核验认证
     */
    fun faceVeryis(psptId: String, serialNumber: String, frontUrl: String, faceOne: String) {
        // The coroutine is cancelled when the ViewModel is cleared, so a response that arrives
        // after that is never posted.
        viewModelScope.launch {
            repository.faceVeryis(
                psptId,
                serialNumber,
                frontUrl,
                faceOne
            ).let {
                when (it) {
                    is NetResult.Success -> businessLicenseResult.postValue(it.data)
                    is NetResult.Error -> ToastUtil.e(it.exception.respDesc)
                    else -> {}
                }
            }
        }
    }

    /**
     * 请求人脸登录
     */
    fun requestFaceLoginVeryis() {
        viewModelScope.launch {
            repository.faceLoginVeryis().let {
                when (it) {
                    is NetResult.Success -> faceLoginResult.postValue(it.data)
                    is NetResult.Error -> {
                        ToastUtil.e(it.exception.respDesc)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 查询实名认证详细结果
     */
    fun requestQryRealName() {
        viewModelScope.launch {
            repository.getQryRealName().let {
                when (it) {
                    is NetResult.Success -> realNameResult.postValue(it.data)
                    is NetResult.Error -> ToastUtil.e(it.exception.respDesc)
                }
            }
        }
    }


}
