/*
 * Shows a result screen for payment, verification or registration. The start method puts a type,
 * phone and message into the intent. initViews reads them back, fills the titles and buttons for
 * types 1 to 4, then wires the real-name and home buttons. What those buttons do also depends on
 * the type.
 */
package com.lanrivik.lib_login.ui.registercomplete

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.PrefsHelper
import app.eventbus.BusSubscriptions
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityRegisterCompleteBinding
import com.lanrivik.lib_login.ui.realname.RealNameActivity

class RegisterCompleteActivity : BaseViewDataActivity<ActivityRegisterCompleteBinding>() {

    companion object {
        /**
         * phone and message default to empty strings. Type 1 is the only case that shows message.
         */
        fun start(ctx: Context, type: Int, phone: String = "", message: String = "") {
            val intent = Intent(ctx, RegisterCompleteActivity::class.java)
            intent.putExtra(extraKey1, type)
            intent.putExtra(extraKey2, phone)
            intent.putExtra(extraKey3, message)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutResId2(): Int =
        R.layout.activity_register_complete

    override fun onStart() {
        super.onStart()
        setPageName("注册，实名，支付 完成页面")
    }

    override fun initViews() {
        setStatusBarGray6()

        binding.backButton.setOnClickListener {
            finish()
        }

        // 获取传递的类型参数
        val type = intent.getIntExtra(extraKey1, -1)
        // A missing extra becomes an empty string, so RealNameActivity never receives a null phone
        // from this screen.
        val phone = intent.getStringExtra(extraKey2) ?: ""
        val message = intent.getStringExtra(extraKey3) ?: ""

        // Any other type, including -1 when the extra is missing, matches no branch. The layout's
        // own texts then stay in place.
        when (type) {
            1 -> {
                // 支付完成页面
                binding.registerTitle1.text = "支付成功"
                binding.registerTitle2.text = message
                binding.realName.visibility = View.VISIBLE
                binding.skip.text = "返回首页"
                binding.title.text = "支付结果"
            }
            2 -> {
                // 实名认证完成页面
                val switchModel = PrefsHelper.prefs().getInt("switchModel", 1)
                if (switchModel == 2) {
                    binding.registerTitle1.text = "完成营业厅认证申请"
                } else {
                    binding.registerTitle1.text = "完成实名认证"
                }
                binding.registerTitle2.text=""
                binding.realName.visibility = View.GONE
                binding.skip.text = "返回首页"
                binding.title.text = "认证结果"
            }
            // Same texts as type 1, but without the message and with the real-name button hidden.
            3 -> {
                binding.registerTitle1.text = "支付成功"
                binding.registerTitle2.text=""
                binding.realName.visibility = View.GONE
                binding.skip.text = "返回首页"
                binding.title.text = "支付结果"
            }
            4 -> {
                // 注册完成页面
                binding.registerTitle1.text = "注册完成"
                binding.registerTitle2.text = ""
                binding.title.text = "注册结果"
                binding.realName.visibility = View.VISIBLE
                binding.skip.text = "返回首页"
            }
        }

        // Types 1 and 4 open RealNameActivity with 2 and the phone, then close this screen. Type 2
        // only closes it. Type 3 and unknown types do nothing.
        binding.realName.setOnClickListener {
            when (type) {
                1, 4 -> {
                    // 注册完成/支付完成 - 跳转到实名认证
                    RealNameActivity.start(this, 2, phone = phone)
                    finish()
                }
                2 -> finish()
            }
        }

        // 返回首页
        binding.skip.setOnClickListener {
            // This listener does not finish the screen. It only posts the home id, as a string, on
            // the bus.
            BusSubscriptions.instance.postEvent(R.id.id_home.toString())
        }
    }

    override fun initData() {
    }
}
