package com.lanrivik.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.channelselect.ChannelDialog
import app.common.PrefsHelper
import backend.Backend
import backend.BusinessRoutes
import backend.Store
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.business.entity.PhoneNumber
import com.lanrivik.business.ui.message.BusinessMessageActivity
import com.lanrivik.business.ui.norlefen.NorleFenActivity
import com.lanrivik.channel.Channel
import com.lanrivik.channel.Channel.toast
import testing.Session.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 52 (grid 0017): from home, once a channel is picked, the returned documents of the opened orders,
 * found by a typed or a scanned ICCID (the scan asks the server for the card's number); a row opens the
 * paperwork form for it.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnDocumentsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun afterAChannelPickTheTileFindsReturnedPaperworkByTypedOrScannedIccid() {
        // An agent (mode 4) signed in with the channels login answered.
        val me = Channel.signIn().apply { roleType = "4" }
        PrefsHelper.prefs().edit().putInt("switchModel", 4)
            .putString("ChannelMessageList", Backend.gson.toJson(Store.userOf(me, "")["channels"])).commit()
        BusinessRoutes.orders["T1"] = BusinessRoutes.Order("T1", me.id, "13700001111", "8986011234567890001", "1")
        BusinessRoutes.orders["T2"] = BusinessRoutes.Order("T2", me.id, "13700002222", "8986011234567890002", "1")
        // Both orders get status "8", so the list shows two before any filter.
        BusinessRoutes.orders.keys.forEach { BusinessRoutes.review(it, "8") }

        val home = Channel.open(HomeActivity1::class.java)
        home.findViewById<View>(R.id.title_view)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ChannelDialog
        // single() requires the saved channel list to give exactly one row.
        Channel.rows(dialog.findViewById<RecyclerView>(R.id.recycler_view)!!).single().performClick()
        waitFor("the channel switch's toast") { toast() == "成功" } // later it could cover the toast the scan waits for
        val grid = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun tile() = Channel.rows(grid).find { it.findViewById<TextView>(R.id.function_name)?.text == "返档管理" }
        waitFor("返档管理 tile") { tile() != null }
        tile()!!.performClick()
        val screen = Channel.next(home, NorleFenActivity::class.java)
        val b = screen.binding
        fun shown() = Channel.rows(b.recyclerView).map { it.findViewById<TextView>(R.id.fourth_text_view)!!.text.toString() }
        waitFor("all orders") { shown().size == 2 }
        assertEquals("品牌名称：北京", Channel.rows(b.recyclerView)[0].findViewById<TextView>(R.id.second_text_view)!!.text.toString())

        b.etSearch.setText("8986011234567890001")
        // The search runs on the IME search action, not on typing.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("typed ICCID") { shown() == listOf("产品号码：13700001111") }

        fun scan(iccid: String) {
            b.btnScan.performClick()
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("SCAN_RESULT", iccid))
        }
        // An ICCID no order has only gives a toast.
        scan("8986000000000000000")
        waitFor("unknown card") { toast() == "未找到该ICCID的号码" }
        scan("8986011234567890002")
        waitFor("scanned ICCID") { shown() == listOf("产品号码：13700002222") }
        // The scan also writes the found number into the search box.
        assertEquals("13700002222", b.etSearch.text.toString())

        Channel.rows(b.recyclerView)[0].performClick()
        val form = Channel.next(screen, BusinessMessageActivity::class.java)
        // A row opens the form as type 2, carrying that row's number.
        assertEquals(2, form.intent.getIntExtra("type", 0))
        assertEquals("13700002222", form.intent.getParcelableExtra<PhoneNumber>(BaseActivity.keyObject3)!!.serialNumber)
    }
}
