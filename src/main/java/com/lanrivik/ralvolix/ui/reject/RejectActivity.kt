/*
 * Lets the user resubmit identity details for an order that was rejected. The order id and
 * rejection reason arrive in the intent, the existing person data is loaded through the view
 * model, and the user then supplies the ID card front, the ID card back and a face image. Each
 * image goes through a permission request and then either the image picker or the liveness
 * activity, is shrunk on an IO thread and is handed to the view model. The returned URLs are
 * stored in fields that the commit button checks. uploadType is shared by the picker callback and
 * the upload subscriber, so it must stay unchanged until an upload returns.
 */
package com.lanrivik.ralvolix.ui.reject

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityRejectBinding
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.ui.message.dialog.CardOpeningGuidanceDialog
import app.config.FaceConfig
import db.Logger
import location.LocationHelper
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.ToastUtil
import util.checkPhone
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class RejectActivity : BaseActivity<RejectViewModel, ActivityRejectBinding>() {

    /**
     * Filled from the p() observer. When cardCheckType is non-zero, 0 sends the face step to the
     * liveness activity and any other value sends it to the picker in mode 1.
     */
    private var faceCheckType = 0
    var permissionRequest: PermissionRequester? = null
    var permissionManager: LocationHelper? = null
    private var disposable: Disposable? = null
    private var cardOpeningDialog: CardOpeningGuidanceDialog? = null
    private var cityDialog: CityDialog? = null
    private var photoPicker: ImagePicker? = null
    /**
     * Filled from the s() observer and passed to photoPicker.open. A value of 0 also routes the
     * face step through the picker.
     */
    private var cardCheckType = 0
    /**
     * These URL fields stay empty until the upload observers fill them. pickImage skips a slot
     * whose URL is already set, so each image is accepted once per activity instance.
     */
    private var idCardFrontUrl = ""
    private var idCardBackUrl = ""
    private var faceImageUrl = ""
    private var faceImageTwoUrl = ""

    /**
     * Stays -1 until pickImage runs. 1 is the front, 2 the back and 3 the face. Both the picker
     * callback and the upload subscriber read this value, not the type they were given.
     */
    private var uploadType = -1
    //地址
    private var regionName = ""
    /**
     * provinceCode and cityCode are written only by the city dialog callback.
     */
    private var provinceCode = ""
    private var cityCode = ""
    private var orderId = ""
    override val viewModel: RejectViewModel by inject()

    override fun getLayoutResId() = R.layout.activity_reject

    override fun initData() {
        // Both properties observers convert the string with toInt before storing it.
        viewModel.s().observe(this) {
            cardCheckType = it.properties.toInt()
        }
        viewModel.p().observe(this) {
            //0 人脸验证
            faceCheckType = it.properties.toInt()
        }
        viewModel.r().observe(this) {
            // Only the first tradeCustPerson entry is used. These fields stay editable, and commit
            // reads them back as they are.
            binding.name.setText(it.data.tradeCustPerson[0].custName)
            binding.idCard.setText(it.data.tradeCustPerson[0].psptId)
            binding.idCardAddress.setText(it.data.tradeCustPerson[0].psptAddr)
        }
        // Result code 100 tells the fragment that started this screen through Launcher that the
        // resubmission succeeded.
        viewModel.k().observe(this) {
            ToastUtil.show("提交成功")
            setResult(100)
            finish()
        }
        // keyObject1 and keyObject2 are the extras that Launcher.start puts in the intent.
        orderId = intent.getStringExtra(keyObject1) ?: ""
        val errorMessage = intent.getStringExtra(keyObject2) ?: ""
        binding.reason.setText("驳回理由：$errorMessage")
        // Without an order id there is nothing to resubmit, so the screen closes with a toast
        // instead of loading data.
        if (orderId.isNotEmpty()) {
            KeyboardUtil.show(this)
            viewModel.t(orderId)
        } else {
            finish()
            ToastUtil.show("订单有问题")
        }
        // These three observers are registered before any upload can start, so no result is
        // missed.
        viewModel.o().observe(this) {
            binding.justUploadPhoto.text = "已上传"
            idCardFrontUrl = it.url
        }
        viewModel.l().observe(this) {
            binding.backUploadPhoto.text = "已上传"
            idCardBackUrl = it.url
        }
        viewModel.n().observe(this) {
            binding.faceUploadPhoto.text = "已上传"
            faceImageUrl = it.imageFaceOneUrl
            faceImageTwoUrl = it.faceTwo
        }
        viewModel.m()
        viewModel.q()
    }

    override fun onStart() {
        super.onStart()
        setPageName("身份信息驳回重新提交")
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps the ID data out of screenshots and off non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )
        binding.back.setOnClickListener { finish() }
        //开卡指南
        cardOpeningDialog = CardOpeningGuidanceDialog()
        cardOpeningDialog!!.show(supportFragmentManager,"cardopening")
        // The picker reports only a file path. uploadType, set in pickImage just before open,
        // decides which upload handles it.
        photoPicker = ImagePicker(this) { path: String ->
            Logger.d("=================")
            if (uploadType == 1) {
                uploadIdCardFront(path)
            } else if (uploadType == 2) {
                uploadIdCardBack(path)
            } else if (uploadType == 3) {
                uploadPersonPicture(path)
            }
        }
        binding.realNameJustTitle.setOnClickListener { pickImage(1) }
        binding.realNameBackTitle.setOnClickListener { pickImage(2) }
        binding.realNameFaceTitle.setOnClickListener { pickImage(3) }
        //选择地址dialog
        cityDialog = CityDialog(
                1,
                { queryName: String, code: String, code1: String ->
                    binding.address.setText(queryName)
                    regionName = queryName
                    provinceCode = code
                    cityCode = code1
                }
        )
        binding.address.setOnClickListener {
            cityDialog?.show(supportFragmentManager, "role")
        }
        // Checks run in this order: front, back, face, phone, region, detail. Only the first
        // failing check gives feedback, and nothing is submitted until all of them pass.
        binding.commit.setOnClickListener {
            if (idCardFrontUrl.isEmpty()) {
                ToastUtil.show("请上传身份证正面")
            } else if (idCardBackUrl.isEmpty()) {
                ToastUtil.show("请上传身份证反面")
            } else if (faceImageUrl.isEmpty()) {
                ToastUtil.show("请进行人脸识别")
            } else {
                val phone = binding.newPhone.text.toString()
                if (!checkPhone(phone)) {
                } else if (regionName.isEmpty()) {
                    ToastUtil.show("请选择所在地区")
                } else if (binding.addressDetail.text.toString().isEmpty()) {
                    ToastUtil.show("请输入收货人详细地址")
                } else {
                    KeyboardUtil.show(this)
                    // The address is regionName followed directly by the detail text with no
                    // separator, so "A" and "B" become "AB".
                    viewModel.j(
                        orderId,
                        binding.name.text.toString(),
                        phone,
                        binding.idCard.text.toString(),
                        regionName + binding.addressDetail.text,
                        idCardFrontUrl,
                        idCardBackUrl,
                        faceImageUrl, faceImageTwoUrl
                    )
                }
            }
        }
    }

    //选择图片
    private fun pickImage(type: Int) {
        // The helpers are created lazily on the first pick and reused. The callback is replaced on
        // every call so that it captures the current type.
        if (permissionManager == null) {
            permissionManager = LocationHelper(this)
        }
        if (permissionRequest == null && permissionManager != null) {
            permissionRequest = PermissionRequester(this, permissionManager!!)
        }
        permissionRequest?.callback = (
                object : PermissionRequester.PermissionCallback {
                    override fun onSettingsRequested() {}
                    override fun onResult(granted: Boolean) {
                        if (granted) {
                            // Slots that already hold a URL ignore taps, so a replacement image
                            // needs a new activity instance.
                            if (type == 1) { //正面
                                if (idCardFrontUrl.isEmpty()) {
                                    uploadType = 1
                                    photoPicker?.open(
                                            cardCheckType
                                    )
                                }
                            } else if (type == 2) { //反面
                                if (idCardBackUrl.isEmpty()) {
                                    uploadType = 2
                                    photoPicker?.open(
                                            cardCheckType
                                    )
                                }
                            } else if (type == 3) { //人脸
                                // The face upload sends idCardFrontUrl with it, so the front must
                                // be uploaded first.
                                if (idCardFrontUrl.isNotEmpty()) {
                                    if (faceImageUrl.isEmpty()) {
                                        // Example: if cardCheckType is 2 and faceCheckType is 0,
                                        // the liveness activity opens. If faceCheckType is 1, the
                                        // picker opens with 1.
                                        if (cardCheckType == 0) {
                                            uploadType = 3
                                            photoPicker?.open(
                                                cardCheckType
                                            )
                                        } else {
                                            if (faceCheckType == 0) {
                                                //人脸验证（活体）
                                                startActivityForResult(
                                                    Intent(this@RejectActivity,
                                                        FaceLivenessExp1Activity::class.java),
                                                    FaceConfig.REQUEST_CODE
                                                )
                                            } else {
                                                uploadType = 3
                                                photoPicker?.open(1)
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.show("请先上传身份证正面")
                                }
                            }
                        }
                    }
                }
        )
        // Both camera and storage permission are requested. onResult does nothing unless both are
        // granted.
        permissionRequest?.requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Fixed file names in externalCacheDir mean each new compression of the same type overwrites
     * the previous file.
     */
    private fun getCropFile(type: Int): File {
        return when (type) {
            0 -> File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> File(externalCacheDir, "personCrop.jpg")
            else -> File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    private fun compressAndUpload(type: Int, filePath: String) {
        // The Observable does the decoding and file writing on Schedulers.io and delivers the path
        // on the main thread, so the view model calls run on the UI thread.
        disposable = Observable.create { emitter: ObservableEmitter<String> ->
                // scale the picture to half size and save it as JPEG before uploading
                val bitmap = BitmapFactory.decodeFile(filePath)
                Logger.d("--------$bitmap")
                // If decodeFile fails, the source ends without emitting or completing, so no
                // upload starts.
                if (bitmap == null) {
                    KeyboardUtil.dismiss()
                    return@create
                }
                val file = getCropFile(type)
                val matrix = Matrix()
                // Halving both sides turns a 4000x3000 photo into 2000x1500 before it is saved as
                // a JPEG at quality 70.
                matrix.setScale(0.5f, 0.5f)
                val resizeBmp = Bitmap
                    .createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val bos = BufferedOutputStream(FileOutputStream(file))
                resizeBmp.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                bos.flush()
                bos.close()
                // The path is rebuilt through getCropFile(type), which gives the same file that
                // was just written.
                emitter.onNext(getCropFile(type).path)
                emitter.onComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({it:String ->
                if (uploadType == 1) {
                    viewModel.v(it)
                } else if (uploadType == 2) {
                    viewModel.u(it)
                } else if (uploadType == 3) {
                    // The face upload from the picker passes an empty second image and the front
                    // URL.
                    viewModel.i(it, "",idCardFrontUrl)
                }
            }, { e: Throwable ->
                KeyboardUtil.dismiss()
                Logger.d("--------${e.message}")
            })
    }

    //人脸
    private fun uploadPersonPicture(filepath: String) {
        // Each wrapper calls KeyboardUtil.show and then compresses with its own type.
        KeyboardUtil.show(this)
        compressAndUpload(3, filepath)
    }

    //反面
    private fun uploadIdCardBack(filepath: String) {
        KeyboardUtil.show(this)
        compressAndUpload(2, filepath)
    }

    //正面
    private fun uploadIdCardFront(filepath: String) {
        KeyboardUtil.show(this)
        compressAndUpload(1, filepath)
    }

    /**
     * Liveness results come back under FaceConfig.REQUEST_CODE. Every other request code is passed
     * to the picker so it can deliver its image path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FaceConfig.REQUEST_CODE) {
            if (data != null) {
                // The first two paths in the "path" list become the two face images, uploaded
                // together with the front URL.
                val paths = data.getStringArrayListExtra("path")
                paths?.let {
                    KeyboardUtil.show(this)
                    viewModel.i(paths[0], paths[1],idCardFrontUrl)
                }
            }
        } else {
            photoPicker?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the most recent compression is disposed, because each compressAndUpload call
        // overwrites this field.
        disposable?.dispose()
    }

    /**
     * Launcher.start opens this screen from a fragment with request code 100. The fragment can
     * then check for the result code 100 that is set after a successful commit.
     */
    companion object Launcher {
        fun start(ctx: Fragment, id: String, name: String) {
            val intent = Intent(ctx.requireContext(), RejectActivity::class.java)
            intent.putExtra(BaseActivity.keyObject1, id)
            intent.putExtra(BaseActivity.keyObject2, name)
            ctx.startActivityForResult(intent, 100)
        }
    }
}
