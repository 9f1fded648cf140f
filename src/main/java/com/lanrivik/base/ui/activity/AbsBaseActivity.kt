/*
 * Gives activities a data-bound content view and an optional crash catcher. onCreate inflates
 * getLayoutId into mViewBinding, then calls initViews and onViewReady in that order, so both can
 * use the binding. registerCrashHandler installs a CrashHandler with CrashCatcher, and onDestroy
 * uninstalls it only for an activity that installed it.
 */
package com.lanrivik.base.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.AppContext
import crash.CrashCatcher
import app.crash.CrashListener

abstract class AbsBaseActivity<M : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewBinding: M

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId())
        initViews()
        onViewReady()
    }

    /**
     * this method will call on [onCreate]
     */
    open fun onViewReady() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an activity that called registerCrashHandler uninstalls the catcher.
        if (crashHandlerRegistered) {
            crashHandlerRegistered = false
            CrashCatcher.uninstall()
        }
    }

    private var crashHandlerRegistered = false

    fun registerCrashHandler() {
        CrashCatcher.install(CrashHandler())
        crashHandlerRegistered = true
    }

    /**
     * Reports a caught crash by posting a short toast and an error log with the throwable to the
     * main thread, so it also works when the crash happens on another thread.
     */
    class CrashHandler : CrashListener {

        override fun onCrash(thread: Thread, throwable: Throwable) {
            Log.d("Cockroach", "MainThread: " + Looper.getMainLooper().getThread() + "  curThread: " + Thread.currentThread())
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(AppContext.getInstance().getContext(), """
                            Exception Happend
                            $thread
                            ${throwable.message}
                            """.trimIndent(), Toast.LENGTH_SHORT).show()
                Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);
            }
        }
    }
}
