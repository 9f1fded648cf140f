/*
 * Shows the paged detail records for one batch id passed in the start intent, loading them through
 * the view model and feeding each result into the list adapter. Pull-to-refresh resets to page 1
 * and load-more advances the page, and both send the same request. Every reply lands in
 * handleResult through the observer set in initData. pageIndex is shared between the listeners and
 * handleResult, so each reply is read against the page last requested.
 */
package com.lanrivik.channel.ui.storetrackdetail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityPelviRioDetailBinding
import com.lanrivik.channel.entity.PelviRioDetailEntity
import com.lanrivik.channel.ui.storetrackdetail.adapter.PelviRioDetailAdapter
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject

class PelviRioDetailActivity : BaseActivity<PelviRioDetailViewModel, ActivityPelviRioDetailBinding>() {

    private val detailViewModel by inject<PelviRioDetailViewModel>()

    private var adapter: PelviRioDetailAdapter? = null

    private var pageIndex: Int = 1

    private var batchId: String = ""

    companion object {
        fun getKey() = "Object1"
        /**
         * Puts the id under getKey's name, which initViews reads back as batchId.
         */
        fun start(ctx: Context, id: String) {
            val intent = Intent(ctx, PelviRioDetailActivity::class.java)
            intent.putExtra(getKey(), id)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutResId3(): Int = R.layout.activity_store_track_detail

    private fun handleResult(result: NetResult<List<PelviRioDetailEntity>>) {
        when (result) {
            is NetResult.Success<List<PelviRioDetailEntity>> -> {
                adapter?.updateList(result.data, pageIndex)
                // The empty view shows only when page 1 or lower returns no rows; an empty later
                // page keeps the existing rows visible.
                if (result.data.size <= 0 && pageIndex <= 1) {
                    binding.empty.visibility = View.VISIBLE
                } else {
                    binding.empty.visibility = View.GONE
                }
            }
            is NetResult.Error -> {
                // A failed later page hides the empty view because earlier rows are still shown; a
                // failed first page shows it.
                if (pageIndex > 1) {
                    binding.empty.visibility = View.GONE
                    pageIndex -= 1
                } else {
                    binding.empty.visibility = View.VISIBLE
                }
                ToastUtil.show(result.exception.respDesc)
            }
        }
        // Both indicators are stopped on every reply, success or error, since either gesture may
        // have started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun initData() {
        detailViewModel.result.observe(this) {
            handleResult(it)
        }
        KeyboardUtil.hideKeyboard(this)
        detailViewModel.requestQueryByBatchId(batchId, pageIndex.toString())
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // A missing extra becomes an empty string, which finishes the activity with a toast.
        batchId = intent.getStringExtra(getKey()) ?: ""
        if (batchId.isEmpty()) {
            finish()
            ToastUtil.show("获取数据失败")
        }
        binding.back.setOnClickListener { onBackClick(it) }
        adapter = PelviRioDetailAdapter(this) {
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Refresh goes back to page 1 so updateList replaces rather than appends.
            pageIndex = 1
            loadData()
        }
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; on error it is rolled back, so the next
            // load-more asks for the failed page again.
            pageIndex += 1
            loadData()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }


    override val viewModel: PelviRioDetailViewModel get() = detailViewModel

    private fun loadData() {
        detailViewModel.requestQueryByBatchId(batchId, pageIndex.toString())
    }
}
