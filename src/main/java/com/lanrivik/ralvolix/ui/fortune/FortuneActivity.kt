/*
 * Shows the user's balance screen. Each onResume asks FortuneViewModel for the security state and
 * fortune data, and the observers set up in initData update the authentication badge, the balance
 * texts and the list. The latest security code is kept in the security field, and it decides what
 * the card and withdraw buttons do: show a toast, open a dialog or open another screen. Codes "7"
 * and "8" on withdraw fetch customer data, which then shows cardDialog. A one-time guide overlay,
 * stored under the isFirstMoney preference, is stepped through by the page counter.
 */
package com.lanrivik.ralvolix.ui.fortune

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityFortuneBinding
import com.lanrivik.ralvolix.entity.FortuneEntity
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.ralvolix.ui.fortune.adapter.FortuneAdapter
import com.lanrivik.ralvolix.ui.integral.IntegralActivity
import com.lanrivik.ralvolix.ui.withdrawal.WithdrawalActivity
import com.lanrivik.ralvolix.ui.withdrawallist.WithdrawalListActivity
import com.lanrivik.partnermy.backcard.BackCardActivity
import com.lanrivik.partnermy.braronex.BraroNexActivity
import com.lanrivik.partnermy.bindwechat.BindWeChatActivity
import com.lanrivik.partnermy.entity.CustomerEntity
import dialog.MessageDialog
import org.koin.android.ext.android.inject
import app.common.KeyboardUtil
import app.common.ToastUtil
import utils.fenToYuan
import utils.sharedPreferences

class FortuneActivity : BaseActivity<FortuneViewModel, ActivityFortuneBinding>() {
    override fun getLayoutResId() = R.layout.activity_fortune
    /**
     * Counts clicks on the guide overlay. It is never reset, so the guide steps run once for each
     * activity instance.
     */
    var page = 0
    private var adapter: FortuneAdapter? = null
    private var cardDialog: MessageDialog? = null
    private var authDialog: MessageDialog? = null
    /**
     * Empty until the first SecurityEntity arrives, so button clicks before then fall through to
     * the else branches and show the error toast.
     */
    private var security: String = ""

    override val viewModel: FortuneViewModel by inject()

