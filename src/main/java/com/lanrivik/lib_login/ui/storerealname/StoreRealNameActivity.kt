package com.lanrivik.lib_login.ui.storerealname

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.WindowManager
import app.agreement.AgreementDialog
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.LocationManager2
import app.common.PrefsHelper
import app.common.ToastUtil
import app.config.FaceConfig
import app.permission.PermissionRequester
import camera.CameraHelper
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityStoreRealNameBinding
import com.lanrivik.lib_login.dialog.city.LoginCityDialog
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.lib_login.ui.loginmap.LoginMapActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import location.LocationHelper
import org.koin.android.ext.android.inject
import ui.storetype.StoreTypeDialog
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 门店二次实名认证（店长、店员角色）：经办人身份证、活体、免冠照，门店信息，法人身份证、免冠照、营业执照
 */
class StoreRealNameActivity : BaseActivity<StoreRealNameViewModel, ActivityStoreRealNameBinding>() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, StoreRealNameActivity::class.java))
        }
    }

    override val viewModel by inject<StoreRealNameViewModel>()

    override fun getLayoutResId3() = R.layout.activity_store_real_name

    private var disposable: Disposable? = null
    private var permissionHelper: PermissionRequester? = null
    private var imagePicker: ImagePicker? = null
    private var locationManager: LocationManager2? = null
    private var cityDialog: LoginCityDialog? = null
    private var storeTypeDialog: StoreTypeDialog? = null
    private var agreementDialog: AgreementDialog? = null

    /** 当前上传类型：1、2 经办人身份证正反面，4 营业执照，5、6 法人身份证正反面，7 法人免冠照，8 经办人免冠照 */
    private var pendingType = -1
    private var fromCamera = false
    private var mapOpened = false
    private var agreed = false
    private var storeType = -1
    private val storeTypes = listOf("移动门店", "联通门店", "电信门店", "配件（维修）店", "全网通门店", "手机专卖店", "便利店")
    private var serialNumber = ""
    private var regionName = ""

    private var frontUrl = ""
    private var backUrl = ""
    private var faceOneUrl = ""
    private var faceTwoUrl = ""
    private var photoUrl = ""
    private var idNumber = ""
    private var name = ""
    private var address = ""
    private var legalFrontUrl = ""
    private var legalBackUrl = ""
    private var legalPhotoUrl = ""
    private var licenseUrl = ""
    private var legalIdNumber = ""
    private var legalName = ""
    private var legalAddress = ""

    override fun onStart() {
        super.onStart()
        setPageName("门店实名认证")
    }

    override fun initData() {
        viewModel.secondRealName.observe(this) {
            ToastUtil.show("提交成功")
            finish()
        }
        viewModel.uploadFront.observe(this) { bean ->
            if (fromCamera) File(bean.path).delete()
            if (pendingType == 5) {
                mViewBinding.legalPersonJustUploadPhoto.text = "已上传"
                legalFrontUrl = bean.url
                legalIdNumber = bean.idcard
                legalName = bean.name
                legalAddress = bean.address
            } else {
                mViewBinding.justUploadPhoto.text = "已上传"
                frontUrl = bean.url
                idNumber = bean.idcard
                name = bean.name
                address = bean.address
            }
        }
        viewModel.uploadBack.observe(this) { bean ->
            if (pendingType == 6) {
                mViewBinding.legalPersonBackUploadPhoto.text = "已上传"
                legalBackUrl = bean.url
            } else {
                mViewBinding.backUploadPhoto.text = "已上传"
                backUrl = bean.url
            }
        }
        viewModel.faceAndFront.observe(this) { bean ->
            mViewBinding.faceUploadPhoto.text = "已上传"
            faceOneUrl = bean.imageFaceOneUrl
            faceTwoUrl = bean.faceTwo
        }
        viewModel.handHeld.observe(this) { bean ->
            mViewBinding.legalPersonLicenseText.text = "已上传"
            licenseUrl = bean.imageUrl
        }
        viewModel.faceVerify.observe(this) { bean ->
            if (pendingType == 8) {
                mViewBinding.handHeldPhoto.text = "已上传"
                photoUrl = bean.imageUrl
            } else {
                mViewBinding.legalPersonPhoto.text = "已上传"
                legalPhotoUrl = bean.imageUrl
            }
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE blocks screenshots while ID documents are shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        mViewBinding.backIcon.setOnClickListener { finish() }
        serialNumber = PrefsHelper.sharedPrefs().getString("UserName", "") ?: ""
        mViewBinding.numberInput.text = serialNumber

        imagePicker = ImagePicker(this) { path -> compressAndUpload(path) }
        storeTypeDialog = StoreTypeDialog(this) { index ->
            mViewBinding.selectTypeText.text = storeTypes[index]
            storeType = index
            storeTypeDialog?.dismiss()
        }
        cityDialog = LoginCityDialog(1, { name, _, _ ->
            mViewBinding.addressText.text = name
            regionName = name
        }, "选择地址")
        agreementDialog = AgreementDialog(this, {
            agreed = true
            mViewBinding.tsSelectImage.setBackgroundResource(R.drawable.select)
        })
        // When a location fix arrives, the map screen opens once with the reported city.
        locationManager = LocationManager2({ _, city, lat, lng ->
            if (!mapOpened) {
                mapOpened = true
                LoginMapActivity.start(this, city, lat, lng)
            }
        })

        ClickDebouncer(mViewBinding.realNameJustTitle).onClick { requestPermission(1) }
        ClickDebouncer(mViewBinding.realNameBackTitle).onClick { requestPermission(2) }
        ClickDebouncer(mViewBinding.realNameFaceTitle).onClick { requestPermission(3) }
        ClickDebouncer(mViewBinding.handHeldTitle).onClick { requestPermission(8) }
        ClickDebouncer(mViewBinding.legalPersonRealNameJustTitle).onClick { requestPermission(5) }
        ClickDebouncer(mViewBinding.legalPersonRealNameBackTitle).onClick { requestPermission(6) }
        ClickDebouncer(mViewBinding.legalPersonPhotoTitle).onClick { requestPermission(7) }
        ClickDebouncer(mViewBinding.legalPersonLicenseTitle).onClick { requestPermission(4) }
        mViewBinding.addressText.setOnClickListener { cityDialog?.show(supportFragmentManager, "city") }
        mViewBinding.locationIcon.setOnClickListener { requestPermission(0) }
        mViewBinding.selectTypeTitle.setOnClickListener { storeTypeDialog?.showData(storeTypes) }
        mViewBinding.tsLayout.setOnClickListener {
            agreed = !agreed
            mViewBinding.tsSelectImage.setBackgroundResource(if (agreed) R.drawable.select else R.drawable.select_no)
        }
        mViewBinding.registerButton.setOnClickListener { submit() }
    }

    /**
     * 逐项校验后提交二次实名；各项按页面顺序检查，只提示第一个缺少的项
     */
    private fun submit() {
        val hallName = mViewBinding.channelInput.text.toString()
        val detailAddress = mViewBinding.addressDetailInput.text.toString()
        when {
            frontUrl.isEmpty() -> { ToastUtil.show("请上传身份证正面"); return }
            backUrl.isEmpty() -> { ToastUtil.show("请上传身份证反面"); return }
            faceOneUrl.isEmpty() -> { ToastUtil.show("请进行活体检查"); return }
            photoUrl.isEmpty() -> { ToastUtil.show("请上传免冠照"); return }
            // The store name follows the naming example, which contains the city ("市").
            !hallName.contains("市") -> { ToastUtil.show("请根据门店命名样例输入门店名称"); return }
            !regionName.contains("-") -> { ToastUtil.show("请选择省市"); return }
            detailAddress.isEmpty() -> { ToastUtil.show("请输入或定位门店详细地址"); return }
            storeType == -1 -> { ToastUtil.show("请选择门店属性"); return }
            legalFrontUrl.isEmpty() -> { ToastUtil.show("请上传法人身份证正面"); return }
            legalBackUrl.isEmpty() -> { ToastUtil.show("请上传法人身份证反面"); return }
            legalPhotoUrl.isEmpty() -> { ToastUtil.show("请上传法人免冠照"); return }
            licenseUrl.isEmpty() -> { ToastUtil.show("请上传营业执照"); return }
            // The commitment letter must be accepted last; the dialog sets agreed.
            !agreed -> { agreementDialog?.show(); return }
        }
        val region = regionName.split("-")
        KeyboardUtil.hide(this)
        viewModel.submitSecondRealName(
            frontUrl, backUrl, faceOneUrl, photoUrl, name, hallName, serialNumber, idNumber, detailAddress,
            storeType.toString(), region[0], region[1], legalFrontUrl, legalBackUrl, legalPhotoUrl, licenseUrl,
            legalName, address, legalAddress, legalIdNumber
        )
    }

    /**
     * 申请权限后按类型拍照、选图、活体检测或定位；已上传的项不再重复上传
     */
    private fun requestPermission(type: Int) {
        if (permissionHelper == null) permissionHelper = PermissionRequester(this, LocationHelper(this))
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (!granted) return
                when (type) {
                    0 -> {
                        mapOpened = false
                        locationManager?.startLocation()
                    }
                    1, 5 -> if ((if (type == 1) frontUrl else legalFrontUrl).isEmpty()) openCamera(type, 1)
                    2, 6 -> if ((if (type == 2) backUrl else legalBackUrl).isEmpty()) openCamera(type, 2)
                    3 -> if (frontUrl.isNotEmpty()) {
                        startActivityForResult(Intent(this@StoreRealNameActivity, FaceLivenessExp1Activity::class.java), FaceConfig.licenseVersion)
                    } else {
                        ToastUtil.show("请先上传身份证正面")
                    }
                    4, 7, 8 -> {
                        val needsFront = if (type == 7) legalFrontUrl else frontUrl
                        if (type != 4 && needsFront.isEmpty()) {
                            ToastUtil.show(if (type == 7) "请先上传法人身份证正面" else "请先上传身份证正面")
                            return
                        }
                        pendingType = type
                        fromCamera = true
                        imagePicker?.pick(1)
                    }
                }
            }

            override fun onSettingsRequested() {}
        }
        val permissions = if (type == 0) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionHelper?.requestPermissions(permissions)
    }

    private fun openCamera(type: Int, side: Int) {
        pendingType = type
        fromCamera = true
        CameraHelper.get(this).open(side, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // LoginMapActivity answers 102 with "province-city" and the detailed address.
            requestCode == 101 && resultCode == 102 -> {
                regionName = data?.getStringExtra(BaseActivity.KEY_OBJECT1) ?: regionName
                mViewBinding.addressText.text = regionName
                mViewBinding.addressDetailInput.setText(data?.getStringExtra(BaseActivity.KEY_OBJECT2) ?: "")
            }
            resultCode == 17 -> CameraHelper.getPath(data)?.takeIf { it.isNotEmpty() }?.let { compressAndUpload(it) }
            requestCode == FaceConfig.licenseVersion -> data?.getStringArrayListExtra("path")?.let {
                KeyboardUtil.showLoading(this)
                viewModel.submitFaceAndFront(it[0], it[1], frontUrl, serialNumber)
            }
            else -> imagePicker?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 压缩到 1M 以内（最多六次）后按当前类型上传
     */
    private fun compressAndUpload(filePath: String) {
        KeyboardUtil.showLoading(this)
        disposable = Observable.create<String> { emitter ->
            var bitmap = BitmapFactory.decodeFile(filePath)
            if (bitmap == null) {
                KeyboardUtil.reset()
                return@create
            }
            var path = filePath
            var pass = 0
            while (pass < 6 && ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.size() > 1024 * 1024) {
                if (fromCamera) {
                    val matrix = Matrix().apply { setScale(0.75f, 0.75f) }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                val crop = File(externalCacheDir, "storeCrop$pendingType.jpg")
                BufferedOutputStream(FileOutputStream(crop)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 98, it) }
                path = crop.path
                pass++
            }
            emitter.onNext(path)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                when (pendingType) {
                    1, 5 -> viewModel.uploadFrontImage(path, serialNumber)
                    2, 6 -> viewModel.uploadBackImage(path, serialNumber)
                    4 -> viewModel.submitHandHeld(path, serialNumber)
                    7 -> viewModel.submitFaceVerify(legalIdNumber, serialNumber, legalFrontUrl, path)
                    8 -> viewModel.submitFaceVerify(idNumber, serialNumber, frontUrl, path)
                }
            }, { KeyboardUtil.reset() })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        locationManager?.stopLocation()
    }
}
