/*
 * Order screen for buying white cards by post. It loads courier options and price settings through
 * WhiteCardPayViewModel, lets the user choose a courier and a mailing city in dialogs, changes the
 * card count in steps of 50 and submits the order. Dialog callbacks store the chosen expressId,
 * cityName, provinceCode and cityCode in fields that onSubmitClick reads later. initData attaches
 * its observers before it sends the two requests. A payResult opens PayActivity and closes this
 * screen.
 */
package com.lanrivik.ralvolix.ui.whitecardpay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWhiteCardPayBinding
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.dialog.express.ExpressDialog
import com.lanrivik.ralvolix.entity.ExpressEntity
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.fenToYuan
import common.isValidPhone
import org.koin.android.ext.android.inject

class WhiteCardPayActivity :
    BaseActivity<WhiteCardPayViewModel, ActivityWhiteCardPayBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, WhiteCardPayActivity::class.java))
        }
    }

    private var expressDialog: ExpressDialog? = null
    private var cityDialog: CityDialog? = null
    /**
     * Filled by the expressList observer and handed to the courier dialog when that dialog asks
     * for it through its second callback.
     */
    private var expressList = mutableListOf<ExpressEntity>()
    private var expressId = ""
    private var cityName = ""
    private var provinceCode = ""
    private var cityCode = ""
    /**
     * Stays 200 until cardPrice arrives and replaces it. onIncreaseClick refuses any count above
     * this value.
     */
    private var maxBuyCount = 200
    private var addCount = 50
    /**
     * Koin injects this instance, and the viewModel override returns it, so every viewModel call
     * in this class reaches this same object.
     */
    private val payViewModel: WhiteCardPayViewModel by inject()
    override fun initData() {
        viewModel.expressList.observe(this) {
            expressList.addAll(it)
            // The first courier is preselected, so a user who never opens the dialog still submits
            // a non-empty expressId.
            if (it.size > 0) {
                expressId = it[0].id.toString()
                binding.express.text = it[0].expressName
            }
        }
        viewModel.cardPrice.observe(this) {
            // WHITECARD_FEE is converted to an Int and passed through fenToYuan before the
            // per-card price label is built.
            binding.price.text = "${it.WHITECARD_FEE.toInt().fenToYuan()}元/张"
            maxBuyCount = it.WHITECARD_COUNT.toInt()
            addCount=it.ADDCOUNT.toInt()
        }
        viewModel.payResult.observe(this) {
            PayActivity.start(this, it)
            finish()
        }

        KeyboardUtil.hide(this)
        // These requests go out only after the observers above are attached, so their results
        // update the views.
        viewModel.requestExpress()
        viewModel.requestSysPropertis()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener(::onBackClick)
        // The lambda's provinceCode parameter has the same name as the field, so the field is
        // written through this.provinceCode.
        cityDialog = CityDialog(1, { queryName, provinceCode, cityCod ->
            binding.address.text = queryName
            cityName = queryName
            this.provinceCode = provinceCode
            cityCode = cityCod
        }, "选择邮寄地址")
        expressDialog = ExpressDialog({
            expressId = it.id.toString()
            binding.express.text = it.expressName
            expressDialog?.dismiss()
        }, {
            // Refills the dialog with whatever the expressList observer has gathered so far.
            expressDialog?.updateExpressList(expressList)
        })
        binding.selectExpress.setOnClickListener(::onExpressClick)
        binding.address.setOnClickListener(::onCityClick)
        binding.add.setOnClickListener(::onIncreaseClick)
        binding.sum.setOnClickListener(::onDecreaseClick)
        binding.pay.setOnClickListener(::onSubmitClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onExpressClick(view: View) {
        expressDialog?.show(supportFragmentManager, "express")
    }

    private fun onCityClick(view: View) {
        cityDialog?.show(supportFragmentManager, "message")
    }

    private fun onIncreaseClick(view: View) {
        val num = binding.count.text.toString().toInt()
        // Steps by 50. For example, with maxBuyCount 200, a tap at 150 gives 200, which is
        // accepted, and the next tap gives 250, which is refused with a toast.
        val newNum = num + 50
        if (newNum > maxBuyCount) {
            ToastUtil.show("最多一次购买${maxBuyCount}张卡")
            return
        }
        binding.count.text = "$newNum"
    }

    private fun onDecreaseClick(view: View) {
        val num = binding.count.text.toString().toInt()
        val newNum = num - 50
        // At 50, a tap would give 0, which is refused, so a count that starts at 50 or more never
        // drops below 50.
        if (newNum <= 0) {
            ToastUtil.show("购买数不能小于50")
            return
        }
        binding.count.text = "$newNum"
    }

    /**
     * Checks run in the order name, phone, city, detail address, and each failure stops the
     * submission. The address sent is cityName joined directly to addressDetail with no separator.
     */
    private fun onSubmitClick(view: View) {
        val name = binding.name.text.toString()
        val phone = binding.editPhone.text.toString()
        val addressDetail = binding.addressDetail.text.toString()
        val count = binding.count.text.toString()
        if (name.isNotEmpty()) {
            if (phone.isValidPhone()) {
                if (cityName.isNotEmpty()) {
                    if (addressDetail.isNotEmpty()) {
                        KeyboardUtil.hide(this)
                        viewModel.requestPayWhiteCard(
                            name,
                            phone,
                            "${cityName}$addressDetail",
                            count,
                            expressId
                        )
                    } else {
                        ToastUtil.show("请输入详细邮寄地址")
                    }
                } else {
                    ToastUtil.show("请选择邮寄地址")
                }
            }
        } else {
            ToastUtil.show("姓名不能为空")
        }
    }

    override val viewModel: WhiteCardPayViewModel get() {
        return payViewModel
    }

    override fun getLayoutResId3(): Int {
        return R.layout.activity_white_card_pay
    }
}
