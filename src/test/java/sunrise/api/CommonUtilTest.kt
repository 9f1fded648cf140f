package sunrise.api

import com.renletro.manager.ReaderManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonUtilTest {
    private val manager = ReaderManager.getInstance()
    private val config = manager.config

    @After
    fun restore() { manager.setConfig(config) }

    @Test
    fun settingsMadeWithoutAManagerConfigReachTheManager() {
        manager.setConfig(null)
        CommonUtil.getInstance().setAccessAccount("shop01")
        CommonUtil.getInstance().setAccessPassword("pw")
        assertEquals("shop01", manager.config?.name)
        assertEquals("pw", manager.config?.code)
    }
}
