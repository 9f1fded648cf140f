/*
 * Fetches the card list in viewModelScope and publishes it through cards for the activity to
 * render. An error result becomes a toast, and any other result kind is ignored.
 */
package com.lanrivik.ralvolix.ui.melvavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.melvavik.MelvaVikRepository
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.MelvaVikEntity
import kotlinx.coroutines.launch

class MelvaVikViewModel(private var repository: MelvaVikRepository) : ViewModel() {

    val cards = MutableLiveData<MelvaVikEntity>()

    fun requestMyCardsList() {
        viewModelScope.launch {
            when (val result = repository.getMyCardsList()) {
                is NetResult.Success -> {
                    // postValue is allowed from any thread, and observers receive the entity later
                    // on the main thread.
                    cards.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }

                else -> { }
            }
        }
    }
}
