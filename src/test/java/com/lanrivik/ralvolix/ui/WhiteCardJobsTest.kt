package com.lanrivik.ralvolix.ui

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import app.bluetooth.BtIdCardReader
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.ralvolix.ui.velridor.VelriDorActivity
import com.lanrivik.ralvolix.ui.whitecardbluetoothlist.WhiteCardBluetoothListActivity
import devices.BluetoothStandIns
import devices.WhiteCardWriter
import java.util.function.BiConsumer
import org.robolectric.Shadows.shadowOf
import backend.AccountRoutes
import backend.WhiteCardRoutes
import app.eventbus.BusSubscriptions
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.ui.whitecardpay.WhiteCardPayActivity
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.ui.Screens.app
import testing.Session.waitFor
import com.lanrivik.ralvolix.ui.phonewhite.PhoneWhiteActivity
import com.lanrivik.ralvolix.ui.whitecardlist.WhiteCardListActivity
import androidx.recyclerview.widget.RecyclerView
import devices.ShadowNfcReader
import devices.ShadowStandInBluetoothDevice
import devices.ShadowStandInTelephonyManager
import devices.WhiteSim
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Session

/** Jobs 29 to 32: orders waiting for a white card, writing the card, buying white cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.garsavan"],
    shadows = [ShadowNfcReader::class, ShadowStandInBluetoothDevice::class, ShadowStandInTelephonyManager::class])
class WhiteCardJobsTest {
    @Before
    fun start() {
        Screens.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun job29PicksAWaitingOrderAndTheWayToWriteIt() {
        // The order must exist before the list loads, or the wait below never sees a row.
        val order = WhiteCardRoutes.addOrder(Session.signIn(), "13900003333")
        // Granted before the screen is built, so it is in place when the list and dialog run.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        val list = Robolectric.buildActivity(WhiteCardListActivity::class.java).setup().get()
        waitFor("the order") { list.binding.recyclerView.childCount == 1 }
        list.binding.recyclerView.getChildAt(0).performClick()
        val ways = { list.supportFragmentManager.findFragmentByTag("selectWhite")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Two ways to write. Index 0 opens PhoneWhiteActivity with the order id.
        waitFor("the ways to write") { ways()?.childCount == 2 }
        ways()!!.getChildAt(0).performClick()
        val write = Screens.next(list)
        assertEquals(PhoneWhiteActivity::class.java.name, write.component!!.className)
        assertEquals(order.orderId, write.getStringExtra(BaseActivity.keyObject1))
    }

    @Test
    fun job30WritesTheBlankCardThroughThePairedWriter() {
        val order = WhiteCardRoutes.addOrder(Session.signIn(), "13900002222")
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // Only a bonded device in setBondedDevices appears in the list, hence the bond state and
        // the set below.
        val device = adapter.getRemoteDevice("00:11:22:33:44:66")
        shadowOf(device).setName("KT8000_0002")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        lateinit var writer: WhiteCardWriter
        // Runs when the app connects to this address, with the connection's streams. If it never
        // connects, reading the lateinit writer throws.
        BluetoothStandIns.devices[device.address] = BiConsumer { i, o -> writer = WhiteCardWriter(i, o).apply { start() } }
        BtIdCardReader.instance = null
        val list = Robolectric.buildActivity(WhiteCardBluetoothListActivity::class.java, Intent(app, WhiteCardBluetoothListActivity::class.java)
            .putExtra(BaseViewDataActivity.extraKey1, order.orderId).putExtra(BaseViewDataActivity.extraKey2, order.serialNumber)).setup().get()
        waitFor("the paired writer") { list.binding.recyclerView.childCount == 1 }
        list.binding.recyclerView.getChildAt(0).performClick()
        val write = Robolectric.buildActivity(VelriDorActivity::class.java, Screens.next(list)).setup().get()
        // Submit enables only once the connection is made.
        waitFor("the connection") { write.binding.submitButton.isEnabled }
        assertEquals("KT8000_0002", write.binding.textHint.text.toString())
        write.binding.submitButton.performClick()
        waitFor("the write report") { write.isFinishing }
        assertEquals(WhiteCardRoutes.WRITTEN, order.status)
        assertEquals(order.imsi, writer.imsi)
        // Exactly one report, and it is a success.
        assertEquals(listOf(true), WhiteCardRoutes.reports.map { it.success })
    }

    @Test
    fun job31WritesTheBlankCardInThePhonesSlotAndReportsItOnce() {
        val order = WhiteCardRoutes.addOrder(Session.signIn(), "13900001111")
        val sim = WhiteSim()
        // Puts the blank card in a phone slot the screen can reach through the shadow telephony
        // manager.
        ShadowStandInTelephonyManager.insert(app, 7, 0, sim)
        val intent = Intent(app, PhoneWhiteActivity::class.java)
            .putExtra(BaseActivity.keyObject1, order.orderId).putExtra(BaseActivity.keyObject2, order.serialNumber)
        val screen = Robolectric.buildActivity(PhoneWhiteActivity::class.java, intent).setup().get()
        screen.binding.white1.performClick()
        assertEquals("已连接", screen.binding.selectDevice.text.toString())
        screen.binding.commit.performClick()
        waitFor("the write report") { screen.isFinishing }
        assertEquals(WhiteCardRoutes.WRITTEN, order.status)
        assertEquals(order.imsi, sim.imsi)
        // The SMS centre is written with the +86 prefix.
        assertEquals("+86" + WhiteCardRoutes.SMS_CENTRE, sim.smsCenter)
        assertEquals(listOf(true), WhiteCardRoutes.reports.map { it.success })
        // The card is written now: the slot no longer holds a blank card and nothing more is reported.
        val again = Robolectric.buildActivity(PhoneWhiteActivity::class.java, intent).setup().get()
        again.binding.white1.performClick()
        again.binding.commit.performClick()
        waitFor { Screens.toast() == "请检测是否插入白卡" }
        assertEquals(1, WhiteCardRoutes.reports.size)
    }

    @Test
    fun job32BuysWhiteCardsWithDeliveryAndTheTradeStaysUnpaid() {
        Session.signIn()
        val list = Robolectric.buildActivity(WhiteCardListActivity::class.java).setup().get()
        list.binding.commitButton.performClick()
        val buy = Robolectric.buildActivity(WhiteCardPayActivity::class.java, Screens.next(list)).setup().get()
        val b = buy.binding
        // Both come from requests, so the wait covers both texts.
        waitFor("price and delivery") { b.price.text.toString() == "1.5元/张" && b.express.text.toString() == "顺丰速运" }
        b.add.performClick()
        b.name.setText("张三")
        b.editPhone.setText("13900004444")
        b.addressDetail.setText("长安街1号")
        // The address field is still empty, so pay is refused with the toast below.
        b.pay.performClick()
        assertEquals("请选择邮寄地址", Screens.toast())
        b.address.performClick()
        // The city dialog's lists are fetched anew on each call, as they fill asynchronously.
        val city = { id: Int -> (buy.supportFragmentManager.findFragmentByTag("message") as CityDialog).requireView().requireViewById<RecyclerView>(id) }
        waitFor("provinces") { city(R.id.recycler_view).childCount > 0 }
        city(R.id.recycler_view).getChildAt(0).performClick()
        waitFor("cities") { city(R.id.recycler_view_top).childCount > 0 }
        city(R.id.recycler_view_top).getChildAt(0).performClick()
        b.pay.performClick()
        val pay = Robolectric.buildActivity(PayActivity::class.java, Screens.next(buy)).setup()
        val purchase = WhiteCardRoutes.purchases.single()
        // Fee in fen: 100 cards × 1.5 yuan = 150 yuan = 15_000.
        assertEquals(listOf(100, 15_000), listOf(purchase.count, purchase.fee))
        // WeChat's callback says paid, but the server has no payment: the trade stays unpaid.
        BusSubscriptions.postEvent("${com.lanrivik.lib_login.R.id.id_wx_pay_response}_0")
        waitFor("the refusal") { Screens.toast() == "订单未支付" }
        assertEquals(false, AccountRoutes.trades[purchase.tradeId]!!.paid)
        // The unpaid trade keeps the pay screen open.
        assertEquals(false, pay.get().isFinishing)
        pay.destroy() // ends its bus subscription, which later tests' pay events would reach
    }
}
