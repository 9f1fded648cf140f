/*
 * Runs three independent repository requests for the meal-selection screen: a phone check for a
 * serial number, a package list for a serial number and provider code, and the products of one
 * package. Each launches a coroutine in viewModelScope, which is cancelled when the ViewModel is
 * cleared, and posts its NetResult into its own LiveData.
 */
package com.lanmetec.agent.ui.agentselectmeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.CheckPhoneBean
import com.lanmetec.agent.entity.AgentSelectMealEntity
import kotlinx.coroutines.launch
import repository.AgentSelectMealRepository
import dalrano.ProductListResponse

class AgentSelectMealViewModel(private var repository: AgentSelectMealRepository) : ViewModel() {

    private val mealListLiveData = MutableLiveData<NetResult<List<AgentSelectMealEntity>>>()
    private val productIdLiveData = MutableLiveData<NetResult<ProductListResponse>>()
    private val phoneCheckLiveData = MutableLiveData<NetResult<CheckPhoneBean>>()

    /**
     * Each getter returns the mutable backing object itself, so callers get the same instance as
     * the private field and can also set values on it.
     */
    val mealListResult: MutableLiveData<NetResult<List<AgentSelectMealEntity>>>
        get() = mealListLiveData
    val productIdResult: MutableLiveData<NetResult<ProductListResponse>>
        get() = productIdLiveData

    val phoneCheckResult: MutableLiveData<NetResult<CheckPhoneBean>>
        get() = phoneCheckLiveData

    fun requestCheckPhoneNumberData(serialNumber: String) {
        viewModelScope.launch {
            val result = repository.getCheckPhoneNumber(serialNumber)
            // postValue delivers on the main thread; if a second result is posted before delivery,
            // observers see only the latest one.
            phoneCheckLiveData.postValue(result)
        }
    }

    fun requestPackageList(serialNumber: String, providerCode: String) {
        viewModelScope.launch {
            val result = repository.getPackageList(serialNumber, providerCode)
            mealListLiveData.postValue(result)
        }
    }

    fun requestRightsPackage(packageId: String) {
        viewModelScope.launch {
            val result = repository.getRightsPackage(packageId)
            productIdLiveData.postValue(result)
        }
    }
}
