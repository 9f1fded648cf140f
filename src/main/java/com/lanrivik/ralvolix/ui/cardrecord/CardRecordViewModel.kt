/*
 * Links the card-record screen to CardRecordRepository. Each request function starts a coroutine
 * in viewModelScope, awaits the repository, and on success posts the data to its LiveData; on
 * error it shows the exception's respDesc as a toast and posts nothing. The list flow and the
 * detail flow are independent, and requests are never cancelled. Responses are therefore delivered
 * in the order they complete, and postValue may merge values posted before observers run.
 */
package com.lanrivik.ralvolix.ui.cardrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.StatisticsDetailEntity
import com.lanrivik.ralvolix.entity.StatisticsEntity
import kotlinx.coroutines.launch
import ralvolix.cardrecord.CardRecordRepository

class CardRecordViewModel(private val repository: CardRecordRepository) : ViewModel() {
    val statisticsLiveData: MutableLiveData<StatisticsEntity> =
        MutableLiveData()

    /**
     * pageNo is passed to the repository as a string, exactly as the activity formats it.
     */
    fun requestFindPhoneScopeList(phoneScope: String, cityCode: String, pageNo: String) {
        viewModelScope.launch {
            when (val result = repository.findPhoneScopeList(phoneScope, cityCode, pageNo)) {
                is NetResult.Success -> {
                    val data = result.data
                    statisticsLiveData.postValue(data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    val detailLiveData: MutableLiveData<StatisticsDetailEntity> =
        MutableLiveData()

    /**
     * Posts a single detail object, which the activity attaches to the group it stored before
     * calling.
     */
    fun requestData(phoneScope: String, month: String) {
        viewModelScope.launch {
            when (val result = repository.getFindPhoneScopeDetail(phoneScope, month)) {
                is NetResult.Success -> {
                    val data = result.data
                    detailLiveData.postValue(data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
