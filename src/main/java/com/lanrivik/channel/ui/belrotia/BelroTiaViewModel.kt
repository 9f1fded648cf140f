/*
 * Connects the belrotia screens to BelroTiaRepository. Each request runs in viewModelScope, so it
 * is cancelled when the ViewModel is cleared. Results reach observers through postValue on
 * LiveData.
 */
package com.lanrivik.channel.ui.belrotia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.channel.entity.NumberTracking
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import belrotia.BelroTiaRepository

class BelroTiaViewModel(private var repository: BelroTiaRepository) : ViewModel() {

    /**
     * The tracking result is posted whole, Success or Error, so observers must branch on NetResult
     * themselves. The recycling request, by contrast, posts only its success message.
     */
    val trackingResult = MutableLiveData<NetResult<List<NumberTracking>>>()
    val message = MutableLiveData<String>()

    /**
     * 请求号码回收，成功时发布返回消息，失败时提示错误
     */
    fun requestNumberRecyclingList(userName: String, status: String) {
        viewModelScope.launch {
            when (val result = repository.getNumberRecycling(userName, status)) {
                is NetResult.Success -> {
                    message.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 请求号码跟踪列表，结果原样发布
     */
    fun requestNumberTrackingList(userName: String, current: String) {
        viewModelScope.launch {
            trackingResult.postValue(repository.getNumberTracking(userName, current))
        }
    }

}
