package com.lanrivik.ralvolix.dialog.rule

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lanrivik.ralvolix.R

/**
 * 积分兑换规则弹窗
 */
class RuleDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    init {
        setContentView(R.layout.dialog_rule)
        // Tapping outside the dialog closes it, as the close button does.
        setCanceledOnTouchOutside(true)
        // If the layout lacks either view, the null-checked call skips that step.
        findViewById<TextView>(R.id.rule_content)?.setText(R.string.wallet_exchange_rule)
        findViewById<Button>(R.id.rule_close)?.setOnClickListener { dismiss() }
    }
}
