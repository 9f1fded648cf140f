/*
 * Runs a store registration form that also serves as real-name verification: it collects ID card,
 * face and business-licence photos plus typed fields, then submits them through the injected view
 * model. Each photo tap asks for camera and storage permission, records which photo is wanted in
 * pickTarget, and opens the image picker. The picked image is shrunk and compressed on an IO
 * thread, and pickTarget picks which upload to call. Upload results come back through the view
 * model's LiveData and fill the URL fields that the submit button checks before sending either a
 * new-store or a second-real-name request.
 */
package com.lanrivik.channel.ui.dradaren

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.WindowManager
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.LocationManager2
import app.common.PrefsHelper
import app.common.ToastUtil
import common.isValidPhoneNumber
import app.permission.PermissionRequester
import user.UserManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityDradaRenBinding
import com.lanrivik.channel.ui.map.MapActivity
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import log.Logger
import location.LocationHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import ui.storetype.StoreTypeDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class DradaRenActivity :
    BaseActivity<DradaRenViewModel, ActivityDradaRenBinding>() {

    companion object Launcher {

        /**
         * Opens this screen for a result with request code 100; launchType goes into the intent
         * under keyObject1 and is read back in initViews, where 1 switches the page to real-name
         * mode.
         */
        fun launch(ctx: Activity, launchType: Int = 0) {
            val intent = Intent(ctx, DradaRenActivity::class.java)
            intent.putExtra(keyObject1, launchType)
            ctx.startActivityForResult(intent, 100)
        }
    }

    // 门店类型选择框
    private var storeTypePicker: StoreTypeDialog? = null
    // 城市选择框
    private var cityDialog: CityDialog? = null
    // ViewModel，使用 Koin 注入
    override val viewModel: DradaRenViewModel by inject()
    // 门店品牌类型集合
    private var storeTypes: MutableList<String> = mutableListOf()
    // 权限助手，用于处理权限请求
    var permissionHelper: PermissionRequester? = null
    // 位置助手，用于处理位置相关操作
    var locationHelper: LocationHelper? = null
    // 图片选择器，用于处理图片选择相关操作
    private var imagePicker: ImagePicker? = null
    // 位置选择器，用于处理位置选择相关操作
    private var locationPicker: LocationManager2? = null
    // 启动类型
    private var launchType = 0
    // 响应式操作订阅对象
    private var pendingDisposable: Disposable? = null
    // 用于记录要选择图片的目标视图标识
    private var pickTarget = -1
    // 记录门店品牌 选择
    private var selectedIndex = -1
    // 身份证正面照片链接
    private var frontIdCardUrl = ""
    // 身份证反面照片链接
    private var backIdCardUrl = ""
    // 营业执照照片链接
    private var licenseUrl = ""
    // 身份证号码
    private var idCardNumber = ""
    // 真实身份证姓名
    private var idCardName = ""
    // 身份证地址
    private var idCardAddress = ""
    // 人脸照片链接
    private var facePhotoUrl = ""

    /**
     * The layout resource named here is a different name from the binding class; the binding
     * fields used below must exist in that layout.
     */
    override fun getLayoutResId(): Int =
        R.layout.activity_new_store_manager

    override fun initViews() {
        applyFitsWhiteBar()
        // FLAG_SECURE keeps the window, which shows ID numbers and document photos, out of
        // screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // 返回按钮
        mViewBinding.backImage.setOnClickListener {
            finish()
        }
        // 启动类型，1 为实名认证
        launchType = intent.getIntExtra(keyObject1, 0)
        // In real-name mode the title changes and the WeChat share entry is hidden, so
        // requestWxSharing can only be started in the default mode.
        if (launchType == 1) {
            mViewBinding.titleText.text = "实名认证"
            mViewBinding.addText.visibility = View.GONE
        }
        // The dialog reports a position, which indexes into this list, so the order here decides
        // which label appears in selectTypeText.
        storeTypes.clear()
        storeTypes.add("移动门店")
        storeTypes.add("联通门店")
        storeTypes.add("电信门店")
        storeTypes.add("配件（维修）店")
        storeTypes.add("全网通门店")
        storeTypes.add("手机专卖店")
        storeTypes.add("便利店")
        // 门店类型选择框
        storeTypePicker = StoreTypeDialog(this, {
            mViewBinding.selectTypeText.text = storeTypes[it]
            selectedIndex = it
            storeTypePicker?.dismiss()
        })
        // 定位成功后打开地图
        locationPicker = LocationManager2({ _, city: String, latitude: Double, longitude: Double ->
            MapActivity.start(this, city, latitude, longitude)
        })

        // 1. 定位
        mViewBinding.locationImage.setOnClickListener {
            requestLocationPermission()
        }

        // 2. 获取分享内容并分享到微信
        mViewBinding.addText.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            viewModel.requestWxSharing()
        }

        // 3. 选择门店类型
        mViewBinding.selectTypeTitleText.setOnClickListener {
            storeTypePicker?.showData(storeTypes)
        }

        // 4. 选择所在地址
        cityDialog = CityDialog(1, this@DradaRenActivity::onAreaConfirmed, "选择地址")
        mViewBinding.addressText.setOnClickListener {
            cityDialog?.show(supportFragmentManager, "message")
        }
        // 图片选择器，根据不同的 pickTarget 执行相应的操作
        imagePicker = ImagePicker(this) { path ->
            if (pickTarget == 1) {
                // pickTarget 1 (front ID) is sent to pickIdCardBack and 2 (back ID) to
                // takePersonPhoto; these helpers only choose the cache file name, while the upload
                // is chosen again from pickTarget in processImageAsync.
                pickIdCardBack(path)
            } else if (pickTarget == 2) {
                takePersonPhoto(path)
            } else if (pickTarget == 3) {
                pickFacePhoto(path)
            } else if (pickTarget == 4) {
                pickLicensePhoto(path)
            }
        }
        // 5. 点击上传身份证正面，上传身份证正面照
        mViewBinding.realNameJustTitleText.setOnClickListener {
            // Each upload row passes its own code, 1 to 4, which requestCameraPermission turns
            // into pickTarget once permission is granted.
            requestCameraPermission(1)
        }
        // 6. 点击上传身份证反面，上传身份证反面照
        mViewBinding.realNameBackTitleText.setOnClickListener {
            requestCameraPermission(2)
        }

        // 7. 身份证上传后，提交人脸照片
        mViewBinding.realNameFaceTitleText.setOnClickListener {
            requestCameraPermission(3)
        }
        // 8. 点击上传营业执照
        mViewBinding.businessLicenseTitleText.setOnClickListener {
            requestCameraPermission(4)
        }
        // 9. 提交
        ClickDebouncer(mViewBinding.commitButton).onClick {
            // All four uploaded-photo URLs are checked before any typed field, so the first
            // missing item found in this order is the only toast shown.
            frontIdCardUrl.takeIf { it.isNotEmpty() } ?: run {
                ToastUtil.showToast("请上传身份证正面")
                return@onClick
            }
            backIdCardUrl.takeIf { it.isNotEmpty() } ?: run {
                ToastUtil.showToast("请上传身份证反面面")
                return@onClick
            }
            facePhotoUrl.takeIf { it.isNotEmpty() } ?: run {
                ToastUtil.showToast("请上传法人手持身份证照片")
                return@onClick
            }
            licenseUrl.takeIf { it.isNotEmpty() } ?: run {
                ToastUtil.showToast("请上传营业执照")
                return@onClick
            }
            val storeName = mViewBinding.storeNameText.text.toString()
            storeName.takeIf {
                storeName.isNotEmpty()
            } ?: run {
                ToastUtil.showToast("请输入门店用户名")
                return@onClick
            }
            val compName = mViewBinding.userNameEdit.text.toString()
            compName.takeIf {
                compName.isNotEmpty()
            } ?: run {
                ToastUtil.showToast("请输入门店法人姓名")
                return@onClick
            }
            val userPhone = mViewBinding.userPhoneEdit.text.toString()
            // An invalid phone number stops the submit with no toast from this block.
            if (!userPhone.isValidPhoneNumber()) {
                return@onClick
            }
            val userIdCard = mViewBinding.userIdcardText.text.toString()
            userIdCard.takeIf {
                userIdCard.isNotEmpty()
            } ?: run {
                ToastUtil.showToast("请输入身份证号")
                return@onClick
            }
            // Only the length is checked: any 18 characters pass, while for example a 15-character
            // number shows the format toast.
            userIdCard.takeIf {
                userIdCard.length == 18
            } ?: run {
                ToastUtil.showToast("身份证格式不正确")
                return@onClick
            }
            val storeAddress = mViewBinding.addressText.text.toString()
            storeAddress.takeIf {
                storeAddress.isNotEmpty()
            } ?: run {
                ToastUtil.showToast("请输入或选择门店地址")
                return@onClick
            }
            val address = mViewBinding.addressDetailEdit.text.toString()
            address.takeIf {
                address.isNotEmpty()
            } ?: run {
                ToastUtil.showToast("请输入或定位门店详细地址")
                return@onClick
            }
            // The channel field must be non-empty and contain the character 市; it is sent as the
            // district argument and, in real-name mode, in the name slot too.
            val userQuXian = mViewBinding.editChannelEdit.text.toString()
            userQuXian.takeIf {
                userQuXian.isNotEmpty() && userQuXian.contains("市")
            } ?: run {
                ToastUtil.showToast("请根据门店命名样例输入门店名称")
                return@onClick
            }
            // The area text must contain a dash because it is split into province and city; for
            // example "A-B-C" gives pcd[0] = "A" and pcd[1] = "B", and a single dash still yields
            // two parts.
            if (!storeAddress.contains("-")) {
                ToastUtil.showToast("请选择省市")
                return@onClick
            }
            val pcd = storeAddress.split("-")
            // Both branches need idCardAddress, which is only filled by the ID-front recognition
            // result, not by the address field the user can see.
            if (launchType == 1) {
                if (idCardAddress.isEmpty()) {
                    ToastUtil.showToast("请输入身份证地址")
                    return@onClick
                }
                // Real-name mode does not use compName; the typed legal-person name is validated
                // above but only the new-store request receives it.
                viewModel.requestSecondRealName(frontIdCardUrl, backIdCardUrl, facePhotoUrl, licenseUrl, storeName, userQuXian, userPhone, userIdCard, address, pcd[0], pcd[1], userQuXian, idCardAddress)
            } else {
                if (idCardAddress.isEmpty()) {
                    ToastUtil.showToast("请输入身份证地址")
                    return@onClick
                }
                KeyboardUtil.hideKeyboard(this)
                viewModel.requestNewStore(frontIdCardUrl, backIdCardUrl, facePhotoUrl, licenseUrl, compName, storeName, userPhone, userIdCard, address, pcd[0], pcd[1], userQuXian, idCardAddress)
            }
        }
    }

    /**
     * 注册 ViewModel 的 LiveData 观察者。
     */
    override fun initData() {
        // Shares a WeChat web link built from the server's share content; the keyboard is hidden
        // before and restored after the share call.
        viewModel.customerData.observe(this) {
            KeyboardUtil.hideKeyboard(this)
            val web = UMWeb(it.url)
            val thumb = UMImage(this, it.image)
            web.title = it.title
            web.thumb = thumb
            // The escaped dollar signs make these literal "${userName}" and "${sharingPhone}"
            // placeholders; the first is filled from the saved UserName preference and the second
            // from the current user's userName, both falling back to empty text.
            val text = it.content.replace("\${userName}", PrefsHelper.prefs().getString("UserName", "") ?: "")
            web.description = text.replace("\${sharingPhone}", UserManager.currentUser()?.userName ?: "")
            ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .share()
            KeyboardUtil.restoreKeyboard()
        }
        // Real-name success only closes the page, while new-store success below also sets result
        // code 100 so the launching screen can tell a store was created.
        viewModel.secondRealNameMessage.observe(this) {
            ToastUtil.showToast(it)
            finish()
        }
        viewModel.newStoreMessage.observe(this) {
            ToastUtil.showToast(it)
            setResult(100)
            finish()
        }
        // ID-front recognition fills the ID number, address and name fields and also overwrites
        // the store name field with the card holder's name.
        viewModel.idCardFrontData.observe(this) {
            mViewBinding.justUploadPhotoText.text = "已上传"
            frontIdCardUrl = it.url
            idCardNumber = it.idcard
            mViewBinding.userIdcardText.text = it.idcard
            mViewBinding.userAddressText.text = it.address
            idCardName = it.name
            mViewBinding.storeNameText.text = it.name
            idCardAddress = it.address
        }
        viewModel.idCardBackData.observe(this) {
            mViewBinding.backUploadPhotoText.text = "已上传"
            backIdCardUrl = it.url
        }
        viewModel.businessLicenseData.observe(this) {
            mViewBinding.businessLicenseText.text = "已上传"
            licenseUrl = it.imageUrl
        }
        // The face result arrives as frontBackData and its first face URL becomes facePhotoUrl,
        // which submit requires.
        viewModel.frontBackData.observe(this) {
            mViewBinding.faceUploadPhotoText.text = "已上传"
            facePhotoUrl = it.imageFaceOneUrl
        }
    }

    /**
     * 异步处理所选图片
     */
    private fun takePersonPhoto(path: String) {
        KeyboardUtil.hideKeyboard(this)
        // Type 2 only selects the personCrop.jpg cache file; which upload runs is decided by
        // pickTarget when the result arrives.
        processImageAsync(2, path)
    }

    /**
     * 异步处理所选图片
     */
    private fun pickLicensePhoto(path: String) {
        KeyboardUtil.hideKeyboard(this)
        processImageAsync(4, path)
    }

    /**
     * 异步处理所选图片
     */
    private fun pickIdCardBack(path: String) {
        KeyboardUtil.hideKeyboard(this)
        processImageAsync(1, path)
    }

    /**
     * 异步处理所选图片
     */
    private fun pickFacePhoto(path: String) {
        KeyboardUtil.hideKeyboard(this)
        processImageAsync(3, path)
    }

    /**
     * 异步处理图片：缩小并压缩后，按 pickTarget 上传
     */
    private fun processImageAsync(type: Int, filePath: String) {
        // The latest subscription is stored so onDestroy can dispose it; starting another image
        // replaces the stored reference.
        pendingDisposable = Observable.create<String> { emitter ->
            val bitmap = BitmapFactory.decodeFile(filePath)
            Logger.d("--------$bitmap")
            if (bitmap != null) {
                // The output file is chosen by type through getCropFile, so a new pick of the same
                // type overwrites the previous cached JPEG.
                val outPath = getCropFile(type)
                val matrix = Matrix()
                // Halving both sides quarters the pixel count; a 4000 by 3000 photo becomes 2000
                // by 1500 before JPEG compression at quality 70.
                matrix.setScale(0.5f, 0.5f)
                val scBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val bos = BufferedOutputStream(FileOutputStream(outPath))
                scBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                bos.flush()
                bos.close()
                // The emitted path is rebuilt with the same type, so it names the file just
                // written.
                emitter.onNext(getCropFile(type).path)
                emitter.onComplete()
            } else {
                // When the file cannot be decoded nothing is emitted, so no upload starts and only
                // the keyboard is restored.
                KeyboardUtil.restoreKeyboard()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                if (pickTarget == 1) {
                    // pickTarget is read when the result reaches the main thread, not when the
                    // image was chosen, so the latest value set by requestCameraPermission decides
                    // the upload.
                    viewModel.uploadFront(path)
                } else if (pickTarget == 2) {
                    viewModel.uploadBack(path)
                } else if (pickTarget == 3) {
                    // The face upload is sent together with the already uploaded ID-front URL,
                    // which is why type 3 is only allowed after the front image exists.
                    viewModel.faceAndFront(path, "", this.frontIdCardUrl)
                } else if (pickTarget == 4) {
                    viewModel.businessLicense(path)
                }
            }, { error ->
                Logger.d(error.toString())
                KeyboardUtil.restoreKeyboard()
            })
    }

    /**
     * 请求定位权限并启动定位服务。
     */
    private fun requestLocationPermission() {
        // The permission requester is built from the location helper, so both are created lazily
        // on the first request of either kind and then reused.
        if (null == locationHelper) {
            locationHelper = LocationHelper(this)
        }
        if (null == permissionHelper) {
            permissionHelper = locationHelper?.let { PermissionRequester(this, it) }
        }
        // The callback is replaced on every request, so only the callback from the most recent
        // request handles a result.
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    locationPicker?.startLocation()
                }
            }

            override fun onSettingsRequested() {}

        }
        // Once fine location is granted, locationPicker reports the city and coordinates to the
        // callback set in initViews, which opens the map.
        permissionHelper?.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * 请求相机权限，并根据目标视图启动图片选择器。
     */
    private fun requestCameraPermission(type: Int) {
        if (null == locationHelper) {
            locationHelper = LocationHelper(this)
        }
        if (null == permissionHelper) {
            permissionHelper = locationHelper?.let { PermissionRequester(this, it) }
        }
        // A denied request does nothing and the settings callback is empty, so the user gets no
        // feedback from this block.
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    if (type == 1) {
                        // Front, back and licence are picked only while their URL is still empty;
                        // after a successful upload, tapping the row again does nothing.
                        if (frontIdCardUrl.isEmpty()) {
                            pickTarget = 1
                            imagePicker?.pickImage()
                        }
                    } else if (type == 2) {
                        if (backIdCardUrl.isEmpty()) {
                            pickTarget = 2
                            imagePicker?.pickImage()
                        }
                    } else if (type == 3) {
                        // The face photo needs the front URL first; without it a toast asks for
                        // the ID front and the picker does not open.
                        if (frontIdCardUrl.isNotEmpty()) {
                            pickTarget = 3
                            imagePicker?.pickImage()
                        } else {
                            ToastUtil.showToast("请先上传身份证正面")
                        }
                    } else if (type == 4) {
                        if (licenseUrl.isEmpty()) {
                            pickTarget = 4
                            imagePicker?.pickImage()
                        }
                    }
                }
            }

            override fun onSettingsRequested() {}

        }
        // Camera and external storage are requested together before the picker is opened.
        permissionHelper?.requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * 根据类型获取裁剪后的文件
     *
     * @param type 文件类型，决定裁剪后文件的命名和存储位置：
     * - 0: 身份证正面裁剪文件
     * - 1: 身份证反面裁剪文件
     * - 2: 个人照片裁剪文件
     * - 4: 营业执照裁剪文件
     * - 其他: 默认裁剪文件
     *
     * @return 裁剪后文件对象
     */
    private fun getCropFile(type: Int) =
        when (type) {
            // The type chooses only the file name; type 3, the face photo, falls to the default
            // name, and every file goes in the external cache directory.
            0 -> {
                File(externalCacheDir, "idCardFrontCrop.jpg")
            }
            1 -> {
                File(externalCacheDir, "idCardBackCrop.jpg")
            }
            2 -> {
                File(externalCacheDir, "personCrop.jpg")
            }
            4 -> {
                File(externalCacheDir, "business.jpg")
            }
            else -> {
                File(externalCacheDir, "pictureCrop.jpg")
            }
        }

    /**
     * 处理地图返回的地址，其余结果交给图片选择器。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 is read as the map result: a non-empty city under keyObject1 replaces
        // the area text and a non-empty address under keyObject2 fills the detailed address, while
        // empty values leave the fields unchanged.
        if (requestCode == 101) {
            val cityName = data?.getStringExtra(keyObject1) ?: ""
            val address = data?.getStringExtra(keyObject2) ?: ""
            if (cityName.isNotEmpty()) {
                mViewBinding.addressText.text = cityName
            }
            if (address.isNotEmpty()) {
                mViewBinding.addressDetailEdit.setText(address)
            }
        } else {
            // Every other request code is passed to the image picker, which delivers the chosen
            // path to the callback set in initViews.
            imagePicker?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 地址返回
     */
    private fun onAreaConfirmed(queryName: String, provinceCode: String, cityCod: String) {
        mViewBinding.addressText.text = queryName
    }

    /**
     * 在Activity销毁时，释放资源并停止定位。
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposing the stored subscription stops a pending image result from reaching this closed
        // screen, and stopping location ends the updates started from the location button.
        pendingDisposable?.dispose()
        locationPicker?.stopLocation()
    }
}
