/*
 * Runs the three repository requests in viewModelScope and hands their results to observers
 * through LiveData with postValue. Each request method is independent and can be called in any
 * order. The list request posts the whole NetResult, so observers get both success and error. The
 * phone check and system property requests unwrap a Success, attach the caller's inputs to the
 * returned data, and post only that data. On an Error they show a toast and post nothing.
 */
package com.lanrivik.ralvolix.ui.monopolyList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.ralvolix.monopolylist.MonopolyListRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanrivik.ralvolix.entity.MonopolyListEntity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.partnermy.entity.CustomerEntity
import kotlinx.coroutines.launch

class MonopolyListViewModel(var repository: MonopolyListRepository) : ViewModel() {
    //    独家号码列表
    private val _monopolyListResult = MutableLiveData<NetResult<MonopolyListEntity>>()
    /**
     * The getter returns the backing MutableLiveData itself, not a read-only LiveData, so
     * observers can also write to it.
     */
    val monopolyListResult: MutableLiveData<NetResult<MonopolyListEntity>>
        get() = _monopolyListResult

    //号码校验结果
    private val _checkPhoneResult = MutableLiveData<CheckPhoneBean>()
    val checkPhoneResult: MutableLiveData<CheckPhoneBean>
        get() = _checkPhoneResult

    //查询系统参数属性
    private val _customerResult = MutableLiveData<CustomerEntity>()
    val customerResult: MutableLiveData<CustomerEntity>
        get() = _customerResult

    /**
     * 号码校验接口
     */
    fun requestCheckPhoneNumberData(bean: PhoneNumber) {
        viewModelScope.launch {
            // Only Success and Error are handled; any other NetResult case is ignored and leaves
            // checkPhoneResult unchanged.
            when (val result = repository.getCheckPhoneNumber(bean.serialNumber)) {
                is NetResult.Success -> {
                    _checkPhoneResult.run {
                        // The queried PhoneNumber is stored on the response before posting, so the
                        // observer knows which number this result belongs to.
                        result.data.phoneNumber = bean
                        postValue(result.data)
                    }
                }
                is NetResult.Error -> {
                    // Failures only show the server's respDesc; observers of checkPhoneResult
                    // receive no value for them.
                    ToastUtil.show(result.exception.respDesc)
                }
                else -> {}
            }
        }
    }

    /**
     * 独家号码列表接口
     */
    fun requestData(
        currentPage: String,
        serialNumber: String,
        routeProvinceCode: String,
        routeRegionCode: String,
        levelRegex: String,
        sortType: String,
        sortCol: String
    ) {
        viewModelScope.launch {
            // Success and Error are both posted unchanged, so the screen observing
            // monopolyListResult must handle errors itself.
            _monopolyListResult.postValue(
                repository.getMonopolyList(
                    currentPage,
                    serialNumber,
                    routeProvinceCode,
                    routeRegionCode,
                    levelRegex,
                    sortType,
                    sortCol
                )
            )
        }
    }
    /**
     * 查询系统参数属性
     */
    fun requestSysPropertis(propertiseName: String,phone:String,price:String) {
        viewModelScope.launch {
            when (val result = repository.getSysPropertis(propertiseName)) {
                is NetResult.Success -> {
                    result.data.apply {
                        // The caller's phone and price are copied into the fetched entity so the
                        // observer receives them together with the properties.
                        this.phone = phone
                        this.price = price
                        _customerResult.postValue(this)
                    }
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
                else -> {}
            }
        }
    }
}
