/*
 * Sends the package-change request on viewModelScope and reports the outcome. On success the
 * result's message is posted to messageLiveData, which the screen observes. On error the
 * exception's respDesc is shown as a toast and nothing is posted.
 */
package com.lanmetec.agent.ui.modifysetmeal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import app.setmeal2.ModifySetMealRepository
import kotlinx.coroutines.launch

class ModifySetMealViewModel(private var repository: ModifySetMealRepository) : ViewModel() {

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    fun requestSubForPackage(serialNumber: String, packageId: String, userId: String) {
        viewModelScope.launch {
            when (val result = repository.getSubForPackage(serialNumber, packageId, userId)) {
                is NetResult.Success -> {
                    messageLiveData.value = result.message
                }

                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }
}
