/*
 * Screen for the replacement card list, opened through start with no extras. initViews sets a
 * white status bar and makes the back button finish the activity.
 */
package com.lanrivik.channel.ui.replacementcardlist

import android.content.Context
import android.content.Intent
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityFenreVanListBinding

/**
 * 换卡列表
 */
class FenreVanListActivity : BaseViewDataActivity<ActivityFenreVanListBinding>() {


    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, FenreVanListActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_replacement_card_list
    }

    override fun initViews() {
        setStatusBarWhite()
        // The back button only closes this screen and sets no result for the caller.
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.commitButton.setOnClickListener {

        }

        binding.queryButton.setOnClickListener {

        }
    }

    override fun initData() {


    }




}
