/*
 * Runs a card-replacement form. The operator looks up a subscriber by phone number, checks a new
 * SIM by typed or scanned ICCID, uploads ID-card front and back photos, passes a liveness check,
 * adds a hand-held photo and then submits everything in one request. Clicks and editor actions
 * call the view model, and its LiveData results come back through observers registered in
 * initData, which copy URLs, the ID number, the looked-up user and the checked SIM into fields on
 * the activity. An image moves from a permission request, to the pick dialog or the camera, to
 * onActivityResult or the picker callback, to compression on an IO thread, and finally to an
 * upload chosen by pickType. The pickType and fromCamera fields are shared by all of these steps,
 * so they are set before the camera or picker opens, and submission is refused until every
 * collected value is present.
 */
package com.lanrivik.channel.ui.fenrevan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.common.ClickDebouncer
import app.common.ImagePicker
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import common.isValidPhoneNumber
import app.config.FaceConfig
import app.permission.PermissionRequester
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityFenreVanBinding
import com.lanrivik.channel.entity.SIMCard
import com.lanrivik.channel.entity.UserInfoEntity
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.module.FrontBackBean
import com.lanrivik.lib_login.module.IdCardBackBean
import com.lanrivik.lib_login.module.IdCardFrontBean
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.ralvolix.entity.PropertiesEntity
import db.Logger
import location.LocationHelper
import org.koin.android.ext.android.inject
import photoselect.PhotoSelectDialog
import camera.CameraHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class FenreVanActivity : BaseActivity<FenreVanViewModel, ActivityFenreVanBinding>() {
    var pictureHelper: ImagePicker? = null // 图片选择助手
    var permissionHelper: PermissionRequester? = null // 权限助手
    var permissionContext: LocationHelper? = null // 权限上下文
    var pickDialog: PhotoSelectDialog? = null // 图片选择对话框
    var disposable: Disposable? = null // 可取消订阅接口
    /**
     * Set to true whenever a camera path is taken. compressImage uses it to scale the image and
     * delete the source, and the front, back and face result handlers use it to delete the file
     * named in the result. Only the dialog's non-take branch sets it back to false, so with a
     * nonzero propertiesValue it stays true after the first camera capture.
     */
    var fromCamera: Boolean = false // 是否来自相机
    /**
     * Parsed from the loaded properties config. A value of 0 shows the pick dialog for front, back
     * and hand-held capture, and any other value skips the dialog and opens the camera directly.
     * It stays 0 until getFrontAndBackSysPropertis delivers a result.
     */
    var propertiesValue: Int = 0 // 属性值
    /**
     * Only onFaceResult sets this to true, and onSubmitClick refuses to submit while it is false.
     */
    var liveDetectPassed: Boolean = false // 活体检测是否通过
    var userInfo: UserInfoEntity = UserInfoEntity() // 用户信息
    var simCard: SIMCard = SIMCard() // SIM卡信息
    /**
     * Filled from the looked-up user record, not from the edit text. While it is empty the SIM
     * check, the scan and submission all stop with a toast.
     */
    var phone: String = "" // 手机号码
    /**
     * Names the image slot that the next picked or captured image belongs to: 1 is the front, 2
     * the back and 4 the hand-held photo. It is -1 until a capture starts, and dispatchImagePath
     * ignores any value other than 1, 2 and 4.
     */
    var pickType: Int = -1 // 选择类型
    /**
     * A non-empty front URL blocks retaking the front photo and unlocks the liveness and hand-held
     * captures.
     */
    var idCardFrontUrl: String = "" // 身份证正面URL
    /**
     * Comes from front-side recognition and is sent to faceVeryis together with the phone and the
     * front URL.
     */
    var idCardNumber: String = "" // 身份证号码
    var idCardBackUrl: String = "" // 身份证反面URL
    var handHeldPhotoUrl: String = "" // 手持照片URL
    var faceOneUrl: String = "" // 人脸照片1URL
    var faceTwoUrl: String = "" // 人脸照片2URL

    /**
     * 获取布局ID
     *
     * 此函数用于获取当前Activity关联的布局ID
     *
     * @return 返回布局的资源ID
     */
    override
    fun getLayoutResId3(): Int {
        // 返回换卡页面的布局ID
        return R.layout.activity_replacement_card
    }

    /**
     * These helpers are static and take the activity as an explicit parameter, reading and writing
     * its fields and binding directly. All of them except compressImage run on the main thread,
     * and processImage runs compressImage on an IO thread.
     */
    companion object {
        /**
         * 启动ReplacementCardActivity的静态方法
         *
         * @param ctx 上下文，用于启动Activity
         *
         * 该方法通过Intent启动ReplacementCardActivity，提供给外部一个启动该Activity的简便方式
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, FenreVanActivity::class.java))
        }

        /**
         * 压缩图片方法
         * 相机拍摄的图片先缩放，再以JPEG格式写入裁剪文件
         *
         * @param filePath 图片文件路径
         * @param activity 调用压缩操作的活动
         * @param type 图片类型
         * @param emitter 订阅者，用于发送压缩结果
         */
        private fun compressImage(filePath: String, activity: FenreVanActivity, type: Int, emitter: ObservableEmitter<String>) {
            // 从文件路径解码位图
            var bitmap = BitmapFactory.decodeFile(filePath)
            Logger.d("--------" + bitmap)
            // decodeFile returns null when the file is missing or cannot be decoded. In that case
            // nothing is emitted, so no upload starts for this image.
            if (bitmap != null) {
                // 获取裁剪文件
                val nsName = activity.getCropFile(type)
                // 如果图片来自相机
                if (activity.fromCamera) {
                    // 创建矩阵并设置缩放比例
                    val matrix = Matrix()
                    // Camera images are scaled to 60% on each side, so a 4000x3000 photo becomes
                    // 2400x1800, or 36% of the pixels. Gallery images keep their original size.
                    matrix.setScale(0.6f, 0.6f)
                    // 使用矩阵缩放位图
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }

                // 使用BufferedOutputStream压缩位图并写入文件
                val bos = BufferedOutputStream(FileOutputStream(nsName))
                // Uses a fixed JPEG quality of 95, and overwrites the file that getCropFile(type)
                // returns each time the same type is compressed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos)
                // Flushing and closing before onNext means the file is completely written before
                // the main thread receives its path and starts the upload.
                bos.flush()
                bos.close()
                // 发送压缩后的文件路径到订阅者
                emitter.onNext(activity.getCropFile(type).path)

                // 如果图片来自相机，删除原始文件
                if (activity.fromCamera) {
                    // The camera original is removed only after the compressed copy has been
                    // written and its path emitted. Gallery files are never deleted here.
                    File(filePath).delete()
                }
                // 压缩完成
                emitter.onComplete()
            } else {
                // 位图解码失败
                KeyboardUtil.dismissKeyboard()
            }
        }

        /**
         * 分发图片路径的函数
         *
         * 根据不同的拾取类型，将图片路径分发到相应的视图模型中进行处理
         * @param activity FenreVanActivity实例，用于调用视图模型
         * @param path 图片路径，用于后续处理
         */
        private fun dispatchImagePath(activity: FenreVanActivity, path: String) {
            // 根据不同的拾取类型，将图片路径传递给相应的视图模型
            when (activity.pickType) {
                // The branch is chosen from the activity's current pickType, not from the type
                // given to processImage, so pickType must not change between capture and the end
                // of compression.
                1 -> {
                    // 身份证正面图片处理
                    // 打印日志，记录正在处理的图片路径
                    Logger.d("+=========$path")
                    // 调用视图模型的上传正面方法
                    activity.viewModel.uploadFront(path)
                }

                2 -> {
                    // 身份证背面图片处理
                    // 调用视图模型的上传背面方法
                    activity.viewModel.uploadBack(path)
                }

                // This upload uses the ID number, phone and front URL, so it depends on a
                // successful lookup and front upload. Its result arrives on faceVerifyLicense and
                // is handled by onHandHeldResult.
                4 -> {
                    // 手持身份证图片处理
                    // 调用视图模型的人脸验证方法
                    activity.viewModel.faceVeryis(activity.idCardNumber, activity.phone, activity.idCardFrontUrl, path)
                }
            }
        }

        /**
         * 当身份证反面识别结果回调时调用此方法
         *
         * @param activity 调用此方法的活动实例
         * @param it 身份证反面识别结果的Bean对象
         */
        private fun onIdCardBackResult(activity: FenreVanActivity, it: IdCardBackBean) {
            // 更新UI-显示已上传
            activity.binding.backUploadPhotoText.text = "已上传" // 设置状态文本为已上传

            // 图片处理
            Logger.d("======" + it.path)
            // Deletes the file named in the result only when the current image came from the
            // camera.
            if (activity.fromCamera) {
                File(it.path).delete() // 删除源文件
            }

            // 保存服务器返回的URL
            activity.idCardBackUrl = it.url // 保存上传后的URL
        }

        /**
         * 当人脸识别结果回调时调用此函数
         * @param activity 关联的活动实例
         * @param it 包含人脸识别结果的Bean对象
         */
        private fun onFaceResult(activity: FenreVanActivity, it: FrontBackBean) {
            // 更新UI-显示已上传
            activity.binding.faceUploadPhotoText.text = "已上传" // 更新人脸上传文本视图
            // Both face URLs are sent with the submit request, and setting liveDetectPassed below
            // is what unlocks submission.
            activity.faceOneUrl = it.imageFaceOneUrl // 设置第一张人脸图片的URL
            activity.faceTwoUrl = it.faceTwo // 设置第二张人脸图片的URL
            activity.liveDetectPassed = true // 标记活体检测通过

            if (activity.fromCamera) {
                File(it.path).delete() // 删除临时文件
            }
        }

        /**
         * 当手持身份证识别结果回调时调用此方法
         *
         * @param activity 关联的活动实例，用于更新UI
         * @param it 包含手持照片上传结果的Bean对象
         */
        private fun onHandHeldResult(activity: FenreVanActivity, it: BusinessLicenseBean) {
            // 更新UI-显示已上传
            activity.binding.handHeldPhotoText.text = "已上传" // 更新文本视图以显示已上传

            // 保存服务器返回的URL
            activity.handHeldPhotoUrl = it.imageUrl // 保存图片的URL
        }

        /**
         * 用户信息查询成功时的回调函数
         *
         * @param activity 换卡页面的活动实例，用于更新UI
         * @param info 查询到的用户信息
         */
        private fun onUserInfoLoaded(activity: FenreVanActivity, info: UserInfoEntity) {
            // The phone is taken from the looked-up record, so the typed number is not used later.
            // A new lookup replaces both the user and the phone.
            activity.userInfo = info // 更新用户信息
            activity.phone = info.phone // 保存手机号

            // 更新UI-显示用户基本信息
            activity.binding.numberPackText.visibility = View.VISIBLE
            activity.binding.numberNameText.visibility = View.VISIBLE
            activity.binding.numberIdCardText.visibility = View.VISIBLE
            activity.binding.numberAddressText.visibility = View.VISIBLE
            activity.binding.numberPackText.text = "号码套餐：" + info.packageName // 显示号码套餐
            activity.binding.numberNameText.text = "用户姓名：" + info.custName // 显示用户姓名
            activity.binding.numberIdCardText.text = "身份证号：" + info.psptId // 显示身份证号
            activity.binding.numberAddressText.text = "身份证地址：" + info.psptAddr // 显示身份证地址
        }

        /**
         * SIM卡校验结果的回调函数
         * @param activity FenreVanActivity实例，用于更新UI和保存数据
         * @param it SIMCard实例，包含SIM卡的相关信息
         */
        private fun onSimCardLoaded(activity: FenreVanActivity, it: SIMCard) {
            // 更新UI-显示SIM卡信息
            activity.binding.selectEditText.setText(it.iccid) // 显示ICC码
            // Storing the SIM is what satisfies the ICCID check in onSubmitClick, which tests
            // simCard.iccid rather than the edit text.
            activity.simCard = it // 保存SIM卡实例
        }

        /**
         * 当身份证正面识别结果回调时调用此函数
         * @param activity 关联的活动实例，用于更新UI和处理图片
         * @param it 包含身份证识别结果的Bean对象
         */
        private fun onIdCardFrontResult(activity: FenreVanActivity, it: IdCardFrontBean) {
            // 更新UI-显示已上传
            activity.binding.justUploadPhotoText.text = "已上传" // 更新上传文本视图
            if (activity.fromCamera) {
                // 由于是从相机获取的图片，需要删除原始文件
                File(it.path).delete()
            }

            // 保存服务器返回的URL
            activity.idCardFrontUrl = it.url // 保存上传成功后的图片URL
            // The ID number is kept for the hand-held verification. The name, ID and address are
            // written into views that onSubmitClick reads back, so any edit made there is what
            // gets submitted.
            activity.idCardNumber = it.idcard // 保存身份证号码
            activity.binding.nameText.setText(it.name) // 更新姓名文本视图
            activity.binding.idCardText.setText(it.idcard) // 更新身份证号码文本视图
            activity.binding.idCardAddressText.setText(it.address) // 更新地址文本视图
        }

        /**
         * 属性配置加载完成时的回调函数
         * @param activity 关联的活动实例
         * @param entity 属性配置
         */
        private fun onPropertiesLoaded(activity: FenreVanActivity, entity: PropertiesEntity) {
            // Any nonzero result switches front, back and hand-held capture from the dialog to the
            // direct camera path.
            activity.propertiesValue = Integer.parseInt(entity.properties)
        }

        /**
         * View点击事件-查询用户信息
         *
         * @param activity 当前的Activity实例
         * @param it 被点击的View控件
         */
        private fun onSearchClick(activity: FenreVanActivity, it: View?) {
            // The search click and the phone editor action run the same check, and an invalid
            // number is ignored without a toast.
            val phoneNumber = activity.binding.selectPhoneTitleEdit.text.toString()
            if (isValidPhoneNumber(phoneNumber)) {
                KeyboardUtil.hideKeyboard(activity)
                activity.viewModel.requestQueryUserInfo(phoneNumber)
            }
        }

        /**
         * EditText回车事件-查询用户信息
         *
         * @param activity 当前的替代Activity实例
         * @param it 被操作的EditText
         * @param actionId 操作的ID
         * @param event 按键事件
         * @return 始终返回false，表示不拦截该操作
         */
        private fun onPhoneEditorAction(activity: FenreVanActivity, it: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val phoneNumber = activity.binding.selectPhoneTitleEdit.text.toString()
            if (isValidPhoneNumber(phoneNumber)) {
                KeyboardUtil.hideKeyboard(activity)
                activity.viewModel.requestQueryUserInfo(phoneNumber)
            }
            // Returning false leaves the editor action unconsumed, so the system's default
            // handling still runs.
            return false
        }

        /**
         * EditText响应处理-校验SIM卡
         *
         * @param activity 活动实例，用于访问Activity级别的资源或方法
         * @param it 被编辑的TextView
         * @param actionId 编辑动作的ID
         * @param event 按键事件详情
         * @return 指示是否处理了编辑动作
         */
        private fun onIccidEditorAction(activity: FenreVanActivity, it: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val iccidNumber = activity.binding.selectEditText.text.toString()
            // An empty ICCID shows a toast, and the action is consumed on every path through this
            // method.
            if (iccidNumber.isEmpty()) {
                ToastUtil.show("请先输入ICCID")
                return true
            }
            if (activity.phone.isNotEmpty()) {
                KeyboardUtil.hideKeyboard(activity)
                // The SIM check needs the routing and product codes from the looked-up user, which
                // is why the phone lookup must come first.
                activity.viewModel.requestCheckSIMCard(
                    activity.phone,
                    iccidNumber,
                    activity.userInfo.providerCode,
                    activity.userInfo.netTypeCode,
                    activity.userInfo.brandCode,
                    activity.userInfo.routeProvinceCode,
                    activity.userInfo.routeRegionCode
                )
            } else {
                ToastUtil.show("请先验证手机号")
            }
            return true
        }

        /**
         * 扫描ICCID后校验SIM卡
         *
         * @param activity 当前的Activity实例
         * @param it 被点击的View控件
         */
        private fun onPhoneVerifyClick(activity: FenreVanActivity, it: View?) {
            if (activity.phone.isNotEmpty()) {
                // The scanned code goes straight to the SIM check without being written to the
                // edit text. onSimCardLoaded fills in that text from the checked result.
                ScanLauncher.launch(activity) { code ->
                    KeyboardUtil.hideKeyboard(activity)
                    // 使用获取到的用户信息进行ViewModel的请求操作
                    activity.viewModel.requestCheckSIMCard(
                        activity.phone,
                        code,
                        activity.userInfo.providerCode,
                        activity.userInfo.netTypeCode,
                        activity.userInfo.brandCode,
                        activity.userInfo.routeProvinceCode,
                        activity.userInfo.routeRegionCode
                    )
                }
            } else {
                ToastUtil.show("请先验证手机号")
            }
        }

        /**
         * 提交换卡数据
         *
         * @param activity 当前的换卡页面活动实例
         * @param it 接收到的点击事件View
         */
        private fun onSubmitClick(activity: FenreVanActivity, it: View?) {
            // The checks run in a fixed order and stop at the first failure, so the toast names
            // the earliest missing step. For example, with a phone and a front photo but no back
            // photo, the message asks for the reverse side even if every later field is also
            // empty.
            if (activity.phone.isEmpty()) {
                ToastUtil.show("请先验证手机号")
                return
            }
            if (activity.idCardFrontUrl.isEmpty()) {
                ToastUtil.show("请上传身份证正面")
                return
            }
            if (activity.idCardBackUrl.isEmpty()) {
                ToastUtil.show("请上传身份证反面")
                return
            }
            if (!activity.liveDetectPassed) {
                ToastUtil.show("请进行活体检测")
                return
            }
            if (activity.handHeldPhotoUrl.isEmpty()) {
                ToastUtil.show("请上传手持照")
                return
            }
            // Name, ID number and address are read from the views at this point, not from the
            // recognition result.
            val name = activity.binding.nameText.text.toString()
            if (name.isEmpty()) {
                ToastUtil.show("请输入姓名")
                return
            }
            val census = activity.binding.idCardText.text.toString()
            if (census.isEmpty()) {
                ToastUtil.show("请输入身份证号")
                return
            }
            val address = activity.binding.idCardAddressText.text.toString()
            if (address.isEmpty()) {
                ToastUtil.show("请输入身份证地址")
                return
            }
            // This tests the SIM returned by the check, not the typed ICCID, so typing alone is
            // not enough.
            if (activity.simCard.iccid.isEmpty()) {
                ToastUtil.show("请扫描ICCID")
                return
            }
            KeyboardUtil.hideKeyboard(activity)
            val user = activity.userInfo
            val sim = activity.simCard
            // Arguments are positional, with the user, SIM and form values placed to match
            // requestSubmit's parameter order. The two "0" literals are passed as fixed values.
            activity.viewModel.requestSubmit(
                user.userId,
                user.oldIccid,
                sim.iccid,
                user.startDate,
                sim.tradeId,
                sim.imsi,
                user.providerCode,
                user.brandCode,
                user.phone,
                user.acctId,
                "0",
                user.custId,
                user.netTypeCode,
                user.packageId,
                "0",
                census,
                activity.idCardFrontUrl,
                activity.idCardBackUrl,
                activity.handHeldPhotoUrl,
                name,
                address,
                activity.faceOneUrl,
                activity.faceTwoUrl
            )
        }
    }

    /**
     * 申请权限方法
     *
     * 该方法申请相机和存储权限，授权后根据类型进行拍照、选图或活体检测。
     *
     * @param type 拍摄类型，用于在权限询问后继续处理
     */
    private fun requestCameraPermission(type: Int) {
        // 初始化权限助手和权限上下文
        if (permissionContext == null) {
            // Both helpers are created once and reused. The callback is replaced on every call so
            // that it captures the current type.
            permissionContext = LocationHelper(this)
        }
        if (permissionHelper == null) {
            permissionHelper = permissionContext?.let { PermissionRequester(this, it) }
        }
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(isAgree: Boolean) {
                // 根据权限询问的结果处理图片拍摄
                if (isAgree) {
                    // 判断拍摄类型，并进行相应的操作
                    if (type == 1) {
                        // Once the front URL is set, another tap on the front title does nothing.
                        // The back and hand-held slots behave the same way.
                        if (idCardFrontUrl.isEmpty()) {
                            pickType = 1
                            if (propertiesValue == 0) {
                                pickDialog?.show()
                            } else {
                                fromCamera = true
                                // This is the direct camera path for a nonzero propertiesValue.
                                // pickType is set first so the result is routed to the front
                                // upload.
                                CameraHelper.with(this@FenreVanActivity).open(1, 1)
                            }
                        }
                    } else if (type == 2) {
                        if (idCardBackUrl.isEmpty()) {
                            pickType = 2
                            if (propertiesValue == 0) {
                                pickDialog?.show()
                            } else {
                                fromCamera = true
                                CameraHelper.with(this@FenreVanActivity).open(2, 1)
                            }
                        }
                    } else if (type == 3) {
                        // Liveness requires the front URL because onActivityResult sends the face
                        // images to faceAndFront together with it.
                        if (idCardFrontUrl.isNotEmpty()) {
                            // 创建Intent并启动人脸识别活体检测Activity
                            val intent = Intent(this@FenreVanActivity, FaceLivenessExp1Activity::class.java)
                            // FaceConfig.licenseVersion is used as the request code that
                            // onActivityResult matches to recognise the liveness result.
                            startActivityForResult(intent, FaceConfig.licenseVersion)
                        } else {
                            ToastUtil.show("请先上传身份证正面")
                        }
                    } else if (type == 4) {
                        if (idCardFrontUrl.isNotEmpty()) {
                            if (handHeldPhotoUrl.isEmpty()) {
                                pickType = 4
                                if (propertiesValue == 0) {
                                    pickDialog?.show()
                                } else {
                                    fromCamera = true
                                    // Hand-held direct capture goes through pictureHelper.capture
                                    // with propertiesValue instead of CameraHelper. The picker
                                    // callback in initViews routes pickType 4 to
                                    // handleHandHeldImage.
                                    pictureHelper?.capture(propertiesValue)
                                }
                            }
                        } else {
                            ToastUtil.show("请先上传身份证正面")
                        }
                    }
                }
            }

            // Left empty, so a refusal leads to no further action.
            override fun onSettingsRequested() {
            }
        }
        // 发起权限询问请求
        permissionHelper?.requestPermissions(arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"))
    }

    /**
     * 获取裁剪文件
     *
     * 根据指定的类型，创建并返回一个裁剪文件对象。该文件用于保存裁剪后的图像。
     *
     * @param type 类型，用于区分不同的裁剪文件。0代表身份证正面，1代表身份证反面，2代表个人照片，其他为普通图片。
     * @return 返回一个File对象，代表了创建的裁剪文件。
     */
    private fun getCropFile(type: Int): File {
        // Each type maps to one fixed file name in the external cache directory, so later
        // compressions of the same type overwrite it. processImage passes 1, 2 or 4, which map to
        // idCardBackCrop.jpg, personCrop.jpg and pictureCrop.jpg.
        return when (type) {
            0 -> File(externalCacheDir, "idCardFrontCrop.jpg")
            1 -> File(externalCacheDir, "idCardBackCrop.jpg")
            2 -> File(externalCacheDir, "personCrop.jpg")
            else -> File(externalCacheDir, "pictureCrop.jpg")
        }
    }

    /**
     * 处理正面图片的函数
     * @param path 图片路径
     */
    private fun handleFrontImage(path: String) {
        KeyboardUtil.hideKeyboard(this)
        // The three handlers differ only in the type they pass, and each hides the keyboard before
        // compression starts.
        processImage(1, path)
    }

    /**
     * 处理背面图片的函数
     * @param path 图片路径
     */
    private fun handleBackImage(path: String) {
        KeyboardUtil.hideKeyboard(this)
        processImage(2, path)
    }

    /**
     * 处理手持图片的函数
     * @param path 图片路径
     */
    private fun handleHandHeldImage(path: String) {
        KeyboardUtil.hideKeyboard(this)
        processImage(4, path)
    }

    /**
     * 在后台压缩图片，并在主线程分发压缩结果
     * @param type 图片类型
     * @param path 图片路径
     */
    private fun processImage(type: Int, path: String) {
        Logger.d("--------" + path)
        // Compression runs on an IO thread, and the emitted path is delivered on the main thread,
        // where dispatchImagePath calls the view model. Errors are only logged. disposable holds
        // only the latest subscription, so onDestroy disposes that one.
        disposable = Observable.create<String> { emitter: ObservableEmitter<String> ->
            compressImage(
                path,
                this@FenreVanActivity,
                type,
                emitter
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s: String -> dispatchImagePath(this@FenreVanActivity, s) }, { error ->
                Logger.d("--------$error")
            })
    }

    /**
     * 处理页面返回结果
     *
     * 身份证拍照返回时上传对应图片；活体检测返回时提交人脸图片；其余结果交给图片选择助手处理。
     *
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param data 返回的意图数据
     */
    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 身份证拍照返回
        if (resultCode == 17) {
            val path = CameraHelper.getImagePath(data)
            if (!path.isNullOrEmpty()) {
                when (requestCode) {
                    1 -> handleFrontImage(path)
                    2 -> handleBackImage(path)
                }
            }
        } else if (requestCode == FaceConfig.licenseVersion) { //检测活体
            // 检查data是否为空以防止NullPointerException
            if (data != null) {
                // The liveness screen returns a string list under "path". Its first two entries
                // become the two face images sent with the front URL.
                val bestImages = data.getStringArrayListExtra("path")
                // 同样检查bestImages是否为空
                if (bestImages != null) {
                    KeyboardUtil.hideKeyboard(this)
                    viewModel.faceAndFront(
                        bestImages[0], bestImages[1], idCardFrontUrl
                    )
                }
            }
        } else {

            // All remaining results go to pictureHelper, which reports a path to the callback set
            // in initViews.
            pictureHelper?.handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * 在活动销毁时调用，用于取消任何可能还在进行的操作
     *
     * 此函数重写了Activity的onDestroy方法，用于在活动销毁时进行资源清理工作
     * 主要是为了防止内存泄漏，确保所有未完成的操作在活动销毁前被取消
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending compression from delivering a path after the screen is gone.
        disposable?.dispose()
    }

    /**
     * 初始化数据
     * 此函数负责设置ViewModel与UI组件之间的数据绑定，包括提交信息、身份证信息、SIM卡信息等，
     * 最后加载属性配置。
     */
    override
    fun initData() {
        // 提交信息
        viewModel.submitMessage.observe(this) {
            // A successful submission shows a toast and closes the screen.
            ToastUtil.show("提交成功")
            finish()
        }
        viewModel.userInfo.observe(this) { info ->
            onUserInfoLoaded(this, info)
        }

        // SIM卡信息
        viewModel.simCard.observe(this) { card ->
            onSimCardLoaded(this, card)
        }

        // 身份证正面信息
        viewModel.idCardFront.observe(this) { bean ->
            onIdCardFrontResult(this@FenreVanActivity, bean)
        }

        // 身份证反面信息
        viewModel.idCardBack.observe(this) { bean ->
            onIdCardBackResult(this@FenreVanActivity, bean)
        }

        // 人脸识别信息
        viewModel.frontBack.observe(this) { bean ->
            onFaceResult(this@FenreVanActivity, bean)
        }

        // 手持照片
        viewModel.faceVerifyLicense.observe(this) { bean ->
            onHandHeldResult(this@FenreVanActivity, bean)
        }

        // 属性配置
        viewModel.properties.observe(this) { data ->
            onPropertiesLoaded(this, data)
        }
        // Requested after every observer is registered. Until the result arrives, propertiesValue
        // stays 0 and capture uses the dialog.
        viewModel.getFrontAndBackSysPropertis()
    }

    /**
     * 初始化视图组件和设置监听器
     *
     * 此方法用于设置Activity中的各种视图组件，包括按钮、编辑框、文本视图等，
     * 并为它们设置相应的点击事件监听器或回车键监听器，以实现交互功能。
     */
    override
    fun initViews() {
        // 设置窗口标志，使窗口不可截屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // 适配白色状态栏
        this.applyFitsWhiteBar()
        // 返回按钮点击事件：关闭当前活动
        binding.backButton.setOnClickListener {
            finish()
        }
        // 查询按钮点击事件：查询用户信息
        binding.selectPhoneText.setOnClickListener { onSearchClick(this, it) }
        // 初始化图片选择助手
        pictureHelper = ImagePicker(this) { path ->
            Logger.d("=================")
            // pickType decides which handler runs. The value 3 is accepted but does nothing, and
            // -1 matches no branch.
            when (pickType) {
                1 -> {
                    handleFrontImage(path)
                }
                2 -> {
                    handleBackImage(path)
                }
                3 -> {
                }
                4 -> {
                    handleHandHeldImage(path)
                }
            }
        }

        // The dialog dismisses itself first. Take sets fromCamera and opens CameraHelper for the
        // front or back, or pictureHelper.takePhoto for 3 and 4, while any other action clears
        // fromCamera and calls pictureHelper.cancel.
        pickDialog = PhotoSelectDialog(this) { action ->
            pickDialog?.dismiss()
            if (action == PhotoSelectDialog.Action.Take) {
                 when (pickType) {
                    1 -> {
                        fromCamera = true
                        CameraHelper.with(this).open(1, 1)
                    }
                    2 -> {
                        fromCamera = true
                        CameraHelper.with(this).open(2, 1)
                    }
                    3 -> {
                        fromCamera = true
                        pictureHelper?.takePhoto()
                    }
                    4 -> {
                        fromCamera = true
                        pictureHelper?.takePhoto()
                    }
                }
            } else {
                fromCamera = false
                pictureHelper?.cancel()
            }
        }

        // 认证点击事件
        ClickDebouncer(binding.realNameJustTitle).setOnClick {
            // Each title passes its own capture type: 1 for the front, 2 for the back, 3 for
            // liveness and 4 for the hand-held photo.
            requestCameraPermission(1)
        }
        ClickDebouncer(binding.realNameBackTitle).setOnClick {
            requestCameraPermission(2)
        }
        ClickDebouncer(binding.realNameFaceTitle).setOnClick {
            requestCameraPermission(3)
        }
        ClickDebouncer(binding.handHeldTitle).setOnClick {
            requestCameraPermission(4)
        }
        // 手机号码查询编辑文本视图回车事件：触发查询用户信息事件
        binding.selectPhoneTitleEdit.setOnEditorActionListener { view, actionId, event ->
            onPhoneEditorAction(this, view, actionId, event)
        }
        // ICCID编辑文本视图回车事件：触发检查SIM卡信息事件
        binding.selectEditText.setOnEditorActionListener { view, actionId, event ->
            onIccidEditorAction(this, view, actionId, event)
        }
        // ICCID扫描文本视图点击事件：启动二维码扫描界面
        binding.scanText.setOnClickListener { onPhoneVerifyClick(this, it) }
        // 提交按钮点击事件：触发提交换卡信息逻辑
        binding.commitButton.setOnClickListener { onSubmitClick(this, it) }
    }

    /**
     * Koin's inject resolves the view model lazily on first access, which happens in initData and
     * initViews.
     */
    override val viewModel: FenreVanViewModel by inject()

}
