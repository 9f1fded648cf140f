/*
 * Screen that looks up whether the service for a phone number is open (开通) or closed (关闭). The
 * query button and the keyboard's send or enter action both show a loading indicator and call
 * requestIsHaveNet with the typed text. The reply comes back through haveNetLiveData, which
 * initData observes so that updateHaveNetInfo can fill in the number and state views.
 */
package com.lanrivik.channel.ui.miledex

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityMileDexBinding
import com.lanrivik.channel.entity.HaveNetEntity
import common.LoadingUtil
import app.common.ToastUtil
import common.isPhoneNumber
import org.koin.android.ext.android.inject

class MileDexActivity : BaseActivity<MileDexViewModel, ActivityMileDexBinding>() {

    companion object {
        /**
         * Launches the screen with a plain intent and no extras, since the number is typed on the
         * screen itself.
         */
        fun start(ctx: Context) {
            Intent(ctx, MileDexActivity::class.java).also {
                ctx.startActivity(it)
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_traffic_query

    override val viewModel by inject<MileDexViewModel>()

    /**
     * 初始化
     */
    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener {
            finish()
        }
        binding.query.setOnClickListener {
            val content = binding.select.text.toString()
            // The request is sent only when the text passes isPhoneNumber; otherwise a toast asks
            // for a phone number and no loading indicator appears.
            if (isPhoneNumber(content)) {
                LoadingUtil.showLoading(this@MileDexActivity)
                viewModel.requestIsHaveNet(content)
            } else {
                ToastUtil.showToast("请输入手机号")
            }
        }
        binding.select.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val content = binding.select.text.toString()
                LoadingUtil.showLoading(this@MileDexActivity)
                viewModel.requestIsHaveNet(content)
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the request starts.
            false

        }
    }

    /**
     * 更新流量结果
     */
    private fun updateHaveNetInfo(entity: HaveNetEntity) {
        // The repository hides loading on every reply; the view model's error path only shows a toast.
        LoadingUtil.hideLoading()
        binding.phone.text = entity.phone

        // "0" shows 关闭; any other value, such as "1", shows 开通.
        binding.state.text = if (entity.isNet == "0") {
            "关闭"
        }else{
            "开通"
        }
    }

    /**
     * View 数据
     */
    override fun initData() {
        // With the activity as owner, LiveData delivers updates only while the activity is at
        // least started and removes the observer when it is destroyed.
        viewModel.haveNetLiveData.observe(this) {
            updateHaveNetInfo(it)
        }
    }
}
