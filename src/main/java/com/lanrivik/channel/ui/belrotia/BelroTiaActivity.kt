/*
 * Shows a paged, searchable list of number-tracking records and lets the user recycle a number
 * after confirming in a dialog. The search box, pull-to-refresh and load-more all go through
 * loadData, which asks the view model for one page. Results come back through trackingResult,
 * where the page counter decides how the adapter merges rows and whether the empty view shows.
 * Tapping a row stores its card number and status, and confirming the dialog sends those to the
 * recycle request, whose message then triggers a reload from page 1.
 */
package com.lanrivik.channel.ui.belrotia

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityBelroTiaBinding
import com.lanrivik.channel.entity.NumberTracking
import com.lanrivik.channel.ui.belrotia.adapter.BelroTiaAdapter
import com.lanrivik.net.model.NetResult
import dialog.MessageDialog
import org.koin.android.ext.android.inject

class BelroTiaActivity : BaseActivity<BelroTiaViewModel, ActivityBelroTiaBinding>() {
    private val trackViewModel: BelroTiaViewModel by inject()
    private var adapter: BelroTiaAdapter? = null
    private var dialog: MessageDialog? = null
    /**
     * Page number of the last request. Load-more raises it before requesting, and an error on a
     * later page lowers it again.
     */
    private var page = 1
    /**
     * Card number and status of the row last tapped, kept for the recycle request. The list query
     * reads the search box, not these fields.
     */
    private var keyword = ""
    private var statusFilter = "0"


    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, BelroTiaActivity::class.java))
        }
    }

    override val viewModel: BelroTiaViewModel get() = trackViewModel

    override fun getLayoutResId3(): Int {
        return R.layout.activity_phone_track
    }

    /**
     * Sends the current search text and page, so every caller sets page before calling this.
     */
    private fun loadData() {
        trackViewModel.requestNumberTrackingList(
            binding.select.text.toString(),
            page.toString()
        )
    }

    override fun initViews() {
        applyFitsWhiteBar()
        dialog = MessageDialog(this, { _, _ ->
            KeyboardUtil.hideKeyboard(this)
            // Uses the card number and status saved by the row click, which always runs before the
            // dialog is shown.
            trackViewModel.requestNumberRecyclingList(keyword, statusFilter)
        })

        binding.back.setOnClickListener { view: View? ->
            finish()
        }

        adapter = BelroTiaAdapter(this) {
            keyword = it.simCardNo
            statusFilter = it.status
            dialog?.show("确定要回收此号码？")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.query.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            page = 1
            loadData()
        }

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            // Clearing the search box makes the refresh load the unfiltered list.
            binding.select.setText("")
            loadData()
        }
        //上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }

        binding.select.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtil.hideKeyboard(this)
                page = 1
                loadData()
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }
    }

    override fun initData() {
        trackViewModel.message.observe(this) {
            ToastUtil.show(it)
            // After a recycle message the list is reloaded from the first page so it reflects the
            // change.
            page = 1
            loadData()
        }
        trackViewModel.trackingResult.observe(this) { result: NetResult<List<NumberTracking>> ->
            if (result is NetResult.Success) {
                adapter?.refreshData(result.data, page)
                // The empty view shows only when page 1 has no rows. For example, if page 3
                // returns 0 items, the empty view stays hidden and the rows already loaded remain.
                if (result.data.size > 0 || page > 1) {
                    binding.empty.visibility = View.GONE
                } else {
                    binding.empty.visibility = View.VISIBLE
                }
            } else if (result is NetResult.Error) {
                if (page > 1) {
                    // Undoing the increment makes the next load-more retry the page that failed.
                    page--
                    binding.empty.visibility = View.GONE
                } else {
                    binding.empty.visibility = View.VISIBLE
                }
                ToastUtil.show(result.exception.respDesc)
            }
            // Both spinners are stopped whichever gesture started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        KeyboardUtil.hideKeyboard(this)
        loadData()

    }


}
