/*
 * Shows a maintenance screen with the expected completion time that start passes in as an extra.
 * Tapping the button closes the whole app.
 */
package com.lanrivik.txjjr_app.maintain

import android.content.Context
import android.content.Intent
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.txjjr_app.R
import com.lanrivik.txjjr_app.databinding.ActivityMaintainBinding
import kotlin.system.exitProcess

class MaintainActivity : BaseViewDataActivity<ActivityMaintainBinding>() {

    override fun getLayoutResId2(): Int =
        R.layout.activity_maintain

    override fun initData() {}

    override fun initViews() {
        transparentBarAlpha(mViewBinding.state)

        // If the extra is missing, the time text keeps its layout default.
        intent.getStringExtra(extraKey1)?.let {
            mViewBinding.timeText.text = "预计完成时间:$it"
        }
        mViewBinding.commitButton.setOnClickListener {
            finish()
            // Ends the process right after finish, so the app cannot be used beyond this screen.
            exitProcess(0)
        }
    }

    companion object {
        fun start(ctx: Context, time: String) {
            Intent(ctx, MaintainActivity::class.java).apply {
                putExtra(extraKey1, time)
                ctx.startActivity(this)
            }
        }
    }
}
