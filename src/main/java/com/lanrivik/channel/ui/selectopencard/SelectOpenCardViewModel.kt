/*
 * Runs each order-list query in viewModelScope and posts the result, a Success or an Error, to the
 * one LiveData the screen observes.
 */
package com.lanrivik.channel.ui.selectopencard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.channel.entity.OpenCardQueryEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import selectopencard.SelectOpenCardRepository

class SelectOpenCardViewModel (private var repository: SelectOpenCardRepository): ViewModel()  {

    /**
     * All queries share this LiveData; it keeps the latest result, so an observer that attaches
     * later still receives it.
     */
    private val resultLiveData: MutableLiveData<NetResult<List<OpenCardQueryEntity>>> = MutableLiveData()

    fun getQueryResult(): MutableLiveData<NetResult<List<OpenCardQueryEntity>>> {
      return resultLiveData
    }

    /**
     * postValue hands the result to the main thread, and the coroutine is cancelled when the view
     * model is cleared.
     */
    fun requestOpenCardQueryList(serialNumber:String, status:String, type:String, current:String){
        viewModelScope.launch {
            val result = repository.queryOpenCardList(serialNumber, status, type, current)
            resultLiveData.postValue(result)
        }

    }
}
