/*
 * Shows withdrawal records as a paged list. initData requests page 1 and the load-more listener
 * requests later pages, and replies come back through resultLiveData into handleResult. pageNum is
 * the only paging state, shared by the request and reply paths, and showList reads it to decide
 * between replacing and appending rows.
 */
package com.lanrivik.ralvolix.ui.briveTo.detail

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWithDrawListBinding
import com.lanrivik.ralvolix.entity.WithDrawListBean

import app.common.KeyboardUtil
import app.common.ToastUtil

import org.koin.android.ext.android.inject

/**
 * <pre>
 * @Description:提现记录
 *
 * </pre>
 */
class WithDrawListActivity : BaseActivity<WithDrawListViewModel, ActivityWithDrawListBinding>() {

    override val viewModel: WithDrawListViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_with_draw_list
    /**
     * One-based index of the page whose reply is expected next, sent with each request.
     */
    private var pageNum = 1
    private val pageSize = 20

    lateinit var mAdapter: WidthDrawListAdapter

    override fun initData() {
        KeyboardUtil.hide(this)
        viewModel.getWidthDrawList(pageNum.toString(), pageSize.toString())
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.withDrawToolbar.setNavigationOnClickListener { onBackClick(it) }
        initRecyclerView()
        initLoadMore()
        // Replies for the first and later pages share this LiveData, so handleResult tells them
        // apart only by pageNum.
        viewModel.resultLiveData.observe(this) {
            handleResult(it)
        }
    }

    private fun handleResult(result: NetResult<List<WithDrawListBean>>) {
        when (result) {
            is NetResult.Success -> {
                showList(result.data)
            }
            is NetResult.Error -> {
                ToastUtil.show(result.exception.respDesc)
                // A failed first page only shows the toast, while a failed later page steps
                // pageNum back so the next load-more retries that page.
                if (pageNum > 1) {
                    pageNum -= 1
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
            else -> {
                // Ignore other state
            }
        }
    }

    private fun loadNextPage() {
        // pageNum is raised before the request is sent, and is rolled back when the request
        // returns an error.
        pageNum += 1
        viewModel.getWidthDrawList(pageNum.toString(), pageSize.toString())
    }

    private fun showList(list: List<WithDrawListBean>) {
        // Page 1 replaces whatever rows are shown, and any later page is appended below them.
        if (pageNum == 1) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        mAdapter.loadMoreModule.loadMoreComplete()
        // A short page means no more records: with pageSize 20, a reply of 7 rows ends loading,
        // while 20 rows leaves load-more open.
        if (list.size < pageSize) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun initRecyclerView() {
        mAdapter = WidthDrawListAdapter(R.layout.width_draw_list_item)
        // Auto load-more calls the listener set in initLoadMore when the list is scrolled to its
        // end.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        binding.withDrawRv.layoutManager = LinearLayoutManager(this)
        binding.withDrawRv.adapter = mAdapter
    }

    private fun initLoadMore() {
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
    }


    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WithDrawListActivity::class.java))
        }
    }
}
