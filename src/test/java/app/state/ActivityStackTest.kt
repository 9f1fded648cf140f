package app.state

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityStackTest {
    @Test
    fun finishAllKeepsTheExceptedActivityOpen() {
        val kept = Robolectric.buildActivity(Activity::class.java).setup().get()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityStack.activities.clear()
        ActivityStack.register(kept, "kept")
        ActivityStack.register(other, "other")

        ActivityStack.finishAll("kept")

        assertFalse(kept.isFinishing)
        assertTrue(other.isFinishing)
    }
}
