/*
 * Lets the user pick an accept-date range and enter a serial number, then shows the matching
 * history records in a paged list with pull-to-refresh and load-more. initViews sets both dates to
 * today and wires the controls, and initData observes the view model's results. Every request
 * reads the shared fields startDate, endDate, serialNumber and pageNumber. The result observer
 * passes pageNumber to the adapter, which uses it to choose between replacing and appending rows.
 */
package com.lanmetec.agent.ui.history

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityHistoryBinding
import org.koin.android.ext.android.inject
import app.common.KeyboardUtil
import utils.StringUtils
import app.common.ToastUtil
import utils.formatDate
import utils.isValidInput
import java.util.Date

/**
 * 历史记录页
 */
class HistoryActivity : BaseActivity<HistoryViewModel, ActivityHistoryBinding>() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, HistoryActivity::class.java))
        }
    }

    override val viewModel by inject<HistoryViewModel>()

    private var adapter: HistoryAdapter? = null

    private var startDate = ""
    private var endDate = ""
    /**
     * Start date in milliseconds, used only to reject an earlier end date; until a start date is
     * picked it holds the time this activity was created.
     */
    private var startTime = System.currentTimeMillis()
    private var serialNumber = ""
    /**
     * One-based page last requested; the observer reads it when the response arrives.
     */
    private var pageNumber = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_history
    }

    override fun initData() {
        // 处理历史记录查询结果
        viewModel.resultLiveData.observe(this) {
            if (it is NetResult.Success) {
                adapter?.updateData(it.data.rows, pageNumber)
                // The empty view appears only when the first page has no rows, so an empty later
                // page keeps the rows already loaded on screen.
                if (it.data.rows.size <= 0 && pageNumber <= 1) {
                    dataBinding.emptyView.visibility = View.VISIBLE
                } else {
                    dataBinding.emptyView.visibility = View.GONE
                }
            } else if (it is NetResult.Error) {
                ToastUtil.show(it.exception.respDesc)
                // A failed later page is rolled back, so the next load-more asks for the same page
                // again: if the load of page 3 fails, pageNumber returns to 2 and the next
                // load-more requests 3.
                if (pageNumber > 1) {
                    dataBinding.emptyView.visibility = View.GONE
                    pageNumber--
                } else {
                    dataBinding.emptyView.visibility = View.VISIBLE
                }
            }

            // Both the refresh and load-more indicators are closed on every result, because the
            // result does not record which gesture triggered it.
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()

        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        val currentDate = formatDate(System.currentTimeMillis())
        dataBinding.startTimeText.text = currentDate
        dataBinding.endTimeText.text = currentDate
        startDate = formatDate(System.currentTimeMillis())
        endDate = formatDate(System.currentTimeMillis())

        adapter = HistoryAdapter(this)
        dataBinding.recyclerView.adapter = adapter

        dataBinding.startTimeText.setOnClickListener {
            StringUtils.showDatePicker(
                this,
                { startDate: Date ->
                    startTime = startDate.time
                    this.startDate = formatDate(startDate.time)
                    dataBinding.startTimeText.text = this.startDate
                },
            )
        }

        dataBinding.endTimeText.setOnClickListener {
            StringUtils.showDatePicker(
                this,
                { endDate: Date ->
                    if (endDate.time >= startTime) {
                        this.endDate = formatDate(endDate.time)
                        dataBinding.endTimeText.text = this.endDate
                    } else {
                        ToastUtil.show("结束时间必须大于开始时间")
                    }
                },
            )
        }

        dataBinding.backButton.setOnClickListener {
            finish()
        }

        dataBinding.queryButton.setOnClickListener {
            serialNumber = dataBinding.phoneEdit.text.toString()
            if (isValidInput(serialNumber)) {
                KeyboardUtil.hideKeyboard(this)
                // Resetting to page 1 makes the adapter clear the old rows instead of appending to
                // them.
                pageNumber = 1
                viewModel.requestQueryHistory(serialNumber, startDate, endDate, pageNumber.toString())
            }
        }

        dataBinding.phoneEdit.setOnEditorActionListener { v, actionId, event ->
            serialNumber = dataBinding.phoneEdit.text.toString()
            if (isValidInput(serialNumber)) {
                KeyboardUtil.hideKeyboard(this)
                pageNumber = 1
                viewModel.requestQueryHistory(serialNumber, startDate, endDate, pageNumber.toString())
            }
            // Returning false leaves the editor action unconsumed, so the default keyboard
            // handling still runs.
            false
        }

        dataBinding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            viewModel.requestQueryHistory(serialNumber, startDate, endDate, pageNumber.toString())
        }

        dataBinding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the observer sees the page that was
            // just asked for.
            pageNumber++
            viewModel.requestQueryHistory(serialNumber, startDate, endDate, pageNumber.toString())
        }
    }
}
