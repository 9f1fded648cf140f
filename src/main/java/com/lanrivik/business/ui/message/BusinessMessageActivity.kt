/*
 * Collects a customer's identity details and photos, uploads each photo through
 * BusinessMessageViewModel, and then sends one of three submit requests chosen by the "type"
 * extra. A capture click first asks for camera and storage permission. It then either shows a
 * photo dialog or opens a picker directly. The picked file is re-encoded as JPEG off the main
 * thread and uploaded according to pictureType. Upload results come back through LiveData
 * observers, which store the returned URLs and fill the form, while text watchers copy typed input
 * into properties. submitOnClick reads only those properties, so each upload and field must have
 * landed there before the commit button is pressed.
 */
package com.lanrivik.business.ui.message

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ActivityBusinessMessageBinding
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.business.entity.OrderQueryEntity
import com.lanrivik.business.entity.PhoneNumber
import com.lanrivik.business.entity.PropertiesEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import app.config.FaceConfig
import app.eventbus.BusSubscriptions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import location.LocationHelper
import log.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import photoselect.PhotoSelectDialog
import selector.ImageSelector
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class BusinessMessageActivity : BaseActivity<BusinessMessageViewModel, ActivityBusinessMessageBinding>() {

    /**
     * Starts unchecked, so a type 2 submit is refused until the select view has been tapped an odd
     * number of times.
     */
    private var agree = false
    /**
     * Both helpers are created on the first capture click and reused afterwards. The requester is
     * built only once the LocationHelper exists.
     */
    private var permissionsHelper: PermissionRequester? = null
    private var mPopuHelper: LocationHelper? = null
    private var mDialog: PhotoSelectDialog? = null
    /**
     * Shared by processImage and the upload observers. When true, the image is scaled down and the
     * source file and uploaded path are deleted. The gallery choice sets it false, so a picked
     * gallery file is neither scaled nor deleted.
     */
    private var needCropImage = false
    private var photoSelectUtils: ImagePicker? = null
    /**
     * Holds only the latest image-processing subscription. Each processPicture call replaces it,
     * and onDestroy disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Comes from the sysProperties LiveData. While it is 0, including before the value arrives,
     * capture clicks show the photo dialog instead of picking directly.
     */
    private var propertiesValue: Int = 0
    // 人脸比对是否成功
    private var isFaceSuccess: Boolean = false
    /**
     * Records which slot the next picked image belongs to. It stays -1 until a capture click
     * succeeds; onImagePathReady uploads 1 as front, 2 as back and 4 as hand-held.
     */
    private var pictureType = -1
    /**
     * Read from the intent in initViews. 2 and 3 select their own submit branches; any other value
     * uses the default commit branch.
     */
    private var type = 1

    /**
     * An empty string in any of these fields means "not provided yet", which is exactly what
     * submitOnClick tests. The fields are written by text watchers, the scan callback and the
     * upload observers.
     */
    private var userName: String = ""// 认证用户名
    private var phoneNumber: String = ""// 联系人手机号
    private var identityCard: String = ""// 身份证号
    private var address: String = ""// 用户住址
    private var userSimNum: String = ""// 用户电话号码
    /**
     * These hold server URLs returned by the upload observers, not local file paths. A non-empty
     * value also makes later capture clicks for that slot do nothing.
     */
    private var frontCardUrl: String = ""// 身份证正面
    private var backCardUrl: String = ""// 身份证反面
    /**
     * Filled from the hand-held upload result. It is sent as fileThree in the default commit and
     * as faceDiscern in the type 2 and type 3 requests.
     */
    private var businessLicense: String = ""// 营业执照
    private var sex: String = ""// 性别
    private var iccId: String = ""// ICCID

    companion object {
        /**
         * Packs all launch data into extras. tradeId, the package, the phone number and the order
         * go under BaseActivity keys, which initViews reads back with defaults when they are
         * missing.
         */
        fun start(ctx: Context, type: Int, tradeId: String, bean: BusinessZallaLioEntity.PackageInfo.PackageList, phoneNumber: PhoneNumber, packageKindCode: String, orderQueryEntity: OrderQueryEntity) {
            val intent = Intent(ctx, BusinessMessageActivity::class.java).apply {
                putExtra("type", type)
                putExtra(BaseActivity.keyObject1, tradeId)
                putExtra(BaseActivity.keyObject2, bean)
                putExtra(BaseActivity.keyObject3, phoneNumber)
                putExtra(BaseActivity.keyObject4, orderQueryEntity)
                putExtra("packageKindCode", packageKindCode)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Resolved lazily through Koin injection on first access.
     */
    override val viewModel: BusinessMessageViewModel by inject()

    override fun getLayoutResId3(): Int {
        return R.layout.activity_business_message
    }

    /**
     * Observers are registered before the switch is loaded, so the channel photo switch always
     * reaches onPropertiesLoaded.
     */
    override fun initData() {

        // Each observer forwards one view-model result to its handler. The handlers update the URL
        // and form properties that the submit checks depend on.
        viewModel.idCardFrontData.observe(this) {
            onIdCardFrontUploaded(it)
        }
        viewModel.idCardBackData.observe(this) {
            onIdCardBackUploaded(it)
        }
        viewModel.frontBackData.observe(this) {
            onFaceUploaded(it)
        }
        viewModel.businessLicenseData.observe(this) {
            onLicenseUploaded(it)
        }
        viewModel.commitMessage.observe(this) {
            onCommitMessage(it)
        }
        viewModel.submitQryMessage.observe(this) {
            onSubmitQryMessage(it)
        }
        // Shows the message and posts the home event, without changing propertiesValue.
        viewModel.channelPhotoSwitch.observe(this) {
            onChannelPhotoSwitchMessage(it)
        }
        // Only this observer feeds propertiesValue. The load below starts after all observers are
        // attached.
        viewModel.sysProperties.observe(this) {
            onPropertiesLoaded(it)
        }
        viewModel.getFrontAndBackSysPropertis()
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener { onBackClick(it) }
        // Used only by the default commit branch; type 3 takes its trade id from the order entity
        // instead.
        val tradeId = intent.getStringExtra(BaseActivity.keyObject1) ?: ""
        type = intent.getIntExtra("type", 1)
        // The ICCID field and scan button only appear for type 1. For other types iccId stays
        // empty, and only the default branch requires it.
        if (type != 1) {
            binding.wellaNex.visibility = View.GONE
            binding.scan.visibility = View.GONE
        }
        val packageKindCode = intent.getStringExtra("packageKindCode") ?: ""
        // Each missing extra falls back to a default-constructed object, so later property reads
        // do not meet a null entity.
        val zallaLioEntity = intent.getParcelableExtra<BusinessZallaLioEntity.PackageInfo.PackageList>(BaseActivity.keyObject2)
                ?: BusinessZallaLioEntity.PackageInfo.PackageList()
        val serialNumberClass = intent.getParcelableExtra<PhoneNumber>(BaseActivity.keyObject3)
                ?: PhoneNumber()
        userSimNum = serialNumberClass.serialNumber
        val orderEntity = intent.getParcelableExtra<OrderQueryEntity>(BaseActivity.keyObject4)
                ?: OrderQueryEntity()
        binding.select.setOnClickListener { onAgreementToggled(it) }
        // The dialog is dismissed before acting. Taking a photo always sets needCropImage. Slots 1
        // and 2 go through ImageSelector, whose result arrives in onActivityResult with resultCode
        // 17. Slots 3 and 4 go through ImagePicker.
        mDialog = PhotoSelectDialog(this) { action ->
            mDialog?.dismiss()
            if (action == PhotoSelectDialog.Action.Take) {
                if (pictureType == 1) {
                    needCropImage = true
                    ImageSelector.from(this).pick(1, 2)//照相携照片
                } else if (pictureType == 2) {
                    needCropImage = true
                    ImageSelector.from(this).pick(2, 2)//照相携照片
                } else if (pictureType == 3) {
                    needCropImage = true
                    photoSelectUtils?.takePhoto()//拍照
                } else if (pictureType == 4) {
                    needCropImage = true
                    photoSelectUtils?.takePhoto()//拍照
                }
            } else {
                // Gallery choice: needCropImage is cleared, so processImage keeps the original
                // size and does not delete the picked file.
                needCropImage = false
                photoSelectUtils?.cancel()//选择图库
            }
        }
        // Receives paths from ImagePicker, reached through handleResult in onActivityResult, and
        // routes them by the current pictureType. A pictureType of 2 goes to handleFaceImage,
        // which uploads it as the back side.
        photoSelectUtils = ImagePicker(this) { path ->
            Logger.d("=================")
            if (pictureType == 1) {
                handleFrontImage(path)
            } else if (pictureType == 2) {
                handleFaceImage(path)
            } else if (pictureType==3){

            }else if (pictureType == 4) {
                handleHandHeldImage(path)
            }
        }
        // Each debounced title passes its slot number to requestCameraPermission. Slot 3 starts
        // the liveness check rather than picking a photo.
        ClickDebouncer(binding.realNameJustTitle).click {
            requestCameraPermission(1)
        }

        ClickDebouncer(binding.realNameBackTitle).click {
            requestCameraPermission(2)
        }

        ClickDebouncer(binding.realNameFaceTitle).click {
            requestCameraPermission(3)
        }

        ClickDebouncer(binding.handHeldTitle).click {
            requestCameraPermission(4)
        }
        // Each watcher copies the full field text into its property after every edit. Programmatic
        // setText from the front-card observer also passes through here.
        binding.name.addTextChangedListener(object  : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                userName = binding.name.text.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.agreement.setOnClickListener { view -> onShowAgreement(view) }
        binding.editPhone.addTextChangedListener(object  : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                phoneNumber = binding.editPhone.text.toString()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.idCard.addTextChangedListener(object  : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                identityCard = binding.idCard.text.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        binding.idCardAddress.addTextChangedListener(object    : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                address = binding.idCardAddress.text.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        binding.wellaNex.addTextChangedListener(object    : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                iccId = binding.wellaNex.text.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })


        binding.scan.setOnClickListener(this::bindSelectFileClick)


        // serialNumberClass, orderEntity, tradeId, zallaLioEntity and packageKindCode are captured
        // once here from the launch intent.
        binding.commit.setOnClickListener {
            submitOnClick(serialNumberClass, orderEntity, tradeId, zallaLioEntity, packageKindCode, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode 17 is tested before any requestCode. Such a result with requestCode 1 or 2
        // and a non-empty path goes to the front or back handler; any other requestCode with
        // resultCode 17 is ignored.
        if (resultCode == 17) {
            val path = ImageSelector.getPath(data).orEmpty()
            if (!TextUtils.isEmpty(path)) {
                when (requestCode) {
                    1 -> {
                        handleFrontImage(path)
                    }
                    2 -> {
                        handleFaceImage(path)
                    }
                }
            }
        } else if (requestCode == FaceConfig.licenseVersion) {

            // The liveness screen returns a list of paths, and only the first is used. It is
            // compared against frontCardUrl for userSimNum; a successful result sets isFaceSuccess
            // through frontBackData.
            data?.getStringArrayListExtra("path")?.let {
                KeyboardUtil.instance.hide(this)
                viewModel.faceAndFront(it[0], frontCardUrl, userSimNum)
            }
        } else if (requestCode == 100) {

        } else {
            // Any remaining result goes to ImagePicker, which calls back the path handler set up
            // in initViews.
            photoSelectUtils?.handleResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops only the latest image-processing job, so its result cannot reach onImagePathReady
        // after the activity is gone.
        disposable?.dispose()
    }

    private fun submitOnClick(serialNumberClass: PhoneNumber, orderEntity: OrderQueryEntity, tradeId: String, zallaLioEntity: BusinessZallaLioEntity.PackageInfo.PackageList, packageKindCode: String, view: View) {
         // Type 2 and type 3 check the uploads before the typed fields. The default branch checks
         // name and ICCID first. Every branch builds a request after passing its checks; only type 2
         // checks the agreement box.
         if (type == 2) {
            if (frontCardUrl.isEmpty()) {
                ToastUtil.instance.show("请上传身份证正面")
                return
            }
            if (backCardUrl.isEmpty()) {
                ToastUtil.instance.show("请上传身份证反面")
                return
            }
            if (businessLicense.isEmpty()) {
                ToastUtil.instance.show("请上传手持照")
                return
            }
            if (!isFaceSuccess) {
                ToastUtil.instance.show("请上传人脸")
                return
            }
            if (userName.isEmpty()) {
                ToastUtil.instance.show("姓名不能为空")
                return
            }
            if (phoneNumber.isEmpty()) {
                ToastUtil.instance.show("请输入联系人手机号")
                return
            }
            if (identityCard.isEmpty()) {
                ToastUtil.instance.show("请输入身份证号")
                return
            }
             if (address.isEmpty()) {
                 ToastUtil.instance.show("请输入地址信息")
                 return
             }

            if (!agree) {
                ToastUtil.instance.show("请同意入网协议")
                return
            }
            KeyboardUtil.instance.hide(this)
            // Type 2 sends the number from the PhoneNumber extra, and passes the hand-held photo
            // URL as faceDiscern.
            viewModel.requestSubMitQryCustInfo(
                    serialNumber = serialNumberClass.serialNumber,
                    custName = userName,
                    psptId = identityCard,
                    psptAddr = address,
                    sex = sex,
                    phone = phoneNumber,
                    psptFront = frontCardUrl,
                    psptReverse = backCardUrl,
                    faceDiscern = businessLicense
            )
        } else if (type == 3) {

            if (frontCardUrl.isEmpty()) {
                ToastUtil.instance.show("请上传身份证正面")
                return
            }
            if (backCardUrl.isEmpty()) {
                ToastUtil.instance.show("请上传身份证反面")
                return
            }
            if (businessLicense.isEmpty()) {
                ToastUtil.instance.show("请上传手持照")
                return
            }
            if (!isFaceSuccess) {
                ToastUtil.instance.show("请上传人脸")
                return
            }
            if (userName.isEmpty()) {
                ToastUtil.instance.show("姓名不能为空")
                return
            }
            if (phoneNumber.isEmpty()) {
                ToastUtil.instance.show("请输入联系人手机号")
                return
            }
            if (identityCard.isEmpty()) {
                ToastUtil.instance.show("请输入身份证号")
                return
            }
            if (address.isEmpty()) {
                ToastUtil.instance.show("请输入地址信息")
                return
            }

            KeyboardUtil.instance.hide(this)
            // Type 3 takes the serial number and the trade id (orderId) from the order entity, not
            // from the PhoneNumber or tradeId extras.
            viewModel.requestRebutOrderSubmit(
                    custName = userName,
                    serialNumber = orderEntity.serialNumber,
                    sex = sex,
                    phone = phoneNumber,
                    psptId = identityCard,
                    psptAddr = address,
                    tradeId = orderEntity.orderId,
                    faceDiscern = businessLicense,
                    psptFront = frontCardUrl,
                    psptReverse = backCardUrl
            )
        } else {
            if (userName.isEmpty()) {
                ToastUtil.instance.show("姓名不能为空")
                return
            }
            if (iccId.isEmpty()) {
                ToastUtil.instance.show("请选择iccid")
                return
            }
            if (phoneNumber.isEmpty()) {
                ToastUtil.instance.show("请输入联系人手机号")
                return
            }
            if (identityCard.isEmpty()) {
                ToastUtil.instance.show("请输入身份证号")
                return
            }

            if (address.isEmpty()) {
                ToastUtil.instance.show("请输入地址信息")
                return
            }

            if (address.isEmpty()) {
                ToastUtil.instance.show("请输入地址信息")
                return
            }
            if (frontCardUrl.isEmpty()) {
                ToastUtil.instance.show("请上传身份证正面")
                return
            }
            if (backCardUrl.isEmpty()) {
                ToastUtil.instance.show("请上传身份证反面")
                return
            }
            if (businessLicense.isEmpty()) {
                ToastUtil.instance.show("请上传手持照")
                return
            }

            if (!isFaceSuccess) {
                ToastUtil.instance.show("请上传人脸")
                return
            }

            KeyboardUtil.instance.hide(this)
            // Several request fields come from the PhoneNumber extra rather than the form. For
            // example, serialNumber is the number being opened, while phone is the typed contact
            // number.
            viewModel.commit(
                    baseAmount = serialNumberClass.baseAmount,
                    fileOne = frontCardUrl,
                    fileTwo = backCardUrl,
                    fileThree = businessLicense,
                    networkTime = serialNumberClass.networkTime,
                    psptAddr = address,
                    tradeId = tradeId,
                    packageId = zallaLioEntity.packageId,
                    prepayTag = zallaLioEntity.prepayTag,
                    custName = userName,
                    netTypeCode = serialNumberClass.netTypeCode,
                    providerCode = serialNumberClass.providerCode,
                    serialNumber = serialNumberClass.serialNumber,
                    iccid = iccId,
                    packageKindCode = packageKindCode,
                    levelId = serialNumberClass.levelId,
                    psptId = identityCard,
                    phone = phoneNumber,
                    sex = sex
            )
        }
    }

    /**
     * Runs on an io thread from processPicture. It decodes the file, optionally scales it, writes
     * a JPEG to the cache file for the given type, and emits that file's path.
     */
    private fun processImage(filePath: String, type: Int, it: ObservableEmitter<String>) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded. That case takes
        // the else branch below.
        var bm = BitmapFactory.decodeFile(filePath)
        Logger.d("--------$bm")
        if (bm != null) {
            val imageOutFile = getCropFile(type)
            if (needCropImage) {
                val matrix = Matrix()
                // Scales both sides to 0.6, so a 4000x3000 photo becomes 2400x1800. Filtering is
                // enabled.
                matrix.setScale(.6f, .6f)//长和宽放大缩小的比例
                bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            }
            val out = BufferedOutputStream(FileOutputStream(imageOutFile))
            // Quality 95 JPEG. The same fixed file name is reused for each type, so a later image
            // of that type overwrites the earlier one.
            bm.compress(Bitmap.CompressFormat.JPEG, 95, out)
            out.flush()
            out.close()
            // Emits the output file path, recomputed from type, rather than the source path.
            it.onNext(getCropFile(type).path)
            if (needCropImage) {
                // The source is removed only after the output has been written and emitted.
                File(filePath).delete()
            }
            it.onComplete()
        } else {
            // Neither onNext nor onComplete is called here, so onImagePathReady does not run for
            // an undecodable file.
            KeyboardUtil.instance.clear()
        }
    }

    /**
     * Runs on the main thread with the cache file path and starts the upload that matches
     * pictureType. Any other pictureType value uploads nothing.
     */
    private fun onImagePathReady(path: String) {
        when (pictureType) {
            1 -> {
                Logger.d("+=========$path")
                viewModel.uploadFront(path, userSimNum)
            }
            2 -> {
                viewModel.uploadBack(path, userSimNum)
            }
            4 -> {
                viewModel.handHeld(path, userSimNum)
            }
        }
    }

    /**
     * Shows the server message, then posts the home id, as the string form of its integer resource
     * id, on the event bus.
     */
    private fun onCommitMessage(message: String) {
        ToastUtil.instance.show(message)
        BusSubscriptions.instance.postEvent(com.lanrivik.lib_login.R.id.id_home.toString())
    }

    private fun onSubmitQryMessage(message: String) {
        ToastUtil.instance.show(message)
        BusSubscriptions.instance.postEvent(com.lanrivik.lib_login.R.id.id_home.toString())
    }

    private fun onChannelPhotoSwitchMessage(message: String) {
        ToastUtil.instance.show(message)
        BusSubscriptions.instance.postEvent(com.lanrivik.lib_login.R.id.id_home.toString())
    }

    /**
     * Fills the form from the front-card result. The name, ID number and address fields are set on
     * screen, which fires their watchers, and the properties are also assigned directly.
     */
    private fun onIdCardFrontUploaded(bean: IdCardFrontBean) {
        binding.justUploadPhoto.setText("已上传")
        if (needCropImage) {
            File(bean.path).delete()
        }
        frontCardUrl = bean.url
        // "男" maps to "M". Any other value, including an empty one, maps to "W".
        sex = if (bean.sex == "男") "M" else "W"
        identityCard = bean.idcard
        binding.name.setText(bean.name)
        binding.idCard.setText(bean.idcard)

        binding.idCardAddress.setText(bean.address)
        address = bean.address
        userName = bean.name

    }

    /**
     * Stores the back-card URL. With needCropImage set, the local path carried in the bean is
     * deleted.
     */
    private fun onIdCardBackUploaded(bean: IdCardBackBean) {
        binding.backUploadPhoto.setText("已上传")
        Logger.d("======" + bean.path)
        if (needCropImage) {
            File(bean.path).delete()
        }
        backCardUrl = bean.url
    }

    /**
     * isFaceSuccess is set here on any face result delivered through frontBackData.
     */
    private fun onFaceUploaded(bean: FrontBackBean) {
        binding.faceUploadPhoto.setText("已上传")
        isFaceSuccess = true
        if (needCropImage) {
            File(bean.path).delete()
        }
    }

    /**
     * The hand-held photo URL is stored without deleting any local file.
     */
    private fun onLicenseUploaded(bean: BusinessLicenseBean) {
        binding.handHeldPhoto.text = "已上传"
        businessLicense = bean.imageUrl
    }

    private fun onPropertiesLoaded(entity: PropertiesEntity) {
        // Kotlin's toInt throws NumberFormatException if properties is not a plain integer string.
        propertiesValue = entity.properties.toInt()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Each tap flips agree and swaps the checkbox background between select and select_no.
     */
    private fun onAgreementToggled(view: View) {
        if (agree) {
            agree = false
            binding.select.setBackgroundResource(R.drawable.select_no)
        } else {
            binding.select.setBackgroundResource(R.drawable.select)
            agree = true
        }
    }

    private fun onShowAgreement(view: View) {
        // Opens the agreement page in WebActivity with the title shown.
        WebActivity.launcher.start(this, -1, "入网协议", "http://portal.example//xyapp/Protocols/serviceContract.html")
    }

    /**
     * Puts the scanned text into the ICCID field, which also fires its watcher, and assigns iccId
     * directly.
     */
    private fun onSelectFileClick(view: View) {
        ScanLauncher.instance.scan(this) {
            val text = it
            binding.wellaNex.setText(text)
            iccId = text
        }
    }

    // 首次点击只绑定扫码监听，之后的点击才启动扫码
    private fun bindSelectFileClick(view: View) {
       binding.scan.setOnClickListener { onSelectFileClick(it) }
    }

    /**
     * Reached from the four capture titles. The callback is replaced on every call, so the slot
     * handled is the one from the latest click.
     */
    private fun requestCameraPermission(type: Int) {
        if (mPopuHelper == null) {
            mPopuHelper = LocationHelper(this)
        }
        if (permissionsHelper == null) {
            mPopuHelper?.let {
                permissionsHelper = PermissionRequester(this, it)
            }
        }
        permissionsHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    if (type == 1) {
                        // Once the front URL exists, further front clicks do nothing. The back and
                        // hand-held slots behave the same way below.
                        if (frontCardUrl.isEmpty()) {
                            pictureType = 1
                            // With the setting at 0, the dialog lets the user choose camera or
                            // gallery. Otherwise the picker opens directly, with scaling enabled.
                            if (propertiesValue == 0) {
                                mDialog?.show()
                            } else {
                                needCropImage = true
                                ImageSelector.from(this@BusinessMessageActivity).pick(1, 2)
                            }
                        }
                    } else if (type == 2) {
                        if (backCardUrl.isEmpty()) {
                            pictureType = 2
                            if (propertiesValue == 0) {
                                mDialog?.show()
                            } else {
                                needCropImage = true
                                ImageSelector.from(this@BusinessMessageActivity).pick(2, 2)
                            }
                        }
                    } else if (type == 3) {
                        // The liveness result is compared against frontCardUrl in
                        // onActivityResult, so the front card must be uploaded first.
                        if (frontCardUrl.isNotEmpty()) {
                            val intent =
                                    Intent(this@BusinessMessageActivity, FaceLivenessExp1Activity::class.java)
                            this@BusinessMessageActivity.startActivityForResult(
                                    intent,
                                    FaceConfig.licenseVersion
                            )
                        } else {
                            ToastUtil.instance.show("请先上传身份证正面")
                        }
                    } else if (type == 4) {
                        if (businessLicense.isEmpty()) {
                            pictureType = 4
                            if (propertiesValue == 0) {
                                mDialog?.show()
                            } else {
                                needCropImage = true
                                // The loaded setting value is passed straight to the picker.
                                photoSelectUtils?.pick(propertiesValue)
                            }
                        }
                    }

                }
            }

            override fun onSettingsRequested() {
            }
        }
        // The callback above runs when the requester reports the result for these two permissions.
        permissionsHelper?.requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Maps a type number to a fixed file in the external cache directory. The handlers pass 1, 2
     * and 4, which give idCardBackCrop.jpg, personCrop.jpg and pictureCrop.jpg.
     */
    private fun getCropFile(type: Int): File {
        return if (type == 0) {
            File(externalCacheDir, "idCardFrontCrop.jpg")
        } else if (type == 1) {
            File(externalCacheDir, "idCardBackCrop.jpg")
        } else if (type == 2) {
            File(externalCacheDir, "personCrop.jpg")
        }else {
            File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    /**
     * Moves the decoding and writing onto an io thread and delivers the path on the main thread.
     * Errors are only logged, so a failed write uploads nothing.
     */
    private fun processPicture(type: Int, filePath: String) {
        Logger.d("--------$filePath")
        disposable = Observable.create<String> {
            processImage(filePath, type, it)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onImagePathReady(it)
                }, {
                    Logger.d("--------$it")
                })
    }


    /**
     * Used for pictureType 2. Its output path is uploaded by uploadBack in onImagePathReady.
     */
    private fun handleFaceImage(filePath: String) {
        KeyboardUtil.instance.hide(this)
        processPicture(2, filePath)
    }

    /**
     * Used for pictureType 1. Its output path is uploaded by uploadFront.
     */
    private fun handleFrontImage(filePath: String) {
        KeyboardUtil.instance.hide(this)
        processPicture(1, filePath)
    }

    /**
     * Used for pictureType 4. Its output path is uploaded by handHeld.
     */
    private fun handleHandHeldImage(filePath: String) {
        KeyboardUtil.instance.hide(this)
        processPicture(4, filePath)
    }
}
