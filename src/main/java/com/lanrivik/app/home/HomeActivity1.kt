/*
 * Hosts three tab fragments and walks a logged-in user through a real-name and face-liveness check
 * before use. Each onResume asks the view model for real-name status, and the result picks a
 * message in one of two dialogs. Status "1" instead chains into a face-login request, whose
 * non-empty reply opens the liveness prompt. Accepting that prompt requests camera and storage
 * permissions and starts the liveness screen; the returned photo is shrunk off the main thread and
 * sent with the saved tip to the view model. Declining either dialog wipes the saved login data
 * and closes the screen, while bus events can log out or open the password page.
 */
package com.lanrivik.app.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.isLoggedIn
import common.getActivityColor
import common.sharedPreferences
import app.config.FaceConfig
import app.eventbus.BusSubscriptions
import app.permission.PermissionRequester
import account.UserManager
import log.Logger
import location.LocationHelper
import dialog.MessageDialog
import com.lanrivik.app.R
import com.lanrivik.app.databinding.ActivityHomeShowBinding
import com.lanrivik.app.ui.home.RalvoLixFragment
import com.lanrivik.app.ui.my.MyFragment
import com.lanrivik.app.ui.order.OrderFragment
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.utils.MainLocationViewModel
import com.lanrivik.lib_login.module.BusinessLicenseBean
import com.lanrivik.lib_login.ui.forgetpass.ForgetPassActivity
import com.lanrivik.lib_login.ui.front.FaceLivenessExp1Activity
import com.lanrivik.lib_login.ui.legalpersonrealname.LegalPersonRealNameActivity
import com.lanrivik.lib_login.ui.login.LoginActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.lib_login.ui.salesmanrealname.SalesmanRealNameActivity
import com.lanrivik.lib_login.ui.storerealname.StoreRealNameActivity
import com.lanrivik.ralvolix.entity.RealNameEntity
import org.koin.android.ext.android.inject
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

class HomeActivity1 : BaseActivity<HomeViewModel, ActivityHomeShowBinding>() {

    /**
     * The page number is not read in this class; tabs are told apart by the constant itself and by
     * its name, which doubles as the fragment tag.
     */
    enum class TabType(val page: Int) {
        Tab1(1),
        Tab2(2),
        Tab3(3)
    }

    private var locationViewModel: MainLocationViewModel? = null
    private var realNameDialog: MessageDialog? = null
    private var adminCheckDialog: MessageDialog? = null
    private var disposable: Disposable? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    var lastBackPressTime = 0L

    override val viewModel: HomeViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_home_show

    var permissionHelper: PermissionRequester? = null
    var faceHelper: LocationHelper? = null
    private val eventSubscriptions = CompositeDisposable()

    /**
     * Looks each fragment up by tag first, so that when the activity is rebuilt the fragments the
     * manager restored are reused rather than doubled; new instances are made only when no tagged
     * fragment exists. The tag must match the one showFragment adds with.
     */
    private val tabFragments: Map<TabType, Fragment> by lazy {
        mapOf(
            TabType.Tab1 to (supportFragmentManager.findFragmentByTag(TabType.Tab1.name) ?: RalvoLixFragment()),
            TabType.Tab2 to (supportFragmentManager.findFragmentByTag(TabType.Tab2.name) ?: OrderFragment()),
            TabType.Tab3 to (supportFragmentManager.findFragmentByTag(TabType.Tab3.name) ?: MyFragment())
        )
    }

    /**
     * Both hold the face-login reply saved by showAdminNotice and are sent back with the
     * compressed photo in onImageCompressed.
     */
    private var pendingMessage = ""
    private var pendingTip = ""
    /**
     * Cleared just before the liveness screen starts, so returning from it skips one real-name
     * query in onResume, which then sets it back to true.
     */
    private var shouldRefresh = true

    /**
     * Registers at construction, before any view exists. Events are strings compared with resource
     * ids turned into text: logout returns to the first tab and opens login, and the password
     * event opens the reset page.
     */
    init {
        BusSubscriptions.subscribeIgnoringErrors(String::class.java, eventSubscriptions) { event ->
            if (event == R.id.id_exit_login.toString()) {
                selectTab(TabType.Tab1)
                LoginActivity.start(this)
            }
            if (event == R.id.id_to_update_pass_page.toString()) {
                ForgetPassActivity.start(this, true)
            }
        }
    }

