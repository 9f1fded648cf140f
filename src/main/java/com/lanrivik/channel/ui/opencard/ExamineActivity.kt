/*
 * A screen that, once the commit button is pressed, asks the NfcidentifyViewModel for system
 * properties and then passes its own launch extras, plus the loaded value, to OpenCardActivity.
 * start() packs the order id, serial number, remark and type into the intent. initViews() reads
 * them back into the fields. The propertiesLiveData observer registered in initData() does the
 * hand-off and then closes this screen.
 */
package com.lanrivik.channel.ui.opencard

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityExamineBinding
import com.lanrivik.channel.ui.nfcidentify.NfcidentifyViewModel
import com.lanrivik.ralvolix.entity.PropertiesEntity
import app.common.KeyboardUtil
import org.koin.android.ext.android.inject

class  ExamineActivity : BaseActivity<NfcidentifyViewModel, ActivityExamineBinding>() {

    override fun getLayoutResId3(): Int {
        return R.layout.activity_examine
    }
    override val viewModel: NfcidentifyViewModel by inject<NfcidentifyViewModel>()

    var orderId = ""
    var serialNumber = ""
    var remark = ""
    var type = ""

    companion object {
        /**
         * serialNumber and remark default to empty and type defaults to "-1". The extra keys used
         * here must match the ones initViews() reads.
         */
        fun start(
            ctx: Context,
            orderId: String,
            serialNumber: String = "",
            remark1: String = "",
            type: String = "-1"
        ) {
            val intent = Intent(ctx, ExamineActivity::class.java)
            intent.putExtra(keyObject1, orderId)
            intent.putExtra(keyObject2, serialNumber)
            intent.putExtra(keyObject3, remark1)
            intent.putExtra(keyObject4, type)
            ctx.startActivity(intent)
        }
    }


    override fun initViews() {
        transparentBarAlpha(mViewBinding.state)
        // Any missing extra becomes an empty string. Because start() always sets all four, type is
        // only "" when the activity is launched some other way.
        orderId = intent.getStringExtra(keyObject1) ?: ""
        serialNumber = intent.getStringExtra(keyObject2) ?: ""
        remark = intent.getStringExtra(keyObject3) ?: ""
        type = intent.getStringExtra(keyObject4) ?: ""
        mViewBinding.commitButton.setOnClickListener { onSubmitClick(it) }

    }

    private fun onSubmitClick(view: View) {
        KeyboardUtil.hideKeyboard(this)
        // Nothing navigates here. The result arrives later through propertiesLiveData, which is
        // observed in initData().
        viewModel.getFrontAndBackSysPropertis()
    }

    override fun initData() {
        viewModel.propertiesLiveData.observe(this) { response ->
            startOpenCard(response)
        }
    }

    // Opens the card flow with the loaded properties value, then closes this screen
    private fun startOpenCard(entity: PropertiesEntity) {
        // toInt() throws NumberFormatException when properties is not a plain integer string.
        OpenCardActivity.start(
            this,
            orderId, serialNumber, remark, type, entity.properties.toInt()
        )

        finish()

    }
}
