/*
 * Runs a form for opening a phone-number account. The operator queries or scans an ICCID, picks a
 * package, captures the ID card front and back, a liveness pair and a hand-held photo, signs an
 * agreement and then submits it all to OpenCardViewModel. Photos from CameraHelper or ImagePicker
 * are compressed on an RxJava IO thread and handed to view-model upload calls. The LiveData
 * observers registered in initData then fill the form fields that the commit button checks.
 * pendingType must be set before a camera or picker opens, because the upload target is chosen
 * from it and not from the request code. A non-empty order id in the start intent switches the
 * screen to a resubmission mode: the ICCID, PUK, NFC and SMS inputs are hidden and
 * requestOrderIdCommit is called instead of requestOpenCard.
 */
package com.lanrivik.channel.ui.opencard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import camera.CameraHelper
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityOpenCradBinding
import com.lanrivik.channel.entity.QuerySimCardNoEntity
import com.lanrivik.channel.ui.Identifycard.IdentifyCardActivity
import com.lanrivik.channel.ui.opencardselectset.MelvoBexSetActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.net.model.NetResult
import app.common.ClickDebouncer
import common.ImageEncoder
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import common.formatText
import common.getColorCompat
import common.isPhoneNumber
import common.isSmsCode
import common.mergeBitmap
import app.config.FaceConfig
import dialog.MessageDialog
import app.eventbus.BusSubscriptions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import location.LocationHelper
import log.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import photoselect.PhotoSelectDialog
import login.register.SmsCodeButtonHelper
import util.BitmapUtils
import util.FileUtils

class OpenCardActivity : BaseActivity<OpenCardViewModel, ActivityOpenCradBinding>() {

    /**
     * Created the first time a SIM query returns package id "10005317" and reused for later
     * queries.
     */
    private var packageDialog: MessageDialog? = null
    /**
     * Holds the event-bus subscription made in init, so that onDestroy can dispose of it together
     * with the compression subscription.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    // 收到签名事件后，在 onResume 中合成协议图片
    private var livenessPassed = false
    /**
     * True when the latest photo came from a camera, false when it was picked from the gallery.
     * When true, oversized images are scaled by 0.75 on each pass, and the source and uploaded
     * files are deleted after use.
     */
    private var deleteTempFiles = false
    /**
     * Built lazily from permissionDialog. Its callback is replaced by every checkReadPermission or
     * checkCameraPermission call, so only the latest request decides what happens on the result.
     */
    var permissionHelper: PermissionRequester? = null
    var permissionDialog: LocationHelper? = null
    private var exitDialog: MessageDialog? = null
    private var messageDialog: MessageDialog? = null
    private var signTipDialog: MessageDialog? = null
    private var smsCodeHelper: SmsCodeButtonHelper? = null

    private var photoPicker: PhotoSelectDialog? = null
    private var imageSelector: ImagePicker? = null
    /**
     * Photo slot awaiting a result: 1 is the ID front, 2 the ID back, 3 face, 4 hand-held, and -1
     * means none chosen yet. It is read by photoPicker, by the imageSelector callback and by
     * uploadSelectedImage.
     */
    private var pendingType = -1
    /**
     * Signature image path taken from the bus event. onResume clears it only after the merged
     * agreement image has been saved.
     */
    private var agreementPath = ""

    // ------------------------------
    // 表单字段
    private var serialNumber = ""

    private var levelId = ""
    private var preFee = ""
    private var simCardNo = ""
    /**
     * Read from KEY_OBJECT5. Value 2 shows the NFC identify controls and requires nfcName before
     * the ID front photo and before submitting.
     */
    private var openType = 0
    private var openMode = ""
    private var packageKindCode = ""
    private var shutDownFlag = ""
    private var extraOrderId = ""
    private var extraSerialNumber = ""
    private var extraRemark = ""
    private var packageId = ""
    /**
     * The value "1" marks the NFC comparison as skipped. It is set when openType is not 2 or in
     * resubmission mode, and the check-age observer tests for it.
     */
    private var nfcName = ""
    private var nfcIdCardNumber = ""
    private var nfcAddress = ""
    private var brandCode = ""
    private var providerCode = ""
    private var regionCode = ""
    private var departId = ""
    private var provinceCode = ""
    private var staffId = ""
    private var packageRangeTypes: MutableList<QuerySimCardNoEntity.packageRangeTypeEntity> = ArrayList()
    private var userId = ""
    private var customerId = ""
    private var frontImagePath = ""
    private var backImagePath = ""
    private var handHeldImagePath = ""
    private var faceImageUrl = ""
    private var faceImageTwo = ""
    /**
     * Set by the verify and face-and-front observers. Both commit branches refuse to submit while
     * it is false.
     */
    private var frontBackUploaded = false
    /**
     * Receives the image URL from getHandHeldResult when the result carries the tag "1111", which
     * means the signed agreement upload. Commit opens signTipDialog while it is empty.
     */
    private var businessLicenseUrl = ""
    private var agreementSigned = false
    private var antiFraudAgreed = false
    private var userName = ""
    private var expiryDate = ""
    private var address = ""
    private var idCardNumber = ""
    private var sex = ""
    /**
     * Toggled between 1 and 2 by signTypeCheck and sent as a string with either commit request.
     */
    private var signType : Int = 1
    private var birthday = ""
    /**
     * Set from getFrontBackSysProperties. While it is 0 the ID and hand-held slots open
     * PhotoSelectDialog; any other value opens CameraHelper directly.
     */
    private var mainProperties : Int = 0
    private var subProperties : Int = 0

    /**
     * The value "0" makes commit require a valid phone number and SMS code. "1" hides those
     * inputs, and resubmission mode forces "1".
     */
    private var propertiesValue = "1"

    private var disposable: Disposable? = null

