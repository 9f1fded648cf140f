package com.landicorp.android.eptapi.utils

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PausableHandlerTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun aDelayedTaskWaitsForItsDelay() {
        looper.idleFor(Duration.ofSeconds(5))
        val ran = mutableListOf<String>()
        PausableHandler().postDelayed({ ran += "delayed" }, 1000)
        looper.idle()
        assertEquals(emptyList<String>(), ran)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("delayed"), ran)
    }

    @Test
    fun aTaskPostedAtATimeRunsAtThatTime() {
        val ran = mutableListOf<String>()
        PausableHandler().postAtTime({ ran += "timed" }, SystemClock.uptimeMillis() + 1000)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("timed"), ran)
    }
}
