/*
 * Shows a selected phone number with the price and duration of exclusive use for its level, then
 * starts payment when the pay button is pressed. The PhoneNumber arrives as a Parcelable extra set
 * by start. Its levelId drives requestMonopolyConfig, whose result fills in the price and days,
 * and onBuyClick sends its fields to requestMonopolyNumberData. A successful purchase request
 * posts a PayEntity, which the observer in initData forwards to PayActivity.
 */
package com.lanrivik.ralvolix.ui.monopoly

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import common.fenToYuan
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityMonopolyBinding
import com.lanrivik.ralvolix.entity.MonopolyConfig
import com.lanrivik.ralvolix.entity.PhoneNumber
import org.koin.android.ext.android.inject

/**
 * 独占
 */
class MonopolyActivity : BaseActivity<MonopolyViewModel, ActivityMonopolyBinding>() {
    override val viewModel: MonopolyViewModel by inject()

    companion object Launcher {
        fun start(ctx: Context, bean: PhoneNumber) {
            ctx.startActivity(Intent(ctx, MonopolyActivity::class.java).apply {
                putExtra(BaseActivity.keyObject1, bean)
            })
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_monopoly
    override fun onStart() {
        super.onStart()
        setPageName("独占")
    }
    override fun initData() {
        viewModel.payLiveData.observe(this) {
            onPayEntity(it)
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        mViewBinding.back.setOnClickListener {
            onBackClick(it)
        }
        // A missing extra falls back to a default PhoneNumber, so the later field reads do not hit
        // null.
        val monopolyNumberEntity: PhoneNumber = intent.getParcelableExtra(BaseActivity.keyObject1) ?: PhoneNumber()
        viewModel.configLiveData.observe(this) {
            bindConfig(it)
        }
        mViewBinding.phone.text = monopolyNumberEntity.serialNumber
        KeyboardUtil.dismissKeyboard(this)
        viewModel.requestMonopolyConfig(monopolyNumberEntity.levelId)

        mViewBinding.pay.setOnClickListener {
            onBuyClick(monopolyNumberEntity, it)

        }
    }

    private fun bindConfig(config: MonopolyConfig) {
        mViewBinding.run {
            // The price is converted to Int, formatted by fenToYuan and prefixed with ¥.
            money.text = "¥" + config.config.price.toInt().fenToYuan()
            // Days get the 天 suffix, so 30 is shown as "30天".
            number.text = "${config.config.days}天"
        }
    }

    private fun onPayEntity(entity: PayEntity) {
        PayActivity.start(this, entity)
    }

    fun onBuyClick(monopolyNumberEntity: PhoneNumber, view: View) {
        KeyboardUtil.dismissKeyboard(this)
        // Arguments are positional and follow the parameter order of requestMonopolyNumberData;
        // each click launches a new request.
        viewModel.requestMonopolyNumberData(
            monopolyNumberEntity.serialNumber,
            monopolyNumberEntity.baseAmount,
            monopolyNumberEntity.levelId,
            monopolyNumberEntity.netTypeCode,
            monopolyNumberEntity.networkTime,
            monopolyNumberEntity.providerCode,
            monopolyNumberEntity.provinceCode,
            monopolyNumberEntity.regionCode,
            monopolyNumberEntity.salePrice,
            monopolyNumberEntity.preDeposit,
        )
    }

    /**
     * 返回
     */
    fun onBackClick(view: View) {
        finish()
    }
}
