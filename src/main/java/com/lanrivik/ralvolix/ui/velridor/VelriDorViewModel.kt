/*
 * Sends two SIM card requests through the repository on viewModelScope and routes each result. A
 * successful read publishes the card entity to cardEntityLiveData, and a successful write
 * publishes the server message to messageLiveData. An error shows its respDesc as a toast and
 * reaches no observer, and any other result is ignored.
 */
package com.lanrivik.ralvolix.ui.velridor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.SIMCardEntity
import kotlinx.coroutines.launch
import velridor.VelriDorRepository

class VelriDorViewModel(private var repository: VelriDorRepository) : ViewModel() {
    val messageLiveData=MutableLiveData<String>()
    val cardEntityLiveData=MutableLiveData<SIMCardEntity>()


    fun requestData(iccid: String,tradeId: String,serialNumber: String){
        viewModelScope.launch {
            when(val result=repository.getReadSIMCardIdleLTForHeHuo(iccid,tradeId,serialNumber)){
                is NetResult.Success->{
                    // postValue works from any thread. If several values are posted before the
                    // main thread runs, observers receive only the last one.
                    cardEntityLiveData.postValue(result.data)
                }
                is NetResult.Error->{
                    ToastUtil.show(result.exception.respDesc)
                }
                else->{}
            }
        }
    }

    fun requestDataWrite(iccid: String,imsi: String,tradeId: String,status: String,serialNumber: String){
        viewModelScope.launch {
            when(val result=repository.getWhiteSIMCardIdleLTForHeHuo(iccid,imsi,tradeId,status,serialNumber)){
                is NetResult.Success->{
                    messageLiveData.postValue(result.message)
                }
                is NetResult.Error->{
                    ToastUtil.show(result.exception.respDesc)
                }
                else->{}
            }
        }
    }

}
