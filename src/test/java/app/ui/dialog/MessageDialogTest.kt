package app.ui.dialog

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lanrivik.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageDialogTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup so the dialog's views inflate with it.
        controller.get().setTheme(com.lanrivik.txjjr_app.R.style.AppTheme)
        return controller.setup().get()
    }

    private fun MessageDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun MessageDialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun confirmButtonAnswersWithCodeAndMessage() {
        var answer: Pair<Int, String>? = null
        val dialog = MessageDialog(activity()) { code, message -> answer = code to message }

        dialog.showMessage("确定要解绑吗？", 999)

        assertTrue(dialog.isShowing)
        assertEquals("确定要解绑吗？", dialog.text(R.id.tv_title))
        assertEquals("是", dialog.text(R.id.ok))
        dialog.click(R.id.ok)
        // Confirm passes back the code and text given to showMessage, then dismisses.
        assertEquals(999 to "确定要解绑吗？", answer)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelReachesOnCancelOnlyForListedCodes() {
        var cancels = 0
        // The trailing lambda is onCancel; the first answers confirm.
        val dialog = MessageDialog(activity(), { _, _ -> }) { cancels++ }

        dialog.show("提示内容")
        // Without a code, cancel does not reach onCancel.
        dialog.click(R.id.cancel)
        assertEquals(0, cancels)

        dialog.show("驳回原因：照片不清晰", 994)
        // Code 994 relabels the confirm button, and its cancel reaches onCancel.
        assertEquals("去实名", dialog.text(R.id.ok))
        dialog.click(R.id.cancel)
        assertEquals(1, cancels)
        assertFalse(dialog.isShowing)
    }
}
