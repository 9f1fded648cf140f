/*
 * Collects a legal representative's ID card front and back, portrait and business license images.
 * Each image is shrunk on an IO thread, uploaded through the ViewModel, and the returned URLs are
 * submitted for real-name verification. A tap on one of four buttons requests camera and storage
 * permission, sets uploadType and opens CameraHelper or ImagePicker; results return through
 * onActivityResult or the picker callback into compressAndUpload. That method chooses the
 * ViewModel upload from the uploadType field when the path is emitted, so uploadType must not
 * change until then. The observers in initData store each returned URL, and the front-card result
 * also supplies the name, ID number and address sent on submission.
 */
package com.lanrivik.lib_login.ui.legalpersonrealname

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.WindowManager
import camera.CameraHelper
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityLegalPersonRealNameBinding
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.ui.loginmap.LoginMapActivity
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.LocationManager2
import app.common.PrefsHelper
import app.common.ToastUtil
import app.config.FaceConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import location.LocationHelper
import log.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import photoselect.PhotoSelectDialog
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps the collected URLs and card details only in fields of this instance; the result handlers
 * fill them and onSubmitClicked and compressAndUpload read them.
 */
class LegalPersonRealNameActivity :
    BaseActivity<LegalPersonRealNameViewModel, ActivityLegalPersonRealNameBinding>() {

    /**
     * Checks the four URLs in the fixed order front, back, portrait, license and stops at the
     * first empty one with a toast naming it, so at most one message shows per tap; realName,
     * address and idCardNumber are not checked.
     */
    private fun onSubmitClicked(view: View) {
        if (idCardFrontUrl.isEmpty()) {
            ToastUtil.show("请上传法人身份证正面")
            return
        }

        if (idCardBackUrl.isEmpty()) {
            ToastUtil.show("请上传法人身份证反面")
            return
        }

        if (personPhotoUrl.isEmpty()) {
            ToastUtil.show("请上传法人免冠照")
            return
        }

        if (businessLicenseUrl.isEmpty()) {
            ToastUtil.show("请上传营业执照")
            return
        }

        KeyboardUtil.hide(this)

        // The answer arrives on realFrNameResult, observed in initData, which shows a toast and
        // closes the screen.
        viewModel.realFrName(
            idCardFrontUrl,
            idCardBackUrl,
            personPhotoUrl,
            businessLicenseUrl,
            realName,
            address,
            idCardNumber
        )
    }

    /**
     * Holds only the latest compress-and-upload subscription; each call to compressAndUpload
     * replaces it, so onDestroy disposes just the most recent one.
     */
    private var disposable: Disposable? = null

    var permissionHelper: PermissionRequester? = null
    /**
     * Despite its name, this object is passed to PermissionRequester as its second argument; both
     * are created on the first permission request and then reused.
     */
    var loadingDialog: LocationHelper? = null

    /**
     * Its callback opens LoginMapActivity with the reported city and coordinates; it is stopped in
     * onDestroy.
     */
    private var locationHelper: LocationManager2? = null

    private var pickerDialog: PhotoSelectDialog? = null

    private var uploadType = -1 // 1、5 身份证正面，2、6 身份证反面，4 营业执照，7 法人免冠照
    private var selectedPath = ""
    private var cachedPath = ""
    private var idCardFrontUrl = ""
    private var realName = ""
    private var idCardNumber = ""
    private var address = ""
    private var idCardBackUrl = ""
    private var personPhotoUrl = ""
    private var businessLicenseUrl = ""

    private var pendingPath = ""

    private var photoHelper: ImagePicker? = null

    override val viewModel: LegalPersonRealNameViewModel by inject()

    companion object {
        // Starts the screen without extras, so every upload slot begins empty.
        fun start(ctx: Context) {
            val intent = Intent(ctx, LegalPersonRealNameActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutResId3(): Int {
        return R.layout.activity_legal_person_real_name
    }

    /**
     * Set true by every branch of the permission callback; while true, compressAndUpload deletes
     * the source file once a crop file is emitted, and the front and back handlers delete the path
     * their result reports.
     */
    private var takingPhoto: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 101 is ignored entirely.
        if (requestCode != 101) {
            // Result code 17 marks a CameraHelper capture: request code 1 goes to
            // compressBackIdCard, 2 to compressPersonPhoto, anything else to compressLicense.
            // These choose only the cache file name; the upload target still comes from
            // uploadType.
            if (resultCode == 17) {
                val path = CameraHelper.getPath(intent)
                if (!path.isNullOrEmpty()) {
                    when (requestCode) {
                        1 -> compressBackIdCard(path)
                        2 -> compressPersonPhoto(path)
                        else -> {
                            compressLicense(path)
                        }
                    }
                }
            } else if (requestCode == FaceConfig.REQUEST_CODE) {
                if (intent != null) {
                    val stringArrayListExtra = intent.getStringArrayListExtra("path")
                    if (stringArrayListExtra != null) {
                        Logger.d("------" + stringArrayListExtra + "------" + stringArrayListExtra.size)
                        KeyboardUtil.hide(this)
                    }
                }
            } else {
                // Any other request goes to ImagePicker, whose callback set in initViews then
                // receives the path.
                photoHelper?.handleActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops a pending emission, so a late compression result cannot reach the
        // ViewModel after the screen is gone.
        disposable?.dispose()
        locationHelper?.stopLocation()
    }

    /**
     * Maps each ViewModel result to its slot: front, back, handHeld (stored as the license URL)
     * and faceVeryis (stored as the portrait URL).
     */
    override fun initData() {
        viewModel.realFrNameResult.observe(this) { result ->
            onSubmitSuccess(result)
        }

        viewModel.uploadFrontResult.observe(this) { result ->
            onFrontIdCardLoaded(result)
        }

        viewModel.uploadBackResult.observe(this) { result ->
            onBackIdCardLoaded(result)
        }

        viewModel.handHeldResult.observe(this) { result ->
            onBusinessLicenseLoaded(result)
        }
        viewModel.faceVeryisResult.observe(this) { result ->
            onPersonPhotoLoaded(result)
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while ID images
        // are on screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        mViewBinding.back.setOnClickListener { view ->
            onBackClicked(view)
        }

        locationHelper = LocationManager2({ province, city, longitude, latitude ->
            LoginMapActivity.start(this, city, longitude, latitude)
        })

        // Take starts a capture through CameraHelper for uploadType 1 or 2, or through ImagePicker
        // for 3 and 4; any other action clears takingPhoto and cancels the picker.
        pickerDialog = PhotoSelectDialog(this) {
            pickerDialog?.dismiss()

            if (it == PhotoSelectDialog.Action.Take) {
                when (uploadType) {
                    1 -> {
                        takingPhoto = true
                        CameraHelper.of(this).open(1, 2)
                    }

                    2 -> {
                        takingPhoto = true
                        CameraHelper.of(this).open(2, 2)
                    }

                    3, 4 -> {
                        takingPhoto = true
                        photoHelper?.takePhoto()
                    }
                }
            } else {
                takingPhoto = false
                photoHelper?.cancel()
            }

        }

        // Routes a path by the uploadType set before the picker opened: 1, 2 and 4 use fixed
        // crop-file types, 7 and 8 pass uploadType itself, and 3 or unlisted values drop the path.
        photoHelper = ImagePicker(this) { path ->
            Logger.d("=================")
            when (uploadType) {
                1 -> {
                    // 上传身份证正面
                    compressBackIdCard(path)
                }

                2 -> {
                    // 上传身份证反面
                    compressPersonPhoto(path)
                }

                3 -> {
                }

                4 -> {
                    // 上传营业执照
                    compressLicense(path)
                }

                7 -> {
                    compressCurrentType(path)
                }

                8 -> {
                    compressCurrentType(path)
                }

            }
        }

        // The types passed here (5, 6, 7, 4) become uploadType only after permission is granted
        // and only while that slot is still empty.
        ClickDebouncer(mViewBinding.justUploadPhoto).onDebouncedClick{
            requestCameraPermission(5)
        }

        ClickDebouncer(mViewBinding.backUploadPhoto).onDebouncedClick{
            requestCameraPermission(6)
        }

        ClickDebouncer(mViewBinding.photo).onDebouncedClick{
            requestCameraPermission(7)
        }

        ClickDebouncer(mViewBinding.license).onDebouncedClick{
            requestCameraPermission(4)
        }

        mViewBinding.register.setOnClickListener { view ->
            onSubmitClicked(view)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSubmitSuccess(s: String?) {
        ToastUtil.show("提交成功")

        finish()
    }

    /**
     * For captures, deletes the file path the result reports, then keeps the URL and the
     * recognized name, ID number and address; this handler is the only source of the values that
     * onSubmitClicked and the face check send.
     */
    private fun onFrontIdCardLoaded(result: IdCardFrontBean) {
        if (takingPhoto) {
            val file = File(result.path)
            file.delete()
        }

        mViewBinding.justUploadPhoto.setText("已上传")

        idCardFrontUrl = result.url
        realName = result.name
        idCardNumber = result.idcard
        address = result.address
    }

    /**
     * Like the front handler, but only the URL is kept.
     */
    private fun onBackIdCardLoaded(result: IdCardBackBean) {
        if (takingPhoto) {
            val file = File(result.path)
            file.delete()
        }

        mViewBinding.backUploadPhoto.setText("已上传")

        idCardBackUrl = result.url
    }

    /**
     * The handHeld upload result fills the license slot; its imageUrl satisfies the last check in
     * onSubmitClicked.
     */
    private fun onBusinessLicenseLoaded(result: BusinessLicenseBean) {
        mViewBinding.license.setText("已上传")

        businessLicenseUrl = result.imageUrl
    }

    /**
     * The faceVeryis result also arrives as a BusinessLicenseBean; its imageUrl becomes the
     * portrait URL.
     */
    private fun onPersonPhotoLoaded(result: BusinessLicenseBean) {
        mViewBinding.photo.setText("已上传")

        personPhotoUrl = result.imageUrl
    }

    /**
     * These wrappers hide the keyboard and fix the type that compressAndUpload uses only to name
     * its cache file; for example, compressLicense passes 4, which getCropFile maps to
     * pictureCrop.jpg.
     */
    private fun compressLicense(path: String) {
        KeyboardUtil.hide(this)
        compressAndUpload(4, path)
    }

    private fun compressPersonPhoto(path: String) {
        KeyboardUtil.hide(this)
        compressAndUpload(2, path)
    }

    private fun compressCurrentType(filePath: String) {
        KeyboardUtil.hide(this)
        compressAndUpload(uploadType, filePath)
    }

    private fun compressBackIdCard(filePath: String) {
        KeyboardUtil.hide(this)
        Logger.d("-------------" + filePath)
        compressAndUpload(1, filePath)
    }

    // Shrinks the image below 1 MB (at most six passes) and uploads it according to uploadType
    private fun compressAndUpload(type: Int, filePath: String) {
        disposable = Observable.create<String> { emitter ->
            var bitmap = BitmapFactory.decodeFile(filePath)
            // A file that cannot be decoded ends in the else branch without emitting or
            // completing, so neither an upload nor the error toast follows.
            if (bitmap != null) {
                var byteArrayOutputStream: ByteArrayOutputStream
                var compressing = true
                var cacheFile: File? = null
                var idx = 0
                // Each pass first measures a full-quality JPEG in memory. Only when it is over
                // 1024 KB is a copy written at quality 98 to the crop file and the loop run again.
                while (compressing) {
                    byteArrayOutputStream = ByteArrayOutputStream()

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    val sizeBuffer = byteArrayOutputStream.toByteArray().size

                    val kb = sizeBuffer.toDouble() / 1024
                    Logger.d("==========" + kb + "-----11111----")
                    // Exactly 1024 KB passes. If no pass has written the crop file, the original
                    // path is sent untouched; otherwise the crop file is sent and, for captures,
                    // the original is deleted.
                    if (kb <= 1024) {
                        compressing = false
                        if (cacheFile != null) {
                            emitter.onNext(getCropFile(type).path)
                            if (takingPhoto) {
                                File(filePath).delete()
                            }

                            emitter.onComplete()
                        } else {
                            emitter.onNext(filePath)
                            emitter.onComplete()
                        }
                        break
                    } else {
                        cacheFile = getCropFile(type)

                        // Scaling by 0.75 on each axis leaves about 56% of the pixels per pass, so
                        // 4000x3000 becomes 3000x2250. Without takingPhoto the bitmap is never
                        // scaled, so every pass measures the same size until the pass limit.
                        if (takingPhoto) {
                            val matrix = Matrix()
                            matrix.setScale(0.75f, 0.75f)
                            bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                matrix,
                                true
                            )
                        }
                        val bos = BufferedOutputStream(FileOutputStream(cacheFile))
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 98, bos)
                        bos.flush()
                        bos.close()

                        // idx reaches 6 on the sixth write, which ends the loop with the crop file
                        // even if the last measured size was over 1 MB; the final write itself is
                        // never measured.
                        idx++
                        if (idx > 5) {
                            compressing = false
                            emitter.onNext(getCropFile(type).path)
                            if (takingPhoto) {
                                File(filePath).delete()
                            }

                            emitter.onComplete()
                            break
                        }
                    }
                }
            } else {
                KeyboardUtil.reset()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                val userName = PrefsHelper.get().getString("UserName", "") ?: ""
                // Runs on the main thread. uploadType 1 and 5 call uploadFront, 2 and 6 call
                // uploadBack, 4 calls handHeld and 7 calls faceVeryis; any other value, such as 8,
                // drops the path. userName is read from preferences on each emission and is empty
                // if it was never stored.
                when(uploadType) {
                    1 -> viewModel.uploadFront(path, userName)
                    2 -> viewModel.uploadBack(path, userName)
                    4 -> viewModel.handHeld(path, userName)
                    5 ->  {
                        Logger.d("+=========" + path)
                        viewModel.uploadFront(path, userName)
                    }
                    6 ->  {
                        Logger.d("+=========" + path)
                        viewModel.uploadBack(path, userName)
                    }
                    // The face check sends idCardNumber and idCardFrontUrl, which are set only by
                    // onFrontIdCardLoaded. The portrait can only be chosen after a front upload.
                    7 -> viewModel.faceVeryis(idCardNumber, userName, idCardFrontUrl, path)
                }
            }, { e ->
                Logger.d("compress failed: " + e)
                // Exceptions thrown while decoding or writing the image land here and produce a
                // log entry and a toast.
                ToastUtil.show("图片处理失败")
            })
    }

    /**
     * Uses one fixed name per type in the external cache directory, so a later compression of the
     * same type overwrites the earlier file; types other than 0, 1 and 2, including 4 and 7, share
     * pictureCrop.jpg.
     */
    private fun getCropFile(type: Int): File {
        when (type) {
            0 -> return File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> return File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> return File(externalCacheDir, "personCrop.jpg")
            else -> return File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    /**
     * The callback is replaced on each call, so only the latest request type is handled when
     * permission returns. Both permissions are requested on every tap.
     */
    private fun requestCameraPermission(type: Int) {
        if (loadingDialog == null) {
            loadingDialog = LocationHelper(this)
        }

        if (permissionHelper == null) {
            loadingDialog?.let {
                permissionHelper = PermissionRequester(this, it)
            }
        }
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    val activity: LegalPersonRealNameActivity =
                        this@LegalPersonRealNameActivity

                    // Types 4 and 7 open ImagePicker with argument 1, while 5 and 6 open
                    // CameraHelper. A slot that already has a URL is skipped silently, so tapping
                    // an uploaded item does nothing.
                    if (type == 4) {
                        if (businessLicenseUrl.isEmpty()) {
                            uploadType = 4
                            takingPhoto = true
                            photoHelper?.pick(1)
                        }
                    } else if (type == 5) {
                        if (idCardFrontUrl.isEmpty()) {
                            uploadType = 5
                            takingPhoto = true
                            CameraHelper.of(activity).open(1, 2)
                        }
                    } else if (type == 6) {
                        if (idCardBackUrl.isEmpty()) {
                            uploadType = 6
                            takingPhoto = true
                            CameraHelper.of(activity).open(2, 2)
                        }
                    } else if (type == 7) {
                        if (idCardFrontUrl.isEmpty()) {
                            ToastUtil.show("请先上传法人身份证正面")
                        } else if (personPhotoUrl.isEmpty()) {
                            uploadType = 7
                            takingPhoto = true
                            photoHelper?.pick(1)
                        }
                    }
                }
            }

            override fun onSettingsRequested() {}
        }
        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

}
