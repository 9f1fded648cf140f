/*
 * Drives a verification-code button through a 60-second countdown. The CountDownTimer posts each
 * remaining second to handler as the message what value. handler updates the label and
 * clickability on the thread that created it, and a what of 0 restores the button and cancels the
 * timer.
 */
package login.register

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class SmsCodeButtonHelper(codeButton: TextView, act: () -> AppCompatActivity) {
    val button: TextView
    var timer: CountDownTimer

    init {
        button = codeButton
        // 60000 ms in total with a tick every 1000 ms. The callbacks use handler, declared below,
        // which is assigned by the time construction ends.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                handler.sendEmptyMessage(0)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division: 59400 ms left gives 59, but under 1000 ms gives 0, which
                // handler treats the same as finishing.
                handler.sendEmptyMessage((millisUntilFinished / 1000).toInt())
            }
        }
    }

    // what == 0 restores the button, any other value is the remaining seconds
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                button.text = "获取验证码"
                button.isClickable = true
                cancelTimer()
            } else {
                button.text = String.format("%ss", msg.what.toString())
                button.isClickable = false
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Blocks clicks and shows a sending label; the next tick message replaces that label with the
     * countdown.
     */
    fun showSending(phone: String) {
        button.text = "正在发送.."
        button.isClickable = false
    }

    fun cancelTimer() {
        timer.cancel()
    }
}
