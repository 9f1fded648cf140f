/*
 * Lets the user scan a code, puts it into the input field and requests the distribution list
 * through the scan-distribution view model, toasting any message it posts.
 */
package com.lanrivik.channel.ui.scanwarehousing

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityScanWarehousingBinding
import com.lanrivik.channel.ui.scandistribution.ScanDistributionViewModel
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class ScanWarehousingActivity : BaseActivity<ScanDistributionViewModel,ActivityScanWarehousingBinding>() {

    override val viewModel: ScanDistributionViewModel by inject()

    override fun initViews() {
        applyFitsWhiteBar()
        binding.backButton.setOnClickListener { finish() }
        binding.selectIcmImage.setOnClickListener {
            //调用扫描
            ScanLauncher.startScan(this) {
                // The field is filled before submitting because submitCode reads the query from
                // its text.
                binding.scanInputEdit.setText(it)
                KeyboardUtil.hideKeyboard(this)
                submitCode()
            }
        }
    }

    private fun submitCode(){
        KeyboardUtil.hideKeyboard(this)
        // Only the second argument varies; an empty field still sends a request with an empty
        // string.
        viewModel.requestDistributionList(
            "",
            binding.scanInputEdit.text.toString(),
            "0","")
    }

    override fun initData() {
        // Toasts each message the view model posts while this activity is started.
        viewModel.messageLiveData.observe(this,{
            ToastUtil.show(it)
        })
    }


    override fun getLayoutResId3(): Int =
        R.layout.activity_scan_warehousing



}
