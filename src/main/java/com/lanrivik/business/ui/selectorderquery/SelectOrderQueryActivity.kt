/*
 * Shows a paged list of orders that can be filtered by search text, by a status picked from one
 * popup grid and by a remark type picked from another. Every query goes through requestOrders,
 * which sends the search box text, the status and remark codes and the page counter to
 * SelectOrderQueryViewModel. Results come back on the view model's LiveData to handleResult, which
 * fills the adapter, toggles the empty view, ends the refresh or load-more animation and lowers
 * the page after a failed later page. Changing a filter or pulling to refresh clears the search
 * text and restarts at page 1.
 */
package com.lanrivik.business.ui.selectorderquery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ActivitySelectOrderQueryBinding
import com.lanrivik.business.databinding.PopupWindowSelectOrderQueryStateBinding
import com.lanrivik.business.entity.BusinessZallaLioEntity
import com.lanrivik.business.entity.OrderQueryEntity
import com.lanrivik.business.entity.PhoneNumber
import com.lanrivik.business.ui.message.BusinessMessageActivity
import com.lanrivik.business.ui.selectorderquery.adapter.SelectOrderQueryAdapter
import com.lanrivik.business.ui.selectorderquery.adapter.SelectOrderQueryPopAdapter
import com.lanrivik.business.ui.selectorderquery.adapter.SelectOrderTypePopAdapter
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject

class SelectOrderQueryActivity : BaseActivity<SelectOrderQueryViewModel, ActivitySelectOrderQueryBinding>() {

    /**
     * Koin resolves this lazily on first access; the override below hands the same instance to the
     * base activity.
     */
    private val queryViewModel: SelectOrderQueryViewModel by inject()
    override val viewModel: SelectOrderQueryViewModel get() = queryViewModel
    override fun getLayoutResId(): Int = R.layout.activity_select_order_query

