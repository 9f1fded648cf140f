/*
 * Fetches the three pieces of data BindNumberActivity shows, each through BindNumberRepository
 * inside viewModelScope, so pending requests are cancelled when the view model is cleared. A
 * success posts its data to the matching LiveData, while an Error shows its respDesc as a toast
 * and leaves the LiveData unchanged.
 */
package com.lanrivik.partnermy.bindnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bindnumber.BindNumberRepository
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanrivik.partnermy.entity.MyAccountEntity
import kotlinx.coroutines.launch

class BindNumberViewModel(private var repository: BindNumberRepository) : ViewModel() {

    /**
     * postValue hands each value to the main thread; if two results are posted before it runs,
     * observers see only the later one.
     */
    val accountsLiveData = MutableLiveData<List<MyAccountEntity>>()
    val securityLiveData = MutableLiveData<MyAccountEntity>()
    val propertiesLiveData = MutableLiveData<CustomerEntity>()

    /**
     * 绑定账户 接口
     */
    fun requestMyAccount() {
        viewModelScope.launch {
            val result = repository.getMyAccount()
            // Only Success and Error are handled, so a result of any other kind changes nothing
            // and shows nothing.
            if (result is NetResult.Success) {
                val list = result.data
                accountsLiveData.postValue(list)
            } else if (result is NetResult.Error) {
                val exception = result.exception
                ToastUtil.show(exception.respDesc)
            }
        }
    }

    /**
     * 查询认证状态 接口
     */
    fun requestQueryCertificationStatus() {
        viewModelScope.launch {
            val result = repository.getQueryCertificationStatus()
            if (result is NetResult.Success) {
                val entity = result.data
                securityLiveData.postValue(entity)
            } else if (result is NetResult.Error) {
                val exception = result.exception
                ToastUtil.show(exception.respDesc)
            }
        }
    }

    /**
     * 系统属性 接口
     */
    fun requestSysPropertis() {
        // Each tap on an unbound bank row starts a new request, and each success posts again,
        // which reopens the dialog.
        viewModelScope.launch {
            val result = repository.getSysPropertis()
            if (result is NetResult.Success) {
                val entity = result.data
                propertiesLiveData.postValue(entity)
            } else if (result is NetResult.Error) {
                val exception = result.exception
                ToastUtil.show(exception.respDesc)
            }
        }
    }
}
