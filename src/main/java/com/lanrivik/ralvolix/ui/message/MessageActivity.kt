/*
 * Collects what a card order needs (ID card front and back photos, a face photo or liveness
 * result, name, ID number, address, contact phone, region and courier) and submits it through
 * MessageViewModel.requestData. Photo taps go through selectImage, which requests camera and
 * storage permission and then opens PhotoSelectDialog, ImageSelector, ImagePicker or the liveness
 * activity, depending on flags loaded in initData. Each returned file is scaled and recompressed
 * on an IO thread, then handed to the matching view model upload. The shared field requestCode
 * records which photo slot is in progress, and the compression callback, the picker callback and
 * the dialog action all branch on it, so it must be set before a picker opens. LiveData results
 * observed in initData fill in the URLs and form fields that the pay button checks.
 */
package com.lanrivik.ralvolix.ui.message

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import assets.save
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityMessageBinding
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.dialog.express.ExpressDialog
import com.lanrivik.ralvolix.entity.ExpressEntity
import com.lanrivik.ralvolix.entity.MyCardsListEntity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.ZallaLioEntity
import com.lanrivik.ralvolix.ui.message.dialog.CardOpeningGuidanceDialog
import app.common.ImagePicker
import common.LoadingUtil
import app.common.ToastUtil
import common.getLocalIpAddress
import common.isChineseName
import common.isValidPhone
import common.setInputFilters
import app.config.FaceConfig
import location.LocationHelper
import log.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import photoselect.PhotoSelectDialog
import io.reactivex.Observable
import selector.ImageSelector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tips.MessageDialog
import io.reactivex.disposables.Disposable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class MessageActivity : BaseActivity<MessageViewModel, ActivityMessageBinding>() {

    companion object {
        /**
         * Puts the product entity under keyObject4 and the phone number under "phoneNumber".
         * initViews reads both back and falls back to default-constructed entities when an extra
         * is missing, so callers must pass both to get real fees and order fields.
         */
        fun start(ctx: Context, data: ZallaLioEntity, bean: PhoneNumber) {
            val intent = Intent(ctx, MessageActivity::class.java)
            intent.putExtra(keyObject4, data)
            intent.putExtra("phoneNumber", bean) // 传递 PhoneNumber 对象
            ctx.startActivity(intent)
        }
    }

    private var imagePicker: ImagePicker? = null
    private var expressDialog: ExpressDialog? = null
    private var cityDialog: CityDialog? = null
    /**
     * Filled from the view model in initData. A value of 0 makes selectImage show
     * PhotoSelectDialog, and any other value goes straight to ImageSelector or ImagePicker. It
     * stays 0 until the value arrives.
     */
    private var smrzProperties = 0
    /**
     * A value of 0 routes the face slot to FaceLivenessExp1Activity, and other values route it to
     * an album pick. A value of 1 also retitles the face label in initData.
     */
    private var huotiorProperties = 0
    /**
     * Toggled by selectWhiteIccidText. When true, messageLayout is hidden, extraInfo is cleared,
     * the pay button takes its short branch, and requestData receives "1" instead of "0" as its
     * second-to-last argument.
     */
    private var isChecked = false
    private var photoActionDialog: PhotoSelectDialog? = null
    private var cardOpeningGuidanceDialog: CardOpeningGuidanceDialog? = null
    private var tipDialog: MessageDialog? = null
    /**
     * This field and mCameraHelper are created on the first selectImage call. The requester is
     * built around the LocationHelper instance.
     */
    var mPermissionHelper: PermissionRequester? = null
    var mCameraHelper: LocationHelper? = null

    /**
     * Holds the subscription from the most recent startImageCompression call. onDestroy disposes
     * whichever one is held then.
     */
    private var disposable: Disposable? = null

    override fun getLayoutResId() = R.layout.activity_message

    override val viewModel: MessageViewModel by inject()
    /**
     * Set to the first courier's id when the list arrives, or to the courier picked in
     * ExpressDialog. It is sent only by the full submit branch; the short branch sends "0".
     */
    private var expressId = ""
    private var idCardNumber = ""
    private var realName = ""
    private var payerName = ""
    private var provinceCode = ""
    private var extraInfo = ""
    /**
     * These upload URLs both gate and guard the photo slots. selectImage opens a picker only while
     * the slot's URL is empty, so tapping an uploaded slot does nothing. The face slot also needs
     * idCardFrontUrl, because faceAndFront receives it.
     */
    private var idCardFrontUrl = ""
    private var idCardBackUrl = ""
    private var faceImageUrl = ""
    private var faceImageTwoUrl = ""
    /**
     * Set in initViews from the path that saveAssets returns for faceidmodel.bin. That value is
     * force-unwrapped, so a null return throws during initViews.
     */
    private var faceModelPath = ""
    private var cityCode = ""
    /**
     * businessCode and sourceCode are fixed values passed to requestData. brandCode starts as
     * "X001" and is replaced at submit time by the product's brandCode when that is non-empty.
     */
    private val businessCode = "210"
    private var brandCode = "X001"
    private val sourceCode = "ZT"
    /**
     * Set by the CityDialog callback. At submit time it is prefixed to the detail address text to
     * form the delivery address.
     */
    private var regionName = "" // 省市区县
    private var idCardAddress = ""
    private var faceStatus = ""
    /**
     * Mirrored from editPhoneEdit by a text watcher. The full submit branch requires isValidPhone
     * to pass on it.
     */
    var contactPhone = ""
    var contactEmail = "placeholder@example.com"
    /**
     * Starts at -1, which matches no branch. Slots use 1 for front, 2 for back, 3 for face and 4
     * for handHeldTitleText. The value persists between calls, so asynchronous callbacks act for
     * whichever slot was set last, not the one that started them.
     */
    private var requestCode = -1
    /**
     * Every list the view model posts is appended here. ExpressDialog receives it through its
     * second callback.
     */
    private var expressList: MutableList<ExpressEntity> = ArrayList()
    private var myCardsList = ArrayList<MyCardsListEntity>()
    private var baiduProperties = 1

    //用于保存勾选的选项状态
    private var isHandleCheck = false

    /**
     * A new callback is assigned on every call so that it captures this call's type. Branching
     * happens only when onResult reports granted; a denial or onSettingsRequested does nothing.
     * Example: type 2 with smrzProperties 1 and an empty idCardBackUrl sets requestCode to 2 and
     * opens ImageSelector with 2 and 1. onActivityResult then handles that result under request
     * code 2.
     */
    fun selectImage(type: Int) {

        if (mCameraHelper == null) {
            mCameraHelper = LocationHelper(this)
        }
        if (mPermissionHelper == null && mCameraHelper != null) {
            mPermissionHelper = PermissionRequester(this, mCameraHelper!!)
        }
        // 请求相机权限
        mPermissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    if (type == 1) {
                        // 实名认证的身份证正面
                        if (idCardFrontUrl.isEmpty()) {
                            requestCode = 1
                            if (smrzProperties == 0) {
                                photoActionDialog?.show()
                            } else {
                                ImageSelector.of(this@MessageActivity)
                                    .open(1, 1)
                            }
                        }
                    } else if (type == 2) {
                        if (idCardBackUrl.isEmpty()) {
                            requestCode = 2
                            if (smrzProperties == 0) {
                                photoActionDialog?.show()
                            } else {
                                ImageSelector.of(this@MessageActivity)
                                    .open(2, 1)
                            }
                        }
                    } else if (type == 3) {
                        // The face slot refuses to start until the front side has an uploaded URL,
                        // and shows a toast instead.
                        if (idCardFrontUrl.isNotEmpty()) {
                            if (faceImageUrl.isEmpty()) {
                                //活体检测
                                if (smrzProperties == 0) {
                                    // Only this path sets requestCode 3 before the dialog opens.
                                    // The dialog's Take action then calls imagePicker.takePhoto
                                    // for slot 3.
                                    requestCode = 3
                                    photoActionDialog?.show()
                                } else {
                                    // The liveness activity is started with
                                    // FaceConfig.licenseVersion as its request code.
                                    // onActivityResult compares against the same value to read the
                                    // two returned image paths.
                                    if (huotiorProperties == 0) {
                                        startActivityForResult(
                                            Intent(
                                                this@MessageActivity,
                                                FaceLivenessExp1Activity::class.java
                                            ),
                                            FaceConfig.licenseVersion
                                        )
                                    } else {
                                        requestCode = 3
                                        // The album result returns through the ImagePicker
                                        // callback in initViews. That callback sees requestCode 3
                                        // and calls processFaceImage.
                                        imagePicker?.pickFromAlbum(1)
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast("请先上传身份证正面")
                        }
                    } else if (type == 4) {
                        // The hand-held slot proceeds only while faceStatus is empty. Its album
                        // pick passes smrzProperties as the argument.
                        if (faceStatus.isEmpty()) {
                            requestCode = 4
                            if (smrzProperties == 0) {
                                photoActionDialog?.show()
                            } else {
                                imagePicker?.pickFromAlbum(smrzProperties)
                            }
                        }
                    }
                }

            }

            override fun onSettingsRequested() {
            }
        }
        mPermissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Maps a type to a fixed file name in externalCacheDir, so a repeated compression of the same
     * type overwrites the earlier output. Every type other than 0, 1 and 2 shares pictureCrop.jpg.
     * For example, processFaceImage with requestCode 3 or 4 writes pictureCrop.jpg.
     */
    private fun getCropFile(type: Int): File {
        if (type == 0) {
            return File(externalCacheDir, "idCardFrontCrop.jpg")
        } else if (type == 1) {
            return File(externalCacheDir, "idCardBackCrop.jpg")
        } else if (type == 2) {
            return File(externalCacheDir, "personCrop.jpg")
        }
        return File(externalCacheDir, "pictureCrop.jpg")
    }

    /**
     * All three process methods show the loading indicator before compression starts. It is
     * dismissed only by a decode failure or the error handler; otherwise the later upload flow
     * handles it.
     */
    private fun processBackImage(path: String) {
        LoadingUtil.showLoading(this)
        startImageCompression(2, path)
    }

    private fun processFrontImage(path: String) {
        LoadingUtil.showLoading(this)
        startImageCompression(1, path)
    }

    /**
     * Passes the current requestCode as the crop type, so slots 3 and 4 both resolve to
     * pictureCrop.jpg.
     */
    private fun processFaceImage(path: String) {
        LoadingUtil.showLoading(this)
        startImageCompression(requestCode, path)
    }

    //资源压缩
    private fun startImageCompression(type: Int, path: String) {
        disposable =
            Observable.create<String> { emitter ->
                val bitmap = BitmapFactory.decodeFile(path)
                Logger.d("--------$bitmap")
                // If BitmapFactory returns null, the emitter neither emits nor completes. Only the
                // loading indicator is dismissed, from inside the create block on the IO
                // scheduler.
                bitmap?.let {
                    val cropFile = getCropFile(type)
                    val matrix = Matrix()
                    matrix.setScale(0.6f, 0.6f)
                    val result = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width,
                        bitmap.height, matrix, true
                    )
                    // The stream is flushed and closed before the path is emitted, so the uploader
                    // reads a complete file. An exception thrown while writing reaches the error
                    // handler, which logs it and dismisses loading.
                    val bos = BufferedOutputStream(FileOutputStream(cropFile))
                    result.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                    bos.flush()
                    bos.close()
                    emitter.onNext(getCropFile(type).path)
                    emitter.onComplete()
                } ?: kotlin.run {
                    // 确保在 Bitmap 解码失败时，进行对应的处理
                    LoadingUtil.dismissLoading()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Slots 3 and 4 make the same call. faceAndFront gets the compressed face
                    // path, an empty second path and the front-side URL.
                    if (requestCode == 1) {
                        Logger.d("+=========$it")
                        viewModel.uploadFront(it)
                    } else if (requestCode == 2) {
                        viewModel.uploadBack(it)
                    } else if (requestCode == 3) {
                        viewModel.faceAndFront(it, "", idCardFrontUrl)
                    } else if (requestCode == 4) {
                        viewModel.faceAndFront(it, "", idCardFrontUrl)
                    }
                }, { error ->
                    Logger.d("--------$error")
                    LoadingUtil.dismissLoading()
                })
    }

    /**
     * The checks run in order. First, resultCode 17 is treated as an ImageSelector result whatever
     * the request code, and only request codes 1 and 2 act on it. Next, the liveness request code
     * is checked. Everything else goes to imagePicker.handleResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 17) {
            val path = ImageSelector.getPath(data)
            // A missing or empty path ends handling silently and leaves the slot's URL empty.
            if (path == null || path.isEmpty()) return
            if (requestCode == 1) {
                processFrontImage(path)
            } else if (requestCode == 2) {
                processBackImage(path)
            }
        } else if (requestCode == FaceConfig.licenseVersion) {
            if (data != null) {
                // The liveness activity returns a "path" list. Element 0 is passed as the first
                // face image and element 1 as the second, with no size check, so the list must
                // hold at least two entries.
                val path = data.getStringArrayListExtra("path")
                if (path != null) {
                    LoadingUtil.showLoading(this)
                    val path2 = path[0]
                    val path1 = path[1]
                    viewModel.faceAndFront(path2, path1, idCardFrontUrl)
                }
            }
        } else {
            imagePicker?.handleResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an in-flight compression, so its result is not delivered after the activity is
        // gone.
        disposable?.dispose()
    }

    override fun onStart() {
        super.onStart()
        setPageName("选卡提交")
    }

    /**
     * Creates the dialogs, the picker and every listener that selectImage and the callbacks depend
     * on. It ends by requesting the courier list and the user's white cards.
     */
    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps this screen, which shows ID data and photos, out of screenshots and
        // screen recordings.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // 根据模型名字，从assets中拷贝模型
        val model = save().saveAssets(this, "faceidmodel.bin", "model")
        // 设置模型的绝对路径
        faceModelPath = model!!
        mViewBinding.addressDetailEdit.setInputFilters()
        cardOpeningGuidanceDialog = CardOpeningGuidanceDialog()
        cardOpeningGuidanceDialog?.show(supportFragmentManager, "cardopening")
        tipDialog = MessageDialog(this, { _, _ -> })
        // For the Take action, branches on requestCode: the two ID sides reopen ImageSelector with
        // the same arguments as selectImage, and the two face slots call takePhoto. Any other
        // action calls imagePicker.cancel.
        photoActionDialog = PhotoSelectDialog(this) { action ->
            photoActionDialog?.dismiss()
            if (action === PhotoSelectDialog.Action.Take) {
                if (requestCode == 1) {
                    ImageSelector.of(this@MessageActivity)
                        .open(1, 1)
                } else if (requestCode == 2) {
                    ImageSelector.of(this@MessageActivity)
                        .open(2, 1)
                } else if (requestCode == 3) {
                    imagePicker?.takePhoto()
                    //人脸识别
                } else if (requestCode == 4) {
                    imagePicker?.takePhoto()
                }
            } else {
                imagePicker?.cancel()
            }
        }
        // Clearing the check shows messageLayout again. Setting it clears extraInfo, so a hidden
        // section never sends stale extra info.
        mViewBinding.selectWhiteIccidText.setOnClickListener {
            if (isChecked) {
                isChecked = false
                mViewBinding.selectWhiteIccidRightIcon.setBackgroundResource(R.drawable.select_no)
                mViewBinding.messageLayout.visibility = View.VISIBLE
            } else {
                extraInfo = ""
                isChecked = true
                mViewBinding.selectWhiteIccidRightIcon.setBackgroundResource(R.drawable.select)
                mViewBinding.messageLayout.visibility = View.GONE
            }
        }
        // These watchers copy text into fields because the pay button reads only the fields. When
        // idCardFrontResult fills the views, it also sets the fields directly.
        mViewBinding.nameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                realName = mViewBinding.nameText.text.toString()
            }
        })
        mViewBinding.idCardText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                idCardNumber = mViewBinding.idCardText.text.toString()
            }
        })
        mViewBinding.idCardAddressText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                idCardAddress = mViewBinding.idCardAddressText.text.toString()
            }
        })

        mViewBinding.backButton.setOnClickListener { finish() }
        mViewBinding.agreementText.setOnClickListener {
            WebActivity.launcher.start(this,0)
        }
        // Missing extras fall back to default-constructed entities, so the screen still opens. The
        // fee and order fields then come from those defaults.
        val bean: ZallaLioEntity =
            intent.getParcelableExtra<ZallaLioEntity>(keyObject4) ?: ZallaLioEntity()
        Logger.d("===================$bean")
        val phoneNumber: PhoneNumber =
            intent.getParcelableExtra<PhoneNumber>("phoneNumber") ?: PhoneNumber()
        // The fee sum is the larger of the price times 100 and the pre-deposit, kept as a string.
        // Example: price 99 gives 9900; with pre-deposit "5000" the sum is "9900", and with
        // "20000" it is "20000".
        val feeSum = if ((bean.price.toInt() * 100) > phoneNumber.preDeposit.toInt()) {
            (bean.price.toInt() * 100).toString()
        } else {
            phoneNumber.preDeposit
        }
        // Checks run in order and stop at the first failure, which shows its toast. Both branches
        // always require the front URL, the back URL and the face URL.
        mViewBinding.payButton.setOnClickListener {
            payerName = realName
            if (!bean.brandCode.isNullOrEmpty()) {
                brandCode = bean.brandCode
            }
            Logger.d("=====$idCardNumber======${idCardNumber.length}")
            if (idCardFrontUrl.isNotEmpty()) {
                if (idCardBackUrl.isNotEmpty()) {
                    if (faceImageUrl.isNotEmpty()) {
                        // The full branch runs only when myCardsList is empty and isChecked is
                        // false. It adds the name, ID and address checks: a Chinese name, a
                        // non-empty 18-character ID number, an ID address, a valid phone, a detail
                        // address, a chosen region and the agreement.
                        if (myCardsList.size <= 0 && !isChecked) {
                            if (realName.isNotEmpty()) {
                                if (isChineseName(realName)) {
                                    if (idCardNumber.isNotEmpty()) {
                                        if (idCardAddress.isNotEmpty()) {
                                            if (idCardNumber.length == 18) {
                                                if (isValidPhone(contactPhone)) {
                                                    if (mViewBinding.addressDetailEdit.text.toString().isNotEmpty()) {
                                                        if (regionName.isNotEmpty()) {
                                                            if (isHandleCheck) {
                                                                LoadingUtil.showLoading(this)
                                                                // The arguments are positional and must follow the
                                                                // view model's parameter order. The price is sent
                                                                // times 100, next to the pre-deposit and feeSum, and
                                                                // the address argument concatenates the region and
                                                                // the detail text.
                                                                viewModel.requestData(
                                                                    phoneNumber.tradeId,
                                                                    businessCode,
                                                                    sourceCode,
                                                                    bean.id.toString(),
                                                                    brandCode,
                                                                    phoneNumber.netTypeCode,
                                                                    phoneNumber.serialNumber,
                                                                    phoneNumber.providerCode,
                                                                    getLocalIpAddress(),
                                                                    "1",
                                                                    (bean.price.toInt() * 100).toString(),
                                                                    phoneNumber.preDeposit,
                                                                    feeSum,
                                                                    "0",
                                                                    "",
                                                                    extraInfo,
                                                                    "0",
                                                                    "1",
                                                                    idCardNumber,
                                                                    payerName,
                                                                    idCardFrontUrl,
                                                                    idCardBackUrl,
                                                                    faceImageUrl,
                                                                    regionName + mViewBinding.addressDetailEdit.text.toString(),
                                                                    contactPhone,
                                                                    contactEmail,
                                                                    phoneNumber.provinceCode,
                                                                    phoneNumber.regionCode,
                                                                    "",
                                                                    "",
                                                                    idCardAddress,
                                                                    "",
                                                                    "",
                                                                    "",
                                                                    payerName,
                                                                    "",
                                                                    phoneNumber.levelId,
                                                                    "",
                                                                    expressId,
                                                                    phoneNumber.disCountPrice,
                                                                    bean.productId,
                                                                    bean.productName,
                                                                    if (isChecked) {
                                                                        "1"
                                                                    } else {
                                                                        "0"
                                                                    },
                                                                    faceImageTwoUrl
                                                                )
                                                            } else {
                                                                ToastUtil.showToast("请同意入网协议")
                                                            }
                                                        } else {
                                                            ToastUtil.showToast("请选择所在地区")
                                                        }
                                                    } else {
                                                        ToastUtil.showToast("请输入收货人详细地址")
                                                    }
                                                }
                                            } else {
                                                ToastUtil.showToast("身份证格式不正确")
                                            }
                                        } else {
                                            ToastUtil.showToast("请输入身份证地址")
                                        }
                                    } else {
                                        ToastUtil.showToast("请输入身份证号")
                                    }
                                } else {
                                    ToastUtil.showToast("请填写正确的姓名")
                                }
                            } else {
                                ToastUtil.showToast("请输入姓名")
                            }
                        } else {
                            // The short branch checks only the agreement. It sends "0" in the slot
                            // where the full branch sends expressId, and the other arguments are
                            // the same.
                            if (isHandleCheck) {
                                LoadingUtil.showLoading(this)
                                viewModel.requestData(
                                    phoneNumber.tradeId,
                                    businessCode,
                                    sourceCode,
                                    bean.id.toString(),
                                    brandCode,
                                    phoneNumber.netTypeCode,
                                    phoneNumber.serialNumber,
                                    phoneNumber.providerCode,
                                    getLocalIpAddress(),
                                    "1",
                                    (bean.price.toInt() * 100).toString(),
                                    phoneNumber.preDeposit,
                                    feeSum,
                                    "0",
                                    "",
                                    extraInfo,
                                    "0",
                                    "1",
                                    idCardNumber,
                                    payerName,
                                    idCardFrontUrl,
                                    idCardBackUrl,
                                    faceImageUrl,
                                    regionName + mViewBinding.addressDetailEdit.text.toString(),
                                    contactPhone,
                                    contactEmail,
                                    phoneNumber.provinceCode,
                                    phoneNumber.regionCode,
                                    "",
                                    "",
                                    idCardAddress,
                                    "",
                                    "",
                                    "",
                                    payerName,
                                    "",
                                    phoneNumber.levelId,
                                    "",
                                    "0",
                                    phoneNumber.disCountPrice,
                                    bean.productId,
                                    bean.productName,
                                    if (isChecked) {
                                        "1"
                                    } else {
                                        "0"
                                    },
                                    faceImageTwoUrl
                                )
                            } else {
                                ToastUtil.showToast("请同意入网协议")
                            }
                        }
                    } else {
                        ToastUtil.showToast("请活体识别")
                    }
                } else {
                    ToastUtil.showToast("请上传身份证反面")
                }
            } else {
                ToastUtil.showToast("请上传身份证正面")
            }
        }
        // Only the agreement state and its icon change here. The requirement is enforced when the
        // pay button is pressed.
        mViewBinding.selectIcon.setOnClickListener {
            if (isHandleCheck) {
                isHandleCheck = false
                mViewBinding.selectIcon.setBackgroundResource(R.drawable.select_no)
            } else {
                mViewBinding.selectIcon.setBackgroundResource(R.drawable.select)
                isHandleCheck = true
            }
        }
        // The callback receives the region name, province code and city code. It shows the name in
        // addressText and stores all three fields.
        cityDialog = CityDialog(
            1,
            { queryName, provinceCode, cityCod ->
                mViewBinding.addressText.text = queryName
                this.regionName = queryName
                this.provinceCode = provinceCode
                this.cityCode = cityCod
            },
            "选择邮寄地址"
        )

        // The first lambda stores the chosen courier's id and name and closes the dialog. The
        // second lambda gives the dialog the current expressList.
        expressDialog = ExpressDialog({ expressEntity ->

            this.expressId = expressEntity.id.toString()
            mViewBinding.expressText.text = expressEntity.expressName
            expressDialog?.dismiss()
        }, {
            // 将 expressList 数据传递给 expressDialog
            expressDialog?.updateExpressList(this.expressList)
        })
        // 显示快递选择对话框
        mViewBinding.selectExpressText.setOnClickListener {
            expressDialog?.show(supportFragmentManager, "express")
        }


        mViewBinding.addressText.setOnClickListener {
            cityDialog?.show(supportFragmentManager, "message")
        }


        // Album and camera results arrive here and are routed by requestCode. The ID sides go to
        // the front and back processors, and both face slots go to processFaceImage.
        imagePicker = ImagePicker(this) { path ->
            Logger.d("=================")
            if (requestCode == 1) {
                processFrontImage(path)
            } else if (requestCode == 2) {
                processBackImage(path)
            } else if (requestCode == 3) {
                processFaceImage(path)
            } else if (requestCode == 4) {
                processFaceImage(path)
            }
        }

        // Each label maps to a slot number: front 1, back 2, face 3 and hand-held 4.
        mViewBinding.realNameJustTitleText.setOnClickListener {
            selectImage(1)
        }
        mViewBinding.realNameBackTitleText.setOnClickListener {
            selectImage(2)
        }
        mViewBinding.realNameFaceTitleText.setOnClickListener {
            selectImage(3)
        }
        mViewBinding.handHeldTitleText.setOnClickListener {
            selectImage(4)

        }
        mViewBinding.editPhoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                contactPhone = mViewBinding.editPhoneEdit.text.toString()
            }
        })
        // Loading stays up while the courier list and the white cards are fetched. The white-card
        // request uses the phone number's serialNumber and providerCode.
        LoadingUtil.showLoading(this)
        viewModel.requestExpress()
        viewModel.requestMyWhiteCards(phoneNumber.serialNumber, phoneNumber.providerCode)

    }

    /**
     * Observers are registered before the three system-property requests at the end are sent.
     * Until those answers arrive, smrzProperties and huotiorProperties keep their initial 0, which
     * routes photo slots through PhotoSelectDialog.
     */
    override fun initData() {
        viewModel.smrzProperties.observe(this) { entity ->
            smrzProperties = entity.properties.toInt()
        }
        viewModel.huotiorProperties.observe(this) { entity ->

            huotiorProperties = entity.properties.toInt()
            if (huotiorProperties == 1) {
                mViewBinding.realNameFaceTitleText.text = "免冠半身照"
            } else {
                mViewBinding.realNameFaceTitleText.text = "活体检测"
            }
        }
        viewModel.baiduProperties.observe(this) { entity ->

            baiduProperties = entity.properties.toInt()

        }
        viewModel.payResult.observe(this) { entity ->
            PayActivity.start(this, entity)
            finish()
        }
        viewModel.verifyResult.observe(this) {
            mViewBinding.faceUploadText.text = "已上传"
            faceImageUrl = it.imageFaceOneUrl
        }
        // The front image is accepted only when isCheckAge is true. It then fills the URL and the
        // name, ID and address fields from the recognised data. Otherwise, tipDialog shows the
        // returned message and the URL stays empty, so the front slot can be tried again.
        viewModel.idCardFrontResult.observe(this) {
            if (it.isCheckAge) {

                mViewBinding.justUploadText.text = "已上传"
                idCardFrontUrl = it.url
                mViewBinding.idCardText.setText(it.idcard)
                idCardNumber = it.idcard
                mViewBinding.nameText.setText(it.name)
                realName = it.name
                mViewBinding.idCardAddressText.setText(it.address)
                idCardAddress = it.address
            } else {
                tipDialog?.show(it.message)
            }
        }
        // The birthday is reformatted before checkAge, whose outcome arrives through
        // idCardFrontResult. Example: "19900102" becomes "1990-01-02". Values shorter than six
        // characters make subSequence throw.
        viewModel.frontUploadResult.observe(this) {
            val birthday =
                "${it.birthday.subSequence(0, 4)}-${it.birthday.subSequence(4, 6)}-${it.birthday.subSequence(6, it.birthday.length)}"
            viewModel.checkAge("0", birthday, it)
        }
        viewModel.backUploadResult.observe(this) {
            mViewBinding.backUploadText.text = "已上传"
            idCardBackUrl = it.url
        }
        // The face result fills both face URLs. faceImageTwoUrl is the final argument to
        // requestData.
        viewModel.faceResult.observe(this) {
            mViewBinding.faceUploadText.text = "已上传"
            faceImageUrl = it.imageFaceOneUrl
            faceImageTwoUrl = it.faceTwo
        }
        // The new list is appended to expressList, and its first courier is preselected. An empty
        // list leaves the current selection unchanged.
        viewModel.expressList.observe(this) { list ->
            expressList!!.addAll(list)
            if (list.size > 0) {
                this.expressId = list[0].id.toString()
                mViewBinding.expressText.text = list[0].expressName
            }

        }
        viewModel.whiteCardsResult.observe(this) { }
        viewModel.getFrontAndBackSysPropertis()
        viewModel.getHUOTIORPHOTOSysPropertis()
        viewModel.getIsBaiDuSysPropertis()

    }

}
