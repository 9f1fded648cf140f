/*
 * Runs the two network calls for the WeChat binding screen in viewModelScope and hands their
 * results to the activity through LiveData. requestMyAccount posts whatever NetResult the
 * repository returns, so the observer handles both success and error. requestBindWeChat shows its
 * own toasts and posts to userLiveData only on success.
 */
package com.lanrivik.partnermy.bindwechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wechat.BindWeChatRepository
import app.common.ToastUtil
import com.lanrivik.lib_login.module.User
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.MyAccountEntity
import kotlinx.coroutines.launch

class BindWeChatViewModel(private var repository: BindWeChatRepository) : ViewModel() {

    val myAccountLiveData: MutableLiveData<NetResult<List<MyAccountEntity>>> =
        MutableLiveData()

    val userLiveData: MutableLiveData<User> =
        MutableLiveData()

    /**
     * 绑定微信
     * @param openId 用户openid
     * @param unionId 用户unionid
     * @param imgUrl 微信头像地址
     * @param nickName 微信昵称
     */
    fun requestBindWeChat(openId: String, unionId: String, imgUrl: String, nickName: String) {
        viewModelScope.launch {
            when (val result =
                repository.getBindWeChat(openId, unionId, imgUrl, nickName)) {
                is NetResult.Success -> {
                    ToastUtil.showToast(result.message)
                    // The activity's observer treats this post as the signal to reload the account
                    // list.
                    userLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    // On failure nothing is posted, so the list is not reloaded.
                    ToastUtil.showToast(result.exception.respDesc)
                }
            }
        }
    }

    /**
     * 我的共享账户列表
     */
    fun requestMyAccount() {
        viewModelScope.launch {
            val result = repository.getMyAccount()
            // The result is posted unchanged whether it is a success or an error.
            myAccountLiveData.postValue(result)
        }
    }


}
