/*
 * Shows a screen for switching a user's package, built from a ModifyMealEntity passed in the
 * intent. The original package's name goes in a header, and its option packages are listed through
 * ModifySetMealAdapter. Tapping a row records the choice in both the adapter and
 * selectedPackageId, then fills the detail labels from that option. Submit needs a choice; it then
 * asks the view model to send the change. Any message the view model posts is shown as a toast and
 * closes the screen.
 */
package com.lanmetec.agent.ui.modifysetmeal

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityModitySetMealBinding
import com.lanmetec.agent.entity.ModifyMealEntity
import com.lanmetec.agent.ui.modifysetmeal.adapter.ModifySetMealAdapter
import app.common.KeyboardUtil
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class ModifySetMealActivity : BaseActivity<ModifySetMealViewModel, ActivityModitySetMealBinding>() {

    override val viewModel by inject<ModifySetMealViewModel>()
    override fun getLayoutResId3(): Int
        = R.layout.activity_modity_set_meal
    /**
     * An empty string means nothing has been chosen yet, and the submit handler checks for this.
     */
    private var selectedPackageId = ""
    private var adapter: ModifySetMealAdapter? = null

    override fun initViews() {
        applyFitsWhiteBar()

        binding.backButton.setOnClickListener {
            finish()
        }
        // A missing extra falls back to a default entity, so the reads below need no null checks.
        val modifyMealEntity = intent.getParcelableExtra<ModifyMealEntity>(KEY_OBJECT1) ?: ModifyMealEntity()

        binding.labelTwelveText.text = modifyMealEntity.originalPackage.packageName
        // selectedPosition is set before notifyDataSetChanged so that the redraw highlights the
        // new row and clears the old one. The fee is converted to an Int and integer-divided by
        // 100, so 2950 shows 29. A caller-ID value of "0" picks the first label; any other value
        // picks the second.
        adapter = ModifySetMealAdapter(this, onClick = { optionPackage, position ->
            adapter?.selectedPosition = position
            selectedPackageId = optionPackage.packageId
            adapter?.notifyDataSetChanged()

            binding.labelOneText.text = "${optionPackage.packageFee.toInt() / 100}元/月"
            binding.labelTenText.text = "套内语音：${optionPackage.voice}"
            binding.labelSevenText.text = "套内流量：${optionPackage.flow}"
            binding.labelEightText.text = "套内短信：${optionPackage.message}"
            binding.labelSixText.text = "来电：${if (optionPackage.isCallerId == "0") "赠送" else "不赠送"}"
            binding.labelFiveText.text = "套外语音：${optionPackage.outsideVoice}"
            binding.labelTwoText.text = "套外流量：${optionPackage.outsideFlow}"
            binding.labelThreeText.text = "套外短信：${optionPackage.outsideMessage}"
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // replaceItems copies these elements into the adapter's own list.
        adapter?.replaceItems(modifyMealEntity.optionPackage as MutableList<ModifyMealEntity.OptionPackage>)

        binding.submitButton.setOnClickListener {
            if (selectedPackageId.isEmpty()) {
                ToastUtil.show("请选择要变更套餐")
                return@setOnClickListener
            }
            KeyboardUtil.hide(this)
            // The serial number and user id come from the entity received at launch, not from the
            // chosen option.
            viewModel.requestSubForPackage(modifyMealEntity.serialNumber, selectedPackageId, modifyMealEntity.userId)

        }
    }

    override fun initData() {
        // Only a successful request posts here. An error just shows a toast from the view model
        // and leaves the screen open.
        viewModel.messageLiveData.observe(this) {
            ToastUtil.show(it)
            finish()
        }
    }

    companion object {
        /**
         * Builds the intent with the entity stored under KEY_OBJECT1, which initViews reads back.
         */
        fun launch(ctx: Context, data: ModifyMealEntity) {
            val intent = Intent(ctx, ModifySetMealActivity::class.java)
            intent.putExtra(KEY_OBJECT1, data)
            ctx.startActivity(intent)
        }
    }

}
