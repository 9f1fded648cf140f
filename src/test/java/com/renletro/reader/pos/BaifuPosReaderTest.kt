package com.renletro.reader.pos

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaifuPosReaderTest {
    @Test
    fun aSearchWhoseDetectFailsFindsNoCard() {
        // No PAX service here: init gets no PiccManager, so the detect call fails.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val reader = BaifuPosReader().apply { init() }
        var found = false
        reader.findCardInAsyncTask { found = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(found)
    }
}
