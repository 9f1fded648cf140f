/*
 * Sends the bind request through the repository and reports the outcome. A success posts its
 * message to messageData for the activity to observe. An error shows its respDesc as a toast
 * directly and posts nothing, so the screen stays open.
 */
package com.lanrivik.partnermy.bindmoneywechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import kotlinx.coroutines.launch
import app.bindmoneywechat.BindMoneyWeChatRepository

class BindMoneyWeChatViewModel(private var repository: BindMoneyWeChatRepository) : ViewModel() {

    private val messageLiveData = MutableLiveData<String>()
    val messageData: MutableLiveData<String>
        get() = messageLiveData

    fun requestBindWithdrawAccount(serialNumber: String, passWord: String, payId: String) {

        // Running in viewModelScope means the request is cancelled if the view model is cleared
        // before it returns.
        viewModelScope.launch {
            when (val result =
                repository.bindWithdrawAccount(serialNumber, passWord, payId)) {
                is NetResult.Success -> {
                    messageLiveData.postValue(result.message)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
                else -> {}
            }
        }

    }
}
