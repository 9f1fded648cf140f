/*
 * Hosts a bottom bar with three tabs whose fragments share one container, with only the selected
 * fragment shown. selectTab recolours the tab texts and icons, hides the other fragments and shows
 * the chosen one, or adds it first through addFragment. Tab2 and Tab3 clicks go through a login
 * check. A bus subscription made at construction returns to Tab1 and opens login when a matching
 * string arrives, and it is disposed in onDestroy. onResume hides the Tab2 button for some stored
 * mode values.
 */
package com.lanrivik.app

import android.view.View
import androidx.fragment.app.Fragment
import bus.RxBus
import com.lanrivik.app.databinding.ActivityHomeShowBinding
import com.lanrivik.app.ui.home.RalvoLixFragment
import com.lanrivik.app.ui.my.MyFragment
import com.lanrivik.app.ui.order.OrderFragment
import com.lanrivik.base.ui.activity.AbsBaseActivity
import com.lanrivik.base.utils.MainLocationViewModel
import com.lanrivik.lib_login.ui.login.LoginActivity
import log.LogUtils
import rx.DisposableManager
import util.CommonUtils
import util.SpUtils
import util.ToastUtils

class HomeActivity1 : AbsBaseActivity<ActivityHomeShowBinding>() {

    /**
     * Milliseconds of the last back press that showed the toast; starting at 0, the first press
     * always shows it.
     */
    var lastBackPressTime: Long = 0
    lateinit var mainLocationViewModel: MainLocationViewModel
    private val disposableManager = DisposableManager()

    init {
        // Subscribes during construction, before any view exists; the handler matches the posted
        // string against the decimal text of the id resource and stays active until onDestroy
        // disposes it.
        RxBus.subscribe(String::class.java, disposableManager) {
            if (it == R.id.id_exit_login.toString()) {
                selectTab(HomeTab.Tab1)
                LoginActivity.start(this)
            }
        }
    }

    /**
     * Lazy, so the fragment manager is first read on the first selectTab call; reusing fragments
     * found by their tab-name tags avoids adding duplicates after the activity is recreated.
     */
    private val fragments: Map<HomeTab, Fragment> by lazy {
        mapOf(
            HomeTab.Tab1 to (supportFragmentManager.findFragmentByTag(HomeTab.Tab1.name) ?: RalvoLixFragment()),
            HomeTab.Tab2 to (supportFragmentManager.findFragmentByTag(HomeTab.Tab2.name) ?: OrderFragment()),
            HomeTab.Tab3 to (supportFragmentManager.findFragmentByTag(HomeTab.Tab3.name) ?: MyFragment())
        )
    }

    override fun initView() {
        // 默认添加 Home 页面
        selectTab(HomeTab.Tab1)

        // 设置底部导航的点击监听
        mViewBinding.mainTab1Layout.setTabClickListener(HomeTab.Tab1)
        mViewBinding.mainTab2Layout.setTabClickListener(HomeTab.Tab2)
        mViewBinding.mainTab3Layout.setTabClickListener(HomeTab.Tab3)
    }

    // 动态添加 Fragment
    private fun addFragment(tab: HomeTab) {
        // A separate transaction committed at once, so the fragment is added and shown before
        // selectTab commits its own hides.
        val transaction = supportFragmentManager.beginTransaction()
        fragments[tab]?.let {
            transaction.add(R.id.activity_main_frame_layout, it, tab.name).show(it)
        }
        // Allowing state loss means the commit does not throw after state is saved, but the change
        // may be missing on restore.
        transaction.commitNowAllowingStateLoss()
    }


