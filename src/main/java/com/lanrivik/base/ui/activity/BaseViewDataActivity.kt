/*
 * Base activity for screens that use data binding. onCreate sets the layout from getLayoutResId2
 * as the content view, stores the binding in mViewBinding, then calls initViews and after it
 * initData, so both subclass hooks can use the binding. onResume and onPause report page start and
 * end to MobclickAgent under pageName, unless skipPageTracking is set. The status bar helpers
 * apply ImmersionBar settings to this activity, and subclasses call them from their own setup.
 */
package com.lanrivik.base.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R
import com.umeng.analytics.MobclickAgent

abstract class BaseViewDataActivity<M : ViewDataBinding> : AppCompatActivity() {

    abstract fun getLayoutResId2(): Int

    /**
     * The setter gets the JVM name assignPageName so it does not clash with the explicit
     * setPageName(String), which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignPageName")
    var pageName: String = ""//友盟

    fun setPageName(name: String) {
        pageName = name
    }
    /**
     * Read on every onResume and onPause. If it changes between the two calls, a page start is
     * sent without its end, or an end without its start.
     */
    var skipPageTracking: Boolean = false

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: M


    // The binding under the name the screens use.

    val binding: M get() = mViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is stored before the init hooks run, because they read mViewBinding.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId2()) as M

        initViews()
        initData()


    }

    /**
     * 设置沉浸状态
    深色字体
     */
    fun setTransparentStatusBar() {
        // keyboardEnable also adjusts the layout for the soft keyboard, which setStatusBarGray6
        // and setStatusBarWhite do not do.
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarDarkFont(true)
            //状态栏字体是深色，不写默认白色
            .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
            .init()
    }

    /**
     * 设置灰色沉浸状态栏样式
     */
    fun setStatusBarGray6() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.gray6)
            .statusBarAlpha(0f)
            .init()
    }
    /**
     * 设置白色沉浸状态栏样式
     */
    fun setStatusBarWhite() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarAlpha(0f)
            .init()
    }

    /**
     * 设置沉浸状态
     */
    fun transparentBarAlpha(stateView:View) {
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarView(stateView)
            .statusBarDarkFont(true)
            //状态栏字体是深色，不写默认白色
            .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
            .init()
    }

    abstract fun initData()

    abstract fun initViews()

    /**
     * Ends the page under the same pageName that onResume started it with, so change pageName only
     * while the page is not resumed.
     */
    override fun onPause() {
        super.onPause()
        if (!skipPageTracking) {
            MobclickAgent.onPageEnd(pageName)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!skipPageTracking) {
            MobclickAgent.onPageStart(pageName)
        }

    }


    /**
     * The four base classes in this package use the same string values for their keys, so an extra
     * put in with one class's key can be read with another's.
     */
    companion object {

        val extraKey1 = "Object1"
        val extraKey2 = "Object2"
        val extraKey3 = "Object3"
        val extraKey4 = "Object4"

    }
}
