/*
 * Shows a QR code fetched through PostViewModel and lets the user save the visible layout as an
 * image. On start it requests the QR code and decodes the Base64 payload of a successful result
 * into the ImageView. The save button first asks for storage permission, then captures the layout
 * and passes the bitmap to the view model. Each saved path posted back is scanned into the media
 * store and shown in a toast.
 */
package com.lanrivik.ralvolix.ui.post

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.util.Base64
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.image.BitmapUtils
import location.LocationHelper
import app.permission.PermissionRequester
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityPostBinding
import org.koin.android.ext.android.inject

class PosterActivity : BaseActivity<PostViewModel, ActivityPostBinding>(){
    var permissionRequester: PermissionRequester? = null
    var locationHelper: LocationHelper? = null

    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        // PermissionRequester is built around the LocationHelper, so the helper is created first;
        // both are kept and reused on later clicks.
        if (locationHelper == null) {
            locationHelper = LocationHelper(this)
        }
        if (permissionRequester == null) {
            permissionRequester = locationHelper?.let { PermissionRequester(this, it) }
        }
        // The callback is replaced on every click, and only a granted result leads to the save; a
        // denial or a settings request does nothing here.
        permissionRequester?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    saveQrCodeImage()
                }
            }

            override fun onSettingsRequested() {
            }
        }
        permissionRequester?.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    override fun getLayoutResId3(): Int {
        return R.layout.activity_post
    }


    fun saveQrCodeImage() {
        KeyboardUtil.hideKeyboard(this)
        // This captures constraintLayout as it is drawn at the moment of the click.
        val bitmap = BitmapUtils.captureView(mViewBinding.constraintLayout,this)
        viewModel.saveQRCodeBitmap(bitmap)
    }

    override val viewModel: PostViewModel by inject()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PosterActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestQrCode()
    }

    override fun initViews() {
        hideStatusBar()
        // Each path posted by saveQRCodeBitmap starts a media scan of that file and then shows a
        // toast containing the path.
        viewModel.savePath.observe(this) { path ->
            KeyboardUtil.dismissKeyboard()
            MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
            val message = "图片保存成功:$path"
            ToastUtil.showToast(message)
        }

        viewModel.qrCodeResult.observe(this) {
            // Handle the result here
            if(it is NetResult.Success){
                // appleftsUrl is handled as Base64 image bytes, not as a link; if decodeByteArray
                // cannot read the bytes, it returns null and the ImageView is left empty.
                val base64Data = it.data.appleftsUrl

                // 将Base64字符串解码为字节数组
                val decodedString = Base64.decode(base64Data.toByteArray(), Base64.DEFAULT)

                // 将字节数组转换为Bitmap对象
                val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                // 设置Bitmap到ImageView
                mViewBinding.qrImage.setImageBitmap(bitmap)
            } else if (it is NetResult.Error) {
                // An error shows the server's respDesc, while any other result, including null, is
                // ignored.
                ToastUtil.showToast(it.exception.respDesc)
            }
        }
        mViewBinding.saveButton.setOnClickListener {
            requestStoragePermission()
        }
    }
}
