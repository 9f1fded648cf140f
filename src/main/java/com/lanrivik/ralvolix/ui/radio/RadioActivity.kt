/*
 * Shows a share promotion screen: on start, the view model fetches the share settings and a banner
 * list, which arrive through shareData and bannerData. onRadioLoaded stores the permitted roles, a
 * refusal message and the share content. The commit button then either opens the share dialog or
 * shows that message, depending on the user's role id.
 */
package com.lanrivik.ralvolix.ui.radio

import account.UserManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityRadioBinding
import com.lanrivik.ralvolix.dialog.ShareActDialog
import com.lanrivik.ralvolix.entity.RadioEntity
import com.lanrivik.ralvolix.entity.RadioImgEntity
import com.lanrivik.partnermy.entity.CustomerEntity
import org.koin.android.ext.android.inject

class RadioActivity: BaseActivity<RadioViewModel, ActivityRadioBinding>() {

    /**
     * Text listing the permitted role ids; it stays empty until the settings arrive, so before
     * then no share dialog can open.
     */
    private var role = ""
    private var toast = ""
    val shareEntity = CustomerEntity()

    override fun initViews() {

        with(mViewBinding) {
            applyFitsWhiteBar()

            backButton.setOnClickListener { onBackClicked(it)}
            commitButton.setOnClickListener { onShareClicked(it) }
        }
        
    }

    override fun initData() {

        with(viewModel) {
            shareData.observe(this@RadioActivity) { onRadioLoaded(it) }
            bannerData.observe(this@RadioActivity) { onBannerLoaded(it) }

            getFrontAndBackSysPropertis()
            querySharePicture()
        }

    }

    override fun getLayoutResId(): Int = R.layout.activity_radio

    override val viewModel: RadioViewModel by inject()

    private fun onBackClicked(it: View) {
        finish()
    }

    private fun onRadioLoaded(it: RadioEntity) {
        role = it.role
        toast = it.toast
        shareEntity.title = it.share.title
        // The current user's id is added to the share link as a userId query parameter.
        shareEntity.url = it.share.url + "?userId=" + UserManager.currentUser()?.id
        shareEntity.content = it.share.content
        shareEntity.image = it.share.image
    }

    private fun onBannerLoaded(it: List<RadioImgEntity>) {
        if (it.size > 0) {
            // The placeholder background is cleared so the loaded image replaces it; only the
            // first banner is used, and an empty list leaves the view unchanged.
            mViewBinding.bannerImage.setBackgroundResource(0)
            mViewBinding.bannerImage.loadImageUri(it[0].imgUrl)
        }
    }

    private fun onShareClicked(it: View) {
        // Sharing is only offered when the user's role id appears in the permitted roles
        UserManager.currentUser()?.role?.rId?.toString()?.let {
            // This is a substring check on the role text, so rId 2 passes against "1,2,5"; with no
            // user or no role, the tap does nothing.
            if (role.contains(it)) {
                ShareActDialog.start(this@RadioActivity, shareEntity, 5, "0", "")

            } else {
                ToastUtil.show(toast)
            }
        }
    }

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, RadioActivity::class.java))
        }
    }

}
