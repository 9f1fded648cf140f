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
    override val layoutResId3: Int
        get() = R.layout.activity_modity_set_meal
    /**
     * Empty means no package has been picked yet. The submit handler checks for this before
     * sending anything.
     */
    private var selectedPackageId = ""
    private var adapter: ModifySetMealAdapter? = null

    override fun initViews() {
        applyFitsWhiteBar()

        binding.back.setOnClickListener {
            finish()
        }
        // If the extra is missing, a default entity is used so the screen still opens. It then
        // shows whatever that default holds.
        val modifyMealEntity = intent.getParcelableExtra<ModifyMealEntity>(KEY_OBJECT1) ?: ModifyMealEntity()

        binding.currentPackage.text = modifyMealEntity.originalPackageValue.name
        // A tap records the row index in the adapter for highlighting and the package id here for
        // submission. It then repaints all rows so the previous highlight clears.
        adapter = ModifySetMealAdapter(this, onClick = { optionPackage, position ->
            adapter?.selectedPosition = position
            selectedPackageId = optionPackage.packageId
            adapter?.notifyDataSetChanged()

            binding.price.text = "${optionPackage.packageFee.toInt() / 100}元/月"
            binding.voice.text = "套内语音：${optionPackage.voice}"
            binding.flow.text = "套内流量：${optionPackage.flow}"
            binding.message.text = "套内短信：${optionPackage.message}"
            binding.caller.text = "来电：${if (optionPackage.isCallerId == "0") "赠送" else "不赠送"}"
            binding.outsideVoice.text = "套外语音：${optionPackage.outsideVoice}"
            binding.outsideFlow.text = "套外流量：${optionPackage.outsideFlow}"
            binding.outsideMessage.text = "套外短信：${optionPackage.outsideMessage}"
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter copies these items into its own list, replacing any earlier ones.
        adapter?.replaceItems(modifyMealEntity.optionPackageValue as MutableList<ModifyMealEntity.OptionPackage>)

        binding.submit.setOnClickListener {
            if (selectedPackageId.isEmpty()) {
                ToastUtil.show("请选择要变更套餐")
                return@setOnClickListener
            }
            KeyboardUtil.hide(this)
            viewModel.requestSubForPackage(modifyMealEntity.serialNumberValue, selectedPackageId, modifyMealEntity.userIdValue)

        }
    }

    override fun initData() {
        // Only a successful request posts here, so the screen closes only on success. Failures are
        // toasted by the view model and leave the screen open for another try.
        viewModel.messageLiveData.observe(this) {
            ToastUtil.show(it)
            finish()
        }
    }

    companion object {
        fun launch(ctx: Context, data: ModifyMealEntity) {
            val intent = Intent(ctx, ModifySetMealActivity::class.java)
            // The key must match the one initViews reads, or the screen falls back to the default
            // entity.
            intent.putExtra(KEY_OBJECT1, data)
            ctx.startActivity(intent)
        }
    }

}
