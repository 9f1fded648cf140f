/*
 * Screen that lets the user pick one of up to two active SIM subscriptions, opens a write channel
 * to it, reads the ICCID of an inserted card and writes server-supplied data to that card. Order
 * id and phone come from the intent in initData. Tapping commit reads the ICCID and asks the view
 * model for card data, and when cardEntityLiveData delivers, writeCardToSim writes the IMSI and
 * "+86" plus smsCode, then reports "1" or "0" through requestDataWrite. Any value on
 * messageLiveData closes the screen. The commit button is enabled when a channel opens and
 * disabled when opening fails.
 */
package com.lanrivik.ralvolix.ui.phonewhite

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.view.View
import androidx.annotation.RequiresApi
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityElvoLixBinding
import com.lanrivik.ralvolix.entity.SIMCardEntity
import com.lanrivik.ralvolix.ui.velridor.VelriDorViewModel
import logger.Logger
import org.koin.android.ext.android.inject
import simcard.SimCardManager
import app.common.KeyboardUtil
import app.common.ToastUtil

class PhoneWhiteActivity : BaseActivity<VelriDorViewModel, ActivityElvoLixBinding>() {


    /**
     * Injected through Koin rather than created by the base class.
     */
    override val viewModel: VelriDorViewModel by inject()
    override fun getLayoutResId(): Int {
        return R.layout.activity_phone_write
    }

    /**
     * orderId and phone hold the intent extras and default to empty strings when missing. iccid is
     * set only after a successful read and is reused for the write report.
     */
    var orderId = ""
    var iccid = ""
    var phone = ""
    override fun initData() {
        // Both observers are bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.messageLiveData.observe(this) {
            onMessageReceived(it)
        }
        viewModel.cardEntityLiveData.observe(this) {
            writeCardToSim(it)
        }

