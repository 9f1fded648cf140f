/*
 * Holds three LiveData outputs that NorriTraCheckingActivity observes. Each one is filled by a
 * coroutine in viewModelScope that awaits a single repository call. The two lookups publish only
 * on success and show a toast with the error description otherwise, so a failure leaves their
 * LiveData unchanged. The SMS request publishes the whole NetResult and leaves the branching to
 * the observer.
 */
package com.lanmetec.agent.ui.changepackchecking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanmetec.agent.entity.ModifyMealEntity
import com.lanmetec.agent.entity.RefuelingBagEntity
import app.norritra.NorriTraCheckingRepository
import kotlinx.coroutines.launch

class NorriTraCheckingViewModel(
        private var repository: NorriTraCheckingRepository
) : ViewModel() {
    val sendCodeResult = MutableLiveData<NetResult<String>>()
    val availableDiscounts = MutableLiveData<List<RefuelingBagEntity>>()
    val modifyMeal = MutableLiveData<ModifyMealEntity>()

    /**
     * The activity passes the SMS code as the second argument, and it is forwarded unchanged as
     * the repository's second parameter.
     */
    fun requestAvailableDiscnts(serialNumber: String, type: String) {
        viewModelScope.launch {
            val result = repository.getAvailableDiscnts(serialNumber, type)
            if (result is NetResult.Success) {
                // The value is set directly because viewModelScope runs on the main thread. The
                // activity navigates on this update even when the list is empty.
                availableDiscounts.value = result.data
            } else if (result is NetResult.Error) {
                ToastUtil.showToast(result.exception.respDesc)
            }
        }
    }

    fun requestPackageUserIdByPhone(serialNumber: String, code: String) {
        viewModelScope.launch {
            val result = repository.getPackageUserIdByPhone(serialNumber, code)
            if (result is NetResult.Success) {
                modifyMeal.value = result.data
            } else if (result is NetResult.Error) {
                ToastUtil.showToast(result.exception.respDesc)
            }
        }
    }

    fun sendSmsCode(serialNumber: String, type: String) {
        viewModelScope.launch {
            val result = repository.sendSmsCode(serialNumber, type)
            // Error results are posted too, unlike in the two lookups, because the activity's
            // observer handles both outcomes.
            sendCodeResult.postValue(result)
        }
    }
}