    override fun initViews() {
        selectTab(TabType.Tab1)

        // Tabs 2 and 3 send logged-out users to login instead of switching; see bindTabClick.
        mViewBinding.mainTab1Layout.bindTabClick( TabType.Tab1)
        mViewBinding.mainTab2Layout.bindTabClick( TabType.Tab2)
        mViewBinding.mainTab3Layout.bindTabClick( TabType.Tab3)

        // The positive action picks the real-name screen. switchModel 1 wins over everything, then
        // dialog code 992 opens the legal-person flow, then role ids 9 and 14 open the store flow,
        // and every other case opens the salesman flow. So a 994 or 995 message shown to role 9
        // leads to the store screen.
        realNameDialog = MessageDialog(this, { state, msg ->
            val prefs = sharedPreferences
            if (prefs.getInt("switchModel", 0) == 1) {
                RealNameActivity.start(this, 2)
            } else if (state == 992) {
                LegalPersonRealNameActivity.start(this)
            } else if (UserManager.getUser()?.role?.rId == 9){
                StoreRealNameActivity.start(this)
            } else if (UserManager.getUser()?.role?.rId == 14){
                StoreRealNameActivity.start(this)
            } else {
                SalesmanRealNameActivity.start(this)
            }
            realNameDialog?.dismiss()
        }, {
            // The negative action in both dialogs blanks the stored token and the user and channel
            // data, sets switchModel to -1, posts the home event and closes this screen.
            val prefs = sharedPreferences
            with(prefs.edit()) {
                putString("token", "")
                putString("UserMessage", "")
                putString("ChannelMessage", "")
                putString("ChannelMessageList", "")
                putInt("switchModel", -1)
                apply()
            }
            BusSubscriptions.post(R.id.id_home.toString())
            finish()
        }, true)

        // The positive action only starts the liveness flow; the state and message passed in are
        // ignored.
        adminCheckDialog = MessageDialog(this, { state, msg ->
            startFaceLiveness()
        }, {
            val prefs = sharedPreferences
            with(prefs.edit()) {
                putString("token", "")
                putString("UserMessage", "")
                putString("ChannelMessage", "")
                putString("ChannelMessageList", "")
                putInt("switchModel", -1)
                apply()
            }
            BusSubscriptions.post(R.id.id_home.toString())
            finish()
        }, true)
    }

