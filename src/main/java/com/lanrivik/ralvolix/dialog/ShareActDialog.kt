/*
 * A full-screen activity that shares a web link card built from a passed CustomerEntity through
 * the Umeng share SDK to WeChat, WeChat Moments or Qzone. start packs the entity, a share type, a
 * model string and a mobile number into the intent, and initViews reads them back. initViews also
 * wires the buttons and derives shareUrl from the type and the current user's account number. Each
 * share method wraps shareUrl in a UMWeb, sets title, thumbnail and description by type, and fires
 * a ShareAction. shareUrl stays empty when there is no current user or the type is not 1, 2, 4 or
 * 5.
 */
package com.lanrivik.ralvolix.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import user.UserManager

import com.lanrivik.base.databinding.DialogShareBinding
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.partnermy.entity.CustomerEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import logging.Logger

class ShareActDialog : BaseViewDataActivity<DialogShareBinding>() {

    companion object {
        /**
         * model defaults to "0" and mobile to empty; both only end up in the type 4 URL.
         */
        fun start(ctx: Context, shareBean: CustomerEntity, type: Int, model: String = "0", mobile: String = "") {
            val intent = Intent(ctx, ShareActDialog::class.java)
            intent.putExtra(extraKey1, shareBean)
            intent.putExtra(extraKey2, type)
            intent.putExtra(extraKey3, model)
            intent.putExtra(extraKey4, mobile)
            ctx.startActivity(intent)
        }
    }

    var qrCode: Bitmap? = null
    var posterBitmap: Bitmap? = null
    /**
     * -1 means no type was passed, so no branch sets a URL, title or description.
     */
    private var shareType = -1
    private var price: String = ""
    private var phone: String = ""
    private var mobile: String = ""
    private var customer: CustomerEntity = CustomerEntity()
    private var shareUrl = ""
    private var model: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTransparentStatusBar()
    }

    override fun onStart() {
        super.onStart()
        setPageName("分享")
    }


    override fun initViews() {
        // Missing extras fall back to an empty entity, type -1 and empty strings, so later code
        // never sees null.
        customer = intent.getParcelableExtra(extraKey1) ?: CustomerEntity()
        shareType = intent.getIntExtra(extraKey2, -1)
        model = intent.getStringExtra(extraKey3).orEmpty()
        mobile = intent.getStringExtra(extraKey4).orEmpty()
        // phone and price are kept for the type 3 WeChat placeholders.
        phone = customer.phone
        price = customer.price

        binding.wxOnClick = View.OnClickListener { onWxClick(it) }
        binding.wxRingOnClick = View.OnClickListener { onWxRingClick(it) }
        binding.qqRingOnClick = View.OnClickListener { shareToQzone(it) }
        binding.close.setOnClickListener {
            onCloseClick(it)
        }

        val currentUser = UserManager.currentUser()
        if (currentUser != null) {
            // The serial number is used when present; otherwise the user's mobile is used.
            val accNo =
                if(TextUtils.isEmpty(currentUser.serialNumber)) currentUser.mobile else currentUser.serialNumber
            // The share type selects which landing page the shared link points to
            if (shareType == 1) {
                shareUrl =
                    "http://share.example//xyapp/webselnum/TXwelcome.html?parentPhone=" + accNo
            } else if (shareType == 2) {
                shareUrl =
                    "http://share.example//xyapp/webselnum/FXwelcome.html?parentPhone=" + accNo
            } else if (shareType == 4) {
                // For example, a url of "u", account "A", model "0" and an empty mobile give
                // "u?serialNumber1=A&model=0&mobile=".
                shareUrl = customer.url + "?serialNumber1=" + accNo + "&model=" + model + "&mobile=" + mobile
            } else if (shareType == 5) {
                // Type 5 shares the entity's url unchanged; type 3 leaves shareUrl empty.
                shareUrl = customer.url
            }
        }
    }


    private fun onWxClick(view: View) {
        shareToWeixin()
    }

    private fun onWxRingClick(view: View) {
        shareToWeixinCircle()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun shareToQzone(v: View) {
        // Qzone ignores shareType and always uses the entity's title, content and image.
        val web = UMWeb(shareUrl)

        val thumb = UMImage(this, customer.image)
        web.title = customer.title //标题
        web.setThumb(thumb)
        //缩略图
        web.description = customer.content //描述
        ShareAction(this).setPlatform(SHARE_MEDIA.QZONE) //传入平台
                .withMedia(web) //分享内容
                .share()
    }

    private fun shareToWeixin() {
        Log.d("ShareActDialog","========")
        val web = UMWeb(shareUrl)
        // For WeChat, types 1 and 2 use the launcher icon as the thumbnail, and type 2 takes
        // title1 and content1.
        if (shareType == 1) {
            val thumb = UMImage(this, R.mipmap.ic_launcher)
            web.title = customer.title
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content
        } else if (shareType == 2) {
            val thumb = UMImage(this, R.mipmap.ic_launcher)
            web.title = customer.title1 //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content1 //描述
        } else if (shareType == 3) {
            val thumb = UMImage(this, customer.image)
            // The literal text ${sharingPhone} in the title is replaced by the entity's phone, and
            // ${money} in the content by its price.
            web.title = customer.title.replace("\${sharingPhone}", phone) //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content.replace("\${money}", price) //描述
        } else if (shareType == 4) {
            val thumb = UMImage(this, customer.image)
            web.title = customer.title //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content //描述
        } else if (shareType == 5) {
            val thumb = UMImage(this, customer.image)
            web.title = customer.title //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content //描述
        }
        // When no branch matches, the card is sent with only the URL set.
        ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN) //传入平台
                .withMedia(web) //分享内容
                .share()
    }

    private fun shareToWeixinCircle() {
        val web = UMWeb(shareUrl)
        // Moments differs from WeChat: types 1 and 2 use the entity image, and type 3 has no
        // branch, so its card carries only an empty URL.
        if (shareType == 1) {
            val thumb = UMImage(this, customer.image)
            web.title = customer.title
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content
        } else if (shareType == 2) {
            val thumb = UMImage(this, customer.image)
            web.title = customer.title1 //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content1 //描述
        } else if (shareType == 4) {
            Logger.d("====+" + customer.title)
            val thumb = UMImage(this, customer.image)
            web.title = customer.title //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content //描述
        } else if (shareType == 5) {
            Logger.d("====+" + customer.title)
            val thumb = UMImage(this, customer.image)
            web.title = customer.title //标题
            web.setThumb(thumb)
            //缩略图
            web.description = customer.content //描述
        }

        ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) //传入平台
                .withMedia(web) //分享内容
                .share()
    }

    override fun initData() {}
    /**
     * The layout is supplied here, presumably for the base class to inflate into the binding that
     * initViews uses.
     */
    override fun getLayoutResId2(): Int {
        return R.layout.dialog_share
    }
}