    private var adapter: SelectOrderQueryAdapter? = null
    private var statusPopup: PopupWindow? = null
    private var typePopup: PopupWindow? = null
    private var statusAdapter: SelectOrderQueryPopAdapter? = null
    private var typeAdapter: SelectOrderTypePopAdapter? = null
    /**
     * One-based page of the current query: set to 1 by a filter change, refresh or first load,
     * raised by load-more, lowered when a later page fails.
     */
    private var page: Int = 1
    /**
     * Status code sent with each query; empty at start and for the first popup entry.
     */
    private var status: String  = ""
    /**
     * Remark code sent with each query; empty at start and for the first popup entry.
     */
    private var remark: String = ""

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, SelectOrderQueryActivity::class.java))
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener(this::onBackClick)

        // A tapped row opens BusinessMessageActivity with that order as the last argument and
        // empty package list, phone number and strings for the rest.
        adapter = SelectOrderQueryAdapter(this) { bean ->
            BusinessMessageActivity.start(this, 3, "", BusinessZallaLioEntity.PackageInfo.PackageList(), PhoneNumber(), "", bean) }
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }

        val statusPopupBinding = PopupWindowSelectOrderQueryStateBinding.inflate(LayoutInflater.from(this))
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the screen
        // width; the drawable background lets outside touches dismiss it.
        statusPopup = PopupWindow(statusPopupBinding.root, -1, -2, false).apply { setBackgroundDrawable(BitmapDrawable()) }
        statusPopup?.isOutsideTouchable = true
        statusPopup?.isFocusable = true
        statusPopupBinding.popBackground.setOnClickListener(this::dismissStatusPopup)

        statusAdapter = SelectOrderQueryPopAdapter(this) { statusText, position ->
            // Position in the popup list mapped to the status code sent with the query
            when(position){
                // Positions outside 0 to 5 keep the previous status.
                0 -> status = ""
                1 -> status = "8"
                2 -> status = "1"
                3 -> status = "7"
                4 -> status = "2"
                5 -> status = "6"
            }
            // Search text and page are reset first, so the new status is queried from page 1
            // without the old search term.
            binding.selectEdit.setText("")
            page = 1
            binding.orderStateText.text = statusText
            statusPopup?.dismiss()
            KeyboardUtil.hideKeyboard(this)
            requestOrders()
        }
        statusPopupBinding.popRecyclerView.addItemDecoration(GridItemDecoration(0, Color.parseColor("#ffffff")))
        statusPopupBinding.popRecyclerView.layoutManager = GridLayoutManager(this, 3)
        statusPopupBinding.popRecyclerView.adapter = statusAdapter
        statusAdapter?.refresh()
        binding.orderStateText.setOnClickListener(this::showStatusPopup)

        val typePopupBinding = PopupWindowSelectOrderQueryStateBinding.inflate(LayoutInflater.from(this))
        typePopup = PopupWindow(typePopupBinding.root, -1, -2, false).apply { setBackgroundDrawable(BitmapDrawable()) }
        typePopup?.isOutsideTouchable = true
        typePopup?.isFocusable = true
        typePopupBinding.popBackground.setOnClickListener(this::dismissTypePopup)

        typeAdapter = SelectOrderTypePopAdapter(this) { type, position ->
            // Position in the popup list mapped to the remark code sent with the query
            when(position){
                // Positions outside 0 to 2 keep the previous remark.
                0 -> remark = ""
                1 -> remark = "CB4KH"
                2 -> remark = "CB4FD"
            }
            typeAdapter?.refresh()
            binding.selectEdit.setText("")
            binding.orderTypeText.text = type
            page = 1
            typePopup?.dismiss()
            KeyboardUtil.hideKeyboard(this)
            requestOrders()
        }
        typePopupBinding.popRecyclerView.addItemDecoration(GridItemDecoration(0, Color.parseColor("#ffffff")))
        typePopupBinding.popRecyclerView.layoutManager = GridLayoutManager(this, 3)
        typePopupBinding.popRecyclerView.adapter = typeAdapter
        typeAdapter?.refresh()
        binding.orderTypeText.setOnClickListener(this::showTypePopup)
        // Tapping the empty view reruns the query with the current search text and filters.
        binding.emptyView.setOnClickListener(this::onSearchClick)
    }

    override fun initData() {
        queryViewModel.resultLiveData.observe(this) { handleResult(it) }
        page = 1
        requestOrders()

    }

    /**
     * Rows are matched to the page counter as it stands when the result arrives, not when the
     * request was sent.
     */
    private fun handleResult(result: NetResult<List<OrderQueryEntity>>){
        when(result){
            is NetResult.Success -> {
                adapter?.setData(result.data, page)
                // Example: page 1 with no rows shows the empty view; page 3 with no rows keeps it
                // hidden, as earlier pages already loaded.
                if(result.data.size > 0 || page > 1){
                    binding.emptyView.visibility = View.GONE
                }else{
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
            is NetResult.Error -> {
                ToastUtil.showError(result.exception.respDesc)
                // A failed later page lowers page, e.g. 3 back to 2, and keeps the list in view; a
                // failed first page shows the empty view for retry.
                if (page > 1) {
                    binding.emptyView.visibility = View.GONE
                    page--
                }else{
                    binding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        // Both are ended because the result does not record whether a pull-to-refresh or a
        // load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun requestOrders(){
        // The search box is read on every request, so load-more and the empty-view retry keep
        // whatever it holds.
        val content = binding.selectEdit.text.toString()
        KeyboardUtil.hideKeyboard(this)
        // The first argument is always "1"; the page goes as a decimal string.
        viewModel.requestSelectPhoneOrder("1", content, status, remark, this.page.toString())
    }

    private fun dismissStatusPopup(v: View){
        statusPopup?.let { if (it.isShowing) it.dismiss() }
    }

    private fun showStatusPopup(v: View){
        statusAdapter?.refresh()
        statusPopup?.showAsDropDown(binding.orderStateText)
    }

    private fun dismissTypePopup(v: View){
        typePopup?.let { if (it.isShowing) it.dismiss() }
    }

    private fun showTypePopup(v: View){
        typeAdapter?.refresh()
        typePopup?.showAsDropDown(binding.orderStateText)
    }

    private fun onRefresh(){
        page = 1
        // Refresh drops the search term but keeps the chosen status and remark.
        binding.selectEdit.setText("")
        requestOrders()

    }

    private fun onLoadMore(){
        // The page is rolled back on failure, so a later load-more asks for the failed page again.
        page++
        requestOrders()
    }

    private fun onBackClick(v: View){
        finish()
    }

    private fun onSearchClick(v: View){
        KeyboardUtil.hideKeyboard(this)
        requestOrders()
    }

}
