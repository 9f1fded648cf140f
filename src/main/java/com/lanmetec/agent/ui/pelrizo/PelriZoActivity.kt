/*
 * Collects a subscriber's ID card photos, a half-body photo, a face liveness result and an
 * optional phone number with SMS code, then submits them with the chosen number and package. Taps
 * in initViews go through checkPermissionAndPick, which opens the picture picker or the liveness
 * screen. onActivityResult routes each picked path to compressAndUpload, which re-encodes it off
 * the main thread and calls the matching view model upload. The LiveData observers in initData
 * store the returned URLs and OCR fields, and the commit handler checks them all before calling
 * updateUserInfo. pictureType and compressEnabled are set before the picker opens and are read
 * only after it returns.
 */
package com.lanmetec.agent.ui.pelrizo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityPelriZoBinding
import com.lanmetec.agent.entity.AgentSelectMealEntity
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import common.isValidPhone
import common.isValidSmsCode
import app.config.FaceConfig
import app.eventbus.BusSubscriptions
import location.LocationHelper
import logging.Logger
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import picker.PicturePicker
import io.reactivex.Observable
import login.register.SmsCodeButtonHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class PelriZoActivity : BaseActivity<PelriZoViewModel, ActivityPelriZoBinding>() {

    companion object {
        /**
         * Puts the number under keyObject1 and the package under keyObject2; initViews reads them
         * back with the same keys, so the two must stay paired.
         */
        fun start(
            ctx: Context,
            selectBean: AgentSelectMealEntity,
            agentSelectNumberEntity: PhoneNumber
        ) {
            ctx.startActivity(
                Intent(ctx, PelriZoActivity::class.java)
                    .putExtra(BaseActivity.keyObject1, agentSelectNumberEntity)
                    .putExtra(BaseActivity.keyObject2, selectBean)
            )
        }
    }

    override fun getLayoutResId3(): Int = R.layout.activity_agent_commit
    override val viewModel: PelriZoViewModel by inject()


    /*
    * 权限相关
    * */
    var permissionRequester: PermissionRequester? = null
    /**
     * Created on the first photo tap and handed to PermissionRequester; it is not used anywhere
     * else here.
     */
    var cameraHelper: LocationHelper? = null

    /**
     * Holds only the latest compressAndUpload subscription, because each call overwrites it;
     * onDestroy disposes whatever is stored last.
     */
    private var disposable: Disposable? = null

    private lateinit var agentSelectNumberEntity: PhoneNumber

    private lateinit var selectBean: AgentSelectMealEntity

    /**
     * Flipped by the select button; the commit handler refuses to submit until it is true.
     */
    private var protocolAgreed: Boolean = false

    /**
     * Starts false and is set to true before each picker launch, and nothing here sets it back.
     * While it is true, compressAndUpload scales the image down and deletes the original, and the
     * front, back and face observers delete the file they are handed.
     */
    private var compressEnabled = false

    /**
     * Set to true only by the frontBackLiveData observer, that is, after the liveness images have
     * been submitted and answered.
     */
    private var liveCheckPassed = false

    private var smsCountdown: SmsCodeButtonHelper? = null
    /**
     * An empty value means the front has not been uploaded yet. The front picker opens only while
     * it is empty, and liveness refuses to start until it is filled.
     */
    private var idCardFrontUrl = ""
    /**
     * Filled from the front OCR result as "M" or "W" and passed to updateUserInfo; it stays empty
     * if the front never uploads.
     */
    private var gender = ""
    private var idCardBackUrl = ""
    private var faceImageUrl = ""
    /**
     * Second face image URL from the liveness result, sent next to faceImageUrl.
     */
    private var faceTwoUrl = ""
    /**
     * Set by the half-body upload observer, despite its name; commit requires it to be non-empty.
     */
    private var businessLicenseUrl = ""


    //类型标识：1:身份证正面  2：身份证反面  4：半身照
    private var pictureType = -1


    /*
    * 是否需要手机号和验证码：
    * "1"：隐藏手机号和验证码输入  "0"：提交前校验手机号和验证码
    * */
    private var properties: String = "1"

    /*
    * 初始化
    * */

    override fun initViews() {
        applyFitsWhiteBar()
        mViewBinding.backIcon.setOnClickListener { finish() }
        // Falls back to default-constructed entities when an extra is missing, so the lateinit
        // fields are always set before any handler reads them.
        agentSelectNumberEntity = intent.getParcelableExtra<PhoneNumber>(BaseActivity.keyObject1) ?: PhoneNumber()
        selectBean = intent.getParcelableExtra<AgentSelectMealEntity>(BaseActivity.keyObject2) ?: AgentSelectMealEntity()


        mViewBinding.query.setOnClickListener {
            ScanLauncher.launch(this) {
                // The scanned text fills the ICCID field that commit requires to be non-empty.
                mViewBinding.selectScanEdit.setText(it)
            }
        }

        smsCountdown = SmsCodeButtonHelper(mViewBinding.getSms) { this }

        // Returns without sending when the phone fails validation. sendCodeResult later either
        // starts the countdown or resets the button.
        mViewBinding.getSms.setOnClickListener {
            val phone = mViewBinding.idPhone.text.toString()
            if (!isValidPhone(phone)) return@setOnClickListener
            KeyboardUtil.showLoading(this)
            smsCountdown?.showSending(phone)
            viewModel.sendSmsCode(phone, "10")
        }


        mViewBinding.select.setOnClickListener {
            if (protocolAgreed) {
                protocolAgreed = false
                mViewBinding.select.setBackgroundResource(R.drawable.select_no)
            } else {
                mViewBinding.select.setBackgroundResource(R.drawable.select)
                protocolAgreed = true
            }
        }

        mViewBinding.agreement.setOnClickListener {
            WebActivity.launcher.start(
                this,
                -1,
                "入网协议",
                "http://protocol.example//xyapp/Protocols/serviceContract.html"
            )
        }

        // The four title taps pass types 1 to 4, which checkPermissionAndPick maps to front, back,
        // liveness and half-body.
        mViewBinding.realNameJustTitle.setOnClickListener {
            checkPermissionAndPick(1)
        }
        mViewBinding.realNameBackTitle.setOnClickListener {
            checkPermissionAndPick(2)
        }
        mViewBinding.realNameFaceTitle.setOnClickListener {
            checkPermissionAndPick(3)
        }
        mViewBinding.handHeldTitle.setOnClickListener {
            checkPermissionAndPick(4)
        }


        // Checks run in a fixed order, and the first failure shows its toast and returns. Phone
        // and SMS code are checked only when properties is "0"; in every other case empty strings
        // are sent for both.
        mViewBinding.commitButton.setOnClickListener {
            var idPhone: String = ""
            var iDSms: String = ""
            if (properties == "0") {
                idPhone = mViewBinding.idPhone.text.toString()
                if (!isValidPhone(idPhone)) return@setOnClickListener
                iDSms = mViewBinding.idSms.text.toString()
                if (!isValidSmsCode(iDSms)) return@setOnClickListener
            }
            val iccid = mViewBinding.selectScanEdit.text.toString()
            if (iccid.isEmpty()) {
                ToastUtil.show("请输入iccid")
                return@setOnClickListener
            }
            if (idCardFrontUrl.isEmpty()) {
                ToastUtil.show("请上传身份证正面")
                return@setOnClickListener
            }

            if (idCardBackUrl.isEmpty()) {
                ToastUtil.show("请上传身份证反面")
                return@setOnClickListener
            }
            if (businessLicenseUrl.isEmpty()) {
                ToastUtil.show("请上传半身照")
                return@setOnClickListener
            }

            // Checked after the photo URLs, so a user with every photo uploaded but no liveness
            // result is stopped here.
            if (!liveCheckPassed) {
                ToastUtil.show("请活体检测")
                return@setOnClickListener
            }

            val name = mViewBinding.name.text.toString()
            if (name.isEmpty()) {
                ToastUtil.show("请输入姓名")
                return@setOnClickListener
            }
            val idCard = mViewBinding.idCard.text.toString()
            if (idCard.isEmpty()) {
                ToastUtil.show("请输入身份证号")
                return@setOnClickListener
            }
            val idCardAddress = mViewBinding.idCardAddress.text.toString()
            if (idCardAddress.isEmpty()) {
                ToastUtil.show("请输入身份证地址")
                return@setOnClickListener
            }


            if (!protocolAgreed) {
                ToastUtil.show("请同意入网协议")
                return@setOnClickListener
            }

            KeyboardUtil.showLoading(this)

            // The argument order must match updateUserInfo's parameters. The empty string
            // fills a slot this screen does not collect.
            viewModel.updateUserInfo(
                agentSelectNumberEntity.tradeId,
                selectBean.productName,
                selectBean.productId,
                selectBean.packageId,
                idCard,
                idCardFrontUrl,
                idCardBackUrl,
                businessLicenseUrl,
                idCardAddress,
                name,
                agentSelectNumberEntity.serialNumber,
                "",
                gender,
                iccid,
                agentSelectNumberEntity.providerCode,
                idPhone,
                iDSms,
                faceImageUrl,
                faceTwoUrl,
                agentSelectNumberEntity.levelId
            )
        }


    }

    override fun initData() {
        // Stores the flag that the commit handler reads and sets visibility: "1" hides the phone
        // and SMS inputs with their titles, and any other value shows them.
        viewModel.propertiesLiveData.observe(this) {
            properties = it.properties
            if (it.properties == "1") {
                mViewBinding.idPhone.visibility = View.GONE
                mViewBinding.idPhoneTitle.visibility = View.GONE

                mViewBinding.idSms.visibility = View.GONE
                mViewBinding.idSmsTitle.visibility = View.GONE
                mViewBinding.getSms.visibility = View.GONE

            } else {
                mViewBinding.idPhone.visibility = View.VISIBLE
                mViewBinding.idSms.visibility = View.VISIBLE
                mViewBinding.getSms.visibility = View.VISIBLE

                mViewBinding.idSmsTitle.visibility = View.VISIBLE
                mViewBinding.idPhoneTitle.visibility = View.VISIBLE
            }
        }


        // Loading is dismissed for both outcomes. On success the countdown timer starts; on error
        // message 0 goes to the helper's handler and the server's respDesc is shown.
        viewModel.sendCodeResult.observe(this) {
            KeyboardUtil.dismissLoading()
            if (it is NetResult.Success) {
                smsCountdown?.timer?.start()
            } else if (it is NetResult.Error) {
                smsCountdown?.handler?.sendEmptyMessage(0)
                ToastUtil.show(it.exception.respDesc)
            }
        }



        // Shows the message, closes the screen and posts the home id as a string on the event bus.
        viewModel.messageSwitchLiveData.observe(this) {
            ToastUtil.show(it)
            finish()
            BusSubscriptions.postEvent(com.lanrivik.lib_login.R.id.id_home.toString())
        }

        // Besides storing the URL, the OCR result fills the name, ID number and address fields,
        // which the user can still edit before commit.
        viewModel.idCardFrontLiveData.observe(this){

            mViewBinding.justUploadPhoto.text = "已上传"
            if (compressEnabled) {
                File(it.path).delete()
            }

            idCardFrontUrl = it.url
            mViewBinding.name.setText(it.name)
            mViewBinding.idCard.setText(it.idcard)
            mViewBinding.idCardAddress.setText(it.address)
            // Only the exact value "男" maps to "M"; any other value, including an empty one, gives
            // "W".
            gender = if (it.sex == "男") "M" else "W"
        }

        viewModel.idCardBackLiveData.observe(this){
            mViewBinding.backUploadPhoto.text = "已上传"
            Logger.debug("======${it.path}")
            if (compressEnabled) {
                File(it.path).delete()
            }
            idCardBackUrl = it.url

        }

        // Marks liveness as passed and keeps both face URLs for the final submit.
        viewModel.frontBackLiveData.observe(this){
            mViewBinding.faceUploadPhoto.text = "已上传"
            liveCheckPassed = true
            if (compressEnabled) {
                File(it.path).delete()
            }
            faceImageUrl = it.imageFaceOneUrl
            faceTwoUrl = it.faceTwo

        }

        // Unlike the other upload observers, this one does not delete the local file it was given.
        viewModel.businessLicenseLiveData.observe(this){
            mViewBinding.handHeldPhoto.text = "已上传"
            businessLicenseUrl = it.imageUrl
        }


        // Called only after every observer above has been registered.
        viewModel.messageSwitch()

    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }


    /**
     * A resultCode of 17 is treated as a picker result whatever the requestCode. Request 1 goes to
     * the front, 2 to the back, and any other value to the half-body upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 图片选择返回的结果码
        if (resultCode == 17) {
            val path = PicturePicker.getPath(data)
            if (!path.isNullOrEmpty()) {
                when (requestCode) {
                    1 -> {
                        pickIdCardFront(path)
                    }
                    2 -> pickIdCardBack(path)
                    else -> pickBusinessLicense(path)
                }
            }
        } else if (requestCode == FaceConfig.licenseVersion) {
            // The liveness screen must return at least two paths under "path", because entries 0
            // and 1 are both read. They are sent together with the already uploaded front URL.
            val imageList = data?.getStringArrayListExtra("path")
            if (imageList != null) {
                KeyboardUtil.showLoading(this)
                Logger.debug("-------${imageList.size}")
                viewModel.submitFaceAndIdCardFront(
                    imageList[0],
                    imageList[1],
                    idCardFrontUrl,
                    agentSelectNumberEntity.serialNumber
                )
            }
        }

    }


    /**
     * Each pick helper shows loading and passes its type code (1, 2 or 4) to compressAndUpload.
     */
    private fun pickIdCardFront(imageUrl: String) {
        KeyboardUtil.showLoading(this)
        compressAndUpload(1, imageUrl)
    }

    private fun pickIdCardBack(imageUrl: String) {
        KeyboardUtil.showLoading(this)
        compressAndUpload(2, imageUrl)
    }

    private fun pickBusinessLicense(imageUrl: String) {
        KeyboardUtil.showLoading(this)
        compressAndUpload(4, imageUrl)
    }

    /**
     * 检查是否有权限并执行
     * @param type     1：身份证正面拍照
     *                 2：身份证反面拍照
     *                 3：活体检测
     *                 4：半身照拍照
     */
    private fun checkPermissionAndPick(type: Int) {
        // Both helpers are created once and reused. The PermissionRequester is built only when
        // cameraHelper is non-null, which it always is after the line above.
        if (cameraHelper == null) {
            cameraHelper = LocationHelper(this)
        }
        if (permissionRequester == null) {
            cameraHelper?.let {
                permissionRequester = PermissionRequester(this, it)
            }
        }
        val activity = this

        // The callback is replaced on every tap, so the result is handled with the type of the
        // most recent tap.
        permissionRequester?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(result: Boolean) {
                if (result) {
                    when {
                        type == 1 -> {
                            //身份证正面拍照
                            if (idCardFrontUrl.isEmpty()) {
                                pictureType = 1
                                compressEnabled = true
                                PicturePicker.from(activity).start(1, 2)
                            }
                        }
                        type == 2 -> {
                            //身份证反面拍照
                            if (idCardBackUrl.isEmpty()) {
                                pictureType = 2
                                compressEnabled = true
                                PicturePicker.from(activity).start(2, 2)
                            }
                        }
                        type == 3 -> {
                            //活体检测
                            if (idCardFrontUrl.isNotEmpty()) {
                                if (faceImageUrl.isEmpty()) {
                                    activity.startActivityForResult(
                                        Intent(activity, FaceLivenessExp1Activity::class.java),
                                        FaceConfig.licenseVersion
                                    )
                                }
                            } else {
                                ToastUtil.show("请先上传身份证正面")
                            }
                        }
                        else -> {
                            //半身照拍照
                            if (businessLicenseUrl.isEmpty()) {
                                pictureType = 4
                                compressEnabled = true
                                PicturePicker.from(activity).start(2, 2)
                            }
                        }
                    }
                }
            }

            override fun onSettingsRequested() {}
        }
        // Nothing happens on denial: onResult acts only on true.
        permissionRequester?.requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }


    /**
     * Decoding, scaling and writing run on the io scheduler, and the upload call runs on the main
     * thread. If the file cannot be decoded, nothing is emitted, loading is dismissed and no
     * upload starts. Exceptions thrown inside create reach the error handler, which logs them and
     * dismisses loading.
     */
    private fun compressAndUpload(type: Int, url: String) {

        disposable = Observable.create<String> { emitter ->
            val bitmap = BitmapFactory.decodeFile(url)
            if (bitmap != null) {
                val cropFile = getCropFile(type)
                var saveBitmap = bitmap
                //压缩
                if (compressEnabled) {
                    val matrix = Matrix()
                    // Scales each side to 60 percent, so a 4000x3000 photo becomes 2400x1800,
                    // which is 36 percent of the pixels.
                    matrix.setScale(0.6f, 0.6f)
                    saveBitmap =
                            Bitmap.createBitmap(
                                saveBitmap,
                                0,
                                0,
                                saveBitmap.width,
                                saveBitmap.height,
                                matrix,
                                true
                            )
                }
                val fos = BufferedOutputStream(FileOutputStream(cropFile))
                // Always re-encoded as JPEG at quality 95, whether or not it was scaled.
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)
                fos.flush()
                fos.close()
                // Emits the same crop file that was just written. The original is deleted only
                // after emitting, and only when compressEnabled is true.
                emitter.onNext(getCropFile(type).path)
                if (compressEnabled) {
                    //删除原始图片
                    File(url).delete()
                }
                emitter.onComplete()
            } else {
                KeyboardUtil.dismissLoading()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->

                when (pictureType) {
                    1 -> {
                        Logger.debug("+=========${path}")
                        viewModel.uploadIdCardFront(path, agentSelectNumberEntity.serialNumber)
                    }
                    2 -> viewModel.uploadIdCardBack(path, agentSelectNumberEntity.serialNumber)
                    4 -> viewModel.photo(path, agentSelectNumberEntity.serialNumber)

                }
            }, { error ->
                Logger.debug(error.toString())
                KeyboardUtil.dismissLoading()
            })
    }

    //0：身份证正面  1：身份证反面  2：人像  其他：图片
    private fun getCropFile(type: Int): File {
        // The callers pass 1, 2 or 4, so the front photo is written to idCardBackCrop.jpg, the
        // back to personCrop.jpg and the half-body photo to pictureCrop.jpg. No caller here passes
        // 0.
        return when (type) {
            0 -> File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> File(externalCacheDir, "personCrop.jpg")
            else -> File(externalCacheDir, "pictureCrop.jpg")
        }
    }
}
