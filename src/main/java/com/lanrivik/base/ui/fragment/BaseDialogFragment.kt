/*
 * Base dialog fragment that inflates a data-binding layout in onCreateView and returns its root.
 * onViewCreated then calls initBase, initViews and initData in that order. Subclasses supply the
 * layout id and a ViewModel through getViewModel. Page start and end go to MobclickAgent on every
 * resume and pause, with no skip flag. The status bar helpers apply ImmersionBar settings to this
 * fragment.
 */
package com.lanrivik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R
import com.umeng.analytics.MobclickAgent

/** 通用的Dialog
*/
abstract class BaseDialogFragment<T : ViewModel, M : ViewDataBinding> : DialogFragment() {

    abstract fun getLayoutResId(): Int

    abstract fun getViewModel(): T
    /**
     * Renamed on the JVM so the generated setter does not clash with setPageName(String).
     */
    @set:JvmName("assignPageName")
    var pageName: String = ""

    fun setPageName(name: String) {
        pageName = name
    }

    /**
     * Set in onCreateView and used by the init hooks, which run later in onViewCreated.
     */
    lateinit var mViewBinding: M


    // The binding under the name the screens use.

    val binding: M get() = mViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself. container may be null.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false) as M
        return mViewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Sent unconditionally, so set pageName before the first onResume; start and end must
        // carry the same name.
        MobclickAgent.onPageEnd(pageName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(pageName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists. Views are set up before data is loaded.
        initBase()
        initViews()
        initData()
    }

    /**
     * 设置沉浸状态
    深色字体
     */
    fun setTransparentStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认白色
            .init()
    }

    /**
     * 设置沉浸状态
    深色字体
    EditText键盘遮挡问题
     */
    fun setTransparentStatusBarKeyboard() {
        // The same as setTransparentStatusBar, plus keyboard adjustment for input fields that the
        // keyboard would cover.
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认白色
            .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
            .init()
    }

    /**
     * Passes stateView to ImmersionBar as the status bar view.
     */
    fun setStatusBarView( stateView: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarView(stateView)
            .statusBarDarkFont(true)
            //状态栏字体是深色，不写默认白色
            .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
            .init()
    }

    /**
     * 设置沉浸状态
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
     * 初始化必要组件
     */
    fun initBase() {

    }

    abstract fun initViews()

    abstract fun initData()


    /**
     * These are the same key strings as in the other base classes.
     */
    companion object {
        val extraKey1 = "Object1"
        val extraKey2 = "Object2"
        val extraKey3 = "Object3"
        val extraKey4 = "Object4"
    }
}
