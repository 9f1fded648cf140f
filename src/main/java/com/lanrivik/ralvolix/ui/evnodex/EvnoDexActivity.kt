/*
 * Shows a paged list of the current user's orders, narrowed by one of three mutually exclusive
 * filters: typed search text, a month from a date picker, or a status from a popup grid. Each
 * filter change resets page to 1, clears the other filters and calls loadOrders. loadOrders sends
 * the user id, input text, status, month and page to the view model. Results come back through
 * resultLiveData to onOrdersResult, which sets the filter labels, passes rows and page to the list
 * adapter, toggles the empty view and ends the refresh and load-more animations.
 */
package com.lanrivik.ralvolix.ui.evnodex

import account.UserManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import common.StringUtils
import app.common.ToastUtil
import common.formatYearMonth
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityEvnoDexBinding
import com.lanrivik.ralvolix.databinding.PopupWindowEvnoDexBinding
import com.lanrivik.ralvolix.entity.EvnoDexEntity
import com.lanrivik.ralvolix.ui.evnodex.adapter.EvnoDexListAdapter
import com.lanrivik.ralvolix.ui.evnodex.adapter.EvnoDexPopAdapter
import org.koin.android.ext.android.inject
import com.scwang.smart.refresh.layout.api.RefreshLayout

class EvnoDexActivity : BaseActivity<EvnoDexViewModel, ActivityEvnoDexBinding>() {

    private var popupWindow: PopupWindow? = null
    private var popAdapter: EvnoDexPopAdapter? = null
    private var listAdapter: EvnoDexListAdapter? = null

    /**
     * An empty value means no month filter; otherwise it holds the formatYearMonth text of the
     * picked date.
     */
    private var orderTime = ""
    /**
     * One-based page number, sent to the view model as a string.
     */
    private var page = 1
    /**
     * An empty value means all statuses; otherwise it holds the chosen status code as text.
     */
    private var orderStatus = ""
    /**
     * Popup position of the chosen status, passed to populateFilters when the popup opens; it
     * starts at -1 and is set to 0 when search or the month filter clears the status.
     */
    private var selectedIndex = -1
    /**
     * Name of the chosen status, copied onto the status label after a successful load.
     */
    private var statusText = ""

    override fun initViews() {
        with(mViewBinding) {

            applyFitsWhiteBar()

            backButton.setOnClickListener { onBackClicked(it) }

            listAdapter = EvnoDexListAdapter(this@EvnoDexActivity)
            recyclerView.adapter = listAdapter
            recyclerView.layoutManager = LinearLayoutManager(this@EvnoDexActivity)
            refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
            refreshLayout.setOnRefreshListener { onRefresh(it) }

            selectOrderInput.setOnEditorActionListener { v, actionId, event ->
                onSearchAction(v as TextView, actionId, event)
            }

            mViewBinding.orderTimeText.setOnClickListener { onFilterClicked(it) }

            var popupBinding = PopupWindowEvnoDexBinding.inflate(LayoutInflater.from(this@EvnoDexActivity))
            // The popup spans the full width and is as tall as its content.
            popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            // A background drawable is set so that, with outside touches enabled, tapping outside
            // the popup dismisses it.
            popupWindow?.setBackgroundDrawable(BitmapDrawable())
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isFocusable = true

            popupBinding.background.setOnClickListener { onPopupDismissClicked(it) }
            popAdapter = EvnoDexPopAdapter(this@EvnoDexActivity, { name, status, pos ->
                this@EvnoDexActivity.orderStatus = if (status == -1) "" else status.toString()
                statusText = name
                // Clearing the search text and month leaves the status as the only active filter.
                selectOrderInput.setText("")
                orderTime = ""
                page = 1
                selectedIndex = pos
                popupWindow?.dismiss()
                KeyboardUtil.hideKeyboard(this@EvnoDexActivity)
                loadOrders()
            })
            popupBinding.recyclerView.addItemDecoration(
                GridItemDecoration(
                    0,
                    Color.parseColor("#ffffff")
                )
            )
            popupBinding.recyclerView.layoutManager = GridLayoutManager(this@EvnoDexActivity, 3)
            popupBinding.recyclerView.adapter = popAdapter
            popAdapter?.populateFilters(selectedIndex)

            orderStateText.setOnClickListener { onPopupOpenClicked(it) }

            KeyboardUtil.hideKeyboard(this@EvnoDexActivity)
            loadOrders()
        }
    }

