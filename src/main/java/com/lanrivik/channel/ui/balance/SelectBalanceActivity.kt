/*
 * A screen where a number is typed in, its balance is looked up through SelectBalanceViewModel,
 * and the reply is shown as labelled rows in a list. The keyboard send action and the query button
 * take the same path: read the input, check it with isValidInput, hide the keyboard and call
 * requestFindMoney. The reply arrives on balanceLiveData, observed from initData, which rebuilds
 * the rows and stores serialNumber. The recharge button then reads that stored number to choose
 * between a confirmation dialog and opening the voucher center directly. The adapter and dialog
 * are created in initViews, so results are only shown once that has run.
 */
package com.lanrivik.channel.ui.balance

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.common.KeyboardUtil
import common.isValidInput

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivitySelectBalanceBinding
import com.lanrivik.channel.entity.BalanceEntity
import com.lanrivik.channel.ui.balance.adapter.SelectBalanceAdapter
import com.lanrivik.ralvolix.ui.vouchercenter.VoucherCenterActivity

import dialog.MessageDialog

import org.koin.android.ext.android.inject

class SelectBalanceActivity :
    BaseActivity<SelectBalanceViewModel, ActivitySelectBalanceBinding>() {

    override val viewModel by inject<SelectBalanceViewModel>()

    /**
     * Nullable until initViews creates it, so replaceData is skipped for any result that arrives
     * before then.
     */
    private var adapter: SelectBalanceAdapter? = null
    /**
     * The same list is reused for every result and cleared first, so rows from an earlier lookup
     * never pile up.
     */
    private val accounts = mutableListOf<SelectBalanceAdapter.Item>()

    private var dialog: MessageDialog? = null
    /**
     * Stays empty until the first successful lookup, and onRechargeClick branches on that.
     */
    private var serialNumber = ""

    override fun getLayoutId() = R.layout.activity_select_balance

    fun provideViewModel() = viewModel

    override fun initViews() {
        applyFitsWhiteBar()

        adapter = SelectBalanceAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.back.setOnClickListener(this::onBackClick)
        binding.query.setOnClickListener(this::onQueryClick)

        // The confirm action reads serialNumber when it is clicked, not when the dialog is
        // created, so it uses the latest lookup. Cancel opens the voucher center with an empty
        // number instead.
        dialog = MessageDialog(this, onClick = { _, _ ->
            VoucherCenterActivity.start(this, serialNumber)
        }, onCancelClick = {
            VoucherCenterActivity.start(this, "")
        })
        binding.add.setOnClickListener(this::onRechargeClick)

        binding.select.setOnEditorActionListener(this::onSearchAction)
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, so it only gets results while the
        // screen is active.
        provideViewModel().balanceLiveData.observe(this, Observer(this::onBalanceChanged))
    }

    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Because && binds tighter than ||, this fires on the send action, or on any event whose
        // key is Enter; other actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            val input = binding.select.text.toString()
            if (input.isValidInput()) {
                KeyboardUtil.hideKeyboard(this)

                provideViewModel().requestFindMoney(input)
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onQueryClick(view: View) {
        val input = binding.select.text.toString()
        // Invalid input is silently ignored, and the keyboard stays open.
        if (input.isValidInput()) {
            KeyboardUtil.hideKeyboard(this)

            provideViewModel().requestFindMoney(input)
        }
    }

    private fun onBalanceChanged(entity: BalanceEntity) {
        // The number is taken from the reply, not from the typed text.
        serialNumber = entity.serialNumber
        accounts.clear()

        accounts.add(SelectBalanceAdapter.Item("用户号码", entity.serialNumber))
        accounts.add(SelectBalanceAdapter.Item("服务状态", entity.prodStateName))
        accounts.add(SelectBalanceAdapter.Item("付费类型", entity.prepayName))

        // Names are masked: only the first character stays visible
        var custName = ""
        for (i in 1 until entity.custName.length) {
            custName += "*"
        }
        var acctName = ""
        for (i in 1 until (entity.acctName.length)) {
            acctName += "*"
        }
        // An empty name shows as empty text. A four-character name shows as its first character plus
        // "***".
        accounts.add(SelectBalanceAdapter.Item("客户名称", "${entity.custName.take(1)}${custName}"))
        accounts.add(SelectBalanceAdapter.Item("账户名称", "${entity.acctName.take(1)}${acctName}"))

        // Amounts are shown exactly as the entity holds them, followed by a unit suffix, with no
        // formatting.
        accounts.add(SelectBalanceAdapter.Item("月低消", "${entity.monthAmount}元"))
        accounts.add(SelectBalanceAdapter.Item("欠费金额", "${entity.payable}元"))
        // Only this row passes a third value, a note shown with it.
        accounts.add(
            SelectBalanceAdapter.Item(
                "实时金额",
                "${entity.consumeFee}元",
                "注：实时金额仅为本月该账户所产生的实时账单"
            )
        )
        accounts.add(SelectBalanceAdapter.Item("可用余额", "${entity.notFreezeFee}元"))
        accounts.add(SelectBalanceAdapter.Item("冻结金额", "${entity.freezeFee}元"))

        // The same list instance is passed on every call.
        adapter?.replaceData(accounts)
    }

    private fun onRechargeClick(view: View) {
        if (serialNumber.isNotEmpty()) {
            dialog?.showMessage("是否为号码：${serialNumber}充值", 999)
        } else {
            // No lookup has succeeded yet, so the voucher center opens without a number.
            VoucherCenterActivity.start(this)
        }
    }

    companion object {
        /**
         * The screen starts from any Context, with no extras.
         */
        fun launch(ctx: Context) {
            ctx.startActivity(
                Intent(
                    ctx, SelectBalanceActivity::class.java
                )
            )
        }
    }

}
