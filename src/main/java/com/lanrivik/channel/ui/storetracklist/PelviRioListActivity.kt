/*
 * Lists entries page by page. The activity asks PelviRioListViewModel for a page, then shows each
 * result from its LiveData in PelviRioListAdapter. Pull-to-refresh resets the page counter to 1
 * and load-more raises it. The observer reads the same counter to decide whether rows are replaced
 * or appended and whether the empty view shows. Tapping a row opens PelviRioActivity with that
 * entry's id.
 */
package com.lanrivik.channel.ui.storetracklist

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityPelviRioListBinding
import com.lanrivik.channel.ui.pelvirio.PelviRioActivity
import com.lanrivik.channel.ui.storetracklist.adapter.PelviRioListAdapter
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject
import app.common.KeyboardUtil
import app.common.ToastUtil

class PelviRioListActivity : BaseActivity<PelviRioListViewModel, ActivityPelviRioListBinding>() {

    /**
     * The page last requested, starting at 1. The refresh and load-more listeners set it, and the
     * result observer reads it, so it must match the request that produced each result.
     */
    private var page = 1

    companion object{

        fun start(ctx: Context){
            ctx.startActivity(Intent(ctx, PelviRioListActivity::class.java))
        }

    }

    override fun getLayoutResId(): Int = R.layout.activity_store_track_list

    override val viewModel: PelviRioListViewModel by inject()

    private var adapter: PelviRioListAdapter? = null

    override fun initData() {
        viewModel.resultLiveData.observe(this) {
            when (it) {
                is NetResult.Success -> {
                    adapter?.updateList(it.data, page)
                    // The empty view only shows when the first page has no items
                    if (it.data.isEmpty() && page <= 1) {
                        binding.empty.visibility = View.VISIBLE
                    } else {
                        binding.empty.visibility = View.GONE
                    }
                }

                is NetResult.Error -> {
                    // On failure the empty view shows only for the first page. For later pages the
                    // rows already shown stay in place.
                    if (page > 1) {
                        page--
                        binding.empty.visibility = View.GONE
                    } else {
                        binding.empty.visibility = View.VISIBLE
                    }
                    ToastUtil.show(it.exception.respDesc)
                }
            }
            // Both indicators are stopped after every result, whichever gesture started the
            // request.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore()
        }
        KeyboardUtil.hideKeyboard(this)
        // Loads the first page once the observer is in place.
        viewModel.requestDistributionList(page.toString())
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener {
            finish()
        }

        adapter = PelviRioListAdapter(this) {
            PelviRioActivity.start(this, it.id)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page counter goes up before the request and is rolled back on error, so a
            // failed load retries that page on the next pull.
            page++
            loadPage()
        }

    }

    private fun loadPage() {
        viewModel.requestDistributionList(page.toString())
    }

}
