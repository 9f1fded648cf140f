/*
 * Runs two repository calls on viewModelScope: one fetches the NFC skip switch property and the
 * other records a card-read result. A success posts the returned data to a LiveData, and an error
 * shows the response description as a toast. The activity calls getInsertNFLogs after each
 * successful read and after error 1022.
 */
package com.lanrivik.channel.ui.nfcidentify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nfc2.NfcIdentifyRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PropertiesEntity
import app.common.ToastUtil
import kotlinx.coroutines.launch

class NfcidentifyViewModel(
    var repository: NfcIdentifyRepository
) : ViewModel() {

    private val propertiesLiveData1= MutableLiveData<PropertiesEntity>()

    /**
     * Exposes the same MutableLiveData instance, typed as mutable.
     */
    val propertiesLiveData=propertiesLiveData1

    /** 获取NFC跳过开关配置 **/
    fun getFrontAndBackSysPropertis() {
        viewModelScope.launch {
            val result = repository.getFrontAndBackSysPropertis("NFC_SKIP_SWTICH")
            when (result) {
                is NetResult.Success -> propertiesLiveData1.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }


    /**
     * 保存nfc识别结果
     */
    private val logLiveData1 = MutableLiveData<String>()
    val logLiveData=logLiveData1
    /**
     * The activity passes "0" for a successful read and "1" for a failure, with the phone number
     * as serialNumber.
     */
    fun getInsertNFLogs(status: String, machineType: String, result: String, serialNumber: String) {
        viewModelScope.launch {
            val result = repository.getInsertNFLogs(status, machineType, result, serialNumber)
            when (result) {
                is NetResult.Success -> logLiveData1.postValue(result.data)
                is NetResult.Error -> ToastUtil.show(result.exception.respDesc)
            }
        }
    }
}
