/*
 * Runs repository calls in viewModelScope and publishes each NetResult to LiveData.
 * requestNumberCol feeds numberColData and requestData feeds numberEntityData. Each call starts
 * its own coroutine and nothing cancels an earlier one, so two requests in quick succession can
 * finish in either order. The screen then shows whichever result is posted last.
 */
package com.lanrivik.ralvolix.ui.selectCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.number.MoreNumberRepository
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.NumberEntity
import kotlinx.coroutines.launch

class MoreNumberViewModel(private val repository: MoreNumberRepository): ViewModel() {
    
    private val _numberColData = MutableLiveData<NetResult<List<NumberCol>>>()
    val numberColData: MutableLiveData<NetResult<List<NumberCol>>> get() = _numberColData
    
    private val _numberEntityData = MutableLiveData<NetResult<NumberEntity>>()
    val numberEntityData: MutableLiveData<NetResult<NumberEntity>> get() = _numberEntityData
    
    /**
     * Each argument goes to getTreeList unchanged. model defaults to "0" and numberCol to an empty
     * string.
     */
    fun requestData(
        currentPage: String, 
        serialNumber: String, 
        routeProvinceCode: String,
        routeRegionCode: String, 
        levelRegex: String, 
        sortType: String, 
        sortCol: String, 
        model: String = "0", 
        numberCol: String = ""
    ) {
        viewModelScope.launch { 
            val result = repository.getTreeList(currentPage, serialNumber, routeProvinceCode, routeRegionCode, levelRegex, sortType, sortCol, model, numberCol)
            _numberEntityData.postValue(result)
        }
    }
    
    fun requestNumberCol(pageSize: String, currentPage: String) {
        viewModelScope.launch { 
            val result = repository.getNumberCol(pageSize, currentPage)
            // postValue hands the result to the main thread. If several results are posted before
            // it runs, observers see only the last one.
            _numberColData.postValue(result)
        }
    }

}
