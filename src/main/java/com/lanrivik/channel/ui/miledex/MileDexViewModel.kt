/*
 * Fetches the service state for one number on viewModelScope and publishes only successful replies
 * through haveNetLiveData. A failure shows the server's message as a toast and publishes nothing.
 */
package com.lanrivik.channel.ui.miledex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.channel.entity.HaveNetEntity
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import app.miledex.MileDexRepository
import kotlinx.coroutines.launch

class MileDexViewModel(
    var repository: MileDexRepository
) : ViewModel() {
    val haveNetLiveData: MutableLiveData<HaveNetEntity> = MutableLiveData()
    fun requestIsHaveNet(serialNumber: String) {
        viewModelScope.launch {
            val result = repository.getIsHaveNet(serialNumber)
            when (result) {
                is NetResult.Success -> {
                    // The number that was sent is written into the reply so the screen can show
                    // it, replacing any phone value the reply already had.
                    result.data.phone = serialNumber  //手机号
                    // postValue can be called from any thread; if several values are posted before
                    // the main thread runs, observers see only the last.
                    haveNetLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.showToast(result.exception.respDesc)
                }
            }
        }
    }

}
