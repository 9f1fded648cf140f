/*
 * Fetches the card list for CardActivity in viewModelScope and publishes each NetResult, success
 * or error, through liveData.
 */
package com.lanrivik.partnermy.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.CardEntity
import app.card.CardRepository
import kotlinx.coroutines.launch

class CardViewModel(private var repository: CardRepository) :
    ViewModel() {
    val liveData = MutableLiveData<NetResult<List<CardEntity>>>()

    /**
     * Arguments go unchanged to the repository; postValue lets the coroutine hand the result over.
     */
    fun requestMyOpenCard(serialNumberNet: String, current: String, serialNumberState: String) {
        viewModelScope.launch {
            val result = repository.getMyOpenCard(serialNumberNet, current, serialNumberState)
            liveData.postValue(result)
        }
    }
}
