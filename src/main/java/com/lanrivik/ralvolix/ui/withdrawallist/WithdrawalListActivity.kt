/*
 * Lists commission or points account records with paging, a month filter and a source filter; mode
 * 1 requests commission records and any other value requests points records. Every trigger (first
 * load, pull-to-refresh, load-more, date pick, source pick, empty-view tap) sets page and the
 * filters, then calls the view model request for the current mode. The single result LiveData
 * comes back through onResult, which relabels the filter texts, hands data, mode and page to the
 * list adapter, and closes both refresh indicators. Because onResult reads the page and filter
 * fields, they must be set before each request is sent.
 */
package com.lanrivik.ralvolix.ui.withdrawallist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import common.StringUtils
import app.common.ToastUtil
import common.formatYearMonth
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityWithdrawalListBinding
import com.lanrivik.ralvolix.databinding.PopupWindowWithdrawalBinding
import com.lanrivik.ralvolix.entity.WithdrawalListEntity
import com.lanrivik.ralvolix.ui.withdrawallist.adapter.WithdrawalListAdapter
import com.lanrivik.ralvolix.ui.withdrawallist.adapter.WithdrawalPopAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as j_2
import org.koin.android.ext.android.inject

class WithdrawalListActivity : BaseActivity<WithdrawalListViewModel, ActivityWithdrawalListBinding>()
{
    companion object
    {
        // The mode travels as KEY_OBJECT1; initViews reads it with a default of 1, so 1 opens the
        // commission list and other values open the points list.
        fun start(ctx: Context, item: Int)
        {
            val i = Intent(ctx, WithdrawalListActivity::class.java)
            i.putExtra(KEY_OBJECT1, item)
            ctx.startActivity(i)
        }
    }

    override val viewModel: WithdrawalListViewModel by inject()

    private var listAdapter: WithdrawalListAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var popAdapter: WithdrawalPopAdapter? = null

    private var page = 1
    private var selectedType = ""
    private var selectedName = ""
    private var selectedTime = ""
    private var mode = 1

    override fun getLayoutResId3(): Int = R.layout.activity_withdrawal_list

    override fun onStart()
    {
        super.onStart()
        setPageName("佣金和积分列表")
    }

    override fun initData()
    {
        if (mode == 2) binding.titleText.text = "积分账户列表"
        else binding.titleText.text = "佣金账户列表"

        viewModel.getResult().observe(this, ::onResult)
        if (mode == 1) viewModel.requestWithdrawal(selectedType, selectedTime, "$page")
        else viewModel.requestSelectScore(selectedType, "$page")
    }