    override fun initViews() {
        transparentBarAlpha(mViewBinding.state)
        // The callback ignores both of its arguments and opens BackCardActivity with the security
        // code current at the time of the click.
        cardDialog = MessageDialog(this, { type, pos -> BackCardActivity.start(this, security) })
        adapter = FortuneAdapter(this)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.backButton.setOnClickListener(::onBackClick)//返回
        mViewBinding.guideLayout.setOnClickListener(::onNextStep)//下一步
        mViewBinding.cardButton.setOnClickListener(::onCardClick)//卡
        mViewBinding.withdrawButton.setOnClickListener(::onWithdrawClick)//提现
        mViewBinding.withdrawListButton.setOnClickListener(::onWithdrawListClick)//提现记录
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

    override fun onResume() {
        super.onResume()
        // Both requests run again on every resume, so returning from the verification, card or
        // withdrawal screens refreshes the badge and the balances.
        viewModel.requestData()
        viewModel.requestSelectFortune("1")
    }

    override fun onStart() {
        super.onStart()
        pageName = "财富中心"
    }

    override fun initData() {
        viewModel.customerData.observe(this, ::onCustomerChanged)
        // The callback's type chooses the next screen: 1 or 2 opens RealNameActivity with the
        // message, 3 opens BraroNexActivity and 4 opens BindWeChatActivity. Any other type does
        // nothing.
        authDialog = MessageDialog(this, { type, message ->
            when (type) {
                1, 2 -> RealNameActivity.start(this, type, message)
                3 -> BraroNexActivity.start(this)
                4 -> BindWeChatActivity.start(this)
            }
        })
        viewModel.securityData.observe(this, ::onSecurityChanged)
        viewModel.fortuneData.observe(this, ::onFortuneChanged)
        KeyboardUtil.install(this)
    }

    private fun onSecurityChanged(entity: SecurityEntity) {
        security = entity.security
        // Only code "6" gets the verified badge; every other code, including unknown ones, gets
        // the other image.
        if (security == "6") {
            mViewBinding.authenticationView.setBackgroundResource(R.mipmap.fortune_authentication)
        } else {
            mViewBinding.authenticationView.setBackgroundResource(R.mipmap.fortune_autjentication_no)
        }

    }

    private fun onFortuneChanged(entity: FortuneEntity) {
        mViewBinding.totalText.text = (entity.total.fenToYuan()).toString()
        // A zero or negative available amount is shown as the literal "0". onWithdrawClick
        // compares against this exact text.
        if (entity.available > 0) {
            mViewBinding.availableText.text = (entity.available.fenToYuan()).toString()
        } else {
            mViewBinding.availableText.text = "0"
        }
        adapter?.replaceData(entity.scoreHtml)
        //首次进入引导
        if (!sharedPreferences.getBoolean("isFirstMoney", false)) {
            mViewBinding.guideLayout.visibility = View.VISIBLE
            mViewBinding.guideFirst.visibility = View.VISIBLE
            mViewBinding.guideFirstTip.visibility = View.VISIBLE
            val prefs = sharedPreferences.edit()
            prefs.putBoolean("isFirstMoney", true)
            prefs.apply()
        }
    }

    private fun onCustomerChanged(entity: CustomerEntity) {
        cardDialog?.showMessage(entity.properties, 0, "温馨提示")
    }

    private fun onNextStep(view: View) {
        // The first click moves from step one to step two, and the second hides the whole overlay.
        // Further clicks only increase page and change nothing.
        page += 1
        if (page == 1) {
            mViewBinding.guideFirst.visibility = View.GONE
            mViewBinding.guideFirstTip.visibility = View.GONE
            mViewBinding.guideSecond.visibility = View.VISIBLE
            mViewBinding.guideSecondTip.visibility = View.VISIBLE
        } else if (page == 2) {
            mViewBinding.guideSecond.visibility = View.GONE
            mViewBinding.guideSecondTip.visibility = View.GONE
            mViewBinding.guideLayout.visibility = View.GONE
        }
    }

    private fun onCardClick(view: View) {
        // "4" and "6" both open IntegralActivity, and "7" and "8" go straight to the card screen,
        // passing the code on.
        when (security) {
            "0" -> ToastUtil.showToast("等待实名审核")
            "2" -> authDialog?.showMessage("请重新认证", 1)
            "3" -> authDialog?.showMessage("请先实名认证", 2)
            "4" -> IntegralActivity.start(this)
            "5" -> authDialog?.showMessage("请绑定分享号码", 3)
            "6" -> IntegralActivity.start(this)
            "7", "8" -> BackCardActivity.start(this, security)
            else -> {
                ToastUtil.showToast("数据有误")
            }
        }
    }

    private fun onWithdrawClick(view: View) {
        when (security) {
            "0" -> ToastUtil.showToast("等待实名审核")
            "2" -> authDialog?.showMessage("请重新认证", 1)
            "3" -> authDialog?.showMessage("请先实名认证", 2)
            "4" -> authDialog?.showMessage("请绑定提现微信", 4)
            "5" -> authDialog?.showMessage("请绑定分享号码", 3)
            "6" -> {
                // The balance is read back from the displayed text, not from FortuneEntity. For
                // example, "12.5" becomes 12.5 as a Double and then 12 after truncation by toInt.
                val balance = mViewBinding.availableText.text.toString()
                if (balance.isNotEmpty() && balance != "0") {
                    WithdrawalActivity.start(this, balance.toDouble().toInt())
                } else {
                    ToastUtil.showToast("你的佣金余额为0暂不可提现")
                }
            }
            "7", "8" -> viewModel.requestSysPropertis()
            else -> {
                ToastUtil.showToast("数据有误")
            }
        }
    }

    private fun onWithdrawListClick(view: View) {
        WithdrawalListActivity.start(this, 1)
    }

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, FortuneActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