    override fun initData() {

        with(viewModel) {
            resultLiveData.observe(this@EvnoDexActivity) { onOrdersResult(it) }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_radio_order

    override val viewModel: EvnoDexViewModel by inject()

    private fun onBackClicked(it: View) {
        finish()
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Fires on the IME send action or an Enter key event; event is null when only an IME
        // action arrives.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            page = 1
            orderTime = ""
            orderStatus = ""
            // Resets the status choice along with status and month, so the typed text becomes the
            // only filter.
            selectedIndex = 0
            KeyboardUtil.hideKeyboard(this@EvnoDexActivity)
            loadOrders()
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    private fun onFilterClicked(it: View) {
        hideKeyboard()
        StringUtils.showDatePicker(this) {
            orderTime = it.time.formatYearMonth()
            mViewBinding.selectOrderInput.setText("")
            page = 1
            selectedIndex = 0
            orderStatus = ""
            statusText = ""
            KeyboardUtil.hideKeyboard(this@EvnoDexActivity)
            loadOrders()
        }
    }

    private fun onPopupDismissClicked(it: View) {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    private fun onPopupOpenClicked(it: View) {
        hideKeyboard()
        // The popup grid's selection is refreshed from selectedIndex before the popup drops down
        // below the status label.
        popAdapter?.populateFilters(selectedIndex)
        popupWindow?.showAsDropDown(mViewBinding.orderStateText)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        val v = this@EvnoDexActivity.window.peekDecorView()
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun loadOrders() {
        // With no logged-in user, an empty user id is sent.
        val userId = UserManager.currentUser()?.id?:""
        viewModel.requestEvnoDexList(
            userId,
            mViewBinding.selectOrderInput.text.toString(),
            orderStatus, orderTime,
            page.toString())
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page is advanced before the request; a failed load-more steps it back, so the
        // next attempt retries that page.
        page++
        loadOrders()
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadOrders()
    }

    private fun onOrdersResult(it: NetResult<List<EvnoDexEntity>>) {
        KeyboardUtil.dismissLoading()
        when (it) {
            is NetResult.Success -> {
                // An empty status shows the default label; otherwise statusText is shown if set,
                // else the label keeps its text.
                if (orderStatus == "") {
                    mViewBinding.orderStateText.setText("订单状态")
                } else if (statusText.length > 0) {
                    mViewBinding.orderStateText.setText(statusText)
                }
                if (orderTime == "") {
                    mViewBinding.orderTimeText.setText("订单时间")
                } else {
                    mViewBinding.orderTimeText.setText(orderTime)
                }
                // The adapter receives the page number together with the rows.
                listAdapter?.updateData(it.data, page)
                // The empty view shows only when page 1 returns no rows; an empty page 2 keeps the
                // rows already listed visible.
                if (it.data.size <= 0 && page <= 1) {
                    mViewBinding.emptyView.visibility = View.VISIBLE
                } else {
                    mViewBinding.emptyView.visibility = View.GONE
                }
            }
            is NetResult.Error ->{
                ToastUtil.show(it.exception.respDesc)
                // A failed load-more rolls the page back, so page 3 becomes 2 and the list stays
                // visible; a failed first page shows the empty view.
                if (page > 1) {
                    mViewBinding.emptyView.visibility = View.GONE
                    page--
                } else {
                    mViewBinding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        // Both animations are ended whichever gesture started the load.
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, EvnoDexActivity::class.java))
        }
    }

}
