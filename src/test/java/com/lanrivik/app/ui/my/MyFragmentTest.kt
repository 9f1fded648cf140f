package com.lanrivik.app.ui.my

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrivik.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Session

/** The "My" tab: the menu of the signed-in partner, each row opening the screen it names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class MyFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theMyTabShowsItsMenuAndOpensEachRowsScreen() {
        Session.fresh()
        // Status "2" shows on row 1 as a rejection, which the first wait looks for.
        Session.signIn().realNameStatus = "2"
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare AppCompatActivity hosts the fragment; commitNow attaches it before the list is
        // looked up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Row 1's state comes from an asynchronous query, so the rows are read only after it
        // shows.
        Session.waitFor("the real-name state") { "驳回" in list.getChildAt(1)?.findViewById<TextView>(R.id.state)?.text.toString() }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("我的业务", "实名认证", "绑定账号", "修改密码", "联系客服", "分享合伙人协议", "帮助中心", "注销账户", "当前版本"),
            rows.map { it.findViewById<TextView>(R.id.name)!!.text.toString() })
        assertEquals("驳回，请重新认证", rows[1].findViewById<TextView>(R.id.state)!!.text.toString())

        // Rows 5, 6 and 8 are not clicked here; row 5 is checked by its intent's title below.
        val opened = listOf(0, 1, 2, 3, 4, 7).map { rows[it].performClick(); shadowOf(host).nextStartedActivity }
        assertEquals(listOf("com.lanrivik.partnermy.business.BusinessActivity", "com.lanrivik.lib_login.ui.realname.RealNameActivity",
            "com.lanrivik.partnermy.bindnumber.BindNumberActivity", "com.lanrivik.lib_login.ui.forgetpass.ForgetPassActivity",
            "com.lanrivik.partnermy.customer.CustomerActivity", "com.lanrivik.partnermy.cancellation.CancellationActivity"),
            opened.map { it.component?.className })
        // The real-name screen gets 1 and the row's state text as extras.
        assertEquals(1, opened[1].getIntExtra("Object1", 0))
        assertEquals("驳回，请重新认证", opened[1].getStringExtra("Object2"))
        assertEquals(true, opened[3].getBooleanExtra("Object1", false))
        rows[5].performClick()
        assertEquals("共享经济合作伙伴协议", shadowOf(host).nextStartedActivity.getStringExtra("title"))
    }
}
