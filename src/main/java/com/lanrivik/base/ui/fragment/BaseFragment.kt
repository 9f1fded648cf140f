/*
 * Base fragment that inflates a data-binding layout from layoutResId in onCreateView and stores
 * the binding in mViewBinding. onViewCreated then calls initBase, initData and initViews. Note
 * that data comes before views here, the opposite of the dialog bases, so initData must not touch
 * views that initViews configures. Each subclass supplies a ViewModel, and MobclickAgent page
 * events are sent on every resume and pause. ImmersionBar helpers style the status bar for this
 * fragment.
 */
package com.lanrivik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R
import com.umeng.analytics.MobclickAgent

/** 通用的Fragment基类
*/
abstract class BaseFragment<T : ViewModel, M : ViewDataBinding> : Fragment() {

    /**
     * Read once in onCreateView. It must name a data-binding layout whose generated binding class
     * is M.
     */
    abstract val layoutResId: Int

    abstract val viewModel: T
    /**
     * Renamed on the JVM to avoid a clash with setPageName(String).
     */
    @set:JvmName("assignPageName")
    var pageName: String = ""

    fun setPageName(name: String) {
        pageName = name
    }

    lateinit var mViewBinding: M


    // The binding under the name the screens use.

    val binding: M get() = mViewBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here, because the fragment framework adds the returned view
        // itself.
        mViewBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false) as M
        return mViewBinding.root
    }


    override fun onPause() {
        super.onPause()
        // Always sent, so pageName should be set before the first onResume so that start and end
        // match.
        MobclickAgent.onPageEnd(pageName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(pageName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initViews, so both can use the binding but views are not yet set up
        // during initData.
        initBase()
        initData()
        initViews()
    }

    /**
     * 初始化必要组件
     */
    fun initBase() {

    }

    abstract fun initData()

    abstract fun initViews()


    /**
     * extraKey5 exists only here. The other keys repeat the values used by the other base classes.
     */
    companion object {
        val extraKey1 = "Object1"
        val extraKey2 = "Object2"
        val extraKey3 = "Object3"
        val extraKey4 = "Object4"
        val extraKey5 = "Object5"

    }
    /**
     * 设置沉浸状态
     */
    fun setStatusBarGray10() {
        // Uses the gray10 colour with dark status bar text, and fitsSystemWindows keeps content
        // below the bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.gray10)
            .statusBarAlpha(0f)
            .init()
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
     * Passes stateView to ImmersionBar as the status bar view and enables keyboard adjustment.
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
}
