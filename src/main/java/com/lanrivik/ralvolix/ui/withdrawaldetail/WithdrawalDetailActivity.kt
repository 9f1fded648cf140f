/*
 * Shows one account-detail record: a commission entry when tabType is 1, or a points entry for any
 * other tabType. initData first registers an observer on detailResult. It then reads tabType and
 * the record id from the intent and requests the detail. The observer formats the sign, amount,
 * label and time from the returned entity and passes its vlist to the adapter created in
 * initViews.
 */
package com.lanrivik.ralvolix.ui.withdrawaldetail

import android.content.Context
import android.content.Intent

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWirhdrawalDetailBinding
import com.lanrivik.ralvolix.ui.withdrawaldetail.adapter.WithdrawalAdapter

import app.common.KeyboardUtil
import common.fenToYuan

import org.koin.android.ext.android.get

import kotlin.LazyThreadSafetyMode

class WithdrawalDetailActivity: BaseActivity<WithdrawalDetailViewModel, ActivityWirhdrawalDetailBinding>() {

    override val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<WithdrawalDetailViewModel>() }

    private var adapter: WithdrawalAdapter? = null
    private var tabType = 1

    companion object {

        fun start(ctx: Context, tabType: Int, id: String) {
            val intent = Intent(ctx, WithdrawalDetailActivity::class.java)
            intent.putExtra(KEY_OBJECT1, tabType)
            intent.putExtra(KEY_OBJECT2, id)
            ctx.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        setPageName("提现佣金和积分兑换详情")
    }

    override fun initData() {
        // tabType is assigned below, before the request starts, and results are posted later, so
        // this observer reads the intent's value rather than the default. A type of "1" gets a
        // plus sign and any other type gets a minus. For tabType 1, money is parsed as an integer
        // and shown through fenToYuan with a currency sign; otherwise money is shown as given.
        viewModel.detailResult.observe(this) { entity ->
            if(tabType == 1) {
                if (entity.type == "1") {
                    binding.price.text = "+\u00a5${entity.money.toInt().fenToYuan()}"
                } else {
                    binding.price.text = "-\u00a5${entity.money.toInt().fenToYuan()}"
                }
            } else{
                if (entity.type == "1") {
                    binding.price.text = "+${entity.money}"
                } else {
                    binding.price.text = "-${entity.money}"
                }
            }

            if(tabType == 1) {
                // Commission labels exist only for mType 0, 1, 2, 3 and 5. Any other value leaves
                // priceTs as it was, unlike the points branch, which has a fallback label.
                when {
                    entity.mType == "0" -> {
                        binding.priceTs.text = "积分兑换#${entity.orderId}"
                    }
                    entity.mType == "1" -> {
                        binding.priceTs.text = "直推奖励#${entity.orderId}"
                    }
                    entity.mType == "2" -> {
                        binding.priceTs.text = "话费分成"
                    }
                    entity.mType == "3" -> {
                        binding.priceTs.text = "间推奖励#${entity.orderId}"
                    }
                    entity.mType == "5" -> {
                        binding.priceTs.text = "开卡奖励"
                    }
                }
            } else{
                when {
                    entity.mType == "0" -> {
                        binding.priceTs.text = "注册积分奖励#${entity.orderId}"
                    }
                    entity.mType == "1" -> {
                        binding.priceTs.text = "直推积分奖励#${entity.orderId}"
                    }
                    else -> {
                        binding.priceTs.text = "其他奖励#${entity.orderId}"
                    }
                }
            }

            // An empty vlist skips the update, so the adapter keeps whatever it already held. A
            // null adapter also skips it.
            if (entity.vlist.size > 0) {
                adapter?.updateData(entity.vlist)
            }
            binding.time.text = entity.createTime
        }
        // A missing id becomes an empty string and is still requested. tabType is sent as its
        // decimal text, so 1 becomes "1".
        val id = intent.getStringExtra(KEY_OBJECT2) ?: ""
        tabType = intent.getIntExtra(KEY_OBJECT1, 1)
        if(tabType != 1){
            binding.title.text = "积分账户明细"
        }
        KeyboardUtil.hideKeyboard(this)

        viewModel.requestWithdrawal(id, tabType.toString())
    }

    override fun initViews() {
        applyFitsGrayBar()
        adapter = WithdrawalAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener{ finish() }
    }

    override fun getLayoutResId3(): Int = R.layout.activity_wirhdrawal_detail
}
