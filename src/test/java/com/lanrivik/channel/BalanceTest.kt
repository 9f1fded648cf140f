package com.lanrivik.channel

import android.app.Application
import android.view.View
import android.widget.TextView
import backend.ChannelRoutes
import com.lanrivik.channel.ui.balance.SelectBalanceActivity
import com.lanrivik.ralvolix.ui.vouchercenter.VoucherCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.Session.waitFor

/** Job 49: a number's balance and arrears (home grid 0015), then recharging that number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun job49ShowsTheBalanceMaskedAndRechargesTheQueriedNumber() {
        Channel.signIn()
        ChannelRoutes.lines["13300001111"] = ChannelRoutes.Line("13300001111", "89860111111111111111", "王小明", "110101199001011234", "北京")
            .apply { payable = "12.50" }
        val screen = Channel.open(SelectBalanceActivity::class.java)
        screen.binding.select.setText("1330000111")
        screen.binding.query.performClick()
        assertEquals("手机号格式不正确", Channel.toast())
        screen.binding.select.setText("13300001111")
        screen.binding.query.performClick()
        waitFor { screen.binding.recyclerView.adapter!!.itemCount == 10 }
        val shown = Channel.rows(screen.binding.recyclerView).associate {
            it.requireViewById<TextView>(R.id.name_txt).text.toString() to it.requireViewById<TextView>(R.id.state_txt).text.toString()
        }
        assertEquals(listOf("王**", "12.50元", "100.00元"), listOf(shown["客户名称"], shown["欠费金额"], shown["可用余额"]))
        screen.binding.add.performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(com.lanrivik.base.R.id.ok).performClick()
        val recharge = Channel.next(screen, VoucherCenterActivity::class.java)
        assertEquals("13300001111", recharge.binding.amountEdit.text.toString())
    }

    @Test
    fun job49ShowsTheBalanceOfALineWithoutACustomerName() {
        Channel.signIn()
        ChannelRoutes.lines["13300002222"] = ChannelRoutes.Line("13300002222", "89860122222222222222", "", "110101199001011234", "北京")
        val screen = Channel.open(SelectBalanceActivity::class.java)
        screen.binding.select.setText("13300002222")
        screen.binding.query.performClick()
        waitFor { screen.binding.recyclerView.adapter!!.itemCount == 10 }
        val shown = Channel.rows(screen.binding.recyclerView).associate {
            it.requireViewById<TextView>(R.id.name_txt).text.toString() to it.requireViewById<TextView>(R.id.state_txt).text.toString()
        }
        assertEquals(listOf("", "100.00元"), listOf(shown["客户名称"], shown["可用余额"]))
    }
}
