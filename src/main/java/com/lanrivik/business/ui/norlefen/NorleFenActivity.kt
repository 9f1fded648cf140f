/*
 * Shows a paged list of records filtered by the search box text and reloads it on search,
 * pull-to-refresh, load-more, retry or a scan. The shared `page` field links the steps. Each
 * trigger sets it before `loadPage`, which sends it with the search text to the view model.
 * `handleListResult` reads it again when the answer arrives, to pass to the adapter and to choose
 * the empty-view state. A scan asks for an entity whose phone is written into the search box, and
 * that starts a fresh first-page load.
 */
package com.lanrivik.business.ui.norlefen

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ActivityNorleFenBinding
import com.lanrivik.business.entity.NorleFenEntity
import com.lanrivik.business.entity.BackToInfoEntity
import com.lanrivik.business.ui.norlefen.adapter.NorleFenAdapter
import com.lanrivik.net.model.NetResult
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import org.koin.android.ext.android.inject

/**
 * 归还文件
 */
class NorleFenActivity : BaseActivity<NorleFenViewModel, ActivityNorleFenBinding>() {

    companion object {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, NorleFenActivity::class.java))
        }

    }

    override val viewModel: NorleFenViewModel by inject()
    private var adapter: NorleFenAdapter? = null
    /**
     * Page number starting at 1. It is set before every `loadPage` call and read again when that
     * request's result is delivered.
     */
    private var page = 1

    override fun getLayoutResId(): Int =
        R.layout.activity_back_to_file

    override fun initData() {

        // Observers are registered before the first `loadPage`, so the first result is not missed.
        viewModel.result.observe(this) {
            handleListResult(it)
        }
        viewModel.entity.observe(this) {
            handleEntity(it)
        }

        page = 1
        loadPage()
    }

    override fun initViews() {

        applyFitsWhiteBar()

        binding.btnBack.setOnClickListener {finish() }
        adapter = NorleFenAdapter(this)
        binding.recyclerView.adapter = adapter

        // 输入框查询
        binding.etSearch.setOnEditorActionListener(this::onEditorAction)
        // 扫码
        binding.btnScan.setOnClickListener { onScanQrcodeClick() }
        // 刷新数据
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        // 数据异常
        binding.emptyView.setOnClickListener(this::onRetryClick)
    }

    /**
     * 展示数据
     */
    private fun handleListResult(result: NetResult<BackToInfoEntity>) {

        if (result is NetResult.Success) {
            adapter?.refreshData(result.data.rows, page)
            // The empty view shows only when the first page has no rows. An empty later page keeps
            // the list already shown.
            if (result.data.rows.size <= 0 && page <= 1) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
        } else if (result is NetResult.Error) {
            ToastUtil.showToast(result.exception.respDesc)
            // On a failed load-more the page is stepped back, so the next load-more asks for the
            // same page again. For example, a failure on page 3 leaves `page` at 2.
            if (page > 1) {
                page -= 1
                binding.emptyView.visibility = View.GONE
            } else
                binding.emptyView.visibility = View.VISIBLE
        }
        // Both indicators are finished after every result, because the code does not track whether
        // a refresh or a load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * 展示扫码
     */
    private fun handleEntity(entity: NorleFenEntity) {

        binding.etSearch.setText(entity.phone)
        // Puts the cursor after the filled-in phone text.
        binding.etSearch.setSelection(entity.phone.length)
        page = 1
        loadPage()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {

        page = 1
        loadPage()
        // Returning false leaves the editor's default action handling in place.
        return false
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {

        page = 1
        // Clearing the search box makes the refreshed first page unfiltered, because `loadPage`
        // reads the box text.
        binding.etSearch.setText("")
        loadPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {

        page += 1
        loadPage()
    }

    /**
     * 数据异常重试点击
     */
    private fun onRetryClick(view: View) {

        page = 1
        KeyboardUtil.showLoading(this)
        loadPage()
    }

    private fun loadPage() {

        // The search box text is sent as the serial number filter, and it may be empty.
        val serialNumber = binding.etSearch.text.toString()
        KeyboardUtil.showLoading(this)
        viewModel.requestInfo(serialNumber, page.toString())
    }

    private fun onScanQrcodeClick() {

        // The scanned value goes to `requestNorleFen`. The list reloads only later, when a
        // successful lookup posts an entity to `handleEntity`.
        ScanLauncher.startScan(this) {
            KeyboardUtil.showLoading(this)
            viewModel.requestNorleFen(it)
        }
    }
}
