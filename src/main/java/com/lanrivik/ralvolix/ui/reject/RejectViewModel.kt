package com.lanrivik.ralvolix.ui.reject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.ralvolix.reject.RejectRepository
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import com.lanrivik.ralvolix.entity.RejectEntity
import kotlinx.coroutines.launch

/**
 * 驳回订单重新提交身份信息
 */
class RejectViewModel(private val repository: RejectRepository) : ViewModel() {

    /**
     * Each LiveData is filled only by postValue from its request below. Screens observe them
     * through s(), p(), r(), k(), o(), l() and n().
     */
    private val cardCheckProperties = MutableLiveData<PropertiesEntity>()
    private val faceCheckProperties = MutableLiveData<PropertiesEntity>()
    private val tradeInfo = MutableLiveData<RejectEntity>()
    private val commitResult = MutableLiveData<Any>()
    private val frontResult = MutableLiveData<IdCardFrontBean>()
    private val backResult = MutableLiveData<IdCardBackBean>()
    private val faceResult = MutableLiveData<FrontBackBean>()

    /** 证件照片拍照或相册开关 */
    fun s() = cardCheckProperties
    /** 人脸活体或拍照开关，0 为活体 */
    fun p() = faceCheckProperties
    /** 被驳回订单的客户信息 */
    fun r() = tradeInfo
    /** 提交成功 */
    fun k() = commitResult
    fun o() = frontResult
    fun l() = backResult
    fun n() = faceResult

    /**
     * The request runs in viewModelScope, so clearing the ViewModel cancels it. On Error only a
     * toast with respDesc is shown. A null result posts nothing, so observers hear nothing on any
     * failure.
     */
    private fun <T> launchRequest(request: suspend () -> NetResult<T>?, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            when (val result = request()) {
                is NetResult.Success -> onSuccess(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
                else -> {}
            }
        }
    }

    /**
     * postValue works from any thread. If several values arrive before the main thread runs, only
     * the latest reaches observers.
     */
    fun m() = launchRequest({ repository.getFrontAndBackSysPropertis("SMRZ_OPEN") }) { cardCheckProperties.postValue(it) }

    fun q() = launchRequest({ repository.getFrontAndBackSysPropertis("SMRZ_OPEN_HUOTIORPHOTO") }) { faceCheckProperties.postValue(it) }

    /** 查询订单 */
    fun t(tradeId: String) = launchRequest({ repository.getQryTradeInfo(tradeId) }) { tradeInfo.postValue(it) }

    /** 重新提交 */
    fun j(tradeId: String, custName: String, phone: String, psptId: String, postAddress: String,
          psptPhotoA: String, psptPhotoB: String, colInfo2: String, psptPhotoFaceTwo: String) =
        launchRequest({
            // All nine arguments are Strings, so swapping two of them still compiles. The order
            // must match the repository's parameters.
            repository.getAlterTradeInfo(tradeId, custName, phone, psptId, postAddress, psptPhotoA, psptPhotoB, colInfo2, psptPhotoFaceTwo)
        }) { commitResult.postValue(it) }

    fun v(front: String) = launchRequest({ repository.uploadFront(front) }) { frontResult.postValue(it) }

    fun u(back: String) = launchRequest({ repository.uploadBack(back) }) { backResult.postValue(it) }

    fun i(faceOne: String, faceTwo: String, idCardFront: String) =
        launchRequest({ repository.uploadFaceImages(faceOne, faceTwo, idCardFront) }) { faceResult.postValue(it) }
}
