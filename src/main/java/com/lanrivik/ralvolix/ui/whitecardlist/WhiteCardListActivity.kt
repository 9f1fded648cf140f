/*
 * Shows a paged list of card entries filtered by a status, with each page loaded through
 * WhiteCardViewModel and delivered back through its LiveData to handleResult. The page and state
 * fields are shared by resume, pull-to-refresh, load-more and the status popup, and each of them
 * sets page before calling requestData. handleResult then uses that same page value to decide
 * whether to show the empty view or roll the page back. Tapping an entry stores it in selectEntity
 * and opens SelectWhiteDialog. Choice 0 leads to the phone screen once READ_PHONE_STATE is
 * granted, and any other choice leads to the Bluetooth list once the adapter is enabled and has at
 * least one bonded device.
 */
package com.lanrivik.ralvolix.ui.whitecardlist

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWhiteCardListBinding
import com.lanrivik.ralvolix.dialog.selectwhite.SelectWhiteDialog
import com.lanrivik.ralvolix.entity.WhiteCardListEntity
import com.lanrivik.ralvolix.ui.phonewhite.PhoneWhiteActivity
import com.lanrivik.ralvolix.ui.whitecardbluetoothlist.WhiteCardBluetoothListActivity
import com.lanrivik.ralvolix.ui.whitecardlist.adapter.WhiteCardListAdapter
import com.lanrivik.ralvolix.ui.whitecardlist.adapter.WhiteCardPopAdapter
import com.lanrivik.ralvolix.ui.whitecardpay.WhiteCardPayActivity
import com.lanrivik.partnermy.databinding.PopupWindowCardBinding
import app.common.ToastUtil
import app.common.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshLayout as j_2
import org.koin.android.ext.android.inject
import q7.MessageDialog

/**
 * 白卡写卡列表页面
 */
class WhiteCardListActivity : BaseActivity<WhiteCardViewModel, ActivityWhiteCardListBinding>() {

    private var cardAdapter: WhiteCardListAdapter? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Snapshot of bonded devices. It is re-read in onResume, so pairing done in system Bluetooth
     * settings is seen when the user comes back.
     */
    private var pairedDevices: Set<BluetoothDevice>? = null

    private var tipDialog: MessageDialog? = null
    private var popupWindow: PopupWindow? = null
    private var popAdapter: WhiteCardPopAdapter? = null
    private var selectWhiteDialog: SelectWhiteDialog? = null
    /**
     * Entry last tapped in the list. The dialog callback reads its orderId and serialNumber when
     * navigating.
     */
    private var selectEntity: WhiteCardListEntity? = null

