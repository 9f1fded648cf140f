/*
 * Shows a paged, searchable list of records for the id passed in the start intent, and lets the
 * user change a record's pay status after confirming in a dialog. Pull-to-refresh, the query
 * button and the keyboard enter/send action reload from page 1, while load-more asks for the next
 * page. All of them go through loadData, and PelviRioViewModel answers through two LiveData
 * streams observed in initData. The shared pageNum decides whether the adapter replaces or appends
 * rows and when the empty view shows, so every request must set it before calling loadData.
 */
package com.lanrivik.channel.ui.pelvirio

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
import com.lanrivik.channel.databinding.ActivityPelviRioBinding
import com.lanrivik.channel.entity.QueryBySalesClerkrEntity
import com.lanrivik.channel.ui.pelvirio.adapter.PelviRioAdapter
import com.lanrivik.channel.ui.storetrackdetail.PelviRioDetailActivity
import com.lanrivik.net.model.NetResult
import dialog.MessageDialog
import org.koin.android.ext.android.inject

class PelviRioActivity : BaseActivity<PelviRioViewModel, ActivityPelviRioBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_store_track
    }

    companion object {
        const val intentKey = "Object1"
        /**
         * Callers must pass a non-empty id; initViews closes the screen when the extra is absent
         * or empty.
         */
        fun start(ctx: Context, id: String) {
            val intent = Intent(ctx, PelviRioActivity::class.java).apply {
                putExtra(intentKey, id)
            }
            ctx.startActivity(intent)
        }
    }

    private var adapter: PelviRioAdapter? = null

    /**
     * This is a 1-based page counter. It is set before each request and read again when the result
     * arrives, so it always describes the page last requested.
     */
    private var pageNum: Int = 1

    /**
     * Holds the row most recently chosen through the adapter's change callback. The dialog's
     * confirm action reads its batchId and isPay, so it must be set before the dialog is shown.
     */
    private var queryParams: QueryBySalesClerkrEntity = QueryBySalesClerkrEntity()

    private var salesClerkrId: String = ""

    private var confirmDialog: MessageDialog? = null

    override val viewModel: PelviRioViewModel by inject()

    override fun initViews() {
        applyFitsWhiteBar()
        salesClerkrId = intent.getStringExtra(intentKey) ?: ""
        // A missing extra becomes "", so the absent and empty cases both finish the activity with
        // a failure toast.
        if (salesClerkrId.isEmpty()) {
            finish()
            ToastUtil.show("获取数据失败")
        }
        binding.back.setOnClickListener {
            finish()
        }
        // On confirmation, changes the pay status of the batch chosen in the list
        confirmDialog = MessageDialog(this@PelviRioActivity, { _, _ ->
            KeyboardUtil.hideKeyboard(this@PelviRioActivity)
            // The pay flag is sent in its string form, as stored on the chosen row.
            viewModel.requestChangePayStatus(queryParams.batchId, queryParams.isPay.toString())
        })
        // The first lambda opens the detail screen for a row. The trailing lambda records the row
        // and asks for confirmation before any change is sent.
        adapter = PelviRioAdapter(this, { entity ->
            PelviRioDetailActivity.start(this, entity.batchId)
        }) { it ->
            queryParams = it
            confirmDialog?.show("确定要变更吗？")
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this@PelviRioActivity)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageNum = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageNum++
            loadData()
        }
        binding.query.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@PelviRioActivity)
            pageNum = 1
            loadData()
        }
        binding.select.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtil.hideKeyboard(this@PelviRioActivity)
                pageNum = 1
                loadData()
            }
            // Returning false leaves the editor action unconsumed, so the field's default handling
            // still runs.
            false
        }
    }

    private fun loadData() {
        viewModel.requestQueryBySalesClerkr(
            salesClerkrId,
            binding.select.text.toString(),
            pageNum.toString()
        )
    }

    override fun initData() {
        viewModel.result.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    adapter?.updateList(it.data, pageNum)
                    // The empty view shows only for an empty first page. An empty later page keeps
                    // it hidden, so rows already loaded are not covered.
                    if (it.data.size <= 0 && pageNum <= 1) {
                        binding.empty.visibility = View.VISIBLE
                    } else {
                        binding.empty.visibility = View.GONE
                    }
                }
                is NetResult.Error -> {
                    // A failed later page undoes the increment. For example, if loading page 3
                    // fails, pageNum drops back to 2 and the next load-more asks for 3 again.
                    if (pageNum > 1) {
                        binding.empty.visibility = View.GONE
                        pageNum--
                    } else {
                        binding.empty.visibility = View.VISIBLE
                    }
                    ToastUtil.show(it.exception.respDesc)
                }
            }
            // Both finish calls run on every result, because the observer does not know whether
            // refresh or load-more started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // A successful pay-status change reloads the list from the first page, so the whole list
        // is refreshed rather than the current page being appended again.
        viewModel.message.observe(this) {
            ToastUtil.show(it)
            pageNum = 1
            loadData()
        }
        KeyboardUtil.hideKeyboard(this@PelviRioActivity)
        // This is the first load, with pageNum still at 1.
        loadData()
    }
}
