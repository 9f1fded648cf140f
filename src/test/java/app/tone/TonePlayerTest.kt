package app.tone

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TonePlayerTest {
    @Test
    fun modeAndVolumeSetBeforeStartReachTheTrack() {
        val player = ToneAudioPlayer()
        player.setMode(ToneAudioPlayer.MODE_LEFT)
        player.setVolume(50f)
        player.start(720)
        val left = ReflectionHelpers.getField<Float>(player.track, "mLeftVolume")
        val right = ReflectionHelpers.getField<Float>(player.track, "mRightVolume")
        player.stop()
        assertEquals(0.5f, left, 0f)
        assertEquals(0f, right, 0f)
    }

    @Test
    fun secondToneStopsTheFirstOnesThread() {
        val tone = TimedTonePlayer()
        tone.play(720, 60_000)
        val first = tone.playbackThread
        tone.play(720, 60_000)
        first.join(2000)
        val firstAlive = first.isAlive
        tone.playing = false
        tone.cancelTimer()
        first.join()
        tone.playbackThread.join()
        tone.player.stop()
        assertFalse(firstAlive)
    }
}