    companion object{
        /**
         * Extras: KEY_OBJECT1 is the order id (non-empty means resubmission), KEY_OBJECT2 the
         * serial number, KEY_OBJECT3 the remark, KEY_OBJECT4 the type ("11" hides location and
         * sign-type), KEY_OBJECT5 the openType.
         */
        fun start(
            ctx: Context,
            orderId: String,
            serialNumber: String = "",
            remark1: String = "",
            type: String = "-1",
            openType: Int
        ){
            val intent =
                Intent(ctx, OpenCardActivity::class.java)
            intent.putExtra(BaseActivity.KEY_OBJECT1, orderId)
            intent.putExtra(BaseActivity.KEY_OBJECT2, serialNumber)
            intent.putExtra(BaseActivity.KEY_OBJECT3, remark1)
            intent.putExtra(BaseActivity.KEY_OBJECT4, type)
            intent.putExtra(BaseActivity.KEY_OBJECT5, openType)
            ctx.startActivity(intent)
        }
    }

    // 视图模型注入
    override val viewModel: OpenCardViewModel by inject()

    // 订阅签名完成事件
    init {
        // Registered when the activity object is constructed, before onCreate. Strings are split
        // on "-". For example, "id_hand_signature-/x/sig.png" gives split[0] "id_hand_signature"
        // and stores "/x/sig.png" for onResume to merge; other strings are ignored.
        BusSubscriptions
            .subscribeIgnoringErrors(String::class.java, compositeDisposable) {
                val split = it.split("-")
                if (split[0] == "id_hand_signature"){
                    Logger.d("===========${split[1]}")
                    livenessPassed = true
                    agreementPath = split[1]
                }
            }
    }



    // 读取身份证前检查权限
    private fun checkReadPermission() {
        // LocationHelper and PermissionRequester are built only once and then shared with
        // checkCameraPermission.
        if (permissionDialog == null) {
            permissionDialog = LocationHelper(this)
        }
        if (permissionHelper == null) {
            permissionDialog?.let {
                permissionHelper = PermissionRequester(this, it)
            }
        }


        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                // The callback does not test granted. It only refuses to open IdentifyCardActivity
                // when no SIM query has set serialNumber yet.
                if (serialNumber.isEmpty()) {
                    ToastUtil.show("请先查询ICCID或扫码条形码")
                } else {
                    IdentifyCardActivity.startIdentifyCard(this@OpenCardActivity)
                }
            }

