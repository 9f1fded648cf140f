/*
 * Shows a policy dialog whose message has two tappable titles that open web pages, and reports the
 * chosen button to the caller. The init block inflates the layout, sets it as content and builds
 * the message; outside touches and the back key do not close it.
 */
package privacydialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.example.web.R
import com.example.web.WebActivity
import com.lanrivik.txjjr_app.databinding.DialogCancellationBinding

class PrivacyPolicyDialog(var ctx: Activity,var onClick:(type: Int) -> Unit) : Dialog(ctx, R.style.CustomDialog) {
    /**
     * Inflated without a parent; init attaches its root as the content view.
     */
    private var binding: DialogCancellationBinding =DialogCancellationBinding.inflate(layoutInflater, null, false)
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        bindPolicyText()
    }
    private fun bindPolicyText() {
        //1.初始化Spannable
        val text = "(1)《隐私政策》中关于个人设备用户信息的收集和使用说明。\r\n" +
                " (2)《隐私政策》中与第三方SDK类服务商数据共享，相关信息收集和使用说明。 \r\n"+
                "你好,为了切实保护用户权益,更好的使用分享合伙人产品,请充分阅读《用户协议》和《隐私政策》。"
        val spannable = SpannableStringBuilder(text)
        //2.设置ForegroundColorSpan，修改颜色
        val colourSpan =
            ForegroundColorSpan(Color.parseColor("#315693"))
        //3.设置着色的位置
        spannable.setSpan(colourSpan, 105, 111, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets count UTF-16 chars including \r\n: the first two lines take 31 and 42 chars, so
        // 105 starts 《用户协议》 (ending before 111) and 112 starts 《隐私政策》 (ending before 118); any
        // text edit shifts these.
        spannable.setSpan(colourSpan, 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //点击内容
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launcher.start(ctx, 1)
                //自定义点击响应事件
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes -1 with an explicit title and URL, while the first link passes only 1.
                WebActivity.launcher.start(ctx, -1,"隐私协议","http://policy.example/app/android.html")
                //自定义点击响应事件
            }
        }
        //4.重新设置点击属性,
        spannable.setSpan(clickableSpan1, 105, 111, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpan2, 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        binding.versionMessage.movementMethod = LinkMovementMethod.getInstance()
        //5.设置给TextView
        binding.versionMessage.text = spannable
        // okButton reports 1 and noButton reports 2; neither listener dismisses the dialog.
        binding.okButton.setOnClickListener {
            onClick(1)
        }
        binding.noButton.setOnClickListener {
            onClick(2)
        }
    }

    /**
     * Empty and without super, so the back key leaves the dialog open.
     */
    override fun onBackPressed() {

    }
}
