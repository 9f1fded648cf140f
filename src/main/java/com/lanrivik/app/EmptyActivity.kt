package com.lanrivik.app

import android.content.Context
import android.content.Intent
import com.lanrivik.app.databinding.ActivityEmptyBinding
import com.lanrivik.base.ui.activity.BaseViewDataActivity

/**
 * 暂未开放：首页功能 0021-0024 打开的占位页面。
 */
class EmptyActivity : BaseViewDataActivity<ActivityEmptyBinding>() {

    override fun getLayoutResId2(): Int = R.layout.activity_empty

    /**
     * This placeholder page loads no data.
     */
    override fun initData() {}

    override fun initViews() {
        transparentBarAlpha(mViewBinding.state)
        mViewBinding.toolbarTitle.text = "敬请期待"
        mViewBinding.tvHint.text = "该功能暂未开放"
        // The back arrow just closes the page.
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        fun start(ctx: Context) {
            // Unlike WebActivity.start, this adds no NEW_TASK flag, so ctx must be an Activity.
            ctx.startActivity(Intent(ctx, EmptyActivity::class.java))
        }
    }
}
