/*
 * Runs a store registration form that gathers phone, SMS code, password, store name, region,
 * address, store type and a set of identity images for an agent and a legal person. Each image
 * slot is started by requestCameraAndStorage, which records the slot in pendingType and the source
 * in pickedFromCamera before opening the camera, picker or liveness screen. Returned files come
 * back through onActivityResult or the ImagePicker callback and are compressed on an IO thread.
 * onCropped then sends them to the view-model upload chosen by pendingType. LiveData handlers
 * wired in initData store the returned URLs and recognised fields and relabel the slot. onRegister
 * sends the form only once all of those fields are filled, so pendingType must still name the
 * right slot when each result arrives.
 */
package com.lanrivik.lib_login.ui.registercounterfraud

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
import androidx.lifecycle.Observer
import app.agreement.AgreementDialog
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.LocationManager2
import app.common.ToastUtil
import app.common.containsDigit
import app.common.containsLetter
import app.common.isValidPhone
import app.common.isValidSmsCode
import app.config.FaceConfig
import app.permission.PermissionRequester
import com.example.web.WebActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityRegisterCounterfraudBinding
import com.lanrivik.lib_login.dialog.city.LoginCityDialog
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.lib_login.ui.loginmap.LoginMapActivity
import com.lanrivik.net.model.NetResult
import db.Logger
import camera.CameraHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import location.LocationHelper
import login.register.SmsCodeButtonHelper
import org.koin.android.ext.android.inject
import photoselect.PhotoSelectDialog
import com.lanrivik.base.util.PassWordEncryptor
import ui.storetype.StoreTypeDialog
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 防诈骗注册页。
 */