    /**
     * Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms toast twice, the second
     * resetting the timestamp; presses exactly 2000 ms apart exit, because the test is strictly
     * greater.
     */
    override fun onBackPressed() {
        // 判断是否在两秒内再次按下返回键
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 提示再按一次退出
            ToastUtils.show("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // 如果在两秒内再次按下返回键，结束当前的 Activity，并退出应用
            finish()
            // Kills the process right after finish, so the exit does not wait on the system.
            android.os.Process.killProcess(android.os.Process.myPid()) // 确保应用退出
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        disposableManager.dispose()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("activity onPause")

    }

    override fun onResume() {
        super.onResume()
        // A missing key reads as 1, which keeps Tab2 visible; only 3, 4 or 5 hide it, and hiding
        // the button does not change which fragment is shown.
        if (SpUtils.get().getInt("switchModel", 1) == 3 || SpUtils.get().getInt("switchModel", 1) == 4 || SpUtils.get().getInt("switchModel", 1) == 5){
            mViewBinding.mainTab2Layout.visibility = View.GONE

        } else {
            mViewBinding.mainTab2Layout.visibility = View.VISIBLE

        }

    }

    private fun selectTab(tab: HomeTab) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        mViewBinding.mainTabBar.setBackgroundResource(R.color.white)
        when (tab) {
            HomeTab.Tab1 -> {
                mViewBinding.mainTab1Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.red))
                mViewBinding.mainTab2Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.black))
                mViewBinding.mainTab3Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.black))
                mViewBinding.mainTab1Icon.setBackgroundResource(R.mipmap.select_home)
                mViewBinding.mainTab2Icon.setBackgroundResource(R.mipmap.no_select_order)
                mViewBinding.mainTab3Icon.setBackgroundResource(R.mipmap.no_select_my)

            }

            HomeTab.Tab2 -> {
                mViewBinding.mainTab1Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.black))
                mViewBinding.mainTab2Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.red))
                mViewBinding.mainTab3Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.black))
                mViewBinding.mainTab1Icon.setBackgroundResource(R.mipmap.no_select_home)
                mViewBinding.mainTab2Icon.setBackgroundResource(R.mipmap.select_order)
                mViewBinding.mainTab3Icon.setBackgroundResource(R.mipmap.no_select_my)

            }

            HomeTab.Tab3 -> {
                mViewBinding.mainTab1Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.black))
                mViewBinding.mainTab2Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.black))
                mViewBinding.mainTab3Text.setTextColor(CommonUtils.getColor(this@HomeActivity1, R.color.red))
                mViewBinding.mainTab1Icon.setBackgroundResource(R.mipmap.no_select_home)
                mViewBinding.mainTab2Icon.setBackgroundResource(R.mipmap.no_select_order)
                mViewBinding.mainTab3Icon.setBackgroundResource(R.mipmap.select_my)

            }

        }

        // 隐藏其他Fragment并显示当前Fragment
        fragments.forEach { (currentTab, fragment) ->
            if (currentTab == tab) {
                // A tab that is not yet added is added and committed right away, while the hides
                // of the other tabs are queued for the commit at the end.
                if (fragment.isAdded) {
                    LogUtils.d("显示fragment")
                    fragmentTransaction.show(fragment)  // 如果已经添加了，则显示该 Fragment
                } else {
                    LogUtils.d("添加fragment")
                    addFragment(currentTab)  // 如果没有添加，则动态添加
                }
            } else {
                fragmentTransaction.hide(fragment)  // 隐藏其他的 Fragment
            }
    }

        // Commits the queued show and hides immediately, so the switch is visible on return.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    override fun getLayoutId(): Int = R.layout.activity_home_show

    // 订单和我的页面需要先登录
    private fun View.setTabClickListener(tab: HomeTab) {
        setOnClickListener {
            when (tab) {
                // Without login the selected tab stays as it was, and after login returns, the
                // user taps the tab again.
                HomeTab.Tab3, HomeTab.Tab2 -> {
                    if (CommonUtils.isLogin()) {
                        selectTab(tab)
                    } else {
                        LoginActivity.start(this@HomeActivity1)
                    }
                }
                else -> selectTab(tab)
            }
        }
    }

    /**
     * The page numbers are not read by any code shown here; tabs are told apart by enum identity
     * and tagged by name.
     */
    enum class HomeTab(val page: Int) {
        Tab1(1),
        Tab2(2),
        Tab3(3);
    }
}
