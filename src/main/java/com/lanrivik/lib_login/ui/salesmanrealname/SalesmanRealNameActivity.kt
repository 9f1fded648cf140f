/*
 * Runs the salesperson identity verification screen. The user captures both sides of an ID card,
 * completes a liveness check and adds a bareheaded photo, and each image is shrunk on an IO thread
 * before the view model uploads it. Taps go through checkPermissionThenPick, which sets pickType
 * and fromCamera and opens CameraHelper, the ImagePicker or the liveness activity. Results come
 * back through the picker callback or onActivityResult and reach uploadCompressedImage or
 * startCropPair. The observers registered in initData store the returned URLs and ID fields, and
 * submitRegistration sends them once every step has a result. pickType and fromCamera are shared
 * state that must be set before a capture starts, because the callbacks and compressors read them
 * later.
 */
package com.lanrivik.lib_login.ui.salesmanrealname

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.WindowManager
import camera.CameraHelper
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivitySalesmanRealNameBinding
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import app.config.FaceConfig
import location.LocationHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import log.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import photoselect.PhotoSelectDialog
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 销售员实名认证Activity
 */
class SalesmanRealNameActivity :
    BaseActivity<SalesmanRealNameViewModel, ActivitySalesmanRealNameBinding>() {

    companion object {
        /** 启动实名认证页 */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, SalesmanRealNameActivity::class.java))
        }
    }

    /**
     * Resolved through Koin's inject delegate, which looks the view model up on first access.
     */
    override val viewModel by inject<SalesmanRealNameViewModel>()

    override fun getLayoutResId3() = R.layout.activity_salesman_real_name

    /**
     * Holds only the most recently started compression pipeline; starting a new one replaces the
     * reference, and onDestroy disposes whichever is stored at that time.
     */
    private var uploadDisposable: Disposable? = null

    /** 权限申请帮助类 */
    var permissionHelper: PermissionRequester? = null

    /** 权限提示 */
    var permissionDialog: LocationHelper? = null

    /** 图片来源选择弹窗 */
    private var imageSourceDialog: PhotoSelectDialog? = null

    /** 当前选择类型：1身份证正面，2身份证反面，8免冠照 */
    private var pickType: Int = -1

    /** 图片选择器 */
    private var cameraHelper: ImagePicker? = null

    /** 是否来自拍照；为true时压缩会缩放图片，上传后删除原文件 */
    private var fromCamera = false

    /** 身份证正面图片URL */
    private var idFrontUrl = ""

    /** 身份证反面图片URL */
    private var idBackUrl = ""

    /** 身份证有效期 */
    private var idBackExpireDate = ""

    /** 人脸图片1URL */
    private var faceImageOneUrl = ""

    /** 人脸图片2URL */
    private var faceImageTwoUrl = ""

    /** 是否已完成活体检测 */
    private var faceVerified = false

    /** 身份证性别 */
    private var sex = ""

    /** 身份证出生日期 */
    private var birthday = ""

    /** 身份证号码 */
    private var idNumber = ""

    /** 真实姓名 */
    private var realName = ""

    /** 住址 */
    private var address = ""

    /** 营业执照图片URL */
    private var licenseUrl: String = ""

    override fun initData() {
        // A successful submission shows a toast and closes the screen.
        viewModel.realNameLiveData.observe(this) {
            ToastUtil.show("提交成功")
            finish()
        }
        viewModel.uploadFrontLiveData.observe(this) { bean ->
            if (fromCamera) {
                // Camera shots are treated as temporary files, so the local file is removed once
                // the upload succeeds, while gallery picks are kept; the name, ID number and
                // address stored below are what submitRegistration later sends.
                File(bean.path).delete()
            }
            mViewBinding.justUploadPhoto.text = "已上传"
            idFrontUrl = bean.url
            sex = bean.sex
            birthday = bean.birthday
            idNumber = bean.idcard
            realName = bean.name
            address = bean.address

        }
        viewModel.uploadBackLiveData.observe(this) { bean ->
            if (fromCamera) {
                File(bean.path).delete()
            }
            mViewBinding.backUploadPhoto.text = "已上传"
            Logger.d("======" + bean.path)
            idBackExpireDate = bean.expiredate
            idBackUrl = bean.url
        }
        // faceVerified is set only here, which satisfies the liveness check in submitRegistration.
        viewModel.faceAndFrontLiveData.observe(this) { bean ->
            mViewBinding.faceUploadPhoto.text = "已上传"
            faceImageOneUrl = bean.imageFaceOneUrl
            faceImageTwoUrl = bean.faceTwo
            faceVerified = true
            if (fromCamera) {
                File(bean.path).delete()
            }
        }
        viewModel.faceVerifyLiveData.observe(this) { bean ->
            mViewBinding.handHeldPhoto.text = "已上传"
            // The URL stored here is what submitRegistration checks for the bareheaded photo step.
            licenseUrl = bean.imageUrl
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps this window, which shows ID images and personal data, out of
        // screenshots and screen recordings.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        mViewBinding.backIcon.setOnClickListener { finish() }
        // The dialog's choice is routed by the current pickType, so pickType must be set before
        // the dialog is shown; any choice other than Take clears fromCamera and cancels the
        // picker.
        imageSourceDialog = PhotoSelectDialog(this@SalesmanRealNameActivity) { action ->
            imageSourceDialog?.dismiss()
            if (action == PhotoSelectDialog.Action.Take) {
                when (pickType) {
                    1 -> {
                        fromCamera = true
                        CameraHelper.get(this).open(1, 2)
                    }

                    2 -> {
                        fromCamera = true
                        CameraHelper.get(this).open(2, 2)
                    }

                    // Types 3 and 4 use the image picker's own camera instead of CameraHelper.
                    4, 3 -> {
                        fromCamera = true
                        cameraHelper?.takePhoto()
                    }
                }

            } else {
                fromCamera = false
                cameraHelper?.cancel()
            }
        }
        // Picker results arrive as a file path and are dispatched on pickType: 1, 2 and 4 go to
        // their fixed compressors, 7 and 8 go to compressPickedPhoto, which keeps pickType as the
        // upload type, and any other value drops the image.
        cameraHelper = ImagePicker(this) { path ->
            Logger.d("=================")
            when (pickType) {
                1 -> {
                    compressFrontPhoto(path)
                }

                2 -> {
                    compressBackPhoto(path)
                }

                4 -> {
                    compressHandHeldPhoto(path)
                }

                7, 8 -> {
                    compressPickedPhoto(path)
                }
            }
        }
        // Each title starts checkPermissionThenPick with its own type: 1 front, 2 back, 3
        // liveness, 8 bareheaded photo.
        ClickDebouncer(mViewBinding.realNameJustTitle).click { checkPermissionThenPick(1) }
        ClickDebouncer(mViewBinding.realNameBackTitle).click {
            checkPermissionThenPick(2)
        }
        ClickDebouncer(mViewBinding.realNameFaceTitle).click {
            checkPermissionThenPick(3)
        }
        ClickDebouncer(mViewBinding.handHeldTitle).click { checkPermissionThenPick(8) }
        mViewBinding.registerButton.setOnClickListener { submitRegistration() }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 17 marks a CameraHelper capture; request code 1 goes to the front, 2 to the
        // back, and any other code is treated as the handheld photo, while an empty path is
        // ignored.
        if (resultCode == 17) {
            val path = CameraHelper.getPath(data)
            if (!path.isNullOrEmpty()) {
                when (requestCode) {
                    1 -> compressFrontPhoto(path)
                    2 -> compressBackPhoto(path)
                    else -> compressHandHeldPhoto(path)
                }
            }
        } else {
            // The liveness activity was started with FaceConfig.licenseVersion as its request code
            // and returns its images in the "path" list; the first two entries are compressed
            // together as crop type 3, so the list is expected to hold at least two paths.
            if (requestCode == FaceConfig.licenseVersion) {
                if (data != null) {
                    val path = data.getStringArrayListExtra("path")
                    if (path != null) {
                        startCropPair(3, path[0], path[1])
                        Logger.d("------" + path + "------" + path.size)
                        KeyboardUtil.hide(this)
                    }

                }

            } else {
                // All other results belong to the image picker, which resolves a path and calls
                // the callback set in initViews.
                cameraHelper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposes the last started compression so its result is not delivered to the view model
        // after destruction.
        uploadDisposable?.dispose()
    }

    /**
     * 校验各项是否已上传，然后提交实名信息
     */
    private fun submitRegistration() {
        // The checks run in a fixed order and stop at the first missing step; for example, with
        // both ID sides uploaded but no liveness result, only the liveness toast appears.
        when {
            idFrontUrl.isEmpty() -> {
                ToastUtil.show("请上传身份证正面");return
            }
            idBackUrl.isEmpty() -> {
                ToastUtil.show("请上传身份证反面");return
            }
            !faceVerified -> {
                ToastUtil.show("请进行活体检查");return
            }
            licenseUrl.isEmpty() -> {
                ToastUtil.show("请上传免冠照");return
            }
        }
        KeyboardUtil.hide(this)

        // Sends the stored URLs together with the name, ID number and address taken from the
        // front-side upload result.
        viewModel.realYyyName(
            idFrontUrl,
            idBackUrl,
            licenseUrl,
            faceImageOneUrl,
            realName,
            idNumber,
            address
        )
    }

    /**
     * 拍照或相册回调数据
     */
    private fun compressFrontPhoto(path: String) {
        KeyboardUtil.hide(this)
        Logger.d("-------------" + path)
        uploadCompressedImage(1, path)
    }

    private fun compressHandHeldPhoto(path: String) {
        KeyboardUtil.hide(this)
        uploadCompressedImage(4, path)
    }

    private fun compressBackPhoto(path: String) {
        KeyboardUtil.hide(this)
        uploadCompressedImage(2, path)
    }

    private fun compressPickedPhoto(path: String) {
        KeyboardUtil.hide(this)
        // Passes the current pickType through, so for type 8 the result reaches the verification
        // branch of uploadCompressedImage.
        uploadCompressedImage(pickType, path)
    }

    /**
     * 申请相机与存储权限，授权后按类型打开拍照或选图
     */
    private fun checkPermissionThenPick(type: Int) {
        // The permission prompt helper and the requester are created once and then reused; the
        // requester is only built when the prompt helper exists.
        if (permissionDialog == null) permissionDialog = LocationHelper(this)
        if (permissionHelper == null) {
            permissionDialog?.let {
                permissionHelper = PermissionRequester(
                    this, it
                )
            }
        }
        // The callback is replaced on every tap so that it captures this call's type.
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                // A denied request does nothing, and onSettingsRequested is empty as well.
                if (granted) {
                    if (type == 1) {
                        // A step that already has a URL is not reopened, so tapping it again does
                        // nothing.
                        if (idFrontUrl.isEmpty()) {
                            pickType = 1
                            fromCamera = true
                            CameraHelper.get(this@SalesmanRealNameActivity).open(1, 2)
                        }
                    } else if (type == 2) {
                        if (idBackUrl.isEmpty()) {
                            pickType = 2
                            fromCamera = true
                            CameraHelper.get(this@SalesmanRealNameActivity).open(2, 2)
                        }
                    } else if (type == 3) {
                        //等有了正面才能过人脸识别
                        if (idFrontUrl.isNotEmpty()) {
                            val intent = Intent(this@SalesmanRealNameActivity, FaceLivenessExp1Activity::class.java)
                            // FaceConfig.licenseVersion serves as the request code that
                            // onActivityResult uses to recognise the liveness result; fromCamera
                            // is left as the last pick set it, and startCropPair reads that value.
                            startActivityForResult(intent, FaceConfig.licenseVersion)
                        } else {
                            ToastUtil.show("请先上传身份证正面")
                        }
                    } else if (type == 8) {
                        // The front side must come first, because uploadCompressedImage sends
                        // idFrontUrl and idNumber together with this photo.
                        if (licenseUrl.isEmpty()) {
                            if (idFrontUrl.isEmpty()) {
                                ToastUtil.show("请先上传身份证正面")
                                return
                            }
                            pickType = type
                            fromCamera = true
                            // pickType 8 routes the picker's result through compressPickedPhoto to
                            // the verification upload.
                            cameraHelper?.pick(1)
                        }
                    }
                }
            }

            override fun onSettingsRequested() {}
        }
        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * 压缩活体检测返回的两张图片后上传
     */
    private fun startCropPair(cropType: Int, frontPath: String, licensePath: String) {
        // Both liveness images are decoded and recompressed on the IO scheduler; only the first
        // image's size decides how long the loop runs, and the second image is written alongside
        // it on each pass.
        uploadDisposable = Observable.create<List<String>> { emitter ->
            var bitmap: Bitmap? = BitmapFactory.decodeFile(frontPath)
            var bitmapBack: Bitmap? = BitmapFactory.decodeFile(licensePath)
            // If either file cannot be decoded, the block returns without emitting, so neither
            // subscriber callback runs and no upload starts.
            if (bitmap == null || bitmapBack == null) {
                KeyboardUtil.reset()
                return@create
            }
            var cropFile: File? = null
            var cropFile1: File? = null
            var passes = 0
            while (true) {
                passes++
                val bitmapStream = ByteArrayOutputStream()
                val bitmapStreamBack = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bitmapStream)
                bitmapBack?.compress(Bitmap.CompressFormat.JPEG, 100, bitmapStreamBack)
                val bitmapData = bitmapStream.toByteArray()
                val fileSizeInKB = bitmapData.size / 1024.0
                if (fileSizeInKB > 1024) {
                    cropFile = getCropFile(cropType)
                    cropFile1 = File(externalCacheDir, "pictureCrop1.jpg")
                    // Only camera images are scaled, by 0.75 per side on each pass, so a 4000x3000
                    // bitmap becomes 3000x2250 after one pass; gallery images are never scaled, so
                    // an oversized one keeps its measured size and runs all six passes.
                    if (fromCamera) {
                        val matrix = Matrix()
                        matrix.setScale(0.75f, 0.75f)
                        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)
                        bitmapBack = Bitmap.createBitmap(bitmapBack!!, 0, 0, bitmapBack!!.width, bitmapBack!!.height, matrix, true)
                    }
                    // Cache files with fixed names are written here, with cropType 3 mapping to
                    // pictureCrop.jpg, and each pass overwrites the previous output.
                    val bos = BufferedOutputStream(FileOutputStream(cropFile))
                    val bosBack = BufferedOutputStream(FileOutputStream(cropFile1))
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 98, bos)
                    bitmapBack?.compress(Bitmap.CompressFormat.JPEG, 98, bosBack)
                    bos.flush()
                    bosBack.flush()
                    bos.close()
                    bosBack.close()
                    // The loop allows at most six write passes (passes = 1..6). After the sixth it
                    // emits the crop files whatever their size.
                    if (passes <= 5) {
                        continue
                    }

                    emitter.onNext(listOf(getCropFile(cropType).path, cropFile1.path))
                    if (fromCamera) {
                        File(frontPath).delete()
                    }
                    emitter.onComplete()
                } else {
                    // Once the size is within the limit, the crop files are emitted if at least
                    // one pass wrote them; if the first measurement was already small enough, the
                    // original paths are emitted unchanged. Only frontPath is deleted for camera
                    // images.
                    if (cropFile != null && cropFile1 != null) {
                        emitter.onNext(listOf(getCropFile(cropType).path, cropFile1.path))
                        if (fromCamera) {
                            File(frontPath).delete()
                        }
                        emitter.onComplete()
                    } else {
                        emitter.onNext(listOf(frontPath, licensePath))
                        emitter.onComplete()
                    }
                }
                break
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cropPath ->
                KeyboardUtil.hide(this)
                // Runs on the main thread and sends both processed paths along with the front ID
                // URL.
                viewModel.faceAndFront(cropPath[0], cropPath[1], idFrontUrl, "")
            }, {
                // RxJava delivers any exception thrown inside the create block here, for example a
                // failed file write.
                KeyboardUtil.reset()
                ToastUtil.show("图片处理失败")
            })
    }

    /**
     * 获取裁剪后的文件
     */
    private fun getCropFile(cropType: Int): File {
        // Callers pass 1 (idCardBackCrop.jpg), 2 (personCrop.jpg) and 3, 4, 7 or 8, which all map
        // to pictureCrop.jpg, so compressions for those last types overwrite one another's output.
        when (cropType) {
            0 -> return File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> return File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> return File(externalCacheDir, "personCrop.jpg")
            else -> return File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    /**
     * 压缩图片，再按当前选择类型上传
     */
    private fun uploadCompressedImage(type: Int, path: String) {
        // Uses the same shrink loop as startCropPair for a single image: while the quality-100
        // encoding exceeds 1024 KB, the bitmap is scaled (camera images only) and written at
        // quality 98 to getCropFile(type).
        uploadDisposable = Observable.create<String> { emitter ->
            val filePath = path
            var bitmap: Bitmap? = BitmapFactory.decodeFile(filePath)
            if (bitmap == null) {
                KeyboardUtil.reset()
                return@create
            }
            var cropFile: File? = null
            // attempt counts the writes; after the sixth write the check lets execution fall
            // through and emit the crop file whatever its size.
            var attempt = 0
            while (true) {
                val bitmapStream = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bitmapStream)
                val fileSizeInKB = bitmapStream.toByteArray().size / 1024.0
                Logger.d("==========" + fileSizeInKB + "-----11111----")
                if (fileSizeInKB > 1024) {
                    cropFile = getCropFile(type)
                    if (fromCamera) {
                        val matrix = Matrix()
                        matrix.setScale(0.75f, 0.75f)
                        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)
                    }
                    val bos = BufferedOutputStream(FileOutputStream(cropFile))
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 98, bos)
                    bos.flush()
                    bos.close()
                    attempt++
                    if (attempt <= 5) {
                        continue
                    }
                    emitter.onNext(getCropFile(type).path)
                    if (fromCamera) {
                        File(path).delete()
                    }
                    emitter.onComplete()
                } else {
                    // Emits the crop file if any pass wrote it, deleting the camera original;
                    // otherwise the untouched original path is emitted and kept.
                    if (cropFile != null) {
                        emitter.onNext(getCropFile(type).path)
                        if (fromCamera) {
                            File(path).delete()
                        }
                        emitter.onComplete()
                    } else {
                        emitter.onNext(path)
                        emitter.onComplete()
                    }
                }
                break
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cropPath ->
                when (type) {
                    1 -> {
                        Logger.d("+=========" + cropPath)
                        viewModel.uploadFront(cropPath, "")
                    }

                    2 -> {
                        viewModel.uploadBack(cropPath, "")
                    }

                    4 -> {
                        viewModel.handHeld(cropPath, "")
                    }

                    8 -> {
                        // Sends the ID number, the saved UserName preference (empty when absent)
                        // and the front ID URL along with the compressed photo.
                        viewModel.faceVeryis(idNumber, PrefsHelper.sharedPrefs().getString("UserName", "") ?: "", idFrontUrl, cropPath)

                    }
                }
            }, {
                // A decode or write failure in the create block ends up here, and the user sees a
                // processing-failed toast.
                KeyboardUtil.reset()
                ToastUtil.show("图片处理失败")
            })
    }

}
