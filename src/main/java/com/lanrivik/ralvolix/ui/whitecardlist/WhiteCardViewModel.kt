/*
 * Loads one page of the list from the repository inside viewModelScope and posts the NetResult to
 * results, which the activity observes.
 */
package com.lanrivik.ralvolix.ui.whitecardlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.WhiteCardListEntity
import kotlinx.coroutines.launch
import app.whitecard.WhiteCardListRepository

/**
 * 白卡写卡列表ViewModel
 */
class WhiteCardViewModel(private var repository: WhiteCardListRepository) : ViewModel() {


    val results = MutableLiveData<NetResult<List<WhiteCardListEntity>>>()


    fun requestData(status:String,pageNo:String){
        viewModelScope.launch {
            val result = repository.getVelriDorList(status, pageNo)
            // Each request posts its own result, so overlapping requests reach observers in
            // completion order.
            results.postValue(result)
        }
    }
}
