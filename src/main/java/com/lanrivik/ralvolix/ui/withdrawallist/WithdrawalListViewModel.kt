/*
 * Runs the two list requests in viewModelScope and posts each repository result into one LiveData.
 * Commission results and points results therefore reach the same observer and cannot be told apart
 * by their source.
 */
package com.lanrivik.ralvolix.ui.withdrawallist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.withdrawal.WithdrawalListRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WithdrawalListEntity
import kotlinx.coroutines.launch

class WithdrawalListViewModel(private val repository: WithdrawalListRepository) : ViewModel()
{
    private val resultLiveData = MutableLiveData<NetResult<List<WithdrawalListEntity>>>()
    fun getResult(): MutableLiveData<NetResult<List<WithdrawalListEntity>>> = resultLiveData

    fun requestSelectScore(type: String, current: String)
    {
        // Calling postValue from the coroutine delivers the result on the main thread; if two
        // results are posted before that dispatch runs, only the later one is delivered.
        viewModelScope.launch { resultLiveData.postValue(repository.getSelectScore(type, current)) }
    }

    fun requestWithdrawal(type: String, time: String, current: String)
    {
        viewModelScope.launch { resultLiveData.postValue(repository.getSelectCommInfo(type, time, current)) }
    }
}