    override fun initData() {
        // The three observers drive the check chain: real-name status, then the face-login reply,
        // then the business-license result, which closes the liveness prompt.
        viewModel.businessLicenseResult.observe(this) {
            onBusinessLicenseLoaded(it)
        }
        viewModel.faceLoginResult.observe(this){
            showAdminNotice(it)
        }
        viewModel.realNameResult.observe(this){
            handleRealNameStatus(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // switchModel 3, 4 or 5 hides the second tab; a missing key reads as 1, so the tab stays
        // visible.
        if (sharedPreferences.getInt("switchModel",1) == 3
            || sharedPreferences.getInt("switchModel",1) == 4
            || sharedPreferences.getInt("switchModel",1) == 5){
            mViewBinding.mainTab2Layout.visibility = View.GONE
        }else{
            mViewBinding.mainTab2Layout.visibility = View.VISIBLE
        }
        // Queries real-name status on every resume while logged in, except the one right after the
        // liveness screen was launched.
        if (isLoggedIn() && shouldRefresh) {
            viewModel.requestQryRealName()
        }
        shouldRefresh = true
    }

    // ------------------- UI 相关 -------------------
    private fun onBusinessLicenseLoaded(adminBean: BusinessLicenseBean) {
        adminCheckDialog?.dismiss()
    }


    private fun showAdminNotice(tip: String) {
        // An empty reply shows nothing and leaves the saved tip unchanged.
        if (tip.isNotEmpty()) {
            adminCheckDialog?.showMessage(
                content = "根据监管部门要求，需要进行活体校验，退出校验需重新登录",
                code = 993
            )
            pendingMessage = tip
            pendingTip = tip
        }
    }

    private fun handleRealNameStatus(data: RealNameEntity) {
        // Status strings not listed here leave both dialogs as they are. The code passed with each
        // message decides what the positive button opens, since the realNameDialog callback checks
        // for 992. Status "1" closes the dialog and, with a loading indicator up, asks for the
        // face-login reply.
        when (data.status) {
            "0" -> realNameDialog?.showMessage("正在审核实名信息,请耐心等待！", 995)
            "1" -> {
                realNameDialog?.dismiss()
                KeyboardUtil.showLoading(this)
                viewModel.requestFaceLoginVeryis()
            }
            "2" -> realNameDialog?.showMessage("驳回原因：${data.detail}", 994)
            "3" -> realNameDialog?.showMessage(
                content = "根据监管部门要求，您需要进行实名认证才能继续操作，感谢理解支持！",
                code = 994
            )
            "4" -> realNameDialog?.showMessage(data.detail, 992)
            "5" -> realNameDialog?.showMessage("驳回原因：${data.detail}", 992)
            "6" -> realNameDialog?.showMessage("正在审核法人实名信息,请耐心等待！", 995)
        }
    }



    // ------------------- Tab 逻辑 -------------------
    private fun selectTab(tab: TabType) {
        // Hides every other tab in this transaction. A tab not yet added is added in its own
        // transaction by showFragment, which commits at once, before this one commits.
        val transaction = supportFragmentManager.beginTransaction()
        mViewBinding.tabLayout.setBackgroundResource(R.color.white)

        // 更新标签样式
        when (tab) {
            TabType.Tab1 -> {
                mViewBinding.mainTab1.getC(R.color.red)
                mViewBinding.mainTabShopCar.getC(R.color.black)
                mViewBinding.mainTab3.getC(R.color.black)
                mViewBinding.mainTab1Img.setBackgroundResource(R.mipmap.select_home)
                mViewBinding.mainTab2Img.setBackgroundResource(R.mipmap.no_select_order)
                mViewBinding.mainTab3Img.setBackgroundResource(R.mipmap.no_select_my)
            }
            TabType.Tab2 -> {
                mViewBinding.mainTab1.getC(R.color.black)
                mViewBinding.mainTabShopCar.getC(R.color.red)
                mViewBinding.mainTab3.getC(R.color.black)
                mViewBinding.mainTab1Img.setBackgroundResource(R.mipmap.no_select_home)
                mViewBinding.mainTab2Img.setBackgroundResource(R.mipmap.select_order)
                mViewBinding.mainTab3Img.setBackgroundResource(R.mipmap.no_select_my)
            }
            TabType.Tab3 -> {
                mViewBinding.mainTab1.getC(R.color.black)
                mViewBinding.mainTabShopCar.getC(R.color.black)
                mViewBinding.mainTab3.getC(R.color.red)
                mViewBinding.mainTab1Img.setBackgroundResource(R.mipmap.no_select_home)
                mViewBinding.mainTab2Img.setBackgroundResource(R.mipmap.no_select_order)
                mViewBinding.mainTab3Img.setBackgroundResource(R.mipmap.select_my)
            }
        }

        // 显示对应Fragment
        tabFragments.forEach { (tabType, fragment) ->
            if (tabType == tab){
                if (fragment.isAdded) {
                    Logger.d("显示fragment")
                    transaction.show(fragment)
                }else{
                    Logger.d("添加fragment")
                    showFragment(tabType)
                }
            }else{
                transaction.hide(fragment)
            }

        }
        // commitNow applies the change synchronously, and allowing state loss lets it run even
        // after the activity state was saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Sets the text colour from a colour resource resolved against this activity.
     */
    private fun TextView.getC(cololId: Int){
        setTextColor(getActivityColor(this@HomeActivity1,cololId))
    }

    private fun View.bindTabClick(tab: TabType) {
        setOnClickListener {
            if (!isLoggedIn() && (tab == TabType.Tab3||tab == TabType.Tab2)) {
                LoginActivity.start(this@HomeActivity1)
            } else {
                selectTab(tab)
            }
        }
    }

    /** 显示相应的Fragment */
    private fun showFragment(tab: TabType) {
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments[tab]?.let {
            // Adds under the enum name as tag, which is what the tabFragments lookup searches for
            // after a rebuild.
            transaction.add(R.id.activity_main_frame_layout, it, tab.name).show(it)
        }
        transaction.commitNowAllowingStateLoss()
    }

    // ------------------- 图片压缩 -------------------


    private fun uploadImage(path: String) {
        // Compression runs on the io scheduler and its result is handled on the main thread. The
        // handle is kept so onDestroy can cancel it. On error, only the loading indicator is
        // closed.
        disposable = Observable.create<String> { emitter -> compressImage(path, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ compressedPath ->
                onImageCompressed(compressedPath)
            }, { error ->
                Logger.d(error.toString())
                KeyboardUtil.dismissLoading()
            })

    }

    private fun compressImage(path: String, emitter: ObservableEmitter<String>) {
        // If the file cannot be decoded, the loading indicator is closed and the stream gets no
        // item, so onImageCompressed is not called.
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            KeyboardUtil.dismissLoading()
            return
        }

        var tempBitmap = bitmap
        var destFile: File? = null
        // 大于1MB时按0.75倍缩放后重新保存，最多缩放六次
        for (i in 0..5) {
            val baos = ByteArrayOutputStream()
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val size = baos.toByteArray().size / 1024.0
            if (size > 1024) {
                destFile = File(externalCacheDir, "personCrop.jpg")
                val matrix = Matrix().apply { setScale(0.75f, 0.75f) }
                tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.width, tempBitmap.height, matrix, true)
                val bos = BufferedOutputStream(FileOutputStream(destFile))
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 98, bos)
                bos.flush()
                bos.close()
            } else break
        }

        // When any scaling happened, the path of personCrop.jpg is emitted and the source photo is
        // deleted; otherwise the original path is emitted and the file is left in place.
        if (destFile != null) {
            emitter.onNext(destFile.path)
            File(path).delete()
            emitter.onComplete()
        } else {
            emitter.onNext(path)
            emitter.onComplete()
        }
    }

