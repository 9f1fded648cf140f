/*
 * Drives an identity and bank-card binding screen: the user uploads ID card photos, a liveness
 * capture, and optionally a half-body photo and a signature, fills in name, phone, ID number and
 * card number, then submits everything in one request. Each capture title opens a permission
 * prompt whose step number (1 to 5) flows through requestPermissions to a picker, the liveness
 * screen or the signature screen. Their results come back through onActivityResult or the
 * ImagePicker callback. Picked photos are re-encoded off the main thread by cropAndUpload and
 * handed to the view model, whose observed results fill the URL fields in initData. Those fields
 * stay empty until a step succeeds, and the commit button refuses to submit while a required one
 * is empty.
 */
package com.lanrivik.partnermy.backcard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.ui.activity.handsignature.HandSignatureActivity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityBackCardBinding
import com.lanrivik.partnermy.entity.MyAccountEntity
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.config.FaceConfig
import db.Logger
import dialog.MessageDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import location.LocationHelper
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import picker.PickerUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class BackCardActivity : BaseActivity<BackCardViewModel, ActivityBackCardBinding>() {

    /**
     * Opened for the half-body step (step 4); the path it returns arrives through the callback set
     * in initViews and goes to cropAndUpload with type 4.
     */
    private var imagePicker: ImagePicker? = null
    /**
     * Shows the rationale before the permission request; its callback forwards the step number to
     * requestPermissions.
     */
    private var permissionDialog: MessageDialog? = null
    /**
     * Created lazily on the first requestPermissions call and reused afterwards; the requester
     * wraps the LocationHelper, so it is only built once that helper exists.
     */
    private var permissionHelper: PermissionRequester? = null
    private var permissionChecker: LocationHelper? = null
    /**
     * Holds the latest cropAndUpload subscription, disposed in onDestroy so a finished activity
     * does not receive the upload callback.
     */
    private var disposable: Disposable? = null
    /**
     * Toggled by the agreement checkbox; submission is blocked until it is true.
     */
    private var protocolAccepted = false

    override val viewModel: BackCardViewModel by inject()
    /**
     * Server URLs of finished steps, where an empty string means the step is not done; the picker,
     * half-body and signature steps only start while their URL is empty, and commit checks them.
     */
    private var frontImageUrl = ""
    private var backImageUrl = ""
    private var idNumber = ""
    private var realName = ""
    private var bankPhone = ""
    private var faceImageUrl = ""
    private var halfBodyImageUrl = ""

    /**
     * Account security level: starts as "6", is replaced from the intent in initViews and again by
     * the account result; "7" shows the half-body views and makes the half-body photo mandatory.
     */
    private var accountType = "6"
    private var signatureUrl = ""

    override fun getLayoutId(): Int = R.layout.activity_back_card

    /**
     * Runs after the user confirms the rationale dialog. The callback is replaced on every call,
     * so the step of the most recent request decides the action: 1 and 2 pick an ID photo under
     * request code 1 or 2, 3 starts liveness, 4 opens the half-body picker and 5 the signature
     * screen. A denial does nothing, and so does a step whose URL is already set.
     */
    private fun requestPermissions(type: Int) {
        if (permissionChecker == null) {
            permissionChecker = LocationHelper(this)
        }
        if (permissionHelper == null) {
            permissionChecker?.let {
                permissionHelper = PermissionRequester(this, it)
            }
        }
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    if (type == 1) {
                        // 身份证正面
                        if (frontImageUrl.isEmpty()) PickerUtil.from(this@BackCardActivity)
                            .pick(1, 1)
                    } else if (type == 2) {
                        // 身份证反面
                        if (backImageUrl.isEmpty()) PickerUtil.from(this@BackCardActivity)
                            .pick(2, 1)
                    } else if (type == 3) {
                        // Liveness needs the uploaded front image, because its result is sent
                        // together with frontImageUrl.
                        if (frontImageUrl.isNotEmpty()) {
                            val intent = Intent(this@BackCardActivity, FaceLivenessExp1Activity::class.java)
                            startActivityForResult(intent, FaceConfig.licenseVersion)
                        } else {
                            ToastUtil.showToast("请先上传身份证正面")
                        }
                    } else if (type == 4) {
                        if (halfBodyImageUrl.isEmpty()) imagePicker?.open(1)
                    } else if (type == 5) {
                        if (signatureUrl.isEmpty()) HandSignatureActivity.start(
                            this@BackCardActivity
                        )
                    }
                }

            }

            // Left empty, so a settings request from the permission flow has no follow-up here.
            override fun onSettingsRequested() {

            }
        }

        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }


    /**
     * Maps a crop type to a fixed file in the external cache: 0 front, 1 back, 2 person, and
     * anything else (such as 4) the generic picture file. A new crop of the same type overwrites
     * the previous file; cropAndUpload passes 1, 2 or 4.
     */
    private fun getCropFile(type: Int): File {
        return when (type) {
            0 -> {
                File(externalCacheDir, "idCardFrontCrop.jpg");
            }

            1 -> {
                File(externalCacheDir, "idCardBackCrop.jpg");
            }

            2 -> {
                File(externalCacheDir, "personCrop.jpg");
            }

            else -> {
                File(externalCacheDir, "pictureCrop.jpg");
            }
        }
    }


    /**
     * Suppresses deprecation warnings for the activity-result API used here.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the half-body picker first; the branches below still run for
        // the same result.
        imagePicker?.handleActivityResult(requestCode, resultCode, data)
        // Result code 17 marks a PickerUtil pick, where request code 1 is the front ID step and 2
        // the back step. Because this test comes first, the request-code branches below only run
        // for other result codes.
        if (resultCode == 17) {
            val path = PickerUtil.getPath(data)
            if (!path.isNullOrEmpty()) {
                when (requestCode) {
                    1 -> {
                        // handleIdCardBackPhoto crops as type 1, which cropAndUpload sends to
                        // uploadFront, so this front pick ends in the front upload.
                        handleIdCardBackPhoto(path)
                    }

                    2 -> {
                        // Type 2 in cropAndUpload goes to uploadBack.
                        handlePersonPhoto(path)
                    }

                    else -> {}
                }
            }
        } else if (requestCode == FaceConfig.licenseVersion) {
            // The liveness screen returns a path list. Its first two entries are sent together
            // with the uploaded front image, so the list must hold at least two paths.
            data?.getStringArrayListExtra("path")?.let {
                KeyboardUtil.showLoading(this)
                viewModel.faceAndFront(it[0], it[1], frontImageUrl)
            }
        } else if (requestCode == 989) {
            Logger.debug("-----------------------------");
            // Request code 989 carries the signature under the "Signature" extra. handHeld with 1
            // marks it as a signature, which the business-license observer stores in signatureUrl.
            data?.getStringExtra("Signature")?.let {
                Logger.debug("---------------${it}****-------------");
                KeyboardUtil.showLoading(this)
                viewModel.handHeld(it, 1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun handlePersonPhoto(path: String) {
        KeyboardUtil.showLoading(this)
        cropAndUpload(2, path)
    }


    private fun handleIdCardBackPhoto(path: String) {
        KeyboardUtil.showLoading(this)
        cropAndUpload(1, path)
    }

    /**
     * Half-body photos from ImagePicker use type 4, which uploads through handHeld with 0 so the
     * result is stored in halfBodyImageUrl.
     */
    private fun handlePictureCrop(path: String) {
        KeyboardUtil.showLoading(this)
        cropAndUpload(4, path)
    }


    /**
     * Re-encodes the picked image as JPEG at quality 95 into the type's cache file on an IO
     * thread. Then, on the main thread, it hands the new path to the upload that matches the type:
     * 1 front, 2 back, 4 half-body. For example, type 4 writes pictureCrop.jpg and calls
     * handHeld(path, 0).
     */
    private fun cropAndUpload(type: Int, path: String) {
        Logger.debug("--------" + path)
        disposable = Observable.create { emitter: ObservableEmitter<String> ->
            val bitmap = BitmapFactory.decodeFile(path)
            Logger.debug("--------${bitmap}")
            // If decoding fails, loading is hidden and nothing is emitted, so no upload starts and
            // no error toast appears.
            bitmap?.let {
                val file = getCropFile(type)
                // Exceptions thrown while writing the file are routed by Observable.create to the
                // error handler below, which hides loading and shows a failure toast.
                val bufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bufferedOutputStream)
                bufferedOutputStream.flush()
                bufferedOutputStream.close()
                // getCropFile returns the same path for the same type, so the emitted path is the
                // file just written.
                emitter.onNext(getCropFile(type).path)
                emitter.onComplete()
            } ?: kotlin.run {
                KeyboardUtil.hideLoading()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (type) {
                1 -> {
                    Logger.debug("+${"=========" + it}")
                    viewModel.uploadFront(it)
                }

                2 -> {
                    viewModel.uploadBack(it)
                }

                4 -> {
                    viewModel.handHeld(it, 0)
                }
            }
        }, {
            Logger.debug("--------${it}")
            KeyboardUtil.hideLoading()
            ToastUtil.showToast("图片处理失败")
        })
    }

    override fun initData() {
        // The account result may arrive after initViews and overrides the type from the intent.
        // Only "7" changes visibility; a later non-7 value does not hide views already shown.
        viewModel.getMyAccountResult().observe(this) { entity ->
            accountType = entity.security
            if (accountType == "7") {
                mViewBinding.handHeldTitle.visibility = View.VISIBLE
                mViewBinding.handHeldPhoto.visibility = View.VISIBLE
                mViewBinding.handHeldLive.visibility = View.VISIBLE
            }
        }

        // Front upload result: stores the URL and fills the name and ID inputs. setText fires the
        // text watchers, which also update realName and idNumber.
        viewModel.getIdCardFrontResult().observe(this) {
            mViewBinding.justUploadPhoto.text = "已上传"
            frontImageUrl = it.url
            idNumber = it.idcard
            mViewBinding.nameInput.setText(it.name)
            mViewBinding.idCardInput.setText(it.idcard)
            realName = it.name
        }

        viewModel.getIdCardBackResult().observe(this) { it ->
            mViewBinding.backUploadPhoto.text = "已上传"
            Logger.debug("======" + it.path)
            // 反向照片
            backImageUrl = it.url
        }

        // Liveness result: only imageFaceOneUrl is kept as the face image.
        viewModel.getFrontBackResult().observe(this) {
            mViewBinding.faceUploadPhoto.text = "已上传"
            faceImageUrl = it.imageFaceOneUrl
        }


        // On failure the certification status is queried again and the server message is shown;
        // the screen stays open so the user can retry.
        viewModel.getAddUserResult().observe(this) {
            if (it is NetResult.Success) {
                ToastUtil.showToast("绑定成功")
                finish()
            } else if (it is NetResult.Error) {
                viewModel.requestQueryCertificationStatus()
                ToastUtil.showToast(it.exception.respDesc)
            }
        }

        // handHeld's second argument comes back as type: 0 is the half-body photo, and anything
        // else is the signature.
        viewModel.getBusinessLicenseResult().observe(this) { it ->
            if (it.type == 0) {
                // 半身照
                mViewBinding.handHeldPhoto.text = "已上传"
                halfBodyImageUrl = it.imageUrl
            } else {
                // 签名照
                mViewBinding.handSignatureTitle.text = "已签名"
                signatureUrl = it.imageUrl
            }
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps this window, which shows ID data, out of screenshots and screen
        // recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        mViewBinding.backImage.setOnClickListener {
            finish()
        }

        // A missing extra becomes an empty string, which is treated like any non-7 type.
        accountType = intent.getStringExtra(BaseActivity.keyObject1) ?: ""
        if (accountType == "7") {
            mViewBinding.handHeldTitle.visibility = View.VISIBLE
            mViewBinding.handHeldPhoto.visibility = View.VISIBLE
            mViewBinding.handHeldLive.visibility = View.VISIBLE
        }

        // Flips agreement and swaps the checkbox drawable to match.
        mViewBinding.selectImage.setOnClickListener {
            if (protocolAccepted) {
                protocolAccepted = false
                mViewBinding.selectImage.setBackgroundResource(com.lanrivik.lib_login.R.drawable.select_no)
            } else {
                protocolAccepted = true
                mViewBinding.selectImage.setBackgroundResource(com.lanrivik.lib_login.R.drawable.select)
            }
        }

        mViewBinding.registerText.setOnClickListener {
            WebActivity.start(
                this,
                -1,
                "用户协议",
                "http://partner.example/protocols/FreelanceAgreement.html"
            )
        }

        // The id from the dialog callback chooses the step in requestPermissions; the titles below
        // pass 1 to 5 with the message.
        permissionDialog = MessageDialog(this, { id, message ->
            requestPermissions(id)
        })



        ClickDebouncer(mViewBinding.realNameJustTitle).onClick {
            permissionDialog?.show("需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。", 1)
        }

        ClickDebouncer(mViewBinding.realNameBackTitle).onClick {
            permissionDialog?.show("需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。", 2)
        }

        ClickDebouncer(mViewBinding.realNameFaceTitle).onClick {
            permissionDialog?.show("需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。", 3)
        }

        ClickDebouncer(mViewBinding.handHeldTitle).onClick {
            permissionDialog?.show("需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。", 4)
        }

        ClickDebouncer(mViewBinding.handSignature).onClick {
            permissionDialog?.show("需要申请相机权限和存储权限权限用于拍照并上传图片到服务器。", 5) // open signature panel after permission check
        }

        // Created here, so the half-body step only works after initViews; its callback leads to
        // the type-4 crop and upload.
        imagePicker = ImagePicker(this) { path ->
            Logger.debug("=================")
            handlePictureCrop(path)
        }



        // These watchers copy the inputs into fields as the user types; commit reads the inputs
        // again anyway.
        mViewBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                realName = mViewBinding.nameInput.text.toString()
            }
        })

        mViewBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                bankPhone = mViewBinding.phoneInput.text.toString()
            }
        });

        mViewBinding.idCardInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                idNumber = mViewBinding.idCardInput.text.toString()
            }
        });

        // Checks run in a fixed order, and only the first missing item is reported: half-body
        // (type 7 only), front, back, liveness, name, phone, ID number, card number, then the
        // agreement. For example, with no front image and an empty name, only the front-image
        // toast appears. The signature URL is passed as it is, empty if nothing was signed.
        mViewBinding.commitButton.setOnClickListener {
            val bankCard = mViewBinding.backCardIdInput.text.toString()
            realName = mViewBinding.nameInput.text.toString();
            bankPhone = mViewBinding.phoneInput.text.toString();
            idNumber = mViewBinding.idCardInput.text.toString();
            val isHasHandHeld = accountType == "7";
            if (isHasHandHeld && halfBodyImageUrl.isEmpty()) {
                ToastUtil.showToast("请上传半身照");
            } else if (frontImageUrl.isEmpty()) {
                ToastUtil.showToast("请上传身份证正面")
            } else if (backImageUrl.isEmpty()) {
                ToastUtil.showToast("请上传身份证反面");
            } else if (faceImageUrl.isEmpty()) {
                ToastUtil.showToast("请上传活体")
            } else if (realName.isEmpty()) {
                ToastUtil.showToast("姓名不能为空")
            } else if (bankPhone.isEmpty()) {
                ToastUtil.showToast("请输入银行预留手机号")
            } else if (idNumber.isEmpty()) {
                ToastUtil.showToast("请输入身份证号")
            } else if (bankCard.isEmpty()) {
                ToastUtil.showToast("请输入银行卡号")
            } else {
                mViewBinding.backImage.setOnClickListener {
                    finish()
                }
                if (!protocolAccepted) {
                    ToastUtil.showToast("请同意并勾选下面协议")
                } else {
                    KeyboardUtil.showLoading(this)
                    // Sends all collected values in one request; the outcome reaches the
                    // getAddUserResult observer.
                    viewModel.requestAddUser(
                        realName,
                        idNumber,
                        bankCard,
                        bankPhone,
                        frontImageUrl,
                        backImageUrl,
                        faceImageUrl,
                        halfBodyImageUrl,
                        signatureUrl
                    )
                }
            }

        }
    }

    companion object {
        /**
         * The type is passed under keyObject1 and read in initViews; "7" turns on the
         * half-body step.
         */
        fun start(ctx: Context, type: String) {
            Intent(ctx, BackCardActivity::class.java).apply {
                putExtra(BaseActivity.keyObject1, type)
            }.let {
                ctx.startActivity(it)
            }
        }
    }
}
