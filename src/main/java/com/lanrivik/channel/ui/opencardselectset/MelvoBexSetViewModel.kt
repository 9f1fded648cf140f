/*
 * Fetches package lists from MelvoBexSetRepository inside viewModelScope and publishes every
 * NetResult, success or error, through resultLiveData for the activity to render.
 */
package com.lanrivik.channel.ui.opencardselectset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.channel.entity.MelvoBexSetEntity
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.launch
import app.melvobex.MelvoBexSetRepository

class MelvoBexSetViewModel(private var repository: MelvoBexSetRepository): ViewModel() {

    val resultLiveData = MutableLiveData<NetResult<List<MelvoBexSetEntity>>>()

    fun requestPackageList(
        providerCode: String,
        packageType: String,
        levelId: String,
        preFee: String,
        current: String
    ) {
        // Each call starts its own coroutine, which is cancelled when the view model is cleared.
        // Observers end up with whichever result is posted last.
        viewModelScope.launch {
            val result = repository.getPackageList(
                providerCode, packageType, levelId, preFee, current
            )

            // postValue hands the result to the main thread whatever dispatcher the coroutine is
            // running on.
            resultLiveData.postValue(result)
        }
    }

}
