/*
 * Saves a bitmap to storage on the IO dispatcher and fetches a QR code from the repository,
 * publishing each outcome through its own LiveData for an observing screen.
 */
package com.lanrivik.ralvolix.ui.post

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.BitmapUtils
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.QRCodeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poster.PosterRepository

class PostViewModel(private var repository: PosterRepository) : ViewModel() {
    val savePath = MutableLiveData<String>()
    fun saveQRCodeBitmap(bitmap: Bitmap){
        // This local string shadows the savePath field; it is filled inside withContext and read
        // only after that block returns.
        var savePath = ""
        viewModelScope.launch (Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                savePath = BitmapUtils.saveBitmap(bitmap)
            }
            // The qualified name reaches the LiveData field rather than the shadowing local.
            this@PostViewModel.savePath.postValue(savePath)
        }
    }

    val qrCodeResult = MutableLiveData<NetResult<QRCodeBean>?>()
    fun requestQrCode(){
        viewModelScope.launch {
            val result = repository.requestQRCode()
            qrCodeResult.postValue(result)
        }
    }
}
