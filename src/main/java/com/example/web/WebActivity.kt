package com.example.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanrivik.base.ui.activity.handsignature.HandSignatureActivity

/**
 * 网页页面：在标题下打开一个网址。
 * type -1 opens the given title and url; other types open the app's own pages (PAGES).
 * flag 1 marks a page the user signs (入网协议): a sign button opens HandSignatureActivity, whose
 * signature comes back to the caller over the bus.
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val type = intent.getIntExtra(KEY_TYPE, -1)
        // -1 and any type missing from PAGES give null, so the title and url come from the extras.
        val page = PAGES[type]
        val title = page?.first ?: intent.getStringExtra(KEY_TITLE) ?: ""
        val url = page?.second ?: intent.getStringExtra(KEY_URL) ?: ""
        findViewById<TextView>(R.id.web_title)!!.text = title
        findViewById<View>(R.id.web_back)!!.setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)!!
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link clicks inside this view instead of opening a browser.
        webView.webViewClient = WebViewClient()
        // An empty url leaves the WebView blank.
        if (url.isNotEmpty()) webView.loadUrl(url)
        val sign = findViewById<View>(R.id.web_sign)!!
        // Only flag 1 shows the sign button; any other value keeps it hidden.
        if (intent.getIntExtra(KEY_FLAG, 0) == 1) {
            sign.visibility = View.VISIBLE
            sign.setOnClickListener {
                // Finishes right after starting the signature page, so the signature goes to the
                // caller over the bus, never back here.
                HandSignatureActivity.start(this, 1)
                finish()
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"
        private const val KEY_FLAG = "flag"

        /** The app's own pages by type: 0 入网协议, 1 用户协议, 4 充值说明. */
        private val PAGES = mapOf(
            0 to ("入网协议" to "http://app.example//app/Protocols/serviceContract.html"),
            1 to ("用户协议" to "http://app.example/app/Protocols/userAgreement.html"),
            4 to ("充值说明" to "http://app.example/app/Protocols/recharge.html"),
        )

        /** The callers' other form: WebActivity.launcher.start(...). */
        val launcher get() = this

        /**
         * By default the title and url are empty and the flag is 0, so only a PAGES type shows
         * anything.
         */
        fun start(ctx: Context, type: Int, title: String = "", url: String = "", flag: Int = 0) {
            val intent = Intent(ctx, WebActivity::class.java)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_FLAG, flag)
            // Starting from a non-Activity context needs NEW_TASK, or startActivity throws.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /**
         * Passes no title or url, so only a type listed in PAGES loads a page.
         */
        fun launch(ctx: Context, type: Int) = start(ctx, type)
    }
}
