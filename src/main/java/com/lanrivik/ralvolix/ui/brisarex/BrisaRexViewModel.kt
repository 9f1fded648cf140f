/*
 * Runs the two network requests of the points exchange screen in viewModelScope and reports
 * successful results through LiveData. The result of requestCheckPassWord goes to passWordResult,
 * and the activity reacts to it by calling requestScoreExchange, which posts to exchangeResult.
 * Errors show respDesc as a toast and post nothing, and any other result is ignored, so observers
 * only ever see successes.
 */
package com.lanrivik.ralvolix.ui.brisarex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalEntity
import kotlinx.coroutines.launch
import brisarex.BrisaRexRepository

/**
 * 文件说明: 专门管理UI ， 与界面相关的数据
 */
class BrisaRexViewModel(private var repository: BrisaRexRepository) : ViewModel() {

    val exchangeResult = MutableLiveData<WithdrawalEntity>()
    val passWordResult = MutableLiveData<String>()



    fun requestCheckPassWord(pass:String){
        viewModelScope.launch {
            when (val result = repository.getCheckPassWord(pass)) {
                is NetResult.Success -> {
                    // postValue passes the value to the main thread, so the activity's observer
                    // runs there.
                    passWordResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
                else -> {

                }
            }

        }
    }

    fun requestScoreExchange(
        score:String,
        type:String
    ){
        viewModelScope.launch {
            when (val result = repository.getScoreExchange(score, type)) {
                is NetResult.Success -> {
                    exchangeResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
                else -> {

                }
            }

        }
    }


}