            override fun onSettingsRequested() {
            }
        }
        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }


    /**
     *  检查权限
     *  type 1.拍身份证正面 2.拍身份证反面 3.人脸识别 4.手持照片
     */
    private fun checkCameraPermission(type: Int) {
        if (permissionDialog == null) {
            permissionDialog = LocationHelper(this)
        }
        if (permissionHelper == null) {
            permissionDialog?.let {
                permissionHelper = PermissionRequester(this, it)
            }
        }
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                // Slots 1, 2 and 4 do nothing when their path is already filled, so an uploaded
                // photo is not replaced by tapping again.
                if (granted){
                    when(type){
                        1 -> {
                            if (frontImagePath.isEmpty()){
                                pendingType = 1

                                // pendingType is set before either the chooser or the camera
                                // opens, because both result paths look it up later.
                                if (mainProperties == 0) {
                                    photoPicker?.show()
                                } else {
                                    deleteTempFiles = true
                                    CameraHelper.with( this@OpenCardActivity).open(
                                        1,
                                        2
                                    )
                                }
                            }
                        }
                        2 -> {
                            if (backImagePath.isEmpty()){
                                pendingType = 2
                                if (mainProperties == 0) {
                                    photoPicker?.show()
                                } else {
                                    deleteTempFiles = true
                                    // The same arguments (2, 2) are used for the back photo and
                                    // the hand-held photo. Which upload runs is decided by
                                    // pendingType, not by these arguments.
                                    CameraHelper.with( this@OpenCardActivity).open(
                                        2,
                                        2
                                    )
                                }
                            }
                        }
                        3 -> {
                            if (frontImagePath.isNotEmpty()){
                                // The liveness screen returns to onActivityResult under
                                // FaceConfig.getLicenseVersion, with a "path" list of two images.
                                val intent =
                                    Intent(this@OpenCardActivity, FaceLivenessExp1Activity::class.java)
                                startActivityForResult(intent, FaceConfig.getLicenseVersion)
                            }else{
                                ToastUtil.show("请先上传身份证正面")
                            }
                        }
                        4-> {
                            if (frontImagePath.isNotEmpty()){
                                if (handHeldImagePath.isEmpty()){
                                    pendingType = 4
                                    if (mainProperties == 0) {
                                        photoPicker?.show()
                                    } else {
                                        deleteTempFiles = true
                                        CameraHelper.with( this@OpenCardActivity).open(
                                            2,
                                            2
                                        )
                                    }
                                }
                            }else{
                                ToastUtil.show("请先上传身份证正面")
                            }
                        }
                    }
                }
            }

            override fun onSettingsRequested() {
            }
        }
        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }


    /**
     * 拍照返回的文件地址
     */
    fun getCropFile(type: Int): File {
        // Files have fixed names in the external cache, so each compression of the same type
        // overwrites the last. Callers here pass 1 to 4: 1 gives idCardBackCrop.jpg, 2 gives
        // personCrop.jpg, and 3 and 4 give pictureCrop.jpg.
        return when(type){
            0 -> File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> File(externalCacheDir, "personCrop.jpg")
            else -> File(externalCacheDir, "pictureCrop.jpg")
        }
    }


    override fun onResume() {
        super.onResume()
        // 仅在收到签名事件后合成一次协议图片，合成后清空标记，避免每次回到页面都重复合成
        if (livenessPassed && agreementPath.isNotEmpty()){
            // livenessPassed is cleared before the save is attempted. If saveBitmap fails,
            // agreementPath stays set but nothing is merged again until a new bus event arrives.
            KeyboardUtil.showLoading(this)
            livenessPassed = false
            Logger.d("0----------------")

            // The raw resource bitmap and the signature are combined by mergeBitmap and written as
            // PNG data, even though the target file name ends in .jpg.
            val sohmatureBitmap = BitmapFactory.decodeStream(resources?.openRawResource(R.raw.sohmature))
            val decodeFile = BitmapFactory.decodeFile(agreementPath)
            val composeBitmap = mergeBitmap(sohmatureBitmap, decodeFile)
            val sb = StringBuffer()
                .append(FileUtils.getSavePath(this))
                .append(File.separator)
                .append("agreement")
                .append(".jpg")
                .toString()
            if (BitmapUtils.saveBitmap(composeBitmap, sb, Bitmap.CompressFormat.PNG)){
                // The tag "1111" makes the getHandHeldResult observer store the returned URL in
                // businessLicenseUrl instead of handHeldImagePath.
                viewModel.handHeld(sb,"1111")
                agreementPath = ""
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 17 marks a CameraHelper capture, which is handled by the else branch. Any
        // other code is dispatched by request code, and requests 99 and 109 also need a matching
        // result code.
        if (resultCode != 17) {

            // 人脸识别返回
            if (requestCode == FaceConfig.getLicenseVersion) {
                if (data != null) {
                    val stringArrayListExtra = data.getStringArrayListExtra("path")
                    if (stringArrayListExtra != null) {
                        Logger.d("------${stringArrayListExtra}------${stringArrayListExtra.size}")
                        // Only the first two entries of the returned list are compressed, as a
                        // pair with type 3.
                        val one = stringArrayListExtra[0]
                        val two = stringArrayListExtra[1]
                        compressAndUploadPair(3, one, two)

                    }
                }
            } else if (requestCode == 99 && resultCode == 99) {
                // 选择套餐返回
                val remark2 = data?.getStringExtra(KEY_OBJECT2) ?: ""
                // Package choice: KEY_OBJECT2 is the package id, KEY_OBJECT3 the display name,
                // KEY_OBJECT4 the provider, KEY_OBJECT5 the brand and KEY_OBJECT6 the kind code.
                // Missing codes become "".
                val packageName = data?.getStringExtra(KEY_OBJECT3)
                providerCode = data?.getStringExtra(KEY_OBJECT4) ?: ""
                brandCode = data?.getStringExtra(KEY_OBJECT5) ?: ""
                packageKindCode = data?.getStringExtra(KEY_OBJECT6) ?: ""
                this.packageId = remark2
                mViewBinding.packageText.text = "号码套餐：${packageName}"

            } else if (requestCode == 109 && resultCode == 109) {
                // 实名认证返回的姓名、身份证号码和地址
                val name = data?.getStringExtra("name") ?: "1"
                // A missing name becomes "1", the same marker that makes the check-age observer
                // skip the NFC comparison.
                nfcName = name
                val idCard = data?.getStringExtra("idcard") ?: ""
                nfcIdCardNumber = idCard
                val address = data?.getStringExtra("address") ?: ""
                nfcAddress = address
                // The identify control is locked as verified only when both the name and the ID
                // number came back non-empty.
                if (nfcIdCardNumber.isNotEmpty() && nfcName.isNotEmpty()){
                    mViewBinding.identify.isEnabled = false
                    mViewBinding.identifyStatus.text = "已验证"
                    mViewBinding.identifyStatus.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                    mViewBinding.identifyStatus.setTextColor(getColorCompat(this, R.color.black1))
                }

            } else if (requestCode == 989) {
                // 手写签名返回
                if (data != null) {
                    // Unlike the onResume path, the merged signature goes through
                    // ImageEncoder.encode, and the encoded string, not a file path, is uploaded
                    // with the same "1111" tag.
                    val imagePath = data.getStringExtra("Signature")
                    if (imagePath != null){
                        try {
                            KeyboardUtil.showLoading(this)
                            val watermark = resources?.openRawResource(R.raw.sohmature)
                            val sohmatureBitmap = BitmapFactory.decodeStream(watermark)
                            val decodeFile = BitmapFactory.decodeFile(imagePath)
                            val bitmap = mergeBitmap(sohmatureBitmap, decodeFile)
                            val handHeldImage = ImageEncoder.encode(bitmap)
                            Logger.d("--------------$handHeldImage")
                            viewModel.handHeld(handHeldImage,"1111")
                        }catch (e: Exception){

                            // Any decoding, merging or encoding failure is only shown as a toast
                            // with the exception message.
                            ToastUtil.show("1111===${e.message}")

                        }
                    }
                }
            }else{
                // Gallery and ImagePicker camera results are handed back to ImagePicker, which
                // calls the callback set in initViews with the chosen path.
                imageSelector?.onActivityResult(requestCode, resultCode, data)
            }

        } else {
            // 获取拍照的照片路径
            val path = CameraHelper.getImagePath(data)
            Logger.d("-------${path}")
            if (!path.isNullOrEmpty()) {

                // Request code 1 goes to the front handler, 2 to onPersonPhotoPicked and any other
                // code to the hand-held handler. All three call compressAndUpload, and
                // uploadSelectedImage then picks the upload from pendingType.
                when (requestCode) {
                    1 -> onIdFrontPicked(path)

                    2 -> onPersonPhotoPicked(path)

                    else -> {
                        Logger.d("------11111111111")
                        onHandHeldPicked(path)
                    }
                }
            }
        }
    }


    /**
     * 压缩图片：超过1024KB时写入裁剪文件，最多重试5次
     */
    @Throws(IOException::class)
    private fun compressImageFile(
        path: String,
        type: Int,
        observableEmitter: ObservableEmitter<String>
    ) {
        // Runs on an IO thread inside Observable.create. When the file decodes, one path is
        // emitted and the stream completes; the loop body ends by setting isFinish to false unless
        // it takes the continue.
        var inImage = BitmapFactory.decodeFile(path)
        if (inImage != null) {
            var outFilePrevious: File? = null
            var isFinish = true
            var oversizedWrites = 0
            while (isFinish) {
                val os1 = ByteArrayOutputStream()
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, os1)
                val outImage = os1.toByteArray()
                // The size is measured from an in-memory JPEG at quality 100, while the file is
                // written at quality 98. For example, 1,572,864 bytes gives 1536.0 KB, which is
                // above the 1024 KB limit.
                val sizeInKB = outImage.size / 1024.0
                Logger.d("==========$sizeInKB-----11111----")
                if (sizeInKB > 1024) {
                    val outFile: File = getCropFile(type)
                    outFilePrevious = outFile
                    // Only camera photos are rescaled. For gallery picks the bitmap keeps its
                    // size, so each pass measures the same value and only the counter ends the
                    // loop.
                    if (deleteTempFiles) {
                        val m = Matrix()
                        m.setScale(0.75.toFloat(), 0.75.toFloat())
                        inImage = Bitmap.createBitmap(
                            inImage,
                            0,
                            0,
                            inImage.width,
                            inImage.height,
                            m,
                            true
                        )
                    }
                    val os2 = BufferedOutputStream(FileOutputStream(outFile))
                    inImage.compress(Bitmap.CompressFormat.JPEG, 98, os2)
                    os2.flush()
                    os2.close()

                    // The loop repeats while the image is still over 1 MB. After the sixth
                    // oversized write (oversizedWrites = 6), the current crop file is emitted as
                    // it stands.
                    oversizedWrites++
                    if (oversizedWrites <= 5) {
                        continue
                    }
                    observableEmitter.onNext(getCropFile(type).path)
                    if (deleteTempFiles) {
                        File(path).delete()
                    }
                    observableEmitter.onComplete()
                } else if (outFilePrevious != null) {
                    observableEmitter.onNext(getCropFile(type).path)
                    if (deleteTempFiles) {
                        File(path).delete()
                    }
                    observableEmitter.onComplete()
                } else {
                    // Already small enough on the first pass, so the original file is emitted
                    // unchanged and is not deleted.
                    observableEmitter.onNext(path)
                    observableEmitter.onComplete()
                }
                isFinish = false
            }
        } else {
            // When decoding fails, nothing is emitted and the stream never completes, so neither
            // subscriber callback runs; the loading indicator is hidden here instead.
            KeyboardUtil.hideLoading()
        }
    }

    private fun onPersonPhotoPicked(path: String) {
        KeyboardUtil.showLoading(this)
        compressAndUpload(2, path)
    }


    private fun onIdFrontPicked(path: String) {
        KeyboardUtil.showLoading(this)
        Logger.d("-------------$path")
        compressAndUpload(1, path)
    }


    private fun onHandHeldPicked(path: String) {
        KeyboardUtil.showLoading(this)
        compressAndUpload(4, path)
    }

    /**
     * Compression runs on Schedulers.io and the result arrives on the main thread in
     * uploadSelectedImage. An IOException reaches the error callback, which logs it and hides the
     * loading indicator.
     */
    fun compressAndUpload(type: Int, path: String) {
        disposable = Observable
            .create<String> { emitter ->
                compressImageFile(
                    path,
                    type,
                    emitter
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filePath -> uploadSelectedImage(filePath) }, { error ->
                Logger.d(error.toString())
                KeyboardUtil.hideLoading()
            })


    }

    /**
     * Same threading as compressAndUpload, but the two emitted paths go to onCropResult.
     */
    fun compressAndUploadPair(type: Int, path1: String, path2: String) {
        disposable = Observable
            .create<List<String>> { emitter ->
                compressFacePair(
                    path1, path2,
                    type,
                    emitter
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filePath ->
                onCropResult(filePath)

            }, { error ->
                Logger.d(error.toString())
                KeyboardUtil.hideLoading()
            })

    }

    private fun queryIccid() {
        KeyboardUtil.showLoading(this)
        // The response arrives through the getSimCardNoResult observer registered in initData.
        viewModel.requestNumberQueryList(mViewBinding.iccid.text.toString())
    }

    /**
     * 上传选择的图片
     */
    private fun uploadSelectedImage(path: String) {

        // Value 4 sends the photo through faceVerify together with idCardNumber and
        // frontImagePath, and its URL comes back in getFaceVerifyResult. Values 3 and -1 upload
        // nothing.
        when (pendingType) {
            1 -> {
                Logger.d("+=========$path")
                viewModel.uploadFront(path, serialNumber)
            }

            2 -> viewModel.uploadBack(path, serialNumber)
            4 -> viewModel.faceVerify(idCardNumber, serialNumber, frontImagePath, path)
        }
    }

    /**
     * 压缩人脸识别返回的2张图片
     */
    @Throws(IOException::class)
    private fun compressFacePair(
        path1: String,
        path2: String,
        type: Int,
        emitter: ObservableEmitter<List<String>>
    ) {
        // Both images must decode. If either is null, the loading indicator is hidden and nothing
        // is emitted.
        val bitmap1 = BitmapFactory.decodeFile(path1)
        val bitmap2 = BitmapFactory.decodeFile(path2)
        if (bitmap1 == null || bitmap2 == null) {
            KeyboardUtil.hideLoading()
            return
        }
        var inImage = bitmap1
        var inImage2 = bitmap2
        var outFilePrevious: File? = null
        var cropFile1: File? = null
        var isFinish = true
        var passes = 0
        while (isFinish) {
            // Unlike compressImageFile, passes is incremented at the top of the loop, so at most
            // five oversized writes happen before the files are emitted. Only the first image's
            // size decides whether both images are rewritten.
            passes++
            val os1 = ByteArrayOutputStream()
            val os2 = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, os1)
            inImage2.compress(Bitmap.CompressFormat.JPEG, 100, os2)
            val sizeInKB = os1.toByteArray().size / 1024.0
            if (sizeInKB > 1024) {
                val outFile: File = getCropFile(type)
                outFilePrevious = outFile
                // The second image always goes to pictureCrop1.jpg, while the first uses
                // getCropFile(type).
                val outFile2 = File(externalCacheDir, "pictureCrop1.jpg")
                cropFile1 = outFile2
                if (deleteTempFiles) {
                    val m = Matrix()
                    m.setScale(0.75.toFloat(), 0.75.toFloat())
                    inImage = Bitmap.createBitmap(inImage, 0, 0, inImage.width, inImage.height, m, true)
                    inImage2 = Bitmap.createBitmap(
                        inImage2,
                        0,
                        0,
                        inImage2.width,
                        inImage2.height,
                        m,
                        true
                    )
                }
                val os3 = BufferedOutputStream(FileOutputStream(outFile))
                val os4 = BufferedOutputStream(FileOutputStream(outFile2))
                inImage.compress(Bitmap.CompressFormat.JPEG, 98, os3)
                inImage2.compress(Bitmap.CompressFormat.JPEG, 98, os4)
                os3.flush()
                os4.flush()
                os3.close()
                os4.close()


                if (passes <= 5) {
                    continue
                }

                emitter.onNext(
                    arrayOf(getCropFile(type).path, outFile2.path).asList()
                )
                if (deleteTempFiles) {
                    File(path1).delete()
                }
                emitter.onComplete()
            } else if (outFilePrevious != null && cropFile1 != null) {
                emitter.onNext(
                    arrayOf(
                        getCropFile(type).path,
                        cropFile1.path
                    ).asList()
                )
                if (deleteTempFiles) {
                    File(path1).delete()
                }
                emitter.onComplete()
            } else {
                // When the first image already fits, both original paths are emitted and neither
                // is deleted.
                emitter.onNext(arrayOf<String>(path1, path2).asList())
                emitter.onComplete()
            }
            isFinish = false
        }
    }


    /**
     * list[0] and list[1] are the two face images; they are sent with the uploaded front image
     * URL. The result arrives through getFaceAndFrontResult.
     */
    fun onCropResult(list: List<String>) {
        KeyboardUtil.showLoading(this)
        viewModel.faceAndFront(list[0], list[1], frontImagePath, serialNumber)
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE stops screenshots and keeps the window content out of screen recordings and
        // the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        messageDialog = MessageDialog(this@OpenCardActivity, onClick = { _, _ -> })
        // This dialog's confirm action finishes the activity; messageDialog's confirm does
        // nothing.
        exitDialog = MessageDialog(this@OpenCardActivity, onClick = { _, _ ->
            finish()
        })

        mViewBinding.back.setOnClickListener {
            // 显示一个带提示的对话框
            exitDialog?.show("确定要退出当前页面吗？")
        }

        // 未签名时提示，确认后打开入网协议
        signTipDialog = MessageDialog(this@OpenCardActivity, onClick = { _, _ ->
            WebActivity.start(this@OpenCardActivity,-1,"入网协议","http://app.example//app/Protocols/serviceContract.html",1)
        })

        // 发送验证码
        smsCodeHelper = SmsCodeButtonHelper(mViewBinding.getSms) { this@OpenCardActivity }

        // The request is sent only for a phone number that passes isPhoneNumber. The
        // getSmsCodeResult observer then starts the countdown or resets the button.
        mViewBinding.getSms.setOnClickListener {
            val phone = mViewBinding.phone.text.toString()

            if (isPhoneNumber(phone)){
                KeyboardUtil.showLoading(this)

                smsCodeHelper?.showSending(phone)
                viewModel.sendSmsCode(phone,"9")
            }
        }
        // 入网协议
        mViewBinding.agreementCheck.setOnClickListener {
            WebActivity.start(this@OpenCardActivity,-1,"入网协议","http://app.example//app/Protocols/serviceContract.html",1)
        }
        mViewBinding.networkAgreement.setOnClickListener {
            WebActivity.start(this@OpenCardActivity,-1,"入网协议","http://app.example//app/Protocols/serviceContract.html",1)

        }

        mViewBinding.businessNotice.setOnClickListener {
            WebActivity.start(this@OpenCardActivity,-1,"业务开展须知","http://app.example/app/fztk.html",0)
        }
        mViewBinding.businessNoticeTitle.setOnClickListener {
            WebActivity.start(this@OpenCardActivity,-1,"业务开展须知","http://app.example/app/fztk.html",0)
        }

        // 同意反诈骗条款
        mViewBinding.antiFraudCheck.setOnClickListener {
            // Each tap flips antiFraudAgreed and the check icon; both commit branches require it
            // to be true.
            if (antiFraudAgreed){
                antiFraudAgreed = false
                mViewBinding.antiFraudCheck.setBackgroundResource(R.drawable.select_no)
            }else{
                mViewBinding.antiFraudCheck.setBackgroundResource(R.drawable.select)
                antiFraudAgreed = true

            }
        }

        mViewBinding.networkAgreement.setOnClickListener {
            WebActivity.start(this@OpenCardActivity,-1,"入网协议","http://app.example//app/Protocols/serviceContract.html",1)

        }

        mViewBinding.signTypeCheck.setOnClickListener {
            // Value 1 shows the selected icon and 2 the unselected one. The icon was already
            // swapped when signType changes.
            if (signType == 1){
                signType = 2
                mViewBinding.signTypeCheck.setBackgroundResource(R.drawable.select_no)
            }else{
                signType = 1
                mViewBinding.signTypeCheck.setBackgroundResource(R.drawable.select)
            }
        }

        // 套餐选择
        mViewBinding.packageText.setOnClickListener {
            // Package choice is only possible outside resubmission mode, and only after a SIM
            // query has supplied providerCode.
            if (extraOrderId.isEmpty()){
                if (providerCode.isNotEmpty()){

                    MelvoBexSetActivity.start(this,providerCode,levelId,preFee, packageRangeTypes)
                }else{
                    ToastUtil.show("请先查询ICCID或扫描条形码")
                }

            }
        }

        // Take opens CameraHelper for the ID slots and ImagePicker.takePhoto for slots 3 and 4.
        // Any other action picks from the gallery with deleteTempFiles false, so the chosen file
        // is neither rescaled nor deleted.
        photoPicker = PhotoSelectDialog(this@OpenCardActivity) { action: PhotoSelectDialog.Action ->
            photoPicker?.dismiss()
            if (action == PhotoSelectDialog.Action.Take) {
                if (pendingType == 1){

                    deleteTempFiles = true
                    CameraHelper.with( this@OpenCardActivity).open(
                        1,
                        2
                    )
                }else if (pendingType == 2){
                    deleteTempFiles = true
                    CameraHelper.with( this@OpenCardActivity).open(
                        2,
                        2
                    )
                }else if (pendingType == 3){
                    deleteTempFiles = true
                    imageSelector?.takePhoto()

                }else if (pendingType == 4){
                    deleteTempFiles = true
                    imageSelector?.takePhoto()
                }
            } else {
                deleteTempFiles = false
                imageSelector?.pickPhoto()
            }
        }

        // pendingType 3 is ignored here, because face images only come from the liveness screen.
        imageSelector = ImagePicker(this@OpenCardActivity) { path ->

            Logger.d("=================")
            if (pendingType == 1){
                onIdFrontPicked(path)
            }else if (pendingType == 2){
                onPersonPhotoPicked(path)
            }else if (pendingType == 3){

            }else if (pendingType == 4){
                onHandHeldPicked(path)
            }
        }

        // 扫码获取ICCID
        mViewBinding.scan.setOnClickListener {

            // A scanned code replaces the ICCID text and starts a query at once.
            ScanLauncher.scan(this){
                mViewBinding.iccid.setText(it)
                queryIccid()

            }

        }
        // 查询ICCID
        mViewBinding.query.setOnClickListener {
            if (mViewBinding.iccid.text.toString().isNotEmpty()){
                queryIccid()
            }else{
                ToastUtil.show("请输入或扫描ICCID")
            }

        }

        mViewBinding.iccid.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Runs for the send action or any event carrying the Enter key.
                queryIccid()
            }
            false // 返回false继续传递事件

        }
        ClickDebouncer(mViewBinding.realNameJustTitle).onClick {
            // With NFC opening (openType 2), the front photo is blocked until an NFC identity has
            // been read.
            if (openType == 2 && nfcName.isEmpty()){
                ToastUtil.show("请先验证身份信息")
            }else{
                checkCameraPermission(1)
            }
        }

        ClickDebouncer(mViewBinding.realNameBackTitle).onClick {
            checkCameraPermission(2)
        }

        ClickDebouncer(mViewBinding.realNameFaceTitle).onClick {
            checkCameraPermission(3)
        }

        ClickDebouncer(mViewBinding.handHeldTitle).onClick {
            checkCameraPermission(4)
        }

        ClickDebouncer(mViewBinding.commit).onClick {
            var phone = ""
            var sms = ""
            // "0" 时需要填写手机号和验证码
            if (propertiesValue == "0") {
                // An invalid phone number or SMS code ends the click silently, with no toast.
                phone = mViewBinding.phone.text.toString()
                if (!isPhoneNumber(phone)) {
                    return@onClick
                }
                sms = mViewBinding.smsCode.text.toString()
                if (!isSmsCode(sms)) {
                    return@onClick
                }
            }
            Logger.d("==========$phone")

            if (extraOrderId.isNotEmpty()) {
                // 返档补提交
                if (!frontBackUploaded) {
                    ToastUtil.show("请上传活体识别")
                    return@onClick
                }
                if (frontImagePath.isEmpty()) {
                    ToastUtil.show("请上传身份证正面")
                    return@onClick
                }
                if (backImagePath.isEmpty()) {
                    ToastUtil.show("请上传身份证反面")
                    return@onClick
                }
                if (handHeldImagePath.isEmpty()) {
                    ToastUtil.show("请上传手持照")
                    return@onClick
                }
                if (!antiFraudAgreed) {
                    ToastUtil.show("请同意反诈骗条款协议")
                    return@onClick
                }
                if (businessLicenseUrl.isEmpty()) {
                    signTipDialog?.show("未完成入网协议签名，请先完成签名")
                    return@onClick
                }

                KeyboardUtil.showLoading(this)

                // Sends the order's own serial number and remark from the intent extras instead of
                // the values from a SIM query.
                viewModel.requestOrderIdCommit(
                    extraOrderId,
                    frontImagePath,
                    backImagePath,
                    handHeldImagePath,
                    idCardNumber,
                    userName,
                    address,
                    sex,
                    birthday,
                    extraSerialNumber,
                    extraRemark,
                    expiryDate,
                    simCardNo,
                    faceImageUrl,
                    faceImageTwo,
                    signType.toString(),
                    businessLicenseUrl
                )
            } else {
                // The ICCID is read from the text field again at commit, replacing the value
                // stored by the last query.
                simCardNo = mViewBinding.iccid.text.toString()
                if (simCardNo.isEmpty()) {
                    ToastUtil.show("请扫码或输入ICCID")
                    return@onClick
                }
                if (!frontBackUploaded) {
                    ToastUtil.show("请上传活体识别")
                    return@onClick
                }
                if (packageId.isEmpty()) {
                    ToastUtil.show("请先查询套餐")
                    return@onClick
                }
                val puk = mViewBinding.puk.text.toString()
                if (puk.isEmpty()) {
                    ToastUtil.show("请输入PUK号码")
                    return@onClick
                }
                if (openType == 2 && nfcName == "") {
                    ToastUtil.show("请验证识别身份证")
                    return@onClick
                }
                if (frontImagePath.isEmpty()) {
                    ToastUtil.show("请上传身份证正面")
                    return@onClick
                }
                if (backImagePath.isEmpty()) {
                    ToastUtil.show("请上传身份证反面")
                    return@onClick
                }
                if (handHeldImagePath.isEmpty()) {
                    ToastUtil.show("请上传手持照")
                    return@onClick
                }
                if (!antiFraudAgreed) {
                    ToastUtil.show("请同意反诈骗条款协议")
                    return@onClick
                }
                if (businessLicenseUrl.isEmpty()) {
                    signTipDialog?.show("未完成入网协议签名，请先完成签名")
                    return@onClick
                }

                KeyboardUtil.showLoading(this)
                // The response message arrives through getOpenCardMessage, which shows it and
                // finishes the activity.
                viewModel.requestOpenCard(
                    frontImagePath, // 身份证正面
                    backImagePath,  // 身份证反面
                    handHeldImagePath, // 手持照
                    idCardNumber,
                    userName,
                    address,
                    sex,
                    birthday,
                    serialNumber,
                    userId,
                    customerId,
                    brandCode,
                    packageId,
                    providerCode,
                    simCardNo,
                    openMode,
                    packageKindCode,
                    shutDownFlag,
                    expiryDate,
                    regionCode,
                    departId,
                    staffId,
                    provinceCode,
                    phone, // 手机号
                    sms, // 短信验证码
                    faceImageUrl,
                    faceImageTwo,
                    signType.toString(),
                    businessLicenseUrl,
                    puk,
                )
            }
        }
    }



    override fun getLayoutResId3(): Int {
        return R.layout.activity_open_crad
    }


    // region观察者们
    override fun initData() {

        // 短信
        viewModel.getSmsCodeResult().observe(this){
            KeyboardUtil.hideLoading()
            // Success starts the helper's countdown. An error sends message 0 to the helper's
            // handler and shows the server description.
            if (it is NetResult.Success) {
                smsCodeHelper?.timer?.start()
            }else if (it is NetResult.Error){
                smsCodeHelper?.handler?.sendEmptyMessage(0)
                ToastUtil.show(it.exception.respDesc)
            }
        }

        // 身份证正面生日
        viewModel.getFrontUploadResult().observe(this){
            // Expects a compact yyyyMMdd string: "19900815" becomes "1990-08-15" before checkAge,
            // which receives the whole upload result as well.
            val year = it.birthday.subSequence(0, 4)
            val month = it.birthday.subSequence(4, 6)
            val day = it.birthday.subSequence(6, it.birthday.length)
            val birthday = "$year-$month-$day"
            viewModel.checkAge("1",birthday,it)
        }

        // 验证是否成年
        viewModel.getCheckAgeResult().observe(this){
            // When isCheckAge is false, the returned message is shown and no front data is stored.
            if (it.isCheckAge){
                // 无需NFC比对
                if (nfcName == "1"){
                    mViewBinding.realNameJustStatus.text = "已上传"
                    // Only camera captures have their local file deleted after the upload.
                    if (deleteTempFiles) {
                        File(it.path).delete()
                    }
                    frontImagePath = it.url
                    sex = it.sex
                    birthday = it.birthday
                    idCardNumber = it.idcard
                    userName = it.name
                    address = it.address
                }else{
                    // 与NFC读取的姓名和身份证号比对
                    if (it.name.trim() == formatText(nfcName).trim() && it.idcard.trim() == formatText(nfcIdCardNumber).trim()){
                        mViewBinding.realNameJustStatus.text = "已上传"
                        if (deleteTempFiles) {
                            File(it.path).delete()
                        }
                        frontImagePath = it.url
                        sex = it.sex
                        birthday = it.birthday
                        idCardNumber = formatText(nfcIdCardNumber).trim()
                        userName = formatText(nfcName).trim()
                        address = formatText(nfcAddress).trim()
                    }else{
                        // On a mismatch, the NFC and OCR values are logged with the device model,
                        // and frontImagePath stays empty, so commit will still ask for the front
                        // photo.
                        val model = Build.MODEL
                        viewModel.requestInsertErrorLog(serialNumber,"返档开卡NFC比对错误"
                            , "{nfcName:$nfcName,name:${it.name},nfcIdcard:${nfcIdCardNumber},idcard:${it.idcard},nfcaddress:${nfcAddress},address:${it.address}}"
                            ,model)
                        ToastUtil.show("识别失败,请重新上传")
                    }
                }




            }else{
                messageDialog?.show(it.message)
            }
        }


        // 身份证反面
        viewModel.getBackUploadResult().observe(this){
            mViewBinding.realNameBackStatus.text = "已上传"

            Logger.d("======${it.path}")
            if (deleteTempFiles) {
                File(it.path).delete()
            }
            // The expiry date comes from the back of the card and is sent with either commit.
            expiryDate = it.expiredate

            backImagePath = it.url


        }

        // 活体识别
        viewModel.getVerifyResult().observe(this){
            // This path only marks liveness as done; it does not store any face URLs.
            frontBackUploaded = true
            mViewBinding.realNameFaceStatus.text = "已上传"
        }
        viewModel.getFaceAndFrontResult().observe(this){
            mViewBinding.realNameFaceStatus.text = "已上传"
            // Stores both face URLs sent with the commit, and marks liveness as done.
            faceImageUrl = it.imageFaceOneUrl
            faceImageTwo = it.faceTwo
            frontBackUploaded = true
            if (deleteTempFiles) {
                File(it.path).delete()
            }
        }
        // 手持照或入网协议签名
        viewModel.getHandHeldResult().observe(this){
            // "1111" is the tag used by both signature uploads; any other value is a hand-held
            // photo.
            if (it.phone != "1111"){
                mViewBinding.handHeldStatus.text = "已上传"
                handHeldImagePath = it.imageUrl
            }else{
                // 入网协议签名
                Logger.d("-----------${it.imageUrl}")
                businessLicenseUrl = it.imageUrl
                mViewBinding.agreementCheck.setBackgroundResource(R.drawable.select)

                agreementSigned = true

            }

        }

        viewModel.getFaceVerifyResult().observe(this){
            mViewBinding.handHeldStatus.text = "已上传"
            // The hand-held photo uploaded through faceVerify fills the same field as the
            // getHandHeldResult path.
            handHeldImagePath = it.imageUrl
        }


        viewModel.getOpenCardMessage().observe(this){
            ToastUtil.show(it)
            // Reached after either commit request, and closes the screen.
            finish()
        }
        viewModel.getFrontBackSysProperties().observe(this){
            // The value is parsed with toInt, so the setting must be numeric text.
            mainProperties = it.properties.toInt()
        }
        viewModel.getBaiDuSysProperties().observe(this){
            subProperties = it.properties.toInt()
        }
        viewModel.getOpenPhoneSmsProperties().observe(this){
            propertiesValue = it.properties
            Logger.d("========${it.properties}")
            // 1:不展示
            if (it.properties == "1"){
                mViewBinding.phone.visibility = View.GONE
                mViewBinding.phoneLayout.visibility = View.GONE
                mViewBinding.smsCode.visibility = View.GONE
                mViewBinding.getSms.visibility = View.GONE
                mViewBinding.smsCodeLayout.visibility = View.GONE
            }else{
                mViewBinding.phone.visibility = View.VISIBLE
                mViewBinding.phoneLayout.visibility = View.VISIBLE
                mViewBinding.smsCode.visibility = View.VISIBLE
                mViewBinding.getSms.visibility = View.VISIBLE
                mViewBinding.smsCodeLayout.visibility = View.VISIBLE
            }


        }


        viewModel.getSimCardNoResult().observe(this){
            // The query result fills every account, region and package field that requestOpenCard
            // sends. A later package choice replaces packageId, providerCode, brandCode and
            // packageKindCode.
            serialNumber = it.serialNumbers
            mViewBinding.number.text = "号码:${it.serialNumbers}"
            mViewBinding.numberLocation.text = "号码归属地:${it.provinceName}"
            mViewBinding.packageText.text = "号码套餐:${it.packageName}"

            userId = it.userId
            customerId = it.custId
            regionCode = it.regionCode
            departId = it.departId
            provinceCode = it.provinceCode
            staffId = it.staffId
            preFee = it.preFee
            levelId = it.levelId
            shutDownFlag = it.isShutDown
            packageKindCode = it.packageKindCode
            packageId = it.packageId
            brandCode = it.brandCode
            providerCode = it.providerCode
            openMode = it.openMode
            packageRangeTypes = it.packageRangeType
            // simCardNo records the ICCID text at query time; commit reads the field again.
            simCardNo = mViewBinding.iccid.text.toString()
            if (it.packageId == "10005317"){
                if (packageDialog == null){
                    packageDialog = MessageDialog(this, onClick = {  _, _  -> }, onCancelClick = {  })
                }
                packageDialog?.show("开户当月该号码必须单次充值≥50元才能享受赠送流量优惠",998)
            }
        }
        viewModel.getOrderIdResult().observe(this){
            // In resubmission mode the location line shows providerCode, and simCardNo comes from
            // the stored order, not from the input field.
            mViewBinding.number.text = "号码:${it.serialNumber}"
            mViewBinding.numberLocation.text = "号码归属地:${it.providerCode}"
            mViewBinding.packageText.text = "号码套餐:${it.packageName}"
            simCardNo = it.simCardNo
        }


        val intent = intent
        // The extras are read after all observers are registered, so responses to the requests
        // started below are delivered.
        extraOrderId = intent.getStringExtra(KEY_OBJECT1) ?: ""

        extraSerialNumber = intent.getStringExtra(KEY_OBJECT2) ?: ""
        extraRemark = intent.getStringExtra(KEY_OBJECT3) ?: ""
        val type = intent.getStringExtra(KEY_OBJECT4) ?: ""
        openType =  intent.getIntExtra(KEY_OBJECT5,0)
        // For any value other than 2, the NFC controls are hidden and nfcName is set to "1", so
        // the check-age step takes the OCR fields directly.
        if(openType == 2){
            mViewBinding.identify.visibility = View.VISIBLE
            mViewBinding.identifyStatus.visibility = View.VISIBLE
        }else{
            mViewBinding.identify.visibility = View.GONE
            mViewBinding.identifyStatus.visibility = View.GONE
            nfcName = "1"
        }

        mViewBinding.identify.setOnClickListener {
            checkReadPermission()
        }

        // The value "11" hides the location line and the sign-type controls.
        if (type == "11"){
            mViewBinding.numberLocation.visibility = View.GONE
            mViewBinding.signTypeCheck.visibility = View.GONE
            mViewBinding.signTypeTitle.visibility = View.GONE
        }else{
            mViewBinding.numberLocation.visibility = View.VISIBLE
            mViewBinding.signTypeCheck.visibility = View.VISIBLE
            mViewBinding.signTypeTitle.visibility = View.VISIBLE
        }
        // 按订单号补提交
        if (extraOrderId.isNotEmpty()){
            // Forcing "1" for both values makes commit skip phone and SMS checks and makes
            // check-age skip the NFC comparison.
            propertiesValue = "1"
            nfcName = "1"
            mViewBinding.iccid.visibility = View.GONE
            mViewBinding.scan.visibility = View.GONE
            mViewBinding.query.visibility = View.GONE
            mViewBinding.numberLocation.visibility = View.GONE
            KeyboardUtil.showLoading(this)
            // The order details come back through the getOrderIdResult observer.
            viewModel.requestSecondSubmissionInfo(extraOrderId)
            mViewBinding.puk.visibility = View.GONE
            mViewBinding.pukLayout.visibility = View.GONE
            mViewBinding.identify.visibility = View.GONE
            mViewBinding.identifyStatus.visibility = View.GONE
            mViewBinding.identifyHint.visibility = View.GONE
            mViewBinding.phone.visibility = View.GONE
            mViewBinding.phoneLayout.visibility = View.GONE
            mViewBinding.smsCode.visibility = View.GONE
            mViewBinding.getSms.visibility = View.GONE
            mViewBinding.smsCodeLayout.visibility = View.GONE

        }else{
            viewModel.loadOpenPhoneSmsProperties()
        }



        // Both settings are requested in either mode. Until they arrive, mainProperties stays 0,
        // so the photo slots open the chooser.
        viewModel.loadFrontBackSysProperties()
        viewModel.loadBaiDuSysProperties()


    }



    override fun onDestroy() {
        super.onDestroy()
        // Only the most recent compression subscription is held in disposable. The bus
        // subscription is disposed through compositeDisposable.
        disposable?.dispose()
        compositeDisposable.dispose()
    }


}
