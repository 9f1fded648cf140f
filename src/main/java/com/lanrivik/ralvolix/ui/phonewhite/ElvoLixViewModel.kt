/*
 * Runs two repository calls on viewModelScope and hands their results to observers: one reads SIM
 * card data for an ICCID, trade id and serial number, and the other reports a write with an IMSI
 * and status. A successful read goes to entityLiveData and a successful write's message goes to
 * messageLiveData. Errors show a toast with the exception's description, and any other result is
 * ignored.
 */
package com.lanrivik.ralvolix.ui.phonewhite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.SIMCardEntity
import kotlinx.coroutines.launch
import app.elvolix.ElvoLixRepository
import app.common.ToastUtil

class ElvoLixViewModel(private var repository: ElvoLixRepository) : ViewModel() {
    /**
     * Set only by requestData on success. postValue lets the coroutine publish from any thread,
     * and observers see only the latest value if several arrive before delivery.
     */
    val entityLiveData: MutableLiveData<SIMCardEntity> = MutableLiveData()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Returns at once, so callers must observe entityLiveData rather than expect a value back, and
     * on error nothing is posted.
     */
    fun requestData(iccid: String, tradeId: String, serialNumber: String) {
        viewModelScope.launch {
            val result = repository.getReadSIMCardIdleLTForHeHuo(iccid, tradeId, serialNumber)
            when (result) {
                is NetResult.Success -> {
                    entityLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.instance.showToast(result.exception.respDesc)
                }
                else -> {

                }
            }
        }
    }

    fun requestDataWrite(
        iccid: String,
        imsi: String,
        tradeId: String,
        status: String,
        serialNumber: String
    ) {
        viewModelScope.launch {
            val result =
                repository.getWhiteSIMCardIdleLTForHeHuo(iccid, imsi, tradeId, status, serialNumber)
            when (result) {
                is NetResult.Success -> {
                    // Carries the server's message, not data, so observers only learn that the
                    // write report succeeded.
                    messageLiveData.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.instance.showToast(result.exception.respDesc)
                }
                else -> {

                }
            }
        }
    }

}
