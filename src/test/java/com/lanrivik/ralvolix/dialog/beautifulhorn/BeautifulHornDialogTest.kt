package com.lanrivik.ralvolix.dialog.beautifulhorn

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeautifulHornDialogTest {

    @Test
    fun aNewDialogShowsThroughShowDialog() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.lanrivik.txjjr_app.R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = BeautifulHornDialog()
        dialog.showDialog(activity.supportFragmentManager, "horn")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
    }
}
