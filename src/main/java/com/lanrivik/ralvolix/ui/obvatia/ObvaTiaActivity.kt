/*
 * Lets the user enter a phone number, have it checked, and then confirm an order for it through
 * one reused MessageDialog. On submit, a number that passes isValidPhone goes to the view model.
 * The check result arrives through voiceLiveData. A success stores the entity and shows a type 1
 * prompt, and an error shows its message as type 2. Confirming a type 1 prompt sends the stored
 * entity's ids to place the order. A success posted on reuleLiveData shows a toast and closes the
 * screen.
 */
package com.lanrivik.ralvolix.ui.obvatia

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.common.isValidPhone
import app.dialog.MessageDialog
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityObvatiaBinding
import com.lanrivik.ralvolix.entity.HDReuleEntity
import com.lanrivik.ralvolix.entity.ObvaTiaEntity
import org.koin.android.ext.android.inject

class ObvaTiaActivity : BaseActivity<ObvaTiaViewModel, ActivityObvatiaBinding>() {

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ObvaTiaActivity::class.java))
        }
    }

    override val viewModel: ObvaTiaViewModel by inject()
    private var dialog: MessageDialog? = null
    /**
     * Starts empty and is replaced only by a successful check. The confirm branch reads its four
     * ids, which are set because a type 1 prompt is shown only after that success.
     */
    private var voiceEntity: ObvaTiaEntity = ObvaTiaEntity()

    override fun getLayoutResId3(): Int = R.layout.activity_obvatia

    override fun initData() {
        viewModel.reuleLiveData.observe(this) {
            onReuleSaved(it)
        }
        viewModel.voiceLiveData.observe(this) {
            onVoiceResult(it)
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.backButton.setOnClickListener(this::onCloseClick)
        binding.commitButton.setOnClickListener(this::onSubmitClick)

        // Type 1 confirms the order, any other type just closes the dialog
        dialog = MessageDialog(this, { type: Int, message: String ->
            if (type == 1) {
                KeyboardUtil.hide(this@ObvaTiaActivity)
                viewModel.requestOpenSerialNumberVolte(
                    voiceEntity.serialNumber,
                    voiceEntity.elementId,
                    voiceEntity.componentId,
                    voiceEntity.tradeId
                )
            } else dialog?.dismiss()
        })
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * A number that fails validation is dropped silently: no request is sent and no message is
     * shown.
     */
    private fun onSubmitClick(view: View) {
        val id = binding.idPhoneEditText.text.toString()
        if (id.isValidPhone()) {
            KeyboardUtil.hide(this)
            viewModel.requestData(id)
        }
    }

    /**
     * A result that is neither Success nor Error changes nothing.
     */
    private fun onVoiceResult(result: NetResult<ObvaTiaEntity>) {
        if (result is NetResult.Success) {
            voiceEntity = result.data
            // Type 1 makes the dialog callback place the order for voiceEntity. The error prompt
            // below uses type 2, so confirming it only dismisses the dialog.
            dialog?.showMessage("手机号：${result.data.serialNumber}是否确认订购高清VOLTE", 1)
        } else if (result is NetResult.Error) {
            dialog?.showMessage(result.exception.message.toString(), 2)
        }
    }

    /**
     * This is reached only after a successful order, because the view model posts to reuleLiveData
     * only on Success.
     */
    private fun onReuleSaved(entity: HDReuleEntity) {
        ToastUtil.show("办理成功")
        finish()
    }
}
