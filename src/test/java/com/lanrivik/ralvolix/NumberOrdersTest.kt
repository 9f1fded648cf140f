package com.lanrivik.ralvolix

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.NumberStore
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.ui.Screens
import com.lanrivik.ralvolix.ui.monopoly.MonopolyActivity
import com.lanrivik.ralvolix.ui.monopolyList.MonopolyListActivity
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Session

/** Jobs 19 to 27 (holds, rejected orders, resources, account orders) through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NumberOrdersTest {
    @After
    fun tearDown() = stopKoin()

    private fun phone(n: NumberStore.Number): PhoneNumber = Backend.gson.fromJson(Backend.gson.toJson(n.toMap()), PhoneNumber::class.java)

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { Screens.texts(list.getChildAt(it)).joinToString(" ") }

    /** Jobs 19, 20: a number held from home's 独占 entry is paid for, taken for others, and listed for its holder. */
    @Test
    fun aHeldNumberIsTakenForOthersAndListed() {
        Session.fresh()
        Session.signIn()
        val number = NumberStore.idle("11", "110100").first { it.levelId == "1" }
        val open = Intent(Screens.app, MonopolyActivity::class.java).putExtra(BaseActivity.keyObject1, phone(number))
        val hold = Robolectric.buildActivity(MonopolyActivity::class.java, open).setup().get()
        val days = hold.findViewById<TextView>(R.id.number)!!
        Session.waitFor { days.text.toString() == "7天" }
        hold.findViewById<TextView>(R.id.pay)!!.performClick()
        assertEquals(PayActivity::class.java.name, Screens.next(hold).component?.className)
        assertFalse(NumberStore.find(number.serialNumber)!!.idle)

        val list = Robolectric.buildActivity(MonopolyListActivity::class.java, Intent(Screens.app, MonopolyListActivity::class.java)).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { rows(list).any { number.serialNumber in it && "剩余7天" in it } }

        Session.signIn("13900139000")
        val other = Robolectric.buildActivity(ZallaLioActivity::class.java, Intent(Screens.app, ZallaLioActivity::class.java)
            .putExtra(BaseActivity.keyObject1, phone(number))).setup().get()
        val packages = other.findViewById<RecyclerView>(R.id.recycler_view)!!
        Session.waitFor { packages.childCount > 0 }
        packages.getChildAt(0).performClick()
        Session.waitFor { Screens.toast() == "号码${number.serialNumber}已被占用" }
        assertNull(shadowOf(other).nextStartedActivity)
    }
}
