/*
 * Base dialog fragment with data binding only: there is no ViewModel and no analytics.
 * onCreateView inflates the layout from getLayoutResId unattached, stores the binding and returns
 * its root. onViewCreated then calls initViews before initData. The ImmersionBar helpers style the
 * status bar for this dialog.
 */
package com.lanrivik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R

/** 通用的Dialog
*/
abstract class BaseViewDataDialogFragment<M : ViewDataBinding> : DialogFragment() {

    abstract fun getLayoutResId(): Int

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: M


    // The binding under the name the screens use.

    val binding: M get() = mViewBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself. container may be null.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false) as M
        return mViewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before data is loaded, the reverse of BaseFragment.
        initViews()
        initData()
    }


    abstract fun initViews()

    abstract fun initData()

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
        // Adds keyboard adjustment to the plain transparent status bar setup.
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认白色
            .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
            .init()
    }

    fun setStatusBarView(stateView: View) {
        // stateView is handed to ImmersionBar as the status bar view.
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
     * These are the same key strings as in the other base classes.
     */
    companion object {
        val extraKey1 = "Object1"
        val extraKey2 = "Object2"
        val extraKey3 = "Object3"
        val extraKey4 = "Object4"
    }
}
