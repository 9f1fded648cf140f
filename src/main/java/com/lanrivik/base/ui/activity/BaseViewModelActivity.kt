/*
 * Base activity that asks subclasses for a ViewModel of type T and offers ImmersionBar status bar
 * helpers. Unlike the data-binding base, onCreate sets no content view, so each subclass sets its
 * own layout.
 */
package com.lanrivik.base.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lanrivik.base.R

/** 通用的Activity基类
*/
abstract class BaseViewModelActivity<T : ViewModel> : AppCompatActivity() {

    /**
     * Each subclass supplies the ViewModel instance.
     */
    abstract val viewModel: T

    /**
     * 设置沉浸状态
    深色字体
     */
    fun setTransparentStatusBar() {
        // Unlike transparentBarAlpha, this does not enable keyboard adjustment.
        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏，不写默认透明色
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认白色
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the activity is already set up when initBase is called.
        initBase()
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

    /**
     * 初始化必要组件
     */
    @SuppressLint("NewApi")
    fun initBase() {

    }

    /**
     * These are the same key strings used by the other base classes.
     */
    companion object {

        val extraKey1 = "Object1"
        val extraKey2 = "Object2"
        val extraKey3 = "Object3"
        val extraKey4 = "Object4"

    }
}
