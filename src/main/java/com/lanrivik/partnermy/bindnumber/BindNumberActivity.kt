/*
 * Shows which accounts the current user has bound: up to five account avatars, a bank-row status
 * and a share number, with each row leading to its own binding screen. On every resume it asks
 * BindNumberViewModel for the account list and the certification status. The results come back
 * through LiveData and redraw the avatar strip and the bank row. The certification value is kept
 * in securityState, which decides what a tap on the bank row does: open SydaTecActivity directly,
 * or first fetch a properties text and show it in a MessageDialog whose confirm button opens
 * BackCardActivity with that same state.
 */
package com.lanrivik.partnermy.bindnumber

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.common.KeyboardUtil
import app.dialog.MessageDialog
import app.user.UserManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.backcard.BackCardActivity
import com.lanrivik.partnermy.sydatec.SydaTecActivity
import com.lanrivik.partnermy.braronex.BraroNexActivity
import com.lanrivik.partnermy.bindwechat.BindWeChatActivity
import com.lanrivik.partnermy.databinding.ActivityBindNumberBinding
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanrivik.partnermy.entity.MyAccountEntity
import org.koin.android.ext.android.inject

class BindNumberActivity : BaseActivity<BindNumberViewModel, ActivityBindNumberBinding>() {

    override val viewModel: BindNumberViewModel by inject()

    override fun getLayoutResId3(): Int = R.layout.activity_bind_number

    /**
     * Created in initViews and null until then; showCustomerTip shows it only once it exists. Its
     * confirm callback reads securityState at the moment of the tap, so BackCardActivity receives
     * the latest status rather than the one present when the dialog was built.
     */
    private var dialog: MessageDialog? = null
    /**
     * Starts as "6", the same value updateSecurityStatus treats as bound, so until the first
     * status result arrives a tap on the bank row opens SydaTecActivity and no properties
     * request is made.
     */
    private var securityState: String = "6"

    /**
     * Registers the three observers that turn view-model results into UI updates. They are bound
     * to this activity's lifecycle, so results reach the views only while it is at least started,
     * and the latest posted value is delivered again when it next starts.
     */
    override fun initData() {
        ////////////////////////////////////////////////////////////////////////////////////////////////////////
        // 添加基础填充
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        viewModel.accountsLiveData.observe(this, Observer { accountList ->
            showAccountImages(accountList)
        })
        viewModel.securityLiveData.observe(this, Observer { security ->
            updateSecurityStatus(security)
        })
        // A properties result arrives only after a bank-row tap while securityState is not "6",
        // and each new value opens the tip dialog again.
        viewModel.propertiesLiveData.observe(this, Observer { customer ->
            showCustomerTip(customer)
        })
        // 隐藏键盘
        KeyboardUtil.hideSoftKeyboard(this)
    }

