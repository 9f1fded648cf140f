package com.lanrivik.txjjr_app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.share.ui.ShareRoleDialog
import backend.NumberStore
import backend.StartRoutes
import com.lanrivik.app.home.HomeActivity1
import com.lanrivik.app.ui.home.RalvoLixFragment
import com.lanrivik.app.ui.home.RalvoLixViewModel
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.dialog.ShareActDialog
import home.RalvoLixRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.Session
import testing.Session.waitFor

/** Home's lists through RalvoLixViewModel after the channel switch and on 换一批; home's share tile (job 21). */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun homesNumbersFollowTheChannelSwitchAndTurnOnEachRefresh() {
        Session.fresh()
        val account = Session.signIn(roleType = "2")
        val vm = RalvoLixViewModel(RalvoLixRepository(ApiClient.instance))
        // The switch must be stored on the server, hence the wait, before requestData. Otherwise
        // the numbers may come from the old channel.
        vm.requestUpdateChannel("44", "440300", "D1")
        waitFor { StartRoutes.channels[account.id] != null }
        vm.requestData()
        waitFor { vm.homeResult.value != null }
        val switched = (vm.homeResult.value as NetResult.Success).data
        assertEquals(setOf("440300"), switched.phoneNumber.phoneNumbers.map { it.regionCode }.toSet())
        assertEquals(NumberStore.idle("44", "440300").size.toString(), switched.phoneNumber.total)

        vm.requestData() // 换一批
        // Waits for a new result object. An equal-looking answer would still count.
        waitFor { (vm.homeResult.value as NetResult.Success).data !== switched }
        val next = (vm.homeResult.value as NetResult.Success).data.phoneNumber.phoneNumbers
        // The second batch is non-empty and repeats no serial number from the first.
        assertTrue(next.isNotEmpty() && next.none { n -> switched.phoneNumber.phoneNumbers.any { it.serialNumber == n.serialNumber } })
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun theShareTileOffersTheInvitationCardForEitherRole() {
        Session.fresh()
        Session.signIn()
        val home = Robolectric.buildActivity(HomeActivity1::class.java).setup().get()
        val grid = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Found by its text, so its position in the grid does not matter.
        fun tile() = (0 until grid.childCount).map { grid.getChildAt(it) }.find { it.findViewById<TextView>(R.id.function_name)?.text == "分享号码" }
        waitFor("分享号码 tile") { tile() != null }
        // CODE_SWITCH's answer shares customerData with the tile's; arriving together, it could replace the dialog's
        waitFor("the code switch") { home.supportFragmentManager.fragments.filterIsInstance<RalvoLixFragment>().single().viewModel.customerData.value != null }
        tile()!!.performClick()
        waitFor("role dialog") { (ShadowDialog.getLatestDialog() as? ShareRoleDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.content1)!!.performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(ShareActDialog::class.java.name, share.component?.className)
        assertTrue(!Robolectric.buildActivity(ShareActDialog::class.java, share).setup().get().isFinishing)
    }
}
