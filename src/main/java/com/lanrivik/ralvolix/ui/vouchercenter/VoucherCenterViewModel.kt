/*
 * Asks the repository for a payment record for a serial number and fee sum on the view model's
 * coroutine scope. A success is published to payResult for observers, a failure shows its
 * description as a toast, and any other result is ignored.
 */
package com.lanrivik.ralvolix.ui.vouchercenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.voucher.VoucherCenterRepository
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch

class VoucherCenterViewModel(private var repository: VoucherCenterRepository) : ViewModel() {
    val payResult = MutableLiveData<PayEntity>()

    fun requestData(serialNumber: String, feeSum: String) {
        viewModelScope.launch {
            val result = repository.getTradePayForWt(serialNumber, feeSum)
            when (result) {
                is NetResult.Success -> {
                    // postValue hands the value to the main thread, and observers see only the
                    // latest one if several arrive before delivery.
                    payResult.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
                else -> {}
            }
        }
    }
}
