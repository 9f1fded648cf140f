package com.lanrivik.txjjr_app

import app.net.ApiClient
import backend.NumberStore
import backend.StartRoutes
import com.lanrivik.app.ui.home.RalvoLixViewModel
import com.lanrivik.net.model.NetResult
import home.RalvoLixRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.Session
import testing.Session.waitFor

/** Home's lists through RalvoLixViewModel after the channel switch: the numbers of the new channel's city. */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChannelSwitchMovesHomesNumbersToTheNewCity() {
        Session.fresh()
        val account = Session.signIn(roleType = "2")
        val vm = RalvoLixViewModel(RalvoLixRepository(ApiClient.instance))
        vm.requestUpdateChannel("44", "440300", "D1")
        waitFor { StartRoutes.channels[account.id] != null }
        vm.requestData()
        waitFor { vm.homeResult.value != null }
        val switched = (vm.homeResult.value as NetResult.Success).data
        assertEquals(setOf("440300"), switched.phoneNumber.phoneNumbers.map { it.regionCode }.toSet())
        assertEquals(NumberStore.idle("44", "440300").size.toString(), switched.phoneNumber.total)
    }
}