    companion object{
        /**
         * 启动当前Activity
         */
        fun navigationTo(ctx: Context){
            val intent = Intent(ctx,WhiteCardListActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override val viewModel: WhiteCardViewModel by inject()

    override fun getLayoutResId() = R.layout.activity_white_card_list

    /**
     * Status filter sent with every request. It stays empty for the first popup tab; otherwise the
     * popup index sets it.
     */
    private var state = ""

    /**
     * 1-based number of the page last requested. handleResult reads it to choose the empty view
     * and to roll back after a failed load-more.
     */
    private var page = 1

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1 with the current filter, so the list is fresh after
        // returning from another screen.
        page = 1
        pairedDevices = bluetoothAdapter?.bondedDevices
        viewModel.requestData(state,page.toString())
    }

    override fun initData() {
        // The adapter is null on a device without Bluetooth. In that case a non-zero dialog choice
        // does nothing.
        bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        pairedDevices = bluetoothAdapter?.bondedDevices
        viewModel.results.observe(this) { handleResult(it) }
    }

    /**
     * Activity.requestPermissions, used in the dialog callback, needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        applyFitsWhiteBar()
        selectWhiteDialog = SelectWhiteDialog {
            // Choice 0 takes the phone path; any other value takes the Bluetooth path.
            if (it == 0) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The dialog stays open here, so the user picks the option again after
                    // granting the permission.
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 1)
                } else {
                    if (selectEntity != null) {
                        PhoneWhiteActivity.start(this,selectEntity!!.orderId,selectEntity!!.serialNumber)
                    }
                    // The dialog is dismissed only on this navigation path. The permission and
                    // Bluetooth-enabling paths leave it showing.
                    selectWhiteDialog?.dismiss()
                }
            } else if (bluetoothAdapter != null) {
                if (!bluetoothAdapter!!.isEnabled) {
                    val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    // Asks the system to turn Bluetooth on. On return, onResume re-reads the
                    // bonded devices.
                    startActivityForResult(enableIntent, 1)
                } else {
                    if (pairedDevices != null && pairedDevices!!.isNotEmpty()) {
                        if (selectEntity != null) {
                            WhiteCardBluetoothListActivity.start(
                                this,
                                selectEntity!!.orderId,
                                selectEntity!!.serialNumber
                            )
                        }
                        selectWhiteDialog?.dismiss()
                    } else {
                        tipDialog?.showMessage("请连接蓝牙并配对")
                    }
                }
            }

        }
        binding.back.setOnClickListener(this::onBackClick)
        // The confirm action opens system Bluetooth settings so the user can pair a device.
        tipDialog = MessageDialog(this, { _, _ ->
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        })
        cardAdapter = WhiteCardListAdapter(this) {
            selectEntity = it
            selectWhiteDialog?.show(supportFragmentManager,"selectWhite")
        }
        binding.recyclerView.adapter = cardAdapter
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.commitButton.setOnClickListener(this::onPayClick)

        //先初始化弹窗
        val popBinding = PopupWindowCardBinding.inflate(LayoutInflater.from(this@WhiteCardListActivity))
        popBinding.title.text = "选择写卡状态"
        popupWindow = PopupWindow(
            popBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popBinding.popBackground.setOnClickListener(this::onPopupCloseClick)

        // Maps the tab index s to a status: 0 gives "", 1 gives "1003", and any other index gives
        // "1006". For example, tapping the third tab (s = 2) requests status "1006" with page "1".
        popAdapter = WhiteCardPopAdapter(this) { bean, s ->
            when(s){
                0 -> this.state = ""
                1 -> this.state = "1003"
                else -> this.state = "1006"
            }
            binding.selectStateText.text = bean
            // Marks the chosen tab, then redraws the whole grid so the old highlight is cleared.
            popAdapter?.selectedIndex = s
            popAdapter?.notifyDataSetChanged()
            page = 1
            viewModel.requestData(this.state,page.toString())
            popupWindow?.dismiss()
        }
        popBinding.popRecyclerView.addItemDecoration(GridItemDecoration(0, Color.parseColor("#ffffff")))
        popBinding.popRecyclerView.layoutManager =
            GridLayoutManager(this, 3)
        popBinding.popRecyclerView.adapter = popAdapter
        popAdapter?.loadTabs()
        binding.selectStateText.setOnClickListener(this::onStatusClick)
    }



    private fun handleResult(result: NetResult<List<WhiteCardListEntity>>) {
        when (result) {
            is NetResult.Success -> {
                cardAdapter?.refreshData(result.data,page)
                // The empty view appears only when the first page is empty. An empty later page
                // keeps the rows already shown.
                if (result.data.size <= 0 && page <= 1) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }
            }
            is NetResult.Error -> {
                // A failed load-more keeps the current list and steps page back. A failed first
                // page shows the empty view instead.
                if (page > 1) {
                    binding.emptyView.visibility = View.GONE
                    page--
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }
                ToastUtil.showToast(result.exception.respDesc)
            }
        }
        // Both finish calls run after every result, because the handler cannot tell whether
        // refresh or load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun onLoadMore(it: j_2) {
        // page is increased before the request; it is set back when the request fails, so the
        // next load-more asks for the same page again.
        page++
        viewModel.requestData(state,page.toString())
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current status.
     */
    private fun onRefresh(it: j_2) {
        page = 1
        viewModel.requestData(state,page.toString())
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPayClick(view: View){
        WhiteCardPayActivity.start(this)
    }

    private fun onPopupCloseClick(view: View){
        if (popupWindow?.isShowing == true){
            popupWindow?.dismiss()
        }
    }

    private fun onStatusClick(view: View){
        // Drops the popup 5dp below the status text.
        popupWindow?.showAsDropDown(binding.selectStateText,0,dpToPx(5))
    }
}
