package com.lanrivik.app.databinding

import android.app.Application
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.lanrivik.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityEmptyBindingTest {
    @Test
    fun inflateBindsTheViewsOfTheLayout() {
        // Pins the emulated API level to 35, so a change to the SDK config fails here first rather
        // than in the inflation below.
        assertEquals(35, Build.VERSION.SDK_INT)
        // The layout is inflated under the app theme so theme attributes resolve; the bare
        // Application context lacks that theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.lanrivik.txjjr_app.R.style.AppTheme)
        val binding = ActivityEmptyBinding.inflate(LayoutInflater.from(context))

        assertTrue(binding is ActivityEmptyBindingImpl)
        val root = binding.root as ConstraintLayout
        assertSame(root.findViewById(R.id.state), binding.state)
        assertSame(root.findViewById(R.id.toolbar), binding.toolbar)
        assertSame(root.findViewById(R.id.toolbar_title), binding.toolbarTitle)
        assertSame(root.findViewById(R.id.tv_hint), binding.tvHint)
    }
}
