/*
 * Wraps RalvoLixRepository for a home screen. Each request method launches a coroutine in
 * viewModelScope, so work is cancelled when the ViewModel is cleared. It then calls one repository
 * function and either posts the unwrapped data to a LiveData field or shows the error's respDesc
 * as a toast. Several methods copy caller arguments onto the returned object before posting, so
 * observers get the request context along with the response. requestData and requestNumberCol
 * instead post the whole NetResult, which leaves success and error handling to their observers.
 */
package com.lanrivik.app.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.app.entity.ChannelRealEntity
import com.lanrivik.app.entity.HomeEntity
import com.lanrivik.app.entity.SiteCodeEntity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import home.RalvoLixRepository
import kotlinx.coroutines.launch

class RalvoLixViewModel(var repository: RalvoLixRepository) : ViewModel() {
    /**
     * Holds the full NetResult rather than its data, so observers must branch on Success and Error
     * themselves.
     */
    val homeResult = MutableLiveData<NetResult<HomeEntity>>()
    val messageData = MutableLiveData<String>()
    val checkPhoneData = MutableLiveData<CheckPhoneBean>()
    val realNameData = MutableLiveData<RealNameEntity>()

    val customerData = MutableLiveData<CustomerEntity>()
    val siteCodeData = MutableLiveData<SiteCodeEntity>()
    val textData = MutableLiveData<String>()
    /**
     * Like homeResult, this carries the whole NetResult, so a failed page load reaches observers
     * as an Error value and shows no toast.
     */
    val numberColData = MutableLiveData<NetResult<List<NumberCol>>>()

    //通道商实名制
    val channelRealData = MutableLiveData<ChannelRealEntity>()

    /**
     * 获取统计数据（结果不做处理）
     */
    fun requestQueryStatistics(goodId: String) {
        // The repository result is discarded, so neither success nor failure reaches the UI.
        viewModelScope.launch {
            repository.queryStatistics(goodId)
        }
    }

    /**
     * 获取省市对应的确码
     */
    fun requestSiteCode(provinceName: String, regionName: String) {
        viewModelScope.launch {
            when (val res = repository.getSiteCode(provinceName, regionName)) {
                is NetResult.Success -> {
                    // postValue hands the value to the main thread; if several posts happen before
                    // it runs, only the last value is delivered to observers.
                    this@RalvoLixViewModel.siteCodeData.postValue(res.data)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 查询系统属性，并把手机号和类型写入返回结果
     */
    fun requestSysProperties(propertiseName: String, phone: String, type: Int) {
        viewModelScope.launch {
            when (val res = repository.getSysPropertis(propertiseName)) {
                is NetResult.Success -> {
                    // The caller's phone and type are stored on the response object, so the
                    // customerData observer can see which number and type the properties were
                    // requested for. For example, type 2 is stored as "2".
                    res.data.phone = phone
                    res.data.type = type.toString()
                    this@RalvoLixViewModel.customerData.postValue(res.data)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 更新通道商信息
     */
    fun requestUpdateChannel(provinceCode: String, regionCode: String, departId: String) {
        viewModelScope.launch {
            when (val res = repository.updateChannel(provinceCode, regionCode, departId)) {
                is NetResult.Success -> {
                    // On success the server's message is shown through the same toast call that
                    // the error branches use.
                    ToastUtil.toast.e(res.message)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 根据 token 查询账号信息
     */
    fun requestAccountInfoByToken(provinceCode: String, regionCode: String) {
        viewModelScope.launch {
            when (val res = repository.getAccountInfoByToken(provinceCode, regionCode)) {
                is NetResult.Success -> {
                    // Only the data string is posted; textData observers cannot tell which
                    // province or region codes produced it.
                    textData.postValue(res.data)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 校验号码，并把号码信息写入返回结果
     */
    fun requestCheckPhoneNumberData(bean: PhoneNumber) {
        viewModelScope.launch {
            when (val res = repository.getCheckPhoneNumber(bean.serialNumber)) {
                is NetResult.Success -> {
                    // Attaches the PhoneNumber that was checked, since the call itself only sends
                    // its serialNumber.
                    res.data.phoneNumber = bean
                    this@RalvoLixViewModel.checkPhoneData.postValue(res.data)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 获取首页数据
     */
    fun requestData(type: String = "") {
        // With the default empty type, an empty string is passed to getTreeList unchanged, and
        // whatever result comes back is posted as is.
        viewModelScope.launch {
            val res = repository.getTreeList(type)
            this@RalvoLixViewModel.homeResult.postValue(res)
        }
    }

    /**
     * 定位异常统计
     */
    fun requestLocationExceptionRecord(serialNumber: String, errorCode: String, errorContent: String) {
        viewModelScope.launch {
            when (val res = repository.getLocationExceptionRecord(serialNumber, errorCode, errorContent)) {
                is NetResult.Success -> {
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 分页查询号码列表
     */
    fun requestNumberCol(pageSize: String, currentPage: String) {
        viewModelScope.launch {
            // Paging values go to the repository as strings, exactly as given.
            val res = repository.getNumberCol(pageSize, currentPage)
            this@RalvoLixViewModel.numberColData.postValue(res)
        }
    }

    /**
     * 查询实名信息
     */
    fun requestQryRealName(bean: PhoneNumber) {
        viewModelScope.launch {
            // The query takes no arguments; the bean is attached to the result only after it
            // returns, so the observer knows which number the real-name data belongs to.
            when (val res = repository.getQryRealName()) {
                is NetResult.Success -> {
                    res.data.bean = bean
                    this@RalvoLixViewModel.realNameData.postValue(res.data)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }

    /**
     * 查询实名审核进度
     */
    fun requestQueryAuditProgress(type: String) {
        viewModelScope.launch {
            when (val res = repository.queryAuditProgress()) {
                is NetResult.Success -> {
                    // The caller's type is copied onto the progress result, so the channelRealData
                    // observer can tell which request it answers.
                    res.data.type = type
                    channelRealData.postValue(res.data)
                }
                is NetResult.Error -> {
                    ToastUtil.toast.e(res.exception.respDesc)
                }
            }
        }
    }
}
