/*
 * Runs the launch screen: on first start it shows a privacy dialog, then initialises SDKs and asks
 * LaunchViewModel for version info, and the observer in initData routes the app from that result.
 * A result can open the maintenance screen, hand off to ApkDownloader for an update, or go to
 * HomeActivity1, and each navigation closes this screen. ApkDownloader asks for storage permission
 * through requestStoragePermission before downloading, and needsRefresh, set when the user is sent
 * to settings, makes onResume repeat the version request.
 */
package com.lanrivik.txjjr_app.launch

import android.Manifest
import android.content.Intent
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.base.databinding.ActivityLaunchBinding
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.txjjr_app.MyApp
import com.lanrivik.txjjr_app.R
import com.lanrivik.txjjr_app.maintain.MaintainActivity
import app.common.PrefsHelper
import app.common.ToastUtil
import common.getVersionCode
import db.Logger
import location.LocationHelper
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import privacydialog.PrivacyPolicyDialog
import app.update2.ApkDownloader

/**
 *  启动页
 */
class LaunchActivity : BaseActivity<LaunchViewModel, ActivityLaunchBinding>() {

    override fun getLayoutResId3() = R.layout.activity_launch
    private var agreementDialog: PrivacyPolicyDialog? = null
    private var upgradeHelper: ApkDownloader? = null
    var needsRefresh = false
    private var permissionHost: LocationHelper? = null
    private var permissionHelper: PermissionRequester? = null

    override val viewModel: LaunchViewModel by inject()
    override fun onStart() {
        super.onStart()
        pageName = "启动页"
    }

    override fun initData() {

        // A Success with isDeleted equal to 1 goes to maintenance, a newer versionCode may start
        // an update check, and every other Success, plus any Error, goes home. Results that are
        // neither Success nor Error are ignored.
        viewModel.resultLiveData.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    val versionInfo = result.data
                    if (versionInfo.isDeleted == 1) {
                        MaintainActivity.start(this, versionInfo.time)
                        finish() // 当前页面关闭
                    } else {
                        if (versionInfo.versionCode.isNotEmpty()) {
                            // Both codes are parsed with toInt, so a non-numeric string throws
                            // here; the comparison is numeric, so 12 counts as newer than 9.
                            val versionNameNew = versionInfo.versionCode.toInt()
                            val versionNameCurrent = getVersionCode(this).toInt()
                            if (versionNameNew > versionNameCurrent) {

                                val token = PrefsHelper.prefs().getString("token", "")
                                if (token.isNullOrEmpty()) {
                                    // With no stored token, every newer version goes to the update
                                    // check, and the screen stays open instead of navigating.
                                    upgradeHelper?.checkUpdate(versionInfo)
                                } else {
                                    val switchModel =
                                        PrefsHelper.prefs().getInt("switchModel", -1).toString()
                                    // The stored switchModel, or -1 if none is saved, is tested as
                                    // a substring of imageUrl: with switchModel 3 and an imageUrl
                                    // containing "13", the test is true and the update check runs,
                                    // while false sends the user straight home.
                                    val containsSwitchModel =
                                        versionInfo.imageUrl.contains(switchModel)
                                    Logger.d("======$containsSwitchModel")

                                    if (containsSwitchModel) {
                                        upgradeHelper?.checkUpdate(versionInfo)
                                    } else {
                                        val intent = Intent(this, HomeActivity1::class.java)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            } else {
                                val intent = Intent(this, HomeActivity1::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            val intent = Intent(this, HomeActivity1::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
                is NetResult.Error -> {
                    ToastUtil.e(result.exception.respDesc)
                    val intent = Intent(this, HomeActivity1::class.java)
                    startActivity(intent)
                    finish()
                }
                else -> {
                }
            }
        }

        // isFirstLaunch is saved only after the user accepts, so declining brings the dialog back
        // on the next start.
        if (!PrefsHelper.prefs().getBoolean("isFirstLaunch", false)) {
            agreementDialog = PrivacyPolicyDialog(this) { v ->
                if (v == 1) {
                    val sharedPref = PrefsHelper.prefs()
                    with(sharedPref.edit()) {
                        putBoolean("isFirstLaunch", true)
                        apply()
                    }
                    agreementDialog?.dismiss()
                    MyApp.getInstance().initSdks()
                    viewModel.requestQrySoft()
                } else {
                    finish()
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
            agreementDialog?.show()
        } else {
            MyApp.getInstance().initSdks()
            viewModel.requestQrySoft()
        }
    }

    override fun initViews() {
        // 沉浸式状态栏和导航栏
        applyTransparentBars()

        // 下载前先申请存储权限
        upgradeHelper = ApkDownloader(this) { url ->
            requestStoragePermission(url)
        }

    }

    override fun onResume() {
        super.onResume()
        Logger.d("LauncherActivity>>onResume:::" + needsRefresh)
        // needsRefresh is set when the permission flow sends the user to system settings, so
        // coming back retries the version request once and clears the flag.
        if (needsRefresh) {//设置完请求一次
            needsRefresh = false
            viewModel.requestQrySoft()
        }
    }


    /**
     * 申请 所有权限 的入口方法
     */
    private fun requestPermissions() {
        // Both helpers are created lazily and shared with requestStoragePermission, so whichever
        // method runs first decides which constructor arguments PermissionRequester gets.
        if (permissionHost == null) {
            permissionHost = LocationHelper(this)
        }

        if (permissionHelper == null && permissionHost != null) {
            permissionHelper = PermissionRequester(this, permissionHost!!, true)
        }

        // 设置请求结果回调
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    Logger.d("onPermissionsResponse  state-》$granted")
                }
                viewModel.requestQrySoft()
            }

            override fun onSettingsRequested() {
                needsRefresh = true
            }

        }

        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        )
    }

    /**
     * 申请存储权限
     */
    private fun requestStoragePermission(url: String) {
        if (permissionHost == null) {
            permissionHost = LocationHelper(this)
        }

        if (permissionHelper == null && permissionHost != null) {
            permissionHelper = PermissionRequester(this, permissionHost!!)
        }

        // 设置请求结果回调
        permissionHelper?.callback = object : PermissionRequester.PermissionCallback {
            override fun onSettingsRequested() {
            }

            override fun onResult(granted: Boolean) {
                if (granted) {
                    upgradeHelper?.startDownload(url)
                }
            }

        }

        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }


}
