/*
 * Screen for upgrading the user's role. The submit button hides the keyboard and asks the view
 * model for upgrade data. initData observes upgradeData, and each value it receives opens
 * PayActivity with that PayEntity and closes this screen. The view model is resolved from Koin
 * lazily, on first access.
 */
package com.lanrivik.partnermy.updaterole

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityUpdateRoleBinding
import org.koin.android.ext.android.getKoin

class UpdateRoleActivity : BaseActivity<UpdateRoleViewModel, ActivityUpdateRoleBinding>() {
    /**
     * Created once under a lock on first read of viewModel, so every later access gets the same
     * instance.
     */
    private val viewModelLazy: Lazy<UpdateRoleViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(UpdateRoleViewModel::class, null, null)
    }
    companion object{
        fun start(ctx: Context){
            val intent = Intent(ctx, UpdateRoleActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        setPageName("升级角色")
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.imageBack.setOnClickListener(::onBackClick)
        binding.button.setOnClickListener(::onSubmitClick)

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestUpgradeData()
    }

    override val viewModel: UpdateRoleViewModel
        get() = viewModelLazy.value

    override fun getLayoutResId3(): Int {
        return R.layout.activity_update_role
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, so a value posted after the screen is
        // destroyed is not delivered.
        viewModel.upgradeData.observe(this) {
            onUpgradeResult(it)
        }
    }

    private fun onUpgradeResult(it: PayEntity) {
        PayActivity.launcher.start(this, it, true)
        // Finishing after the launch means pressing back from the payment screen does not return
        // here.
        finish()
    }
}
