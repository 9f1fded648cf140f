/*
 * Shows two counts for the account, subAccounts and myOpenCard, and links each one to a detail
 * screen. initData subscribes to the view model's businessData and then calls requestRelation, so
 * the fetched result is drawn by showStats. Tapping either title opens RecommendActivity or
 * CardActivity, and the back button finishes the screen.
 */
package com.lanrivik.partnermy.business

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.card.CardActivity
import com.lanrivik.partnermy.databinding.ActivityBusinessBinding
import com.lanrivik.partnermy.entity.BusinessEntity
import com.lanrivik.partnermy.recommende.RecommendActivity
import org.koin.android.ext.android.inject

class BusinessActivity : BaseActivity<BusinessViewModel, ActivityBusinessBinding>() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, BusinessActivity::class.java))
        }
    }

    override val viewModel: BusinessViewModel by inject()
    override fun getLayoutResId3(): Int = R.layout.activity_business

    override fun onStart() {
        super.onStart()
        setPageName("")
    }

    /**
     * The observer is bound to this activity's lifecycle, so updates stop once it is destroyed;
     * the request then starts the fetch that feeds it.
     */
    override fun initData() {
        viewModel.businessData.observe(this) {
            showStats(it)
        }
        KeyboardUtil.hide(this)
        viewModel.requestRelation()
    }

    private fun showStats(entity: BusinessEntity) {
        // Each count is converted with toString and shown as is, with no formatting.
        binding.recommenderNumber.text = entity.subAccounts.toString()
        binding.cardNumber.text = entity.myOpenCard.toString()
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.recommenderNumberTitle.setOnClickListener(::onRecommendClick)
        binding.cardNumberTitle.setOnClickListener(::onCardClick)
        binding.backButton.setOnClickListener(::onBackClick)
    }

    private fun onRecommendClick(view: View) {
        RecommendActivity.start(this)
    }

    private fun onCardClick(view: View) {
        CardActivity.start(this)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
