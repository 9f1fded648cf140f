/*
 * Loads the share settings and the share pictures for RadioActivity, each in its own coroutine in
 * viewModelScope, so both requests are cancelled when the view model is cleared. Successful
 * results are posted to LiveData. A failure only shows its respDesc as a toast and leaves that
 * LiveData without a value.
 */
package com.lanrivik.ralvolix.ui.radio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.RadioEntity
import com.lanrivik.ralvolix.entity.RadioImgEntity
import kotlinx.coroutines.launch
import radio.RadioRepository

class RadioViewModel(private var repository: RadioRepository): ViewModel()  {

    private val shareLiveData: MutableLiveData<RadioEntity> =
        MutableLiveData<RadioEntity>()
    /**
     * The getter returns the same MutableLiveData object, so observers see every value posted
     * here.
     */
    val shareData : MutableLiveData<RadioEntity> get() = shareLiveData

    private val bannerLiveData: MutableLiveData<List<RadioImgEntity>> =
        MutableLiveData<List<RadioImgEntity>>()
    val bannerData : MutableLiveData<List<RadioImgEntity>> get() = bannerLiveData


    fun getFrontAndBackSysPropertis() {
        viewModelScope.launch {
            // Requests the property keyed GD_SHARE_PERMISSION; a success delivers the RadioEntity
            // holding the roles, the message and the share content.
            when(val result = repository.getFrontAndBackSysPropertis("GD_SHARE_PERMISSION")) {
                is NetResult.Success -> {
                    // postValue can be called from any thread, and observers get the value on the
                    // main thread.
                    shareLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

    fun querySharePicture() {
        viewModelScope.launch {
            when(val result = repository.getQuerySharePicture()) {
                is NetResult.Success -> {
                    // The whole list is posted, and the activity uses only its first item.
                    bannerLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    ToastUtil.show(result.exception.respDesc)
                }
            }
        }
    }

}
