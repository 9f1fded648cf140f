/*
 * Receives WeChat callbacks. onCreate builds an IWXAPI with APPID and passes it the launching
 * intent, with this activity as the handler, so the SDK calls onReq or onResp. Requests are
 * ignored. A pay response is posted on the event bus together with its error code, and the
 * activity then closes.
 */
package com.lanrivik.txjjr_app.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import db.d
import app.eventbus.BusSubscriptions

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onReq(req: BaseReq?) {
    }
    private val APPID = "YOUR_WECHAT_APP_ID"
    lateinit var api: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, APPID)
        api.handleIntent(intent,this)
    }

    override fun onResp(resp: BaseResp?) {
        d("*****${resp?.toString()}")
        // 5: pay response
        if (resp?.type == 5) {
            // The event string joins a fixed prefix to errCode, so subscribers must match that
            // prefix and read the code from the suffix.
            BusSubscriptions.postEvent("2131231145_${resp.errCode}")
            // Only pay responses finish the activity here. Other response types leave it open.
            finish()
        }
    }
}
