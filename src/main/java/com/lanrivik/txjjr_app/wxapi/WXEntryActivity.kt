/*
 * Extends the Umeng WeChat callback activity and logs each incoming request after the default
 * handling.
 */
package com.lanrivik.txjjr_app.wxapi

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.umeng.socialize.weixin.view.WXCallbackActivity
import db.d

class WXEntryActivity : WXCallbackActivity() {
    override fun onReq(req: BaseReq?) {
        super.onReq(req)
        d("------------------$req")
    }
}