        orderId = intent.getStringExtra(keyObject1) ?: ""
        phone = intent.getStringExtra(keyObject2) ?: ""
    }

    /**
     * The lint check for the missing permission is suppressed, so the permission needed to read
     * active subscriptions must already be granted when this screen opens.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener {
            onCloseClick(it)
        }
        val systemService = getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // The list is null when no SIM is active
        val activeSubscriptionInfoList: List<SubscriptionInfo> =
            systemService.activeSubscriptionInfoList ?: emptyList()
        Logger.d("============" + activeSubscriptionInfoList.size)
        if (activeSubscriptionInfoList.size <= 0) {
            ToastUtil.instance.showToast("请插入/检查SIM卡")
            finish()
        }
        // With one SIM, the second slot's button and label are hidden, so onSecondSimClick, which
        // reads index 1, cannot be reached from the UI.
        if (activeSubscriptionInfoList.size < 2) {
            binding.white2.visibility = View.GONE
            binding.selectDevice2.visibility = View.GONE
        }
        binding.white1.setOnClickListener {
            onFirstSimClick(activeSubscriptionInfoList, it)
        }
        binding.white2.setOnClickListener {
            onSecondSimClick(activeSubscriptionInfoList, it)
        }
        binding.commit.setOnClickListener {
            onReadIccidClick(it)
        }
    }

    private fun onMessageReceived(message: String) {
        //写卡完成后从Activity结束
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }


    /**
     * Uses subscription index 0. On success the labels mark this slot connected and the other
     * unconnected, and commit is enabled with the normal background. On failure commit is disabled
     * and gets the alternate background.
     */
    private fun onFirstSimClick(
        activeSubscriptionInfoList: List<SubscriptionInfo>,
        v: View
    ) {
        val openWriteChannel =
            SimCardManager.getInstance().openWriteChannel(
                this,
                activeSubscriptionInfoList.get(
                    0
                ).subscriptionId
            )
        if (!openWriteChannel) {
            binding.commit.setEnabled(false)
            binding.commit.setBackgroundResource(R.drawable.bg_red1_round_10dp)
            ToastUtil.instance.showToast("创建及检测写卡通道失败，请插入/检查SIM卡，或重启设备重试")
        } else {
            binding.commit.setEnabled(true)
            binding.commit.setBackgroundResource(R.drawable.bg_red_round_10dp)
            binding.selectDevice.setText("已连接")
            binding.selectDevice2.setText("连接")
            ToastUtil.instance.showToast("连接成功")
        }
    }


    /**
     * Mirrors onFirstSimClick for index 1 with the same button and label rules, the labels
     * swapped.
     */
    private fun onSecondSimClick(
        activeSubscriptionInfoList: List<SubscriptionInfo>,
        v: View
    ) {
        val openWriteChannel =
            SimCardManager.getInstance().openWriteChannel(
                this,
                activeSubscriptionInfoList.get(
                    1
                ).subscriptionId
            )
        if (!openWriteChannel) {
            binding.commit.setEnabled(false)
            binding.commit.setBackgroundResource(R.drawable.bg_red1_round_10dp)
            ToastUtil.instance.showToast("创建及检测写卡通道失败，请插入/检查SIM卡，或重启设备重试")

        } else {
            binding.selectDevice.setText("连接")
            binding.selectDevice2.setText("已连接")
            ToastUtil.instance.showToast("连接成功")
            binding.commit.setEnabled(true)
            binding.commit.setBackgroundResource(R.drawable.bg_red_round_10dp)

        }
    }

    /**
     * Two guards come before the request: checkWhiteCardInserted must return 0, and readIccid must
     * give a non-null, non-empty string. Either failure shows a toast and returns without calling
     * the view model.
     */
    private fun onReadIccidClick(v: View) {
        val checkMode: Int =
            SimCardManager.getInstance().checkWhiteCardInserted()
        Logger.d("=============$checkMode")
        if (checkMode != 0) {
            ToastUtil.instance.showToast("请检测是否插入白卡")
            KeyboardUtil.instance.dismissLoading()
            return
        }
        val iccidString: String? = SimCardManager.getInstance().readIccid()
        if (iccidString == null || iccidString.length == 0) {
            ToastUtil.instance.showToast("请重新读取ICCID")
            return
        }
        // Stored so writeCardToSim can report against the same ICCID once the asynchronous read
        // result returns.
        iccid = iccidString
        viewModel.requestData(iccidString, orderId, phone)
    }

    private fun writeCardToSim(entity: SIMCardEntity) {
        // The loading indicator is shown only around the writeWhiteCard call, whose int result is
        // read immediately.
        KeyboardUtil.instance.showLoading(this)
        Logger.d("=====================" + entity.imsi)
        Logger.d("=====================" + "+86" + entity.smsCode)
        // For example, an smsCode of "13800000000" is written as "+8613800000000". A return of 0
        // means success and any other value means failure.
        val p = SimCardManager.getInstance().writeWhiteCard(entity.imsi, "+86" + entity.smsCode)
        KeyboardUtil.instance.dismissLoading()
        Logger.d("=====================" + p)
        // Both branches report to the server, with "0" for failure and "1" for success. The reply
        // then reaches onMessageReceived and finishes the activity.
        if (p != 0) {
            //操作失败
            viewModel.requestDataWrite(iccid, entity.imsi, orderId, "0", phone)
            ToastUtil.instance.showToast("写卡失败")
        } else {
            viewModel.requestDataWrite(iccid, entity.imsi, orderId, "1", phone)
            ToastUtil.instance.showToast("写卡成功")
        }
    }

    companion object {
        /**
         * Packs orderId and phone under the same keys that initData reads back.
         */
        fun start(ctx: Context, orderId: String, phone: String) {
            val intent = Intent(ctx, PhoneWhiteActivity::class.java)
            intent.putExtra(keyObject1, orderId)
            intent.putExtra(keyObject2, phone)
            ctx.startActivity(intent)
        }
    }
}
