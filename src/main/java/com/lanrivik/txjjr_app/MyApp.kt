/*
 * Application class that sets up app-wide services and tracks open activities so they can be
 * closed together. Construction registers the default refresh header and footer and subscribes to
 * string events on eventBus. One event closes the tracked activities except HomeActivity1. The
 * other starts MainActivity in a new task and closes every tracked activity. onCreate stores the
 * singleton, initialises the toast, logger and context helpers, and starts Koin. It then registers
 * lifecycle callbacks that add activities to activities when first started and remove them when
 * destroyed. initSdks configures the analytics, sharing and map search libraries, and onCreate
 * here does not call it.
 */
package com.lanrivik.txjjr_app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.AppContext
import app.common.ToastUtil
import app.di2.KoinModules
import app.eventbus.BusSubscriptions
import com.amap.api.services.core.ServiceSettings
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.txjjr_app.launch.LaunchActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import db.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ui.EventBus

class MyApp : Application() {

    companion object {
        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var myApp: MyApp
        fun getInstance() = myApp
    }

    val eventBus: EventBus = EventBus()
    /**
     * Only the lifecycle callbacks registered in onCreate change this list, and LaunchActivity is
     * never added.
     */
    var activities: MutableList<Activity> = ArrayList()


    /**
     * The init block runs when the object is constructed, before onCreate. eventBus is declared
     * above it, so it is already set when the subscription uses it.
     */
    init {
        //  全局设置默认的刷新头和刷新尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            createHeader(context, layout)
        }
        // These creators are static, so they apply to every SmartRefreshLayout created afterwards.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            createFooter(context, layout)
        }
        // 订阅字符串事件：关闭页面或回到 MainActivity
        BusSubscriptions.instance
            .subscribeIgnoringErrors(String::class.java, eventBus) {
                // This event closes every tracked activity except HomeActivity1, through the
                // default isBackhome = true.
                if (it == "2131231133") {
                    finishActivities()
                } else if (it == "2131231142") {
                    val intent = Intent(this@MyApp, MainActivity::class.java)
                    // 开启新任务（新栈）
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    // startActivity returns before MainActivity starts, so the new activity is not
                    // in the list yet and only the older activities are finished.
                    finishAll(false)

                }
            }
    }

    private fun createHeader(
        context: Context,
        layout: RefreshLayout
    ): RefreshHeader {
        // The colors are applied to each layout when its header is created, not once globally.
        layout.setPrimaryColorsId(R.color.red3, android.R.color.white) //全局设置主题颜色
        return ClassicsHeader(context)
    }

    private fun createFooter(
        context: Context,
        layout: RefreshLayout
    ): RefreshFooter {
        layout.setPrimaryColorsId(R.color.red3, android.R.color.white)
        //指定为经典Footer
        return ClassicsFooter(context)
    }

    /***
     *    关闭列表中的页面
     *    isBackhome 为 true 时保留 HomeActivity1
     */
    fun finishActivities(isBackhome: Boolean = true) {
        // finish only schedules destruction, and the list entry is removed later in
        // onActivityDestroyed. So the list does not change during this loop.
        for (activity in activities) {
            if (isBackhome) {
                if (!(activity is HomeActivity1)) {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
        }
    }

    fun finishAll(isWaitLogin: Boolean) {
        // The flag is passed through unchanged: false closes every tracked activity, true keeps
        // HomeActivity1 instances.
        finishActivities(isWaitLogin)
    }

    fun initSdks() {
        //友盟所有组件化的sdk的初始化
        UMShareAPI.get(this)
        //友盟基础组件库初始化
        UMConfigure.init(
            this,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        //微信平台配置
        PlatformConfig.setWeixin(
            "YOUR_WECHAT_APP_ID",
            "YOUR_WECHAT_APP_SECRET"
        )
        /***
         * 微信分享使用的 FileProvider
         */
        PlatformConfig.setWXFileProvider("com.lanrivik.txjjr_app.fileprovider")
        // 友盟页面统计：设置页面收集模式为 AUTO
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // 高德搜索：用户已同意隐私政策后才可创建 PoiSearch / Inputtips
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned first so getInstance works for anything called later in onCreate.
        myApp = this
        ToastUtil.init(applicationContext)
        Logger.init(false, "com.lanrivik.txjjr_app1")
        AppContext.getInstance().setContext(this)
        // Koin must be started before any activity is created; UpdateRoleActivity resolves its
        // view model through getKoin().
        startKoin {
            androidContext(this@MyApp)
            modules(KoinModules.getAllModules())
        }

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            // Activities are added on their first start only, so one that is stopped and restarted
            // appears once. remove on destroy takes out that entry.
            override fun onActivityStarted(activity: Activity) {
                // LaunchActivity is never tracked, so finishActivities and finishAll never close
                // it.
                if (activity !is LaunchActivity && !activities.contains(activity)) {
                    activities.add(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Leaves the list unchanged if the activity was never added.
                activities.remove(activity)
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
