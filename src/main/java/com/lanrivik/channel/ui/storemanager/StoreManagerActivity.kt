/*
 * Shows a paged, pull-to-refresh list of stores, with the total count in the title. First display,
 * pull-down, load-more and a matching activity result all set pageIndex and call requestStoreList.
 * The view model posts each response into LiveData, and onResultChanged fills the adapter, toggles
 * the empty view and stops the refresh indicators. pageIndex chooses the page to request, and when
 * the answer returns it tells the adapter whether to replace the list or append to it.
 */
package com.lanrivik.channel.ui.storemanager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityStoreManagerBinding
import com.lanrivik.channel.entity.StoreManagerEntity
import com.lanrivik.channel.ui.storemanager.adapter.StoreManagerAdapter
import com.lanrivik.lib_login.ui.registercounterfraud.CounterfraudRegisterActivity
import com.lanrivik.net.model.NetResult
import app.common.KeyboardUtil
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class StoreManagerActivity : BaseActivity<StoreManagerViewModel, ActivityStoreManagerBinding>() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, StoreManagerActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_store_manager
    }

    override val viewModel: StoreManagerViewModel by inject()

    private var adapter: StoreManagerAdapter? = null

    private var pageIndex = 1

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener { onBackClicked(it) }
        adapter = StoreManagerAdapter(this, onClick = {
            // 点击条目不做处理
        })
        binding.recyclerView.adapter = this.adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.add.setOnClickListener { onAddClicked(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onAddClicked(it: View) {
        CounterfraudRegisterActivity.start(this)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Resetting pageIndex to 1 makes the response replace the whole list instead of adding to
        // it.
        pageIndex = 1
        requestStoreList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Incremented before the result arrives; onResultChanged rolls it back on error so the
        // same page is requested again on the next try.
        pageIndex += 1
        requestStoreList()
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so responses update the views only
        // while the screen is active.
        viewModel.result.observe(this) { onResultChanged(it) }
        KeyboardUtil.hideKeyboard(this)
        requestStoreList()
    }


    private fun requestStoreList() {
        viewModel.requestChoiceStore(pageIndex.toString())
    }

    @SuppressLint("SetTextI18n")
    private fun onResultChanged(result: NetResult<StoreManagerEntity>) {
        when(result) {
            is NetResult.Success -> {

                binding.title.text = "门店管理(" + result.data.count + ")"
                adapter?.updateData(result.data.list, pageIndex)

                // An empty first page means there are no stores at all, so the empty view is
                // shown. An empty later page only means the end was reached, so the rows already
                // loaded stay and the empty view stays hidden.
                if (result.data.list.size <= 0) {
                    if (pageIndex > 1) {
                        // 最后一个页面
                        binding.empty.visibility = View.GONE
                    } else {
                        binding.empty.visibility = View.VISIBLE
                    }
                } else {
                    binding.empty.visibility = View.GONE
                }
            }
            is NetResult.Error -> {
                // For example, after a failed load-more of page 3, pageIndex drops back to 2, so
                // the next load-more asks for page 3 again and the loaded rows stay visible. A
                // failed first page shows the empty view instead.
                if (pageIndex > 1) {
                    pageIndex -= 1
                    binding.empty.visibility = View.GONE
                } else {
                    binding.empty.visibility = View.VISIBLE
                }
                ToastUtil.show(result.exception.respDesc)
            }
            else -> {}
        }
        // Both indicators are stopped whatever the trigger or the result, including other
        // NetResult states, because this method cannot tell whether a refresh or a load-more
        // started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun onBackClicked(view: View) {
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair reloads the list from page 1.
        if (requestCode == 100 && resultCode == 100) {
            pageIndex = 1
            requestStoreList()
        }
    }

}