class CounterfraudRegisterActivity :
    BaseActivity<RegisterCounterfraudViewModel, ActivityRegisterCounterfraudBinding>() {

    /**
     * Returns the instance injected through Koin at viewModelLazy, so the base class and this
     * activity share one view model.
     */
    override val viewModel: RegisterCounterfraudViewModel
        get() = viewModelLazy

    companion object {
        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, CounterfraudRegisterActivity::class.java))
        }
    }

    /**
     * Created in initViews. Its location callback opens the map screen at most once per
     * requestLocation call, gated by mapOpened.
     */
    private var locationManager: LocationManager2? = null
    var locationHelper: LocationHelper? = null
    /**
     * Shared by location and camera requests. Each request replaces its callback, so only the most
     * recent request handles the permission result.
     */
    var permissionRequester: PermissionRequester? = null
    private var cityDialog: LoginCityDialog? = null
    private var storeTypeDialog: StoreTypeDialog? = null
    private var disposable: Disposable? = null

    /**
     * Tracks the commitment checkbox (tsSelectImg). onRegister refuses to submit while it is false
     * and shows agreementDialog instead.
     */
    private var agreed = false
    /**
     * Only chooses the drawable for the selectImg checkbox in onCheckToggle.
     */
    private var agreementChecked = false
    /**
     * Set only by onFrontBackResult. onRegister treats it as proof that the liveness step
     * finished.
     */
    private var frontBackUploaded = false
    /**
     * Reset to false when location permission is granted and set to true on the first location
     * fix, so later fixes do not reopen the map.
     */
    private var mapOpened = false
    /**
     * When true, source and crop inputs are deleted after use. Every requestCameraAndStorage
     * branch sets it to true, and only the album choice resets it to false.
     */
    private var pickedFromCamera = false
    /**
     * The image slot in progress: 1 agent front, 2 agent back, 4 licence, 5 legal front, 6 legal
     * back, 7 legal photo, 8 agent photo, and -1 for none yet. Upload handlers read it again when
     * results arrive.
     */
    private var pendingType = -1
    /**
     * Index into storeTypes, or -1 until the dialog picks one. It is sent as a decimal string, so
     * the last entry becomes "6".
     */
    private var storeType = -1
    /**
     * Its order fixes the index sent as storeType.
     */
    private var storeTypes = mutableListOf<String>()

    /**
     * The URL and text fields below are filled from upload results. An empty string means the slot
     * has not been done yet, and both onRegister and requestCameraAndStorage test for that.
     */
    private var agentFrontUrl = ""
    private var agentBackUrl = ""
    private var agentPhotoUrl = ""
    private var agentIdNumber = ""
    private var agentName = ""
    private var agentAddress = ""
    private var agentSex = ""
    private var agentBirthday = ""
    private var agentExpireDate = ""
    private var legalFrontUrl = ""
    private var legalBackUrl = ""
    private var legalPhotoUrl = ""
    private var legalIdNumber = ""
    private var legalName = ""
    private var legalAddress = ""
    private var licenseUrl = ""
    private var faceOneUrl = ""
    private var faceTwoUrl = ""
    /**
     * Filled from the city dialog or the map result. onRegister splits it on "-" and reads the
     * first two parts.
     */
    private var regionName = ""

    private var smsButtonHelper: SmsCodeButtonHelper? = null

    private var agreementDialog: AgreementDialog? = null
    private var photoSelectDialog: PhotoSelectDialog? = null
    private var imagePicker: ImagePicker? = null

    private val viewModelLazy: RegisterCounterfraudViewModel by inject()

    override fun getLayoutResId3(): Int = R.layout.activity_register_counterfraud

    /**
     * The PayEntity value is not read. Any emission shows a toast and closes the screen.
     */
    private fun onRegisterSuccess(value: PayEntity) {
        ToastUtil.show("注册成功")
        finish()
    }

    /**
     * On success the helper's countdown timer starts. On error, message 0 goes to the helper's
     * handler and the server's respDesc is shown. Other NetResult states are ignored.
     */
    private fun onSmsResult(result: NetResult<String>) {
        when (result) {
            is NetResult.Success -> smsButtonHelper?.timer?.start()
            is NetResult.Error -> {
                smsButtonHelper?.handler?.sendEmptyMessage(0)
                ToastUtil.show(result.exception.respDesc)
            }
            else -> {}
        }
    }

    /**
     * Front-card results are routed by pendingType: 5 fills the legal-person fields and any other
     * value fills the agent fields. The agent branch also keeps sex and birthday.
     */
    private fun onIdCardFrontResult(it: IdCardFrontBean) {
        if (pickedFromCamera) File(it.path).delete()
        if (pendingType == 5) {
            getBinding().legalPersonJustUploadPhoto.text = "已上传"
            legalFrontUrl = it.url
            legalName = it.name
            legalAddress = it.address
            legalIdNumber = it.idcard
        } else {
            getBinding().justUploadPhoto.text = "已上传"
            agentFrontUrl = it.url
            agentSex = it.sex
            agentBirthday = it.birthday
            agentIdNumber = it.idcard
            agentName = it.name
            agentAddress = it.address
        }
    }

    /**
     * Routed the same way, with pendingType 6 going to the legal person. Only the agent branch
     * keeps the expiry date.
     */
    private fun onIdCardBackResult(it: IdCardBackBean) {
        if (pickedFromCamera) File(it.path).delete()
        if (pendingType == 6) {
            getBinding().legalPersonBackUploadPhoto.text = "已上传"
            legalBackUrl = it.url
        } else {
            getBinding().backUploadPhoto.text = "已上传"
            Logger.d("======" + it.path)
            agentExpireDate = it.expiredate
            agentBackUrl = it.url
        }
    }

    /**
     * Result of faceAndFront. It stores both face URLs and sets the flag that onRegister checks
     * for the liveness step.
     */
    private fun onFrontBackResult(it: FrontBackBean) {
        getBinding().faceUploadPhoto.text = "已上传"
        faceOneUrl = it.imageFaceOneUrl
        faceTwoUrl = it.faceTwo
        frontBackUploaded = true
        if (pickedFromCamera) File(it.path).delete()
    }

    /**
     * Observes handHeldLiveData, which is fed by the type-4 upload, so the returned image becomes
     * the business licence URL.
     */
    private fun onLicenseResult(it: BusinessLicenseBean) {
        getBinding().legalPersonLicense.text = "已上传"
        licenseUrl = it.imageUrl
    }

    /**
     * Observes faceVerifyLiveData. pendingType 8 marks the agent's photo and anything else the
     * legal person's photo.
     */
    private fun onLegalPhotoResult(it: BusinessLicenseBean) {
        if (pendingType == 8) {
            getBinding().handHeldPhoto.text = "已上传"
            agentPhotoUrl = it.imageUrl
        } else {
            getBinding().legalPersonPhoto.text = "已上传"
            legalPhotoUrl = it.imageUrl
        }
    }

    private fun onCheckToggle(it: View) {
        if (agreementChecked) {
            agreementChecked = false
            getBinding().selectImg.setBackgroundResource(R.drawable.select_no)
        } else {
            agreementChecked = true
            getBinding().selectImg.setBackgroundResource(R.drawable.select)
        }
    }

    /**
     * Checks run in a fixed order, and the first failure returns with at most one toast. For the
     * password, "abcd1234" passes, while "abcdefgh" fails the digit test and "abc123" fails the
     * length test.
     */
    private fun onRegister(it: View) {
        val phone = getBinding().editPhone.text.toString()
        if (!phone.isValidPhone()) return
        val sms = getBinding().editSms.text.toString()
        if (!sms.isValidSmsCode()) return
        val password = getBinding().editPass.text.toString()
        if (password.isNullOrEmpty() || password.length < 8) {
            ToastUtil.show("密码必须包含数字和字母，长度不能小于8位！")
            return
        }
        if (!password.containsDigit()) {
            ToastUtil.show("密码必须包含数字和字母，长度不能小于8位！")
            return
        }
        if (!password.containsLetter()) {
            ToastUtil.show("密码必须包含数字和字母，长度不能小于8位！")
            return
        }
        val storeName = getBinding().editChannel.text.toString()
        // The store name must contain the character "市". A name lacking it, or an empty one, stops
        // here.
        if (storeName.isNullOrEmpty() || !storeName.contains("市")) {
            ToastUtil.show("请根据门店命名样例输入门店名称")
            return
        }
        // Agent images are checked before the region and address, and legal-person images after
        // the store type.
        if (agentFrontUrl.isEmpty()) { ToastUtil.show("请上传身份证正面"); return }
        if (agentBackUrl.isEmpty()) { ToastUtil.show("请上传身份证反面"); return }
        if (!frontBackUploaded) { ToastUtil.show("请进行活体检查"); return }
        if (agentPhotoUrl.isEmpty()) { ToastUtil.show("请上传免冠照"); return }
        if (regionName.isEmpty()) { ToastUtil.show("请选择省市"); return }

        // register reads regionParts[0] and regionParts[1], so regionName needs at least one "-".
        // For example, "A-B" gives ["A", "B"].
        val regionParts = regionName.split("-")
        val detailAddress = getBinding().addressDetail.text.toString()
        Logger.d("=============" + regionParts + "=========" + detailAddress)
        if (detailAddress.isEmpty()) { ToastUtil.show("请输入或定位门店详细地址"); return }
        if (storeType == -1) { ToastUtil.show("请选择门店属性"); return }
        if (legalFrontUrl.isEmpty()) { ToastUtil.show("请上传法人身份证正面"); return }
        if (legalBackUrl.isEmpty()) { ToastUtil.show("请上传法人身份证反面"); return }
        if (legalPhotoUrl.isEmpty()) { ToastUtil.show("请上传法人免冠照"); return }
        if (licenseUrl.isEmpty()) { ToastUtil.show("请上传营业执照"); return }
        // This check comes last, so the dialog appears only when everything else is valid.
        // Accepting it sets agreed but does not resubmit, so the user taps register again.
        if (!agreed) {
            agreementDialog?.show()
            return
        }

        KeyboardUtil.hide(this)
        // The password is passed through PassWordEncryptor first. An empty string fills the
        // eleventh argument, and faceTwoUrl is not sent.
        viewModel.register(
            storeName,
            agentName,
            phone,
            PassWordEncryptor.encrypt(password),
            sms,
            agentIdNumber,
            agentFrontUrl,
            agentBackUrl,
            faceOneUrl,
            agentPhotoUrl,
            "",
            regionParts[0],
            regionParts[1],
            detailAddress,
            storeType.toString(),
            legalFrontUrl,
            legalBackUrl,
            legalPhotoUrl,
            licenseUrl,
            legalName,
            agentAddress,
            legalAddress,
            legalIdNumber,
        )
    }

    /**
     * Flips agreed together with its checkbox image. It is the manual counterpart of the accept
     * callback in agreementDialog.
     */
    private fun onAgreementToggle(it: View) {
        if (agreed) {
            agreed = false
            getBinding().tsSelectImg.setBackgroundResource(R.drawable.select_no)
        } else {
            agreed = true
            getBinding().tsSelectImg.setBackgroundResource(R.drawable.select)
        }
    }

    /**
     * Sends nothing unless the phone is valid. The helper shows its sending state before the
     * request, and onSmsResult then starts the timer or resets the button.
     */
    private fun onSendSms(it: View) {
        val phone = getBinding().editPhone.text.toString()
        if (phone.isValidPhone()) {
            smsButtonHelper?.showSending(phone)
            viewModel.sendSmsCode(phone, "0")
        }
    }

    // Re-encodes the image into the crop file until it is at most 1 MB, giving up after six passes.
    private fun compressImage(filePath: String, type: Int, emitter: ObservableEmitter<String>) {
        // A file that cannot be decoded makes this return without emitting, so neither onCropped
        // nor the error toast in compressAndUpload runs.
        var bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap == null) {
            KeyboardUtil.dismiss()
            return
        }
        var counter = 0
        var cropFile: File? = null
        while (true) {
            val stream = ByteArrayOutputStream()
            // Size is measured on an in-memory JPEG at quality 100, and 1024 KB is the limit.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val sizeKb = stream.toByteArray().size / 1024.0
            Logger.d("==========" + sizeKb + "-----11111----")
            // Passing on the first try emits the untouched original path. Passing after a write
            // emits the crop file, which getCropFile(type) always resolves to the same path.
            if (sizeKb <= 1024.0) {
                if (cropFile != null) {
                    emitter.onNext(getCropFile(type).path)
                    // The camera original is no longer needed once a crop file exists.
                    if (pickedFromCamera) File(filePath).delete()
                    emitter.onComplete()
                } else {
                    emitter.onNext(filePath)
                    emitter.onComplete()
                }
                return
            }
            // Every oversize pass overwrites the same crop file for this type.
            cropFile = getCropFile(type)
            // Only camera images shrink, by 0.75 per side on each pass. For example, 4000x3000
            // becomes 3000x2250, then 2250x1687, so the pixel count falls by about 44% a pass.
            // Album bitmaps are rewritten unchanged, so an oversize album image leaves through the
            // counter.
            if (pickedFromCamera) {
                val matrix = Matrix()
                matrix.setScale(0.75f, 0.75f)
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            val fos = BufferedOutputStream(FileOutputStream(cropFile))
            // The file is written at quality 98, while the size test re-encodes the bitmap at 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 98, fos)
            fos.flush()
            fos.close()
            counter++
            if (counter > 5) {
                emitter.onNext(getCropFile(type).path)
                if (pickedFromCamera) File(filePath).delete()
                emitter.onComplete()
                return
            }
        }
    }

    /**
     * Dispatches on the current slot, and every upload also gets the typed phone number. Types 1
     * and 5 share uploadFront, and types 2 and 6 share uploadBack. The result handlers split them
     * again by pendingType.
     */
    private fun onCropped(path: String) {
        when (pendingType) {
            1 -> {
                Logger.d("+=========" + path)
                viewModel.uploadFront(path, getBinding().editPhone.text.toString())
            }
            5 -> {
                Logger.d("+=========" + path)
                viewModel.uploadFront(path, getBinding().editPhone.text.toString())
            }
            2 -> viewModel.uploadBack(path, getBinding().editPhone.text.toString())
            6 -> {
                Logger.d("+=========" + path)
                viewModel.uploadBack(path, getBinding().editPhone.text.toString())
            }
            4 -> viewModel.handHeld(path, getBinding().editPhone.text.toString())
            // The photo is checked against the id number and front URL saved from the matching
            // front upload. That is why requestCameraAndStorage requires the front image first.
            7 -> viewModel.faceVeryis(legalIdNumber, getBinding().editPhone.text.toString(), legalFrontUrl, path)
            8 -> viewModel.faceVeryis(agentIdNumber, getBinding().editPhone.text.toString(), agentFrontUrl, path)
        }
    }

    // Same as compressImage for a pair of images; only the size of the first one is checked.
    private fun cropImages(filePath1: String, filePath2: String, type: Int, emitter: ObservableEmitter<List<String>>) {
        // If either image fails to decode, this returns without emitting anything.
        val original1 = BitmapFactory.decodeFile(filePath1)
        val original2 = BitmapFactory.decodeFile(filePath2)
        if (original1 == null || original2 == null) {
            KeyboardUtil.dismiss()
            return
        }
        var bitmap1 = original1
        var bitmap2 = original2
        var cropFile1: File? = null
        var cropFile2: File? = null
        var counter = 0
        while (true) {
            // The counter rises before the test, so the sixth oversize pass skips the continue and
            // emits.
            counter++
            val stream1 = ByteArrayOutputStream()
            val stream2 = ByteArrayOutputStream()
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1)
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream2)
            val sizeKb = stream1.toByteArray().size / 1024.0
            if (sizeKb > 1024.0) {
                cropFile1 = getCropFile(type)
                // The second image always goes to a fixed file, while the first goes to the type's
                // crop file.
                cropFile2 = File(externalCacheDir, "pictureCrop1.jpg")
                if (pickedFromCamera) {
                    val matrix = Matrix()
                    matrix.setScale(0.75f, 0.75f)
                    bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.width, bitmap1.height, matrix, true)
                    bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.width, bitmap2.height, matrix, true)
                }
                val fos1 = BufferedOutputStream(FileOutputStream(cropFile1))
                val fos2 = BufferedOutputStream(FileOutputStream(cropFile2))
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 98, fos1)
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 98, fos2)
                fos1.flush()
                fos2.flush()
                fos1.close()
                fos2.close()
                if (counter <= 5) {
                    continue
                }
                emitter.onNext(listOf(getCropFile(type).path, cropFile2.path))
                // Only the first camera source is deleted.
                if (pickedFromCamera) File(filePath1).delete()
                emitter.onComplete()
            } else if (cropFile1 != null && cropFile2 != null) {
                emitter.onNext(listOf(getCropFile(type).path, cropFile2.path))
                if (pickedFromCamera) File(filePath1).delete()
                emitter.onComplete()
            } else {
                // The first pass was already under the limit, so both originals are sent as they
                // are.
                emitter.onNext(listOf(filePath1, filePath2))
                emitter.onComplete()
            }
            // Every branch that reaches here has emitted, so the loop ends.
            return
        }
    }

    /**
     * The first path is the one checked against the agent's front-card URL in faceAndFront, and
     * the result arrives in onFrontBackResult.
     */
    private fun onCropsDone(paths: List<String>) {
        KeyboardUtil.hide(this)
        viewModel.faceAndFront(paths[0], paths[1], agentFrontUrl, getBinding().editPhone.text.toString())
    }

    /**
     * The helper and requester are created lazily and reused. Granting permission resets
     * mapOpened, so the next fix opens the map exactly once.
     */
    private fun requestLocation() {
        if (locationHelper == null) {
            locationHelper = LocationHelper(this)
        }
        if (permissionRequester == null && locationHelper != null) {
            permissionRequester = PermissionRequester(this, locationHelper!!)
        }
        permissionRequester?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    mapOpened = false
                    locationManager?.startLocation()
                }
            }

            override fun onSettingsRequested() {}
        }
        permissionRequester?.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * The type is the slot number described at pendingType. Each branch acts only while its slot's
     * URL is empty, so a finished slot cannot be redone from here. Types 4, 7 and 8 go through
     * imagePicker.choose(1), and the others go through CameraHelper.
     */
    private fun requestCameraAndStorage(type: Int) {
        if (locationHelper == null) {
            locationHelper = LocationHelper(this)
        }
        if (permissionRequester == null && locationHelper != null) {
            permissionRequester = PermissionRequester(this, locationHelper!!)
        }
        permissionRequester?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (!granted) return
                when (type) {
                    1 -> {
                        if (agentFrontUrl.isEmpty()) {
                            // pendingType must be set before the camera opens, because every later
                            // callback reads it to decide where the result belongs.
                            pendingType = 1
                            pickedFromCamera = true
                            CameraHelper.get(this@CounterfraudRegisterActivity).open(1, 2)
                        }
                    }
                    2 -> {
                        if (agentBackUrl.isEmpty()) {
                            pendingType = 2
                            pickedFromCamera = true
                            CameraHelper.get(this@CounterfraudRegisterActivity).open(2, 2)
                        }
                    }
                    // Liveness uses no pendingType. Its result returns under the request code
                    // FaceConfig.licenseVersion and is handled by compressPair.
                    3 -> {
                        if (agentFrontUrl.isNotEmpty()) {
                            val intent = Intent(this@CounterfraudRegisterActivity, FaceLivenessExp1Activity::class.java)
                            startActivityForResult(intent, FaceConfig.licenseVersion)
                        } else {
                            ToastUtil.show("请先上传身份证正面")
                        }
                    }
                    4 -> {
                        if (licenseUrl.isEmpty()) {
                            pendingType = 4
                            pickedFromCamera = true
                            imagePicker?.choose(1)
                        }
                    }
                    5 -> {
                        if (legalFrontUrl.isEmpty()) {
                            pendingType = 5
                            pickedFromCamera = true
                            CameraHelper.get(this@CounterfraudRegisterActivity).open(1, 2)
                        }
                    }
                    6 -> {
                        if (legalBackUrl.isEmpty()) {
                            pendingType = 6
                            pickedFromCamera = true
                            CameraHelper.get(this@CounterfraudRegisterActivity).open(2, 2)
                        }
                    }
                    7 -> {
                        if (legalPhotoUrl.isEmpty()) {
                            // Without the front URL, onCropped would send an empty front URL and
                            // id number to faceVeryis.
                            if (legalFrontUrl.isEmpty()) {
                                ToastUtil.show("请先上传法人身份证正面")
                                return
                            }
                            pendingType = type
                            pickedFromCamera = true
                            imagePicker?.choose(1)
                        }
                    }
                    8 -> {
                        if (agentPhotoUrl.isEmpty()) {
                            if (agentFrontUrl.isEmpty()) {
                                ToastUtil.show("请先上传身份证正面")
                                return
                            }
                            pendingType = type
                            pickedFromCamera = true
                            imagePicker?.choose(1)
                        }
                    }
                }
            }

            override fun onSettingsRequested() {}
        }
        permissionRequester?.requestPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    /**
     * Maps a type to a fixed cache file. Callers pass pendingType, so 1 maps to
     * idCardBackCrop.jpg, 2 to personCrop.jpg, and 3, 4, 7 and 8 to pictureCrop.jpg. Type 0 is
     * never passed by the shown callers.
     */
    private fun getCropFile(type: Int): File {
        return when (type) {
            0 -> File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> File(externalCacheDir, "personCrop.jpg")
            else -> File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    private fun onPicked2(path: String) {
        KeyboardUtil.hide(this)
        // Here the type only picks the crop file name. The upload target still comes from
        // pendingType in onCropped.
        compressAndUpload(2, path)
    }

    private fun onPickedCurrent(path: String) {
        KeyboardUtil.hide(this)
        compressAndUpload(pendingType, path)
    }

    private fun onPicked1(path: String) {
        KeyboardUtil.hide(this)
        Logger.d("-------------" + path)
        compressAndUpload(1, path)
    }

    private fun onPicked4(path: String) {
        KeyboardUtil.hide(this)
        compressAndUpload(4, path)
    }

    private fun compressAndUpload(type: Int, filePath: String) {
        // Compression runs on the IO scheduler and results come back on the main thread.
        // Exceptions thrown while compressing, such as file write errors, end in the error toast.
        // Only the latest subscription is kept for disposal in onDestroy.
        disposable = Observable.create<String> { emitter -> compressImage(filePath, type, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path -> onCropped(path) }, { KeyboardUtil.dismiss(); ToastUtil.show("图片处理失败") })
    }

    private fun compressPair(type: Int, filePath1: String, filePath2: String) {
        // Same pipeline as compressAndUpload, but it emits a pair of paths to onCropsDone.
        disposable = Observable.create<List<String>> { emitter -> cropImages(filePath1, filePath2, type, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paths -> onCropsDone(paths) }, { KeyboardUtil.dismiss(); ToastUtil.show("图片处理失败") })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 returns a region name and an address. Each is applied only when non-empty,
        // and the region name also becomes regionName.
        if (requestCode == 101) {
            val provinceName = data?.getStringExtra(BaseActivity.KEY_OBJECT1) ?: ""
            val cityName = data?.getStringExtra(BaseActivity.KEY_OBJECT2) ?: ""
            if (provinceName.isNotEmpty()) {
                regionName = provinceName
                getBinding().address.setText(provinceName)
            }
            if (cityName.isNotEmpty()) {
                getBinding().addressDetail.setText(cityName)
            }
        } else if (resultCode == 17) {
            val path = CameraHelper.getPath(data)
            if (!path.isNullOrEmpty()) {
                when (requestCode) {
                    1 -> onPicked1(path)
                    2 -> onPicked2(path)
                    else -> onPicked4(path)
                }
            }
        } else if (requestCode == FaceConfig.licenseVersion) {
            if (data == null) return
            // The liveness screen returns a "path" list, and both index 0 and index 1 are read.
            val paths = data.getStringArrayListExtra("path") ?: return
            Logger.d("------" + paths + "------" + paths.size)
            compressPair(3, paths[0], paths[1])
        } else {
            // Everything else, including album and picker results, goes to ImagePicker, which
            // calls back through the lambda set in initViews.
            imagePicker?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending compression from delivering to onCropped after the views are
        // gone. Stopping the location manager ends its fixes.
        disposable?.dispose()
        locationManager?.stopLocation()
    }

    override fun initData() {
        // The names and handlers do not match one to one: handHeldLiveData feeds the licence and
        // faceVerifyLiveData feeds the photos.
        viewModel.payLiveData.observe(this, Observer { onRegisterSuccess(it) })
        viewModel.resultLiveData.observe(this, Observer { onSmsResult(it) })
        viewModel.idCardFrontLiveData.observe(this, Observer { onIdCardFrontResult(it) })
        viewModel.idCardBackLiveData.observe(this, Observer { onIdCardBackResult(it) })
        viewModel.frontBackLiveData.observe(this, Observer { onFrontBackResult(it) })
        viewModel.handHeldLiveData.observe(this, Observer { onLicenseResult(it) })
        viewModel.faceVerifyLiveData.observe(this, Observer { onLegalPhotoResult(it) })
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while identity
        // data is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        getBinding().back.setOnClickListener { onCloseClick(it) }

        // The list is cleared first so a repeated initViews does not duplicate entries.
        storeTypes.clear()
        storeTypes.add("移动门店")
        storeTypes.add("联通门店")
        storeTypes.add("电信门店")
        storeTypes.add("配件（维修）店")
        storeTypes.add("全网通门店")
        storeTypes.add("手机专卖店")
        storeTypes.add("便利店")

        // The dialog returns the index of the chosen entry, which is both shown and stored as
        // storeType.
        storeTypeDialog = StoreTypeDialog(this) { index ->
            getBinding().selectType.text = storeTypes[index]
            storeType = index
            storeTypeDialog?.dismiss()
        }

        // The lambda hands the helper this activity on demand.
        smsButtonHelper = SmsCodeButtonHelper(getBinding().getSms) { this@CounterfraudRegisterActivity }

        getBinding().selectImg.setOnClickListener { onCheckToggle(it) }
        // The first callback accepts the commitment and ticks tsSelectImg. The second opens the
        // commitment page with the typed store name added to its query.
        agreementDialog = AgreementDialog(this, {
            agreed = true
            getBinding().tsSelectImg.setBackgroundResource(R.drawable.select)
        }, {
            WebActivity.start(
                this@CounterfraudRegisterActivity,
                -1,
                "用户身份信息及保护承诺书",
                "http://agreement.example/html/commitment.html?paramName=${getBinding().editChannel.text}"
            )
        })

        getBinding().tsSelectImg.setOnClickListener { onAgreementToggle(it) }

        // Only city, lat and lng are passed to the map screen. The province value is not used.
        locationManager = LocationManager2({ province, city, lat, lng ->
            if (!mapOpened) {
                mapOpened = true
                LoginMapActivity.start(this@CounterfraudRegisterActivity, city, lat, lng)
            }
        })

        // The clear button is shown only while the phone field has text, and the password watcher
        // below does the same.
        getBinding().editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (getBinding().editPhone.text.toString().isNotEmpty()) {
                    getBinding().editPhoneClean.visibility = View.VISIBLE
                } else {
                    getBinding().editPhoneClean.visibility = View.GONE
                }
            }
        })

        getBinding().editPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (getBinding().editPass.text.toString().isNotEmpty()) {
                    getBinding().editPassClean.visibility = View.VISIBLE
                } else {
                    getBinding().editPassClean.visibility = View.GONE
                }
            }
        })

        getBinding().getSms.setOnClickListener { onSendSms(it) }
        getBinding().tsTxt.setOnClickListener { onIdentityAgreementClick(it) }
        getBinding().registerTxt.setOnClickListener { onRegisterAgreementClick(it) }
        getBinding().address.setOnClickListener { onCityClick(it) }
        getBinding().ysTxt.setOnClickListener { onPrivacyPolicyClick(it) }
        getBinding().editPhoneClean.setOnClickListener { getBinding().editPhone.setText("") }
        getBinding().editPassClean.setOnClickListener { getBinding().editPass.setText("") }
        getBinding().registerLogin.setOnClickListener { onCloseAgreement(it) }

        // The Take choice sets up types 1 to 4 only, and album picks are routed by the ImagePicker
        // callback. Choosing the album clears pickedFromCamera, so the picked file is not deleted
        // later.
        photoSelectDialog = PhotoSelectDialog(this) { action ->
            photoSelectDialog?.dismiss()
            if (action == PhotoSelectDialog.Action.Take) {
                when (pendingType) {
                    1 -> {
                        pickedFromCamera = true
                        CameraHelper.get(this@CounterfraudRegisterActivity).open(1, 2)
                    }
                    2 -> {
                        pickedFromCamera = true
                        CameraHelper.get(this@CounterfraudRegisterActivity).open(2, 2)
                    }
                    3 -> {
                        pickedFromCamera = true
                        imagePicker?.takePhoto()
                    }
                    4 -> {
                        pickedFromCamera = true
                        imagePicker?.takePhoto()
                    }
                }
            } else {
                pickedFromCamera = false
                imagePicker?.pickFromAlbum()
            }
        }

        // Routes a picked path by pendingType. Types 7 and 8 keep their own type through
        // onPickedCurrent, and any other slot value is ignored.
        imagePicker = ImagePicker(this) { path ->
            Logger.d("=================")
            when (pendingType) {
                1 -> onPicked1(path)
                2 -> onPicked2(path)
                4 -> onPicked4(path)
                7 -> onPickedCurrent(path)
                8 -> onPickedCurrent(path)
            }
        }

        // The numbers are the slot types that requestCameraAndStorage expects. ClickDebouncer
        // wraps each listener.
        ClickDebouncer(getBinding().realNameJustTitle).onClick { requestCameraAndStorage(1) }
        ClickDebouncer(getBinding().realNameBackTitle).onClick { requestCameraAndStorage(2) }
        ClickDebouncer(getBinding().realNameFaceTitle).onClick { requestCameraAndStorage(3) }
        ClickDebouncer(getBinding().handHeldTitle).onClick { requestCameraAndStorage(8) }
        ClickDebouncer(getBinding().legalPersonJustUploadPhoto).onClick { requestCameraAndStorage(5) }
        ClickDebouncer(getBinding().legalPersonBackUploadPhoto).onClick { requestCameraAndStorage(6) }
        ClickDebouncer(getBinding().legalPersonPhoto).onClick { requestCameraAndStorage(7) }
        ClickDebouncer(getBinding().legalPersonLicense).onClick { requestCameraAndStorage(4) }

        getBinding().location.setOnClickListener { onLocationClick(it) }
        getBinding().selectTypeTitle.setOnClickListener { onStoreTypeClick(it) }

        // Only the display name is used and stored as regionName, while the province and city
        // codes are ignored.
        cityDialog = LoginCityDialog(1, { queryName, provinceCode, cityCod ->
            getBinding().address.setText(queryName)
            regionName = queryName
        }, "选择地址")

        getBinding().register.setOnClickListener { onRegister(it) }
    }

    private fun onCloseClick(it: View) {
        finish()
    }

    /**
     * The login link simply closes this screen.
     */
    private fun onCloseAgreement(it: View) {
        finish()
    }

    private fun onLocationClick(it: View) {
        requestLocation()
    }

    private fun onStoreTypeClick(it: View) {
        storeTypeDialog?.showData(storeTypes)
    }

    /**
     * The store name is added to the page's query string as typed, without encoding.
     */
    private fun onIdentityAgreementClick(it: View) {
        WebActivity.start(
            this,
            -1,
            "用户身份信息及保护承诺书",
            "http://agreement.example/html/commitment.html?paramName=${getBinding().editChannel.text}"
        )
    }

    private fun onRegisterAgreementClick(it: View) {
        WebActivity.start(
            this,
            -1,
            "注册协议",
            "http://protocol.example/app/register-protocol.html"
        )
    }

    /**
     * The dialog is shown with the tag "message".
     */
    private fun onCityClick(it: View) {
        cityDialog?.show(supportFragmentManager, "message")
    }

    private fun onPrivacyPolicyClick(it: View) {
        WebActivity.start(
            this,
            -1,
            "隐私协议",
            "http://protocol.example/app/privacy.html"
        )
    }
}
