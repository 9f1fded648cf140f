package com.landicorp.android.eptapi.utils

import android.app.Application
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    private val got = mutableListOf<Int>()
    private val handler = object : PausableHandler() {
        override fun onMessage(message: Message) {
            got += message.what
        }
    }

    @Test
    fun messagesSentWithAnObjectAreFoundAndRemovedByIt() {
        val first = Any()
        val second = Any()
        handler.sendMessage(handler.obtainMessage(1, first))
        handler.sendMessage(handler.obtainMessage(2, second))
        assertTrue(handler.hasMessages(1, first))
        handler.removeMessages(1, first)
        handler.removeMessages(second)
        looper.idle()
        assertEquals(emptyList<Int>(), got)
        assertFalse(handler.hasMessages(1, first))
    }

    @Test
    fun removingWithNullDropsTasksPostedWithAToken() {
        val ran = mutableListOf<String>()
        handler.postAtTime({ ran += "token" }, Any(), SystemClock.uptimeMillis() + 1000)
        handler.removeMessages(null)
        handler.pause()
        handler.resume()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<String>(), ran)
    }

    @Test
    fun aTaskWithATokenCanBeRemovedAfterAResume() {
        val ran = mutableListOf<String>()
        val task = Runnable { ran += "token" }
        val token = Any()
        handler.postAtTime(task, token, SystemClock.uptimeMillis() + 1000)
        handler.pause()
        handler.resume()
        handler.removeCallbacks(task, token)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<String>(), ran)
    }

    @Test
    fun aMessageObtainedWithoutTheHandlerIsDelivered() {
        handler.sendMessage(Message.obtain().apply { what = 3 })
        looper.idle()
        assertEquals(listOf(3), got)
    }
}