    private fun onImageCompressed(path: String) {
        KeyboardUtil.showLoading(this)
        // The saved tip goes in as the first and third arguments, with an empty second argument
        // and the photo path last.
        viewModel.faceVeryis(pendingTip, "", pendingMessage, path)
    }

    // ------------------- 人脸识别 -------------------
    private fun startFaceLiveness() {
        // The helpers are made once and reused. The callback is replaced on every call, so it
        // always belongs to the current request.
        if (faceHelper == null) faceHelper = LocationHelper(this)
        if (permissionHelper == null) faceHelper?.let { permissionHelper = PermissionRequester(this, it) }

        permissionHelper?.callback = object : PermissionRequester.PermissionCallback{
            override fun onResult(allGranted: Boolean) {
                if (allGranted) {
                    shouldRefresh = false
                    // The request code is FaceConfig.licenseVersion, which onActivityResult
                    // matches again.
                    startActivityForResult(Intent(this@HomeActivity1, FaceLivenessExp1Activity::class.java), FaceConfig.licenseVersion)
                }
            }

            override fun onSettingsRequested() {
            }

        }
        // Nothing further happens when a permission is denied or the settings route is taken.
        permissionHelper?.requestPermissions(
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted as long as data is present. Only the first path in the
        // "path" list is uploaded, and the loading indicator is shown before compression starts.
        if (requestCode == FaceConfig.licenseVersion && data != null) {
            val images = data.getStringArrayListExtra("path")
            images?.let {
                KeyboardUtil.showLoading(this)
                val imagePath = it[0]
                uploadImage(imagePath)
            }
        }
    }

    // ------------------- 返回 -------------------
    override fun onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at 10000 ms shows the toast, and a
        // press at 11500 ms (1500 ms later) finishes the activity and kills the process.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus events from reaching this destroyed activity and cancels a running
        // compression.
        eventSubscriptions.dispose()
        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        Logger.d("activity onPause")
    }
}
