/*
 * Runs distribution-list requests against the repository in viewModelScope, so they are cancelled
 * when the view model is cleared, and posts each NetResult to one LiveData. The activity observes
 * that LiveData.
 */
package com.lanrivik.channel.ui.distribution

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.channel.entity.DistributionEntity
import com.lanrivik.net.model.NetResult
import distribution.DistributionRepository
import kotlinx.coroutines.launch

class DistributionViewModel(private var repository: DistributionRepository) : ViewModel() {

    private val resultLiveData = MutableLiveData<NetResult<List<DistributionEntity>>>()

    fun getResult(): MutableLiveData<NetResult<List<DistributionEntity>>> {
        return resultLiveData
    }

    fun requestDistributionList(userName:String,current:String) {
        viewModelScope.launch {

            val result = repository.getDistributionList(userName,current)

            // postValue hands the result to the main thread. If several results are posted before
            // the main thread runs, the observer sees only the last.
            resultLiveData.postValue(result)
        }
    }

}
