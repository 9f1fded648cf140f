/*
 * Lists NumberCol entries page by page with pull-to-refresh and load-more, and opens
 * SelectNumberActivity for a tapped entry. initData asks for page 1 and observes numberColData,
 * and the refresh and load-more listeners change currentPage before asking again. The observer
 * hands a successful page to the adapter, or on error stops the spinner and rolls the page back.
 * currentPage is shared by all of these: it picks the page to request, whether the adapter
 * replaces or appends, and which spinner finishFinishing stops.
 */
package com.lanrivik.ralvolix.ui.selectCard

import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityMoreNumberBinding
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberActivity
import org.koin.android.ext.android.getKoin

class MoreNumberColActivity : BaseActivity<MoreNumberViewModel, ActivityMoreNumberBinding>() {
    
    private val numberViewModel by lazy {
        getKoin().get<MoreNumberViewModel>()
    }
    
    private val pageSize =  "10"
    /**
     * Counts from 1, and the value 1 always means a refresh.
     */
    private var currentPage = 1
    
    private var adapter: MoreNumberAdapter? = null
    
    override val viewModel: MoreNumberViewModel
        get() = numberViewModel
    
    override fun getLayoutResId3(): Int {
        return R.layout.activity_more_number
    }
    
    override fun initData() {
        KeyboardUtil.hideKeyboard(this)
        numberViewModel.requestNumberCol(pageSize, currentPage.toString())
        numberViewModel.numberColData.observe(this) { result ->
            if (result is NetResult.Success) {
                showNumbers(result.data)
            } else if (result is NetResult.Error) {
                finishLoading(false)
                // finishLoading runs before the rollback so it still picks the spinner of the
                // failed page: a failed page 2 stops load-more, then currentPage goes back to 1.
                if (currentPage > 1) currentPage--
                ToastUtil.show(result.exception.respDesc)
            }
        }
    }
    
    override fun initViews() {
        applyFitsWhiteBar()
        binding.moreToolbar.setNavigationIcon(R.drawable.back)
        binding.moreToolbar.setNavigationOnClickListener {
            finish()
        }
        binding.refresh.setEnableLoadMore(true)
        adapter = MoreNumberAdapter(this) {
            // Only the tapped entry's numberCol changes between calls, and every other argument is
            // fixed.
            SelectNumberActivity.start(this, "", "", "", "", "1", it.numberCol)
        }
        binding.moreRecycler.setAdapter(adapter)
        binding.refresh.setOnRefreshListener {
            // Going back to 1 makes the adapter clear its rows and makes finishLoading stop the
            // refresh spinner instead of load-more.
            currentPage = 1
            numberViewModel.requestNumberCol(pageSize, currentPage.toString())
        }
        binding.refresh.setOnLoadMoreListener {
            // The page is advanced before the request; a failed load steps currentPage back.
            currentPage++
            numberViewModel.requestNumberCol(pageSize, currentPage.toString())
        }
    }
    
    private fun finishLoading(enableLoadMore: Boolean) {
        // Page 1 comes from a refresh and any later page from load-more, so the matching indicator
        // is stopped.
        if (currentPage == 1) {
            binding.refresh.finishRefresh(enableLoadMore)
        } else {
            binding.refresh.finishLoadMore(enableLoadMore)
        }
    }
    
    private fun showNumbers(numbers: List<NumberCol>?) {
        // A null or empty page leaves the rows as they are and marks that no more data exists.
        if (!numbers.isNullOrEmpty()) {
            adapter?.updateData(numbers, currentPage)
        } else {
            binding.refresh.finishLoadMoreWithNoMoreData()
        }
        finishLoading(true)
    }
}