    private fun onResult(result: NetResult<List<WithdrawalListEntity>>)
    {
        if (result is NetResult.Success)
        {
            // An empty selectedType shows the placeholder label; a chosen type shows selectedName,
            // which already ends in a space added by the popup callback.
            if (selectedType == "") binding.selectTypeText.text = "来源   "
            else if (selectedName.isNotEmpty()) binding.selectTypeText.text = selectedName

            if (selectedTime == "") binding.selectTimeText.text = "时间   "
            else binding.selectTimeText.text = "$selectedTime "

            listAdapter?.updateData(result.data, mode, page)
            // The empty view appears only for an empty first page; an empty page 2 or later leaves
            // the rows already shown visible.
            if (result.data.size <= 0 && page <= 1) binding.emptyView.visibility = View.VISIBLE
            else binding.emptyView.visibility = View.GONE
        } else if (result is NetResult.Error)
        {
            ToastUtil.showToast(result.exception.respDesc)
            // On failure, page 1 shows the empty view, which is also a retry button, while a later
            // page hides it; for example, a failed page 3 leaves page at 2, and the list is
            // untouched because updateData is not called.
            if (page > 1) binding.emptyView.visibility = View.GONE
            else binding.emptyView.visibility = View.VISIBLE
            if (page > 1) page--
        }
        // Both indicators are finished on every result, whichever gesture started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun initViews()
    {
        applyFitsWhiteBar()
        // The popup adapter below is built with mode, so mode has to be read before that
        // construction.
        mode = intent.getIntExtra(KEY_OBJECT1, 1)
        listAdapter = WithdrawalListAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
        binding.tsIcon.setOnClickListener(::showMigrationTip)
        binding.refreshLayout.setOnRefreshListener(::onRefresh) // 下拉刷新
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore) // 上拉加载
        binding.emptyView.setOnClickListener(::onSearchClick)
        binding.backButton.setOnClickListener(::onBackClick)
        binding.selectTimeText.setOnClickListener(::onDateClick)
        binding.selectTypeText.setOnClickListener(::onSourceClick)

        val popupBinding = PopupWindowWithdrawalBinding.inflate(LayoutInflater.from(this))

        // The popup is built once and reused; the background drawable together with
        // outside-touchable lets a tap outside dismiss it, and popBackground also closes it.
        popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupBinding.popBackground.setOnClickListener(::onPopupCloseClick)

        // The callback gets a type code and a display name, stores them, closes the popup and
        // restarts from page 1; for example, picking type 3 sends "3" as the type filter.
        popAdapter = WithdrawalPopAdapter(this, mode) { i: Int, s: String ->
            selectedType = "$i"
            selectedName = "$s "
            popupWindow?.dismiss()
            page = 1
            if (mode == 1) viewModel.requestWithdrawal(selectedType, selectedTime, "$page")
            else viewModel.requestSelectScore(selectedType, "$page")
        }
        popupBinding.popRecyclerView.addItemDecoration(GridItemDecoration(0, Color.parseColor("#ffffff")))
        popupBinding.popRecyclerView.layoutManager = GridLayoutManager(this, 3)
        popupBinding.popRecyclerView.adapter = popAdapter
        popAdapter?.loadTypes()
    }

    private fun showMigrationTip(view: View)
    {
        ToastUtil.showToast("数据迁移后积分记录仅展示2020年7月1日后数据，如有问题请咨询客服")
    }

    private fun onRefresh(it: j_2)
    {
        page = 1
        if (mode == 1) viewModel.requestWithdrawal(selectedType, selectedTime, "$page")
        else viewModel.requestSelectScore(selectedType, "$page")
    }

    private fun onLoadMore(it: j_2)
    {
        // Advances before requesting; a failed request rolls the page back so the next load-more
        // retries it.
        page++
        if (mode == 1) viewModel.requestWithdrawal(selectedType, selectedTime, "$page")
        else viewModel.requestSelectScore(selectedType, "$page")
    }

    /**
     * Re-requests the current page with the current filters, so tapping the empty view acts as a
     * retry.
     */
    private fun onSearchClick(view: View)
    {
        if (mode == 1) viewModel.requestWithdrawal(selectedType, selectedTime, "$page")
        else viewModel.requestSelectScore(selectedType, "$page")
    }

    private fun onBackClick(view: View)
    {
        finish()
    }

    private fun onDateClick(view: View)
    {
        StringUtils.showDatePicker(this) {
            // Resets to page 1 because a new month changes the whole result set.
            selectedTime = formatYearMonth(it.time)
            page = 1
            // Only the commission request takes a month filter.
            if (mode == 1) viewModel.requestWithdrawal(selectedType, selectedTime, "$page")
            else viewModel.requestSelectScore(selectedType, "$page")
        }
    }

    private fun onSourceClick(view: View)
    {
        // The popup drops down under the source label; a choice there fires the callback set up in
        // initViews.
        popupWindow?.showAsDropDown(binding.selectTypeText)
    }

    private fun onPopupCloseClick(view: View)
    {
        if (popupWindow != null && popupWindow!!.isShowing)
        {
            popupWindow!!.dismiss()
        }
    }
}
