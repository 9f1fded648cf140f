/*
 * Shows a sharing screen for a customer entity passed in the launching intent, takes an optional
 * price and shares a WeChat web link built from that entity. The share button's handler converts
 * the entered amount to a whole-number string of hundredths and stores it and the link in fields.
 * It then calls shareToWeChat, which reads those fields and fills placeholders in the entity's
 * title and description, and finally finishes the activity.
 */
package com.lanrivik.ralvolix.dialog.shareprice

import aa.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.common.KeyboardUtil
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogPriceShareBinding
import com.lanrivik.partnermy.entity.CustomerEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class SharePriceDialog : BaseViewDataActivity<DialogPriceShareBinding>() {

    /**
     * Holds the raw input first, then its value scaled by 100, and is used by both the link's
     * money parameter and the description text.
     */
    var money = ""
    var sharingPhone = ""

    companion object {
        fun start(ctx: Context, shareBean: CustomerEntity) {
            val intent = Intent(ctx, SharePriceDialog::class.java)
            intent.putExtra(BaseViewDataActivity.extraKey1, shareBean)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
    }

    override fun onStart() {
        super.onStart()
        this.setPageName("分享")
    }

    /**
     * Stays a default instance when the intent carries no extra under extraKey1.
     */
    var customer = CustomerEntity()

    override fun initViews() {
        val parcelableExtra =
            intent.getParcelableExtra<CustomerEntity>(BaseViewDataActivity.extraKey1)
        if (null != parcelableExtra) {
            customer = parcelableExtra
        }

        sharingPhone = customer.phone
        binding.phone.setText(sharingPhone)

        binding.allShare.setOnClickListener {
            //输入的钱
            money = binding.price.text.toString()
            if (money.isNotEmpty()) {
                //实际支付的钱
                val yuan = money.toBigDecimalOrNull() ?: return@setOnClickListener
                money = yuan.movePointRight(2).toBigInteger().toString()
            }

            val currentUser = UserManager.getUser()
            // Without a logged-in user shareUrl keeps its earlier value, so the share uses
            // whatever link was set before.
            currentUser?.let {
                var phone = currentUser?.let {
                    if (TextUtils.isEmpty(currentUser.serialNumber)) currentUser.mobile else currentUser.serialNumber
                }
                shareUrl =
                    "${customer.url}?phone=${phone}&sharingPhone=$sharingPhone&money=${money}"
            }
            shareToWeChat()
            finish()
        }

        binding.close.setOnClickListener {
            finish()
        }
    }

    var shareUrl = ""
    fun shareToWeChat() {
        KeyboardUtil.prepare(this)
        val web = UMWeb(shareUrl)
        val image = UMImage(this@SharePriceDialog, customer.image)
        // Replaces the literal text ${sharingPhone} in the title; the escaped dollar keeps Kotlin
        // from interpolating it.
        web.title = customer.title.replace("\${sharingPhone}", sharingPhone)
        web.setThumb(image)  //缩略图
        web.description = customer.content.replace("\${money}", money)//描述
        ShareAction(this@SharePriceDialog).setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(web)
            .share()
        KeyboardUtil.restore()
    }

    override fun getLayoutResId2() = R.layout.dialog_price_share

    override fun initData() {

    }
}
