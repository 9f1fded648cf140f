/*
 * Runs the number query for the activity by launching a coroutine that awaits the repository and
 * posts the NetResult to resultsLiveData.
 */
package com.lanmetec.agent.ui.agentselectnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanmetec.agent.entity.AgentSelectNumberEntity
import repository.AgentSelectNumberRepository
import kotlinx.coroutines.launch

class AgentSelectNumberViewModel(private var repository: AgentSelectNumberRepository) : ViewModel() {

    val resultsLiveData = MutableLiveData<NetResult<AgentSelectNumberEntity>>()

    //查询可办理套餐的号码列表
    fun requestDorreFen(serialNumber: String, provinceCode: String, regioncode: String, currentPage: String){
        viewModelScope.launch {
            val response = repository.requestNumbers(serialNumber, provinceCode, regioncode, currentPage)
            // postValue is safe off the main thread; overlapping calls each post their result in
            // completion order.
            resultsLiveData.postValue(response)
        }
    }

}
