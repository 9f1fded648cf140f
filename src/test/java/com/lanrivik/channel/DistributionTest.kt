package com.lanrivik.channel

import android.app.Application
import android.widget.TextView
import backend.Backend
import backend.BackendError
import backend.ChannelRoutes
import com.lanrivik.channel.Channel.next
import com.lanrivik.channel.Channel.open
import com.lanrivik.channel.Channel.rows
import com.lanrivik.channel.Channel.toast
import testing.Session.waitFor
import com.lanrivik.channel.ui.belrotia.BelroTiaActivity
import com.lanrivik.channel.ui.distribution.DistributionActivity
import com.lanrivik.channel.ui.pelvirio.PelviRioActivity
import com.lanrivik.channel.ui.storemanager.StoreManagerActivity
import com.lanrivik.channel.ui.storetrackdetail.PelviRioDetailActivity
import com.lanrivik.channel.ui.torlaro.TorlaRoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import org.robolectric.RuntimeEnvironment

/** Jobs 45 to 48: distribute numbers to a store, track and recycle one, settle the batch's pay status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DistributionTest {
    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()


    @Test
    fun distributeToAStoreThenTrackAndRecycle() {
        val me = Channel.signIn()
        val store = ChannelRoutes.addMember(me, "13900000002", "东街门店")
        ChannelRoutes.stock(me, "8986011111111111111A", "18600000001")
        ChannelRoutes.stock(me, "8986011111111111111B", "18600000002")

        // Job 45: the store list, the choice "号码分配", the store's numbers; pick one and distribute.
        val list = open(DistributionActivity::class.java)
        waitFor("stores") { list.binding.recyclerView.adapter!!.itemCount == 1 }
        rows(list.binding.recyclerView)[0].performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title)!!.performClick()
        val numbers = next(list, TorlaRoActivity::class.java)
        waitFor("numbers") { numbers.binding.recyclerView.adapter!!.itemCount == 2 }
        numbers.binding.commit.performClick()
        assertEquals("请选择要分配的订单", toast())
        rows(numbers.binding.recyclerView)[0].performClick()
        numbers.binding.commit.performClick()
        waitFor("distributed") { ChannelRoutes.batches.size == 1 }
        waitFor("reloaded") { numbers.binding.recyclerView.adapter!!.itemCount == 1 }
        val sim = ChannelRoutes.sims.getValue("8986011111111111111A")
        assertEquals(store.account.id, sim.holder)

        // Job 46: the number shows as distributed and not opened; recycling gives it back.
        val tracking = open(BelroTiaActivity::class.java)
        waitFor("tracked") { tracking.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = rows(tracking.binding.recyclerView)[0]
        assertTrue((row.findViewById<TextView>(R.id.fourth_text)!!).text.contains("未开卡"))
        row.findViewById<TextView>(R.id.first_text)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ok)!!.performClick()
        waitFor("recycled") { sim.holder == me.id }
        waitFor("list emptied") { tracking.binding.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun settleABatchsPayStatus() {
        val me = Channel.signIn()
        val store = ChannelRoutes.addMember(me, "13900000003", "西街门店")
        val sim = ChannelRoutes.stock(store.account, "8986022222222222222A", "18600000003")
        ChannelRoutes.batches += ChannelRoutes.Batch("B9", me.id, store.account.id, listOf(sim.iccid), 0, "", "2024-01-02 10:00:00")

        // Job 47: the store's batches, unpaid; change to paid, and the batch's numbers.
        val batches = open(PelviRioActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PelviRioActivity::class.java)
            .putExtra(PelviRioActivity.intentKey, store.account.id.toString()))
        waitFor("batches") { batches.binding.recyclerView.adapter!!.itemCount == 1 }
        val row = rows(batches.binding.recyclerView)[0]
        assertEquals("是否收款:未收款", row.findViewById<TextView>(R.id.tv_pay_status)!!.text)
        row.findViewById<android.view.View>(R.id.btn_change)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ok)!!.performClick()
        waitFor("paid") { ChannelRoutes.batches[0].isPay == 1 }
        waitFor("shown paid") { rows(batches.binding.recyclerView).any { it.findViewById<TextView>(R.id.tv_pay_status)!!.text == "是否收款:已收款" } }

        rows(batches.binding.recyclerView)[0].performClick()
        val detail = next(batches, PelviRioDetailActivity::class.java)
        waitFor("batch numbers") { detail.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("号码:18600000003", rows(detail.binding.recyclerView)[0].findViewById<TextView>(R.id.second_text)!!.text)
    }

    @Test
    fun storeManagementListsTheChannelsStores() {
        val me = Channel.signIn()
        ChannelRoutes.addMember(me, "13900000004", "南街门店")
        ChannelRoutes.addMember(me, "13900000005", "店员甲", clerk = true)

        // Job 48: only stores (no clerks) are listed, with the count in the title.
        val stores = open(StoreManagerActivity::class.java)
        waitFor("stores") { stores.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("门店管理(1)", stores.binding.title.text)
        assertEquals("门店名称:南街门店", rows(stores.binding.recyclerView)[0].findViewById<TextView>(R.id.name)!!.text)
    }

    @Test
    fun aStorePageThatFailedLoadsOnTheNextLoadMore() {
        val me = Channel.signIn()
        (1..11).forEach { ChannelRoutes.addMember(me, "139000001%02d".format(it), "门店$it") }
        val stores = open(StoreManagerActivity::class.java)
        waitFor("first page") { stores.binding.recyclerView.adapter!!.itemCount == 10 }
        val loadMore = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(stores.binding.refreshLayout) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
        val served = Backend.route("channel/choiceStore") { throw BackendError("0001", "网络异常") }!!
        try {
            loadMore.onLoadMore(stores.binding.refreshLayout)
            waitFor("failure shown") { toast() == "网络异常" }
        } finally {
            Backend.route("channel/choiceStore", served)
        }
        loadMore.onLoadMore(stores.binding.refreshLayout)
        waitFor("second page") { stores.binding.recyclerView.adapter!!.itemCount == 11 }
    }
}
