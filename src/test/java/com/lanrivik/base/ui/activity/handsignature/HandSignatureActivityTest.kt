package com.lanrivik.base.ui.activity.handsignature

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import app.common.ToastUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandSignatureActivityTest {

    @Test
    fun commitSavesTheDrawnSignatureOnlyAfterSomethingWasDrawn() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(HandSignatureActivity::class.java, Intent().putExtra("Object1", 0))
        // The theme is set before setup(), because setup() inflates the layout that needs it.
        controller.get().setTheme(com.lanrivik.txjjr_app.R.style.AppTheme)
        val activity = controller.setup().get()
        val board = activity.mViewBinding.drawingboardview
        // Robolectric does no real layout, so the board is given a 400x200 size; the touch points
        // below fall inside it.
        board.layout(0, 0, 400, 200)

        activity.mViewBinding.commitText.performClick()
        // Commit before any stroke only shows a toast and keeps the activity open.
        assertEquals("请先签名再提交", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        val t = SystemClock.uptimeMillis()
        // One down, move, up stroke from (20,20) to (200,120) is enough for commit to save.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f, 120f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200f, 120f, 0))
        activity.mViewBinding.commitText.performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(989, shadowOf(activity).resultCode)
        // The path in "Signature" must name a non-empty file.
        assertTrue(File(result.getStringExtra("Signature")!!).length() > 0)
    }
}
