package com.lanrivik.business

import app.net.ApiClient
import app.norlefen.NorleFenRepository
import backend.BusinessRoutes
import com.lanrivik.net.model.NetResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.Session

/**
 * Job 52 (grid 0017) through NorleFenRepository, as NorleFenActivity calls it: a scanned ICCID
 * gives the number of its order, and the number lists the returned documents once the order passed.
 * (The screen stays pending on BusinessMessageActivity, which waits for the liveness screen.)
 */
@RunWith(RobolectricTestRunner::class)
class ReturnDocumentsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun iccidLeadsToTheNumberAndItsDocuments() = runBlocking {
        Session.fresh()
        val account = Session.signIn(roleType = "2")
        BusinessRoutes.orders["T1"] = BusinessRoutes.Order("T1", account.id, "13700001111", "8986011234567890123", "1")
        val repo = NorleFenRepository(ApiClient.instance)

        assertEquals("13700001111", (repo.getNorleFen("8986011234567890123") as NetResult.Success).data.phone)
        assertEquals("0001", (repo.getNorleFen("8986000000000000000") as NetResult.Error).exception.respCode)
        assertEquals(0, (repo.getInfo("13700001111", "1") as NetResult.Success).data.total)
        BusinessRoutes.review("T1", "8")
        assertEquals("8986011234567890123", (repo.getInfo("13700001111", "1") as NetResult.Success).data.rows[0].simCardNo)
    }
}
