package com.lanrivik.txjjr_app

import android.os.Looper
import app.net.ApiClient
import backend.NumberStore
import backend.StartRoutes
import com.lanrivik.app.entity.HomeEntity
import com.lanrivik.app.ui.home.RalvoLixViewModel
import com.lanrivik.net.model.NetResult
import home.RalvoLixRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Session

/** Home's lists through RalvoLixViewModel: the grid of the account's mode and the numbers of its channel's city. */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {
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

    private fun home(vm: RalvoLixViewModel): HomeEntity {
        vm.homeResult.value = null
        vm.requestData()
        return (await { vm.homeResult.value } as NetResult.Success).data
    }

    @Test
    fun homeListsFollowTheRoleAndTheChannelSwitch() {
        Session.fresh()
        val account = Session.signIn(roleType = "2")
        val vm = RalvoLixViewModel(RalvoLixRepository(ApiClient.instance))

        val first = home(vm)
        assertEquals(StartRoutes.grids["2"]!!.keys.toList(), first.permissions!!.map { it.temp })
        val city = StartRoutes.channelOf(account)
        assertEquals(NumberStore.idle(city.provinceCode, city.regionCode).take(10).map { it.serialNumber },
            first.phoneNumber.phoneNumbers.map { it.serialNumber })

        vm.requestUpdateChannel("44", "440300", "D1")
        await { StartRoutes.channels[account.id] }
        val switched = home(vm)
        assertEquals(setOf("440300"), switched.phoneNumber.phoneNumbers.map { it.regionCode }.toSet())
        assertEquals(NumberStore.idle("44", "440300").size.toString(), switched.phoneNumber.total)
    }
}
