package com.lanrivik.channel

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ChannelRoutes
import backend.WalletRoutes
import com.lanrivik.channel.Channel.open
import com.lanrivik.channel.Channel.rows
import com.lanrivik.channel.ui.miledex.MileDexActivity
import com.lanrivik.channel.ui.selectopencard.SelectOpenCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Session.waitFor

/** Job 44: a card the account opened shows in the open-card query (grid 0013); the 充值订单 type lists the account's recharges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenCardQueryTest {
    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun anOpenedCardAndARechargeShowUnderTheirTypes() {
        val me = Channel.signIn()
        val sim = ChannelRoutes.stock(me, "89860144444444444444", "18600000010")
        ChannelRoutes.orders += ChannelRoutes.Order("O1", me.id, sim, emptyMap(), "2026-12-14 10:00:00")
        val query = open(SelectOpenCardActivity::class.java)
        waitFor("orders") { query.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("开卡号码:18600000010", rows(query.binding.recyclerView)[0].findViewById<TextView>(R.id.number)!!.text)
        WalletRoutes.recharges += WalletRoutes.Recharge("T1", me.id, "13300001111", 5_000)
        query.binding.orderType.performClick()
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.pop_recycler_view)!!
        rows(types)[1].performClick()
        waitFor("the recharge") { rows(query.binding.recyclerView).singleOrNull()?.findViewById<TextView>(R.id.number)?.text == "充值号码:13300001111" }
    }

    /** The network-status screen, as every screen, leaves the password-reset bus subscription (BaseActivity) when closed. */
    @Test
    fun closedScreenLeavesTheEventBus() {
        Channel.signIn()
        val screen = Robolectric.buildActivity(MileDexActivity::class.java).setup()
        screen.destroy()
        assertTrue(screen.get().eventBus.isDisposed)
    }
}
