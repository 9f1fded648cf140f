/*
 * Loads partner data for the recommend screen through the repository inside viewModelScope and
 * exposes it as LiveData. queryRole publishes only successful role lists and shows a toast with
 * the error description otherwise. requestMyPartner posts whatever NetResult comes back, leaving
 * success and error handling to the observer.
 */
package com.lanrivik.partnermy.recommende

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import app.partner.RecommendRepository
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.entity.RecommendEntity
import kotlinx.coroutines.launch

class RecommendViewModel(private var repository: RecommendRepository):ViewModel(){
    val recommendResult = MutableLiveData<NetResult<List<RecommendEntity>?>>()
    val roles = MutableLiveData<List<RoleBean>?>()

    fun queryRole(type:String){
        viewModelScope.launch {
            // Any result that is neither Success nor Error is ignored, leaving roles unchanged.
            val result = repository.queryRole(type)
            if (result is NetResult.Success){
                roles.postValue(result.data)
            }else if (result is NetResult.Error){
                ToastUtil.instance.showToast(result.exception.respDesc)
            }
        }
    }

    fun requestMyPartner(type:String, current:String){
        viewModelScope.launch {
            val result = repository.getMyPartner(type, current)
            recommendResult.postValue(result)
        }
    }


}