    /**
     * Wires the clicks, builds the tip dialog and fills the share-number row from the cached user
     * info.
     */
    override fun initViews() {
        applyFitsWhiteBar()

        ////////////////////////////////////////////////////////////////////////////////////////////////////////
        // 添加基础点击事件
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        binding.backImage.setOnClickListener { onBackClick(it) } //返回
        binding.wechatLayout.setOnClickListener { onWeChatClick(it) } //微信
        binding.shareNumberLayout.setOnClickListener { onShareNumberClick(it) } //共享号
        // The bank row has no fixed target; onSecurityClick picks one from the latest
        // certification status.
        binding.yhLayout.setOnClickListener { onSecurityClick(it) }
        ////////////////////////////////////////////////////////////////////////////////////////////////////////
        // 添加弹出框
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        dialog = MessageDialog(this, { _, _ ->
            BackCardActivity.start(this@BindNumberActivity, securityState)
        })

        ////////////////////////////////////////////////////////////////////////////////////////////////////////
        // 设置共享号
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
        val user = UserManager.getUserInfo()
        // The share number comes from UserManager's cached user and is set only here, not in
        // onResume; a non-empty number locks the row.
        if ((user != null && user.serialNumber.isNotEmpty())) {   // 已绑定共享号
            binding.shareNumberText.text = user.serialNumber
            // A disabled layout does not fire its click listener, so BraroNexActivity is reachable
            // from here only while no share number is set; INVISIBLE rather than GONE keeps the
            // icon's space in the row.
            binding.shareNumberLayout.isEnabled = false
            binding.shareNumberIcon.visibility = View.INVISIBLE
        } else {
            binding.shareNumberText.text = "未绑定"
            binding.shareNumberLayout.isEnabled = true
            binding.shareNumberIcon.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queried on every resume so the bank status reflects changes made in BackCardActivity
        // or SydaTecActivity after returning.
        viewModel.requestQueryCertificationStatus()
        viewModel.requestMyAccount()
    }

    /**
     * Runs on every start, so the page name is set again each time the screen comes back into
     * view.
     */
    override fun onStart() {
        super.onStart()
        setPageName("绑定账户")
    }

    companion object {
        /**
         * Passes no extras; everything the screen shows is fetched after it opens.
         */
        fun start(ctx: Context) {
            val starter = Intent(ctx, BindNumberActivity::class.java)
            ctx.startActivity(starter)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onWeChatClick(view: View) {
        // 微信设置
        BindWeChatActivity.start(this)
    }

    private fun onShareNumberClick(view: View) {
        // 共享号
        BraroNexActivity.start(this)
    }

    /**
     * @description 显示微信头像
     */
    private fun showAccountImages(list: List<MyAccountEntity>) {
        // All icons are hidden first, then only those needed for the current list are made
        // visible, so a shorter or empty update leaves no stale icons.
        listOf(binding.wechatIconOne, binding.wechatIconTwo, binding.wechatIconThree, binding.wechatIconFour, binding.wechatIconFive).forEach { it.visibility = View.GONE }
        // An empty list shows the "未绑定" text instead of any icon.
        if (list.size == 0) {
            binding.wechatText.visibility = View.VISIBLE
            binding.wechatText.text = "未绑定"
        } else {
            binding.wechatText.visibility = View.GONE
            // Five or more accounts fill all five slots from the first five entries, and any entry
            // past index 4 is not shown.
            if (list.size >= 5) {
                binding.wechatIconOne.visibility = View.VISIBLE
                binding.wechatIconTwo.visibility = View.VISIBLE
                binding.wechatIconThree.visibility = View.VISIBLE
                binding.wechatIconFour.visibility = View.VISIBLE
                binding.wechatIconFive.visibility = View.VISIBLE
                // An entry with an empty image URL gets the ic_laun mipmap instead of a remote
                // image; every slot below follows the same rule.
                if (list[0].imgUrl.isNotEmpty()) {
                    binding.wechatIconOne.loadImage(list[0].imgUrl, true)
                } else {
                    binding.wechatIconOne.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[1].imgUrl.isNotEmpty()) {
                    binding.wechatIconTwo.loadImage(list[1].imgUrl, true)
                } else {
                    binding.wechatIconTwo.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[2].imgUrl.isNotEmpty()) {
                    binding.wechatIconThree.loadImage(list[2].imgUrl, true)
                } else {
                    binding.wechatIconThree.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[3].imgUrl.isNotEmpty()) {
                    binding.wechatIconFour.loadImage(list[3].imgUrl, true)
                } else {
                    binding.wechatIconFour.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[4].imgUrl.isNotEmpty()) {
                    binding.wechatIconFive.loadImage(list[4].imgUrl, true)
                } else {
                    binding.wechatIconFive.loadImageResource(R.mipmap.ic_laun, true)
                }
            } else if (list.size == 4) {
                // With fewer than five accounts the icons are packed toward the end of the strip:
                // with four, entries 0 to 3 go to icons two to five and icon one stays hidden.
                binding.wechatIconFive.visibility = View.VISIBLE
                binding.wechatIconFour.visibility = View.VISIBLE
                binding.wechatIconThree.visibility = View.VISIBLE
                binding.wechatIconTwo.visibility = View.VISIBLE
                if (list[0].imgUrl.isNotEmpty()) {
                    binding.wechatIconTwo.loadImage(list[0].imgUrl, true)
                } else {
                    binding.wechatIconTwo.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[1].imgUrl.isNotEmpty()) {
                    binding.wechatIconThree.loadImage(list[1].imgUrl, true)
                } else {
                    binding.wechatIconThree.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[2].imgUrl.isNotEmpty()) {
                    binding.wechatIconFour.loadImage(list[2].imgUrl, true)
                } else {
                    binding.wechatIconFour.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[3].imgUrl.isNotEmpty()) {
                    binding.wechatIconFive.loadImage(list[3].imgUrl, true)
                } else {
                    binding.wechatIconFive.loadImageResource(R.mipmap.ic_laun, true)
                }
            } else if (list.size == 3) {
                // With three accounts, entries 0, 1 and 2 land in icons three, four and five.
                binding.wechatIconFive.visibility = View.VISIBLE
                binding.wechatIconFour.visibility = View.VISIBLE
                binding.wechatIconThree.visibility = View.VISIBLE
                if (list[0].imgUrl.isNotEmpty()) {
                    binding.wechatIconThree.loadImage(list[0].imgUrl, true)
                } else {
                    binding.wechatIconThree.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[1].imgUrl.isNotEmpty()) {
                    binding.wechatIconFour.loadImage(list[1].imgUrl, true)
                } else {
                    binding.wechatIconFour.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[2].imgUrl.isNotEmpty()) {
                    binding.wechatIconFive.loadImage(list[2].imgUrl, true)
                } else {
                    binding.wechatIconFive.loadImageResource(R.mipmap.ic_laun, true)
                }
            } else if (list.size == 2) {
                // With two accounts, entries 0 and 1 go to icons four and five.
                binding.wechatIconFive.visibility = View.VISIBLE
                binding.wechatIconFour.visibility = View.VISIBLE
                if (list[0].imgUrl.isNotEmpty()) {
                    binding.wechatIconFour.loadImage(list[0].imgUrl, true)
                } else {
                    binding.wechatIconFour.loadImageResource(R.mipmap.ic_laun, true)
                }
                if (list[1].imgUrl.isNotEmpty()) {
                    binding.wechatIconFive.loadImage(list[1].imgUrl, true)
                } else {
                    binding.wechatIconFive.loadImageResource(R.mipmap.ic_laun, true)
                }
            } else if (list.size == 1) {
                // A single account uses only the last icon.
                binding.wechatIconFive.visibility = View.VISIBLE
                if (list[0].imgUrl.isNotEmpty()) {
                    binding.wechatIconFive.loadImage(list[0].imgUrl, true)
                } else {
                    binding.wechatIconFive.loadImageResource(R.mipmap.ic_laun, true)
                }
            }
        }
    }

    /**
     * 显示银行状态
     */
    private fun updateSecurityStatus(entity: MyAccountEntity) {
        // Storing the status here changes what the next bank-row tap does, not just the label.
        this.securityState = entity.security
        // Only the exact string "6" counts as bound; any other value, including an empty one,
        // shows "未绑定".
        if (securityState == "6") {
            binding.yhText.text = "已绑定"
        } else {
            binding.yhText.text = "未绑定"
        }
    }

    private fun onSecurityClick(view: View) {
        // A bound status opens SydaTecActivity directly. Otherwise the properties text is
        // requested first, and the dialog appears only when propertiesLiveData delivers it, so a
        // failed request shows a toast and no dialog.
        if (securityState == "6") {
            SydaTecActivity.start(this)
        } else {
            viewModel.requestSysPropertis()
        }
    }

    /**
     * 未绑定提示
     */
    private fun showCustomerTip(entity: CustomerEntity) {
        // Shows the server's properties text under the "温馨提示" title; confirming it opens
        // BackCardActivity with the current securityState.
        dialog?.showMessage(entity.properties, 0, "温馨提示")
    }
}
