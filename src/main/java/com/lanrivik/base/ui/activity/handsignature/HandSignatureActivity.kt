/*
 * Screen where the user draws a signature on a drawing board. On commit, the drawing is saved to a
 * file and its path is sent back. The extra under extraKey1 selects how the path is delivered:
 * mode 0 returns it as an activity result, and mode 1 posts it as an event string. The companion
 * start() launches the screen the matching way.
 */
package com.lanrivik.base.ui.activity.handsignature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.common.ToastUtil
import app.common.dpToPx
import app.eventbus.BusSubscriptions
import com.lanrivik.base.R
import com.lanrivik.base.databinding.ActivityHandSohmatureBinding
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import util.BitmapUtils
import util.FileUtils
import java.io.File

/**
 * 手写签名
 */
class HandSignatureActivity : BaseViewDataActivity<ActivityHandSohmatureBinding>() {

    override fun getLayoutResId2(): Int = R.layout.activity_hand_sohmature

    override fun initData() {
    }

    override fun initViews() {
        setStatusBarWhite()
        mViewBinding.backImage.setOnClickListener {

            finish()
        }
        mViewBinding.drawingboardview.setDrawingCacheEnabled(true)
        // The stroke width is 8 dp converted to pixels, so strokes look the same size on screens
        // of any density.
        mViewBinding.drawingboardview.setDrawWidth(dpToPx(this, 8))
        // 清空签名
        mViewBinding.clearText.setOnClickListener {
            mViewBinding.drawingboardview.clear()
        }
        // mode: 0 Activity接收， 1 EventBus接收
        val mode = intent.getIntExtra(extraKey1, 0)
        mViewBinding.commitText.setOnClickListener {
            // If nothing has been drawn, no file is written and a toast asks the user to sign
            // first.
            val isDown = mViewBinding.drawingboardview.isDown()
            if (isDown) {
                val bitmap = mViewBinding.drawingboardview.panelBitmap
                // The file path is fixed, so each commit replaces the previous signature; the old
                // file is deleted before the new bitmap is written.
                val signaturePath: String = FileUtils.getSavePath(this) + File.separator + "Signature" + ".jpg"
                File(signaturePath).delete()
                val result = BitmapUtils.saveBitmap(bitmap, signaturePath, Bitmap.CompressFormat.PNG)
                if (result) {
                    // Mode 0 returns result code 989 with the path under "Signature". Any other
                    // mode posts "id_hand_signature-" followed by the path, for example
                    // "id_hand_signature-/dir/Signature.jpg".
                    if (mode == 0) {
                        val intent = Intent()
                        intent.putExtra("Signature", signaturePath)
                        setResult(989, intent)
                    } else {
                        //EventBus
                        BusSubscriptions.instance.postEvent("id_hand_signature-" + signaturePath)
                    }
                    finish()
                } else {
                    // If the save fails, the screen stays open so the user can retry.
                    ToastUtil.instance.e("保失败，请重试")
                }

            } else {
                ToastUtil.instance.e("请先签名再提交")
            }
        }

    }


    companion object {

        /**
         * Mode 1 uses a plain startActivity, because the path comes back as an event. Any other
         * mode starts for result with request code 989.
         */
        fun start(ctx: Activity, mode: Int = 0) {
            val intent = Intent(ctx, HandSignatureActivity::class.java)
            intent.putExtra(extraKey1, mode)
            if (mode == 1) {
                ctx.startActivity(intent)
            } else {
                ctx.startActivityForResult(intent, 989)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the drawing board when the screen is destroyed.
        mViewBinding.drawingboardview.clear()
    }
}
