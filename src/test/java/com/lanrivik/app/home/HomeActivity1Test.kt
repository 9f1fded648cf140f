package com.lanrivik.app.home

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsHelper
import app.ui.dialog.MessageDialog
import backend.AccountRoutes
import backend.ChannelRoutes
import backend.Backend
import backend.NumberStore
import backend.StartRoutes
import backend.Store
import com.lanrivik.app.R
import com.lanrivik.app.ui.home.RalvoLixFragment
import com.lanrivik.app.ui.my.MyFragment
import com.lanrivik.channel.ui.opencard.ExamineActivity
import com.lanrivik.lib_login.ui.legalpersonrealname.LegalPersonRealNameActivity
import com.lanrivik.lib_login.ui.login.LoginActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.lib_login.ui.salesmanrealname.SalesmanRealNameActivity
import com.lanrivik.lib_login.ui.storerealname.StoreRealNameActivity
import com.lanrivik.txjjr_app.MainActivity
import com.lanrivik.txjjr_app.MyApp
import com.lanrivik.txjjr_app.launch.LaunchActivity
import io.reactivex.disposables.CompositeDisposable
import okhttp3.FormBody
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.Session
import testing.Session.waitFor

/** Home from the app's start (job 3), its tabs, its real-name and liveness gate (job 4), and the open-card audit gate (job 43). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class HomeActivity1Test {
    private lateinit var url: String

    @Before
    fun setUp() {
        url = Session.fresh()
    }

    @After
    fun tearDown() {
        MyApp.getInstance().eventBus.clear()
        stopKoin()
    }

    private fun home(): HomeActivity1 = Robolectric.buildActivity(HomeActivity1::class.java).setup().get()

    /** The gate's dialog once the real-name (or face) query has answered. */
    private fun gate(): Dialog {
        waitFor { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.message() = findViewById<TextView>(com.lanrivik.base.R.id.tv_title)!!.text.toString()

    @Test
    fun launchOpensHomeWithTheServersGridAndNumbers() {
        val account = Session.signIn(roleType = "2")
        PrefsHelper.prefs().edit().putBoolean("isFirstLaunch", true).commit()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity1::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible } is RalvoLixFragment)

        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun texts() = (0 until list.childCount).flatMap { i ->
            listOf(R.id.function_name, R.id.list_phoneNumber).mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
        }
        waitFor { texts().any { it.isNotEmpty() } }
        val city = StartRoutes.channelOf(account)
        assertEquals(StartRoutes.grids["2"]!!.values.toList() + NumberStore.idle(city.provinceCode, city.regionCode).take(10).map { it.serialNumber },
            texts())
    }

    @Test
    fun theMyTabAsksForSignInFirst() {
        val home = home()
        home.findViewById<View>(R.id.main_tab3_layout)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        Session.signIn()
        home.findViewById<View>(R.id.main_tab3_layout)!!.performClick()
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible } is MyFragment)
    }

    @Test
    fun homeRecreatedAfterRotationShowsOneHomeTab() {
        val home = Robolectric.buildActivity(HomeActivity1::class.java).setup().recreate().get()
        assertEquals(1, home.supportFragmentManager.fragments.count { it is RalvoLixFragment })
    }

    @Test
    fun closedHomeTabLeavesTheEventBus() {
        val home = Robolectric.buildActivity(HomeActivity1::class.java).setup()
        val tab = home.get().supportFragmentManager.fragments.single { it is RalvoLixFragment }
        home.destroy()
        val subscription = RalvoLixFragment::class.java.getDeclaredField("disposables").apply { isAccessible = true }.get(tab)
        assertTrue((subscription as CompositeDisposable).isDisposed)
    }

    @Test
    fun realNameGateSendsEachUnverifiedUserToItsForm() {
        // app mode (role type), the role registered with, the real-name status -> the form the dialog's button opens
        val cases = listOf(
            Triple("1", 1, "3") to RealNameActivity::class.java,
            Triple("2", 14, "2") to StoreRealNameActivity::class.java,
            Triple("2", 0, "4") to LegalPersonRealNameActivity::class.java,
            Triple("2", 0, "3") to SalesmanRealNameActivity::class.java,
        )
        for ((case, form) in cases) {
            Session.fresh()
            val account = Session.signIn(roleType = case.first)
            AccountRoutes.roleIds[account.id] = case.second
            AccountRoutes.review(account, case.third, "照片模糊")
            PrefsHelper.prefs().edit().putString("UserMessage", Backend.gson.toJson(AccountRoutes.userOf(account))).commit()
            val home = home()
            gate().findViewById<View>(com.lanrivik.base.R.id.ok)!!.performClick()
            assertEquals(form.name, shadowOf(home).nextStartedActivity.component?.className)
        }
        Store.accounts.single().realNameStatus = "0"
        home()
        assertEquals("正在审核实名信息,请耐心等待！", gate().message())
        assertEquals(View.GONE, gate().findViewById<View>(com.lanrivik.base.R.id.ok)!!.visibility)
    }

    /** The partner also logged in on another phone, so the server asks for a face check: home and its gate's dialog. */
    private fun faceCheckDue(account: Store.Account): Pair<HomeActivity1, Dialog> {
        val http = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>) = http.newCall(okhttp3.Request.Builder().url(url + path)
            .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()).execute().close()
        for (device in listOf("phone-a", "phone-b")) {
            post("message/sendSmsCode", "serialNumber" to account.phone, "type" to "1")
            post("account/login", "serialNumber" to account.phone, "passWord" to account.password,
                "randomCode" to AccountRoutes.smsCodes[account.phone]!!, "deviceInfo" to device)
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = home()
        val dialog = gate()
        assertEquals("根据监管部门要求，需要进行活体校验，退出校验需重新登录", dialog.message())
        return home to dialog
    }

    @Test
    fun faceCheckPassedIsVerifiedByTheServerAndLiftsTheGate() {
        val account = Session.signIn()
        val (home, dialog) = faceCheckDue(account)
        dialog.findViewById<View>(com.lanrivik.base.R.id.ok)!!.performClick()
        Session.livenessPassed(home)
        waitFor("the face check") { !dialog.isShowing }
        assertEquals(account, AccountRoutes.uploads.values.single().account)
    }

    @Test
    fun exitingTheFaceCheckEndsTheSession() {
        val (home, dialog) = faceCheckDue(Session.signIn())
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        dialog.findViewById<View>(com.lanrivik.base.R.id.cancel)!!.performClick()
        waitFor { home.isFinishing }
        assertEquals("", PrefsHelper.prefs().getString("token", null))
        assertEquals(-1, PrefsHelper.prefs().getInt("switchModel", 0))
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun openCardTileFollowsTheStoresAuditProgress() {
        val account = Session.signIn(roleType = "2")
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun openCard() {
            waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.function_name)?.text == "开卡" } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.function_name)?.text == "开卡" }.performClick()
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ChannelRoutes.audit[account.id] = "1"
        openCard()
        val dialog = gate()
        assertEquals("门店实名审核中，请耐心等待", dialog.message())
        assertEquals(View.GONE, dialog.findViewById<View>(com.lanrivik.base.R.id.ok)!!.visibility)
        assertNull(shadowOf(home).nextStartedActivity)

        dialog.dismiss()
        ChannelRoutes.audit[account.id] = "2" // passed; the code switch (properties) is left at "1", so no location step
        openCard()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(ExamineActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
