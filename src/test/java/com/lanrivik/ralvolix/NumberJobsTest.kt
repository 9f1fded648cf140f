package com.lanrivik.ralvolix

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.NumberRoutes
import backend.NumberStore
import androidx.recyclerview.widget.RecyclerView
import com.lanrivik.ralvolix.ui.cardrecord.CardRecordActivity
import com.lanrivik.ralvolix.ui.obvatia.ObvaTiaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Session

/** Jobs 15 to 28 through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NumberJobsTest {
    @After
    fun tearDown() = stopKoin()

    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.lanrivik.base.R.id.tv_title)?.text?.toString()

    /** Job 28: a number not in use is refused; a sold one is checked, confirmed and gets VoLTE. */
    @Test
    fun volteIsOrderedForANumberInUse() {
        Session.fresh()
        val account = Session.signIn()
        val (idle, sold) = NumberStore.idle("11", "110000").take(2)
        NumberStore.take(sold.serialNumber, account.id)
        val activity = Robolectric.buildActivity(ObvaTiaActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.id_phone)!!
        val commit = activity.findViewById<View>(R.id.commit)!!

        phone.setText(idle.serialNumber)
        commit.performClick()
        assertTrue(await { dialogText() }.contains("不是在用号码"))
        ShadowDialog.getLatestDialog().dismiss()

        phone.setText(sold.serialNumber)
        commit.performClick()
        assertTrue(await { dialogText()?.takeIf { "VOLTE" in it } }.contains(sold.serialNumber))
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrivik.base.R.id.ok)!!.performClick()
        await { activity.isFinishing.takeIf { it } }
        assertEquals(setOf(sold.serialNumber), NumberRoutes.volteOn)
    }

    /** Job 26: a segment searched by its digits counts the number sold in it; opening it shows what is left. */
    @Test
    fun numberSegmentRecordsCountSales() {
        Session.fresh()
        val account = Session.signIn()
        val sold = NumberStore.idle("11", "110100").first()
        NumberStore.take(sold.serialNumber, account.id)
        val scope = sold.serialNumber.take(7)
        val activity = Robolectric.buildActivity(CardRecordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_keywords)!!.setText(scope)
        activity.findViewById<View>(R.id.btn_query)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_number)!!
        fun shown(id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
        await { list.getChildAt(0)?.takeIf { shown(R.id.hao_duan) == listOf(scope) } }!!.performClick()
        assertEquals(listOf("1"), shown(R.id.open_user))
        val left = NumberStore.all().count { it.serialNumber.startsWith(scope) && it.idle }
        assertEquals(listOf("$left"), await { shown(R.id.surplus_card).takeIf { it.isNotEmpty() } })
    }
}
