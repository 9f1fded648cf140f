package app.tone

import android.app.Application
import org.junit.Assert.assertEquals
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
}
