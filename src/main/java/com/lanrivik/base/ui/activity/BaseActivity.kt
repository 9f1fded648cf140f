/*
 * Serves as the base for data-bound activities with a view model, a fixed font scale, status bar
 * helpers, analytics and a password reminder. onCreate inflates getLayoutResId into mViewBinding
 * and then calls initViews and initData. onResume and onPause report the activity to
 * MobclickAgent, and report pageName too unless pageTrackingDisabled is set. They also keep the
 * resumed flag that the message bus handler reads. The subscription made at construction lives in
 * eventBus until onDestroy disposes it.
 */
package com.lanrivik.base.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import bus.MessageBus
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R
import com.umeng.analytics.MobclickAgent
import dialog.MessageDialog
import ui.DisposableBag

abstract class BaseActivity<T : ViewModel, M : ViewDataBinding> : AppCompatActivity() {

    /**
     * Non-null while the reminder is showing, which keeps a second message from stacking another
     * dialog.
     */
    private var passwordDialog: MessageDialog? = null
    private var resumed = false
    /**
     * Renames the generated setter so it does not clash with setPageName on the JVM.
     */
    @set:JvmName("assignPageName")
    var pageName = ""

    fun setPageName(name: String) {
        pageName = name
    }
    var pageTrackingDisabled = false
    val eventBus = DisposableBag()
    init {
        // Subscribed in init, before onCreate, so the message can arrive at any time until
        // onDestroy; the dialog opens only while resumed.
        MessageBus.subscribe(String::class.java, eventBus) {
            // Matches the decimal text of the resource id, the same form that is posted for the
            // password page below.
            if (it == R.id.id_update_pass.toString()) {
                if (resumed && passwordDialog == null) {
                    // One callback clears the field and posts the id that asks for the password
                    // page; the other only clears the field.
                    passwordDialog =
                    MessageDialog(this@BaseActivity, { _, _ ->
                        passwordDialog = null
                        MessageBus.post(R.id.id_to_update_pass_page.toString())
                    }) {
                        passwordDialog = null
                    }
                    passwordDialog?.show("您已经一个月未重置密码，出于安全原因，请尽快重置密码", 992)
                }
            }
        }
    }

    lateinit var mViewBinding: M

    // The binding under the other names the screens use.
    val binding: M @JvmName("bindingValue") get() = mViewBinding

    /**
     * Would clash with the getter of binding on the JVM, hence the bindingValue name given there.
     */
    fun getBinding(): M = mViewBinding

    val viewBinding: M get() = mViewBinding

    val dataBinding: M get() = mViewBinding

    abstract val viewModel: T

    /**
     * The layout; subclasses give it under one of these names.
     */
    open fun getLayoutResId(): Int = getLayoutResId3()

    open fun getLayoutResId3(): Int = getLayoutId()

    /**
     * The chain getLayoutResId, getLayoutResId3, getLayoutId ends here, so a subclass must
     * override at least one of the three or onCreate throws.
     */
    open fun getLayoutId(): Int = throw IllegalStateException("${javaClass.simpleName} gives no layout")

    /**
     * Any font scale other than 1, e.g. 1.15, causes a reset to a default Configuration on each
     * call, so text keeps its designed size whatever the system font size is.
     */
    override fun getResources(): Resources? {
        val res = super.getResources()
        val pre_fontScale = res.configuration.fontScale
        if (pre_fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.displayMetrics);
        }
        return res;
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            resources //resets the font scale to the default
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 设置标题栏亮色
     */
    fun whiteBar1(stateView: View) {
        // Dark status icons over a white bar sized by stateView; keyboardEnable lets the layout
        // move up for the soft keyboard.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarView(stateView)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init()
    }


    /**
     * 设置标题栏亮色
     */
    fun grayBar1(stateView: View) {
        // Same as whiteBar1 but with the gray10 color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarView(stateView)
                .statusBarColor(R.color.gray10)
                .keyboardEnable(true)
                .init()
    }


    /**
     * 状态栏透明
     */
    fun transparentBarAlpha(stateView: View) {
        // Like whiteBar1 with no bar color set, so the transparent status bar shows what lies
        // under it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(stateView)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init()
    }

    /**
     * 白色标题栏
     */
    fun applyFitsWhiteBar() {
        // Uses fitsSystemWindows padding instead of a placeholder view.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0f)
                .init()
    }

    /**
     * 灰色标题栏
     */
    fun applyFitsGrayBar() {
        // Gray counterpart of applyFitsWhiteBar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.gray10)
                .statusBarAlpha(0f)
                .init()
    }

    fun applyTransparentBars() {
        // Lets content draw behind both the status and navigation bars, with dark status icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .init();

    }

    fun hideStatusBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before initViews and initData run, so both can use it.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId())
        initViews()
        initData()

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        resumed = true
        // pageName is read here, so it must be set before the first onResume.
        if(!pageTrackingDisabled) {
            MobclickAgent.onPageStart(pageName)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        MobclickAgent.onPause(this)
        if(!pageTrackingDisabled) {
            MobclickAgent.onPageEnd(pageName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription made in init, so later messages no longer reach this activity.
        eventBus.dispose()
    }

    abstract fun initViews()

    abstract fun initData()

    companion object {

        // Plain vals rather than const, so Java code reaches them through the companion's getters.
        val KEY_OBJECT1 = "Object1"
        val KEY_OBJECT2 = "Object2"
        val KEY_OBJECT3 = "Object3"
        val KEY_OBJECT4 = "Object4"
        val KEY_OBJECT5 = "Object5"
        val KEY_OBJECT6 = "Object6"

        // The same keys under the names the screens read them by.
        val keyObject1 = KEY_OBJECT1
        val keyObject2 = KEY_OBJECT2
        val keyObject3 = KEY_OBJECT3
        val keyObject4 = KEY_OBJECT4
        val keyObject5 = KEY_OBJECT5
        val keyObject6 = KEY_OBJECT6

    }

}
