/*
 * Lists the user's accounts that are already bound to WeChat and lets them bind another one
 * through Umeng's WeChat authorization. Each onResume asks the view model for the account list.
 * The list observer fills the adapter and compares the count with maxBindCount to enable or
 * disable the bind button. The button opens a confirmation dialog, and the dialog callback starts
 * WeChat authorization. A successful authorization sends the returned profile fields to
 * requestBindWeChat, and a successful bind posts userLiveData, whose observer reloads the list.
 */
package com.lanrivik.partnermy.bindwechat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.bindmoneywechat.BindMoneyWeChatActivity
import com.lanrivik.partnermy.bindwechat.adapter.BindWeChatAdapter
import com.lanrivik.partnermy.databinding.ActivityBindWeChatBinding
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import log.Logger
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import app.ui.dialog.MessageDialog
import org.koin.android.ext.android.inject

class BindWeChatActivity : BaseActivity<BindWeChatViewModel, ActivityBindWeChatBinding>() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, BindWeChatActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    /**
     * Created in initViews; the observer calls it with a safe call, so any list update that
     * arrives while it is null is skipped.
     */
    private var adapter: BindWeChatAdapter? = null

    override val viewModel: BindWeChatViewModel by inject()

    private var bindDialog: MessageDialog? = null

    private var shareConfig: UMShareConfig? = null

    /**
     * These four fields hold the values from the latest WeChat authorization and fall back to
     * empty strings when a key is missing.
     */
    private var openId: String = ""
    private var nickName: String = ""
    private var imgUrl: String = ""
    private var unionId: String = ""
    /**
     * This is the cap on bound accounts: with 3 accounts returned, 5 - 3 = 2 slots remain and the
     * button stays enabled, while 5 accounts leaves 0 and disables it.
     */
    private var maxBindCount = 5

    override fun getLayoutResId() = R.layout.activity_bind_we_chat

    /**
     * The list is requested on every resume, so coming back from BindMoneyWeChatActivity shows
     * fresh data.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestMyAccount()
    }

    override fun onStart() {
        super.onStart()
        pageName = "绑定登录微信"
    }

    override fun initData() {

        viewModel.myAccountLiveData.observe(this) {
            if (it is NetResult.Success) {
                adapter?.updateData(it.data)
                binding.emptyView.visibility = View.GONE

                // This counts the remaining slots, and both the button state and the count text
                // come from this one value.
                val i = maxBindCount - it.data.size
                if (i > 0) {
                    binding.bindWeChatButton.isEnabled = true
                    binding.bindWeChatButton.setBackgroundResource(R.drawable.bg_red_round_10dp)
                } else {
                    binding.bindWeChatButton.isEnabled = false
                    binding.bindWeChatButton.setBackgroundResource(R.drawable.bg_red1_round_10dp)
                }

                binding.bindWeChatCount.text = "你还可以绑定${i}个账户"


            } else if (it is NetResult.Error) {
                ToastUtil.showToast(it.exception.respDesc)
                // The empty view is shown only on error, and a tap on it requests the list again.
                binding.emptyView.visibility = View.VISIBLE
            }
        }

        // The posted User value is not read here; its arrival only triggers a reload so that the
        // new binding appears.
        viewModel.userLiveData.observe(this) {
            viewModel.requestMyAccount()

        }
        KeyboardUtil.showLoading(this)
        binding.emptyView.setOnClickListener {
            KeyboardUtil.showLoading(this)
            viewModel.requestMyAccount()
        }

    }

    override fun initViews() {
        applyFitsWhiteBar()

        // This is the placeholder count shown before the server answers, assuming no accounts are
        // bound yet.
        binding.bindWeChatCount.text = "你还可以绑定${maxBindCount}个账户"

        binding.backButton.setOnClickListener {
            finish()
        }

        // The callback ignores both arguments, so any dialog callback dismisses the dialog and
        // starts authorization.
        bindDialog = MessageDialog(this, { which, result ->
            bindDialog?.dismiss()
            // The config is created once and reused on later taps.
            if (shareConfig == null) {
                shareConfig = UMShareConfig()
            }
            // This makes the SDK authorize before it fetches the WeChat user info.
            shareConfig?.isNeedAuthOnGetUserInfo(true)
            val umShareAPI = UMShareAPI.get(this)
            umShareAPI.setShareConfig(shareConfig)
            // The outcome comes back through authListener.
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
        })


        // Tapping an item opens BindMoneyWeChatActivity with that item's id and account.
        adapter = BindWeChatAdapter(this) { id, account ->
            BindMoneyWeChatActivity.start(this, id, account)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.bindWeChatButton.setOnClickListener {
            // The confirmation text embeds the stored UserName preference, or an empty string when
            // none is saved.
            bindDialog?.showTips("请确定绑定此微信到${PrefsHelper.getPreferences().getString("UserName", "")}账号内，绑定后可使用此微信登录账号。账号一经绑定不可解绑！")
        }
    }


    var authListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        override fun onStart(platform: SHARE_MEDIA) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            Logger.d("=====================")
            KeyboardUtil.showLoading(this@BindWeChatActivity)
            // Missing keys become empty strings and are still sent to the bind request.
            openId = data["openid"] ?: ""
            nickName = data["name"] ?: ""
            imgUrl = data["iconurl"] ?: ""
            unionId = data["unionid"] ?: ""
            // only the keys are logged, the values may hold tokens
            Logger.d("=======${data.keys}")
            // Success or failure is reported from the view model, and on success userLiveData
            // makes the list reload.
            viewModel.requestBindWeChat(openId, unionId, imgUrl, nickName)
        }

        /**
         * @desc 授权错误的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // Any authorization error only shows this toast, and a cancel does nothing.
            ToastUtil.showToast("授权失败,请重试!")
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {

        }
    }
}
