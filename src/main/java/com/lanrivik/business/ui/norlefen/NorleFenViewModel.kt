/*
 * Runs repository calls in `viewModelScope` and hands their results to the activity through two
 * LiveData fields. `entity` receives only successful scan lookups, while `result` receives every
 * list response, success or error. Values are posted rather than set, so they reach observers on
 * the main thread.
 */
package com.lanrivik.business.ui.norlefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrivik.business.entity.NorleFenEntity
import com.lanrivik.business.entity.BackToInfoEntity
import com.lanrivik.net.model.NetResult
import app.common.ToastUtil
import kotlinx.coroutines.launch
import app.norlefen.NorleFenRepository

class NorleFenViewModel(private val openNumberRepo: NorleFenRepository): ViewModel() {

    val entity = MutableLiveData<NorleFenEntity>()
    val result = MutableLiveData<NetResult<BackToInfoEntity>>()

    fun requestNorleFen(serialNumber: String) {

        viewModelScope.launch {
            val result = openNumberRepo.getNorleFen(serialNumber)
            if (result is NetResult.Success) {
                entity.postValue(result.data)
            } else if (result is NetResult.Error) {
                // On failure only a toast is shown. `entity` stays unchanged, so no list reload
                // follows.
                ToastUtil.showToast(result.exception.respDesc)
            }
        }
    }

    fun requestInfo(serialNumber: String, currentPage: String) {

        viewModelScope.launch {
            val result = openNumberRepo.getInfo(serialNumber, currentPage)
            // The qualified `this` is needed because the local `result` shadows the field of the
            // same name.
            this@NorleFenViewModel.result.postValue(result)
        }
    }
}
