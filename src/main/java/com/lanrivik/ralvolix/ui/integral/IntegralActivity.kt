/*
 * Shows the points center: on start it requests fortune data from the injected FortuneViewModel,
 * and the observer set in initData fills in the total and available points and hands scoreHtml to
 * the list adapter. initViews must run before data arrives, because bindFortune updates the
 * adapter only if it has been created. The available-points text shown on screen is also the value
 * the exchange button checks and passes on to BrisaRexActivity.
 */
package com.lanrivik.ralvolix.ui.integral

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityIntegralBinding
import com.lanrivik.ralvolix.entity.FortuneEntity
import com.lanrivik.ralvolix.ui.fortune.FortuneViewModel
import com.lanrivik.ralvolix.ui.fortune.adapter.FortuneAdapter
import com.lanrivik.ralvolix.ui.brisarex.BrisaRexActivity
import com.lanrivik.ralvolix.ui.withdrawallist.WithdrawalListActivity
import org.koin.android.ext.android.inject

/**
 * 积分中心
 */
class IntegralActivity : BaseActivity<FortuneViewModel, ActivityIntegralBinding>() {
    /**
     * Null until initViews creates it; bindFortune skips the list update while it is null.
     */
    private var adapter: FortuneAdapter? = null
    private val fortuneViewModel: FortuneViewModel by inject()
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, IntegralActivity::class.java))
        }
    }

    /**
     * Exposes the Koin-injected instance as the base class's viewModel, so both names refer to the
     * same object.
     */
    override val viewModel: FortuneViewModel get() = fortuneViewModel

    override fun getLayoutResId(): Int = R.layout.activity_integral
    override fun onStart() {
        super.onStart()
        setPageName("积分中心")
    }
    override fun initData() {
        viewModel.fortuneData.observe(this){
            it.run { bindFortune(it) }
        }
        KeyboardUtil.dismissKeyboard(this)
        viewModel.requestSelectFortune("2")
    }
    private fun bindFortune(entity: FortuneEntity) {
        mViewBinding.run {
            allIntegralText.setText("${entity.total}")  //累计积分
            integralText.setText("${entity.available}") //可用积分
            adapter?.replaceData(entity.scoreHtml)
        }
    }
    override fun initViews() {
        val stateHight = mViewBinding.stateView
        transparentBarAlpha(stateHight)
        adapter = FortuneAdapter(this)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.backButton.setOnClickListener {
            onBackClick(it)
        }
        mViewBinding.integralExchangeText.setOnClickListener {
            onExchangeClick(it)
        }
        mViewBinding.integralDetailText.setOnClickListener {
            onWithdrawClick(it)
        }
    }
    /**
     *  提现记录
     */
    fun onWithdrawClick(view: View) {
        WithdrawalListActivity.start(this@IntegralActivity,2)
    }
    /**
     * 积分兑换
     */
    fun onExchangeClick(view: View) {
        // Exchange is allowed only when the shown text is non-empty and not exactly "0": "150"
        // starts BrisaRexActivity with "150", while "" or "0" shows the toast.
        if(mViewBinding.integralText.text.toString().length > 0 && mViewBinding.integralText.text.toString() != "0")
            BrisaRexActivity.start(this@IntegralActivity,mViewBinding.integralText.text.toString())
        else{
            ToastUtil.show("你的积分余额为0暂不可兑换")
        }
    }
    /**
     * 返回
     */
    fun onBackClick(view: View) {
        finish()
    }
}
