/*
 * Collects identity documents and submits them for verification. These are the ID card front and
 * back photos, a two-image liveness capture and, in mode 2, a business license photo. Each tap
 * shows a prompt dialog and then a camera and storage permission request, and only then opens the
 * image picker or the liveness screen. Picked images are shrunk and recompressed on an IO thread
 * before the view model uploads them. The view model reports each upload through LiveData, whose
 * observers store the returned URLs. The commit button checks those URLs before calling
 * submitPersonal. pictureType is set before the picker opens and decides which upload runs when
 * the file comes back.
 */
package com.lanrivik.lib_login.ui.realname

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.WindowManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityRealNameBinding
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.lib_login.ui.registercomplete.RegisterCompleteActivity
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import app.config.FaceConfig
import dialog.MessageDialog
import location.LocationHelper
import logger.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class RealNameActivity : BaseActivity<RealNameModel, ActivityRealNameBinding>(){

    companion object{
        /**
         * Puts the mode, the message and the phone under keyObject1, keyObject2 and keyObject3.
         * initViews reads the message as reason and the phone as phone. The mode is read only to
         * decide whether to show the re-fill header, while the business-license layout follows the
         * stored preference instead.
         */
        fun start(ctx: Context, switchModelWay: Int, message: String = "", phone: String = "") {
            val intent = Intent(ctx, RealNameActivity::class.java).apply{
                putExtra(BaseActivity.keyObject1, switchModelWay)
                putExtra(BaseActivity.keyObject2, message)
                putExtra(BaseActivity.keyObject3, phone)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Koin injects this instance, and the viewModel override below returns it, so the base class
     * and this screen share one model.
     */
    private val realNameModel: RealNameModel by inject()

    override fun getLayoutResId(): Int {
        return R.layout.activity_real_name
    }

    override val viewModel: RealNameModel
        get() = realNameModel

    /**
     * Starts as false. When it is true, each over-size pass in cropImages also scales both bitmaps
     * to 0.75 and deletes the first source file after emitting.
     */
    private var compressImage = false
    private var photoPicker: ImagePicker? = null
    private var disposable: Disposable? = null

    override fun initViews() {
        applyFitsGrayBar()
        // FLAG_SECURE keeps the window, which shows ID photos, out of screenshots and off
        // non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        binding.backButton.setOnClickListener { finish() }

        // Mode comes from the stored "switchModel" preference, defaulting to 1. Any value other
        // than 2 hides the license row, but commit still asks for a license whenever the mode is
        // not 1.
        switchModel = PrefsHelper.preferences().getInt("switchModel", 1)

        if (switchModel == 2)
        {
            binding.businessLicenseText.visibility = View.VISIBLE
            binding.businessLicenseTitleText.visibility = View.VISIBLE
            binding.businessLicenseLiveView.visibility = View.VISIBLE
            binding.realNameTitleText.text = "店铺认证信息"
        }
        else{
            binding.businessLicenseText.visibility = View.GONE
            binding.businessLicenseTitleText.visibility = View.GONE
            binding.businessLicenseLiveView.visibility = View.GONE
            binding.realNameTitleText.text = "实名认证信息"

        }

        reason = intent.getStringExtra(BaseActivity.keyObject2) ?: ""

        phone = intent.getStringExtra(BaseActivity.keyObject3) ?: ""
        // If the extra is missing, the default of 2 keeps the re-fill header hidden. The header
        // shows only when the extra is 1 and a non-empty reason was passed, which then appears as
        // the rejection text.
        val extraTo = intent.getIntExtra(BaseActivity.keyObject1, 2)

        if (extraTo == 1 && reason.isNotEmpty()) {
            binding.realNameTitleText.text = "重新填写认证信息"
            binding.nextRealNameIcon.visibility = View.VISIBLE
            binding.nextRealNameTitleText.visibility = View.VISIBLE
            binding.nextRealNameTitleText.text = reason
        }

        // The four click listeners differ only in the number 1 to 4 they hand to the dialog.
        // checkPermission branches on these same values: 1 front, 2 back, 3 liveness, 4 license.
        binding.realNameJustTitleText.setOnClickListener {
            permissionHelper?.show(
                "需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。",
                1
            )
        }

        binding.realNameBackTitleText.setOnClickListener {
            permissionHelper?.show(
                "需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。",
                2
            )
        }

        binding.realNameFaceTitleText.setOnClickListener {
            permissionHelper?.show(
                "需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。",
                3
            )
        }

        binding.businessLicenseTitleText.setOnClickListener {
            permissionHelper?.show(
                "需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。",
                4
            )
        }

        // The checks run in a fixed order: front URL, back URL, both face URLs, then the license
        // URL when the mode is not 1. Only the first missing item is reported as a toast, and
        // nothing is submitted until all are present.
        binding.commitButton.setOnClickListener {
            if (idCardFrontUrl.isNotEmpty()) {
                if (idCardBackUrl.isNotEmpty()) {
                    if (faceOneUrl.isNotEmpty() && faceTwoUrl.isNotEmpty()) {
                        if (switchModel == 1) {
                            viewModel.submitPersonal(
                                idCardFrontUrl,
                                idCardBackUrl,
                                faceOneUrl,
                                faceTwoUrl,
                                idCardNumber,
                                realName,
                                address,
                                phone
                            )
                        } else {
                            if(businessLicenseUrl.isNotEmpty())
                            {
                                viewModel.submitPersonal(
                                    idCardFrontUrl,
                                    idCardBackUrl,
                                    faceOneUrl,
                                    faceTwoUrl,
                                    idCardNumber,
                                    realName,
                                    address,
                                    phone,businessLicenseUrl
                                )
                            }
                            else{
                                ToastUtil.showToast("请上传营业执照")

                            }
                        }
                    } else {
                        ToastUtil.showToast("请进行活体认证")

                    }
                } else {
                    ToastUtil.showToast("请上传身份证反面面")
                }
            } else {
                ToastUtil.showToast("请上传身份证正面")
            }
        }

        // The picker callback uses the current pictureType to choose the upload. Type 3 is absent
        // because liveness images come back through onActivityResult instead.
        photoPicker = ImagePicker(this) { path ->
            when (pictureType) {
                1 -> uploadIdCardFront(path)
                2 -> uploadIdCardBack(path)
                4 -> uploadBusinessLicense(path)
            }
        }
        // The dialog's callback forwards its type to checkPermission, so the permission request
        // starts only after the user confirms the prompt.
        permissionHelper = MessageDialog(this, { type, _ ->
            checkPermission(type)
        })
    }


    override fun initData() {
        // Besides the URL, the front result carries the card number, name and address. These
        // fields are held here only so submitPersonal can send them later.
        viewModel.frontLiveData.observe(this){
            binding.justUploadText.text = "已上传"
            idCardFrontUrl = it.url
            idCardNumber = it.idcard
            realName = it.name
            address = it.address
        }
        viewModel.backLiveData.observe(this){
            binding.backUploadText.text = "已上传"
            idCardBackUrl = it.url
        }
        viewModel.licenseLiveData.observe(this){
            binding.businessLicenseText.text = "已上传"
            businessLicenseUrl = it.imageUrl
        }
        // Both face URLs must be non-empty for commit to pass. They are filled from one upload of
        // the two liveness images.
        viewModel.faceLiveData.observe(this){
            binding.faceUploadText.text = "已上传"

            faceOneUrl = it.imageFaceOneUrl
            faceTwoUrl = it.faceTwo
        }

        // An empty reason means a first-time submission, so it moves on to the completion screen
        // with 2. A re-fill after rejection just shows the toast and closes this screen.
        viewModel.submitLiveData.observe(this) {
            if (reason.isEmpty()){
                RegisterCompleteActivity.start(this@RealNameActivity,2)
            }
            ToastUtil.showToast(it)
            finish()

        }
    }

    override fun onStart() {
        super.onStart()

        setPageName("实名认证")
    }

    /**
     * Created lazily on the first permission request and then reused, so later taps share one
     * requester.
     */
    var cameraHelper: LocationHelper? = null
    var permissionRequest: PermissionRequester? = null
    private var permissionHelper: MessageDialog? = null
    private var switchModel = 1
    /**
     * Stays -1 until the first pick. It is read twice, by the picker callback and again after
     * compression, so it must not change between picking and upload.
     */
    private var pictureType: Int = -1
    private var idCardFrontUrl: String = ""
    private var idCardBackUrl: String = ""
    private var businessLicenseUrl: String = ""
    private var faceOneUrl: String = ""
    private var faceTwoUrl: String = ""
    private var idCardNumber: String = ""
    private var realName: String = ""
    private var address: String = ""
    /**
     * A non-empty value marks the re-fill flow, which affects both the header text and whether
     * submission opens the completion screen.
     */
    private var reason: String = ""
    private var phone: String = ""

    private fun checkPermission(type: Int) {
        if (cameraHelper == null) {
            cameraHelper = LocationHelper(this)
        }
        if (permissionRequest == null) {
            permissionRequest = cameraHelper?.let {
                PermissionRequester(this, it)
            }
        }
        // The callback is replaced on every call, so the result always acts on the type of the
        // latest tap.
        permissionRequest?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    when (type) {
                        1 -> {
                            // Picking is skipped once a URL is stored, so an uploaded front, back
                            // or license photo cannot be replaced by tapping again on this screen.
                            if (idCardFrontUrl.isEmpty()) {
                                pictureType = 1
                                photoPicker?.let {
                                    it.pick()
                                }
                            }
                        }
                        2 -> {
                            if (idCardBackUrl.isEmpty()) {
                                pictureType = 2
                                photoPicker?.let {
                                    it.pick()
                                }
                            }
                        }
                        3 -> {
                            // Liveness needs the front URL first because uploadFaces is sent
                            // idCardFrontUrl along with the two images.
                            if (idCardFrontUrl.isNotEmpty()) {
                                val intent = Intent(this@RealNameActivity, FaceLivenessExp1Activity::class.java)
                                // FaceConfig.licenseVersion serves as the request code, and
                                // onActivityResult matches on it to tell liveness results apart
                                // from picker results.
                                startActivityForResult(intent, FaceConfig.licenseVersion)
                            } else {
                                ToastUtil.showToast("请先上传身份证正面")
                            }
                        }
                        4 -> {
                            if (businessLicenseUrl.isEmpty() ) {
                                pictureType = 4
                                photoPicker?.let {
                                    it.pick()
                                }
                            }
                        }
                    }
                }
            }

            override fun onSettingsRequested() {}
        }
        val permissions2 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest?.requestPermissions(permissions2)


    }

    /**
     * Each of the three wrappers shows the loading indicator before handing off, and the error
     * branch of uploadPhotoByType hides it again.
     */
    private fun uploadIdCardFront(filePath: String) {
        KeyboardUtil.showLoading(this)
        uploadPhotoByType(1, filePath)
    }

    private fun uploadIdCardBack(filePath: String) {
        KeyboardUtil.showLoading(this)
        uploadPhotoByType(2, filePath)
    }

    private fun uploadBusinessLicense(filePath: String) {
        KeyboardUtil.showLoading(this)
        uploadPhotoByType(4, filePath)
    }

    fun submitIdCard(idCardFrontPath: String, idCardBackPath: String) {
        KeyboardUtil.showLoading(this)
        viewModel.uploadFaces(idCardFrontPath, idCardBackPath, idCardFrontUrl)
    }

    /**
     * Assigning a new subscription overwrites disposable, so onDestroy disposes only the most
     * recent one.
     */
    private fun uploadPhotoByType(type: Int, filePath: String) {
        disposable = Observable.create<String> { emitter ->
            val selectedImage = BitmapFactory.decodeFile(filePath)
            Logger.d("--------" + selectedImage)
            if (selectedImage != null) {
                val cropFile: File = getCropFile(type)

                val matrix = Matrix()
                // Halves each side, which leaves a quarter of the pixels. For example, a 4000x3000
                // photo becomes 2000x1500 before it is saved as JPEG at quality 70.
                matrix.setScale(0.5f, 0.5f)


                val croppedBitmap = Bitmap.createBitmap(
                    selectedImage, 0, 0,
                    selectedImage.width, selectedImage.height, matrix, true
                )


                val bos = BufferedOutputStream(FileOutputStream(cropFile))
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                bos.flush()
                bos.close()


                // getCropFile(type) rebuilds the same path that was just written, and the fixed
                // names mean each upload overwrites the previous file of its type.
                emitter.onNext(getCropFile(type).path)
                emitter.onComplete()
            } else {
                // An undecodable file emits nothing here, so only the loading indicator is
                // cleared.
                KeyboardUtil.hideLoading()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                when (pictureType) {
                    1 -> {
                        viewModel.uploadIdCardFront(path)
                    }
                    2 -> {
                        viewModel.uploadIdCardBack(path)
                    }
                    4 -> {
                        viewModel.uploadLicense(path)
                    }
                }
            }, { error ->
                Logger.d(error.toString())
                KeyboardUtil.hideLoading()
            })
    }

    /**
     * Requires at least two paths, and the liveness result delivers them in the order images[0],
     * images[1].
     */
    private fun onImagesReady(images: List<String>) {
        KeyboardUtil.showLoading(this)
        viewModel.uploadFaces(images[0], images[1], idCardFrontUrl)
    }

    /**
     * Both images are decoded, but only the first image's size at quality 100 drives the loop.
     * Passes that are still over size rewrite both at quality 98 into the crop files. If the first
     * pass is already at or under 1024 KB, cropFile is still null and the original paths go out
     * unchanged.
     */
    private fun cropImages(filePath: String, filePath1: String, type: Int, emitter: ObservableEmitter<List<String>>) {
        val selectedImage = BitmapFactory.decodeFile(filePath)
        val selectedImage2 = BitmapFactory.decodeFile(filePath1)

        if (selectedImage != null && selectedImage2 != null) {
            var cropFile: File? = null
            var cropFile1: File? = null
            var flag = true
            var sizeFinished = 0
            var tempBitmap1 = selectedImage
            var tempBitmap2 = selectedImage2

            // Rewrites both images while the first one is larger than 1 MB, giving up after six passes
            while (flag) {
                sizeFinished++
                val baos1 = ByteArrayOutputStream()
                val baos2 = ByteArrayOutputStream()
                tempBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, baos1)
                tempBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, baos2)

                // Worked case: 1536 KB from this encode gives 1.5 MB, which is above the 1024 KB
                // threshold. Both bitmaps are then written to files, and the loop repeats.
                val sizeInKb = (baos1.toByteArray().size / 1024.0)
                if (sizeInKb > 1024) {
                    cropFile = getCropFile(type)
                    cropFile1 = File(externalCacheDir, "pictureCrop1.jpg")

                    if (compressImage) {
                        val matrix = Matrix().apply {
                            setScale(0.75f, 0.75f)
                        }
                        // At 0.75 per side, each pass keeps about 56% of the pixels, so two passes
                        // leave roughly 32%.
                        tempBitmap1 = Bitmap.createBitmap(tempBitmap1, 0, 0,
                            tempBitmap1.width, tempBitmap1.height, matrix, true)
                        tempBitmap2 = Bitmap.createBitmap(tempBitmap2, 0, 0,
                            tempBitmap2.width, tempBitmap2.height, matrix, true)
                    }

                    val bos1 = BufferedOutputStream(FileOutputStream(cropFile))
                    val bos2 = BufferedOutputStream(FileOutputStream(cropFile1))
                    tempBitmap1.compress(Bitmap.CompressFormat.JPEG, 98, bos1)
                    tempBitmap2.compress(Bitmap.CompressFormat.JPEG, 98, bos2)
                    bos1.flush()
                    bos2.flush()
                    bos1.close()
                    bos2.close()

                    // With compressImage false the bitmaps never change between passes, so an
                    // over-size image stays over size and leaves through this branch on the sixth
                    // pass with the 98-quality files.
                    if (sizeFinished > 5) {
                        val paths = listOf(getCropFile(type).path, cropFile1.path)
                        emitter.onNext(paths)
                        if (compressImage) {
                            File(filePath).delete()
                        }
                        emitter.onComplete()
                        return
                    }
                } else {
                    // The crop files exist only after at least one over-size pass. This branch
                    // therefore sends the rewritten files, and the else branch sends the untouched
                    // originals.
                    if (cropFile != null && cropFile1 != null) {
                        val paths = listOf(getCropFile(type).path, cropFile1.path)
                        emitter.onNext(paths)
                        if (compressImage) {
                            File(filePath).delete()
                        }
                        emitter.onComplete()
                        return
                    } else {
                        val paths = listOf(filePath, filePath1)
                        emitter.onNext(paths)
                        emitter.onComplete()
                        return
                    }
                }
            }
        } else {
            KeyboardUtil.hideLoading()
        }
    }

    private fun cropAndUpload(type: Int, filePath: String, filePath1: String) {
        // Runs cropImages on the IO thread and passes its two paths to onImagesReady on the main
        // thread, where the face upload starts.
        disposable = Observable.create<List<String>> { emitter ->
            cropImages(filePath, filePath1, type, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ images ->
                onImagesReady(images)
            }, { error ->
                Logger.d(error.toString())
                KeyboardUtil.hideLoading()
            })
    }

    /**
     * Maps a type to a fixed file in the external cache. Types 3 and -1, along with any other
     * unlisted value, share pictureCrop.jpg, while the second liveness image always uses
     * pictureCrop1.jpg.
     */
    private fun getCropFile(type: Int): File {
        return when (type) {
            0 -> File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> File(externalCacheDir, "personCrop.jpg")
            4 -> File(externalCacheDir, "business.jpg")
            else -> File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FaceConfig.licenseVersion) {
            // Expects at least two entries in the "path" list. A null intent or a missing list
            // skips the upload silently.
            data?.getStringArrayListExtra("path")?.let {
                cropAndUpload(3, it[0], it[1])
            }
        } else {
            // Every other request code goes to the picker, which turns it into the path callback
            // registered in initViews.
            photoPicker?.handleResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

}
