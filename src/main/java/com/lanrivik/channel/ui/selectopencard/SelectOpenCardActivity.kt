/*
 * Shows a paged list of order records that can be narrowed by search text, status and order type.
 * Every query goes through requestList, which reads the search box, statusFilter, orderType and
 * pageIndex and passes them to the view model. The single observer registered in initData fills
 * the adapter, toggles the empty view, and steps pageIndex back when a later page comes back empty
 * or fails. Each of the two drop-down popups sets one filter field, clears the search box, resets
 * to page 1 and re-queries.
 */
package com.lanrivik.channel.ui.selectopencard

import android.annotation.SuppressLint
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
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivitySelectOpenCardBinding
import com.lanrivik.channel.databinding.PopupWindowOpenCardStateBinding
import com.lanrivik.channel.databinding.PopupWindowTypeStateBinding
import com.lanrivik.channel.ui.opencard.ExamineActivity
import com.lanrivik.channel.ui.selectopencard.adapter.OpenCardPopAdapter
import com.lanrivik.channel.ui.selectopencard.adapter.SelectOpenCardAdapter
import com.lanrivik.channel.ui.selectopencard.adapter.TypePopAdapter
import com.lanrivik.channel.ui.miledex.MileDexActivity
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject

/**
 * 开卡选择列表
 */
class SelectOpenCardActivity : BaseActivity<SelectOpenCardViewModel, ActivitySelectOpenCardBinding>() {

    /**
     * Opens this screen with no extras, so every filter starts at its default value.
     */
    companion object{
        fun start(ctx: Context){
            val intent = Intent(ctx, SelectOpenCardActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    private var adapter: SelectOpenCardAdapter? = null
    private var openCardStatePopup: PopupWindow? = null
    private var typePopup: PopupWindow? = null
    private var openCardPopAdapter: OpenCardPopAdapter? = null
    private var typePopAdapter: TypePopAdapter? = null
    /**
     * Status code sent with each query; the first status option sets it to empty and its label
     * reads "全部".
     */
    private var statusFilter: String = ""
    /**
     * Page number, starting at 1 and sent as a string. Refresh, search and filter changes reset it
     * to 1, load-more increments it, and the result observer decrements it when a later page is
     * empty or fails.
     */
    private var pageIndex = 1
    /**
     * Order-type code, also passed to ExamineActivity on item click, so the detail screen gets the
     * type the list was queried with.
     */
    private var orderType ="1"

    override fun getLayoutResId3(): Int {
        return R.layout.activity_select_open_card
    }

    /**
     * Re-queries on every resume, which also gives the first load, since neither initData nor
     * initViews requests the list.
     */
    override fun onResume() {
        super.onResume()
        requestList()
    }

    /**
     * Arguments are positional: the search text goes in as the serial number, followed by status,
     * type and page.
     */
    fun requestList(){
        viewModel.requestOpenCardQueryList(binding.selectOrder.text.toString(),statusFilter, orderType,pageIndex.toString())
    }

    override fun initData() {
        viewModel.getQueryResult().observe(this){
            when(it){
                is  NetResult.Success ->{
                    adapter?.updateData(it.data,pageIndex)
                    // The empty view shows only when page 1 itself has no rows; an empty later
                    // page leaves it hidden.
                    if (it.data.size <= 0 && pageIndex <= 1){
                        binding.empty.visibility = View.VISIBLE
                    }else{
                        binding.empty.visibility = View.GONE
                    }
                    // Example: load-more moves pageIndex from 2 to 3; if page 3 is empty it
                    // returns to 2, so the next load-more asks for 3 again instead of 4.
                    if (it.data.size <= 0 && pageIndex > 1) pageIndex--
                }
                is NetResult.Error->{
                    // A failed later page undoes the load-more increment so a retry asks for the
                    // same page; a failed first page shows the empty view instead.
                    if (pageIndex>1){
                        binding.empty.visibility = View.GONE
                        pageIndex--
                    }else{
                        binding.empty.visibility = View.VISIBLE
                    }
                    ToastUtil.show(it.exception.respDesc)

                }
            }
            // Both are finished on every outcome, so whichever gesture started the request, its
            // indicator stops.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        KeyboardUtil.hideKeyboard(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener {
            finish()
        }
        binding.queryTraffic.setOnClickListener{
            MileDexActivity.start(this)
        }
        // A row click opens the detail screen with the row's ids and the current orderType.
        adapter = SelectOpenCardAdapter(this){
            ExamineActivity.start(this,it.orderId, it.serialNumber, it.remark1,orderType)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)


        val popStateBinding = PopupWindowOpenCardStateBinding.inflate(LayoutInflater.from(this))
        // With a background drawable set, and the popup made outside-touchable and focusable, a
        // tap outside the popup or Back closes it.
        openCardStatePopup = PopupWindow(popStateBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false).apply {
            setBackgroundDrawable(BitmapDrawable())
        }
        openCardStatePopup?.isOutsideTouchable = true  //外部(指屏幕)是否可点
        openCardStatePopup?.isFocusable = true
        // Tapping the popup's own backdrop also closes it.
        popStateBinding.popBackground.setOnClickListener {
            val isShow = openCardStatePopup?.isShowing
            if (isShow == true)openCardStatePopup?.dismiss()
        }
        // The tapped position picks both the label and the status code; for example, position 2
        // shows "审核中" and sends status "1". A position outside 0..5 changes neither, but still
        // resets and re-queries.
        openCardPopAdapter = OpenCardPopAdapter(this){ata,position->
            when(position){
                0->{
                    binding.orderState.text = "全部"
                    statusFilter = ""
                }
                1->{
                    binding.orderState.text = "已开卡"
                    statusFilter = "8"
                }
                2->{
                    binding.orderState.text = "审核中"
                    statusFilter = "1"
                }
                3->{
                    binding.orderState.text = "已失效"
                    statusFilter = "7"
                }
                4->{
                    binding.orderState.text = "驳回"
                    statusFilter = "2"
                }
                5->{
                    binding.orderState.text = "已退款"
                    statusFilter = "6"
                }
            }
            // Setting selectedIndex and then redrawing the whole grid moves the highlight, which
            // is why the NotifyDataSetChanged lint is suppressed.
            openCardPopAdapter?.selectedIndex = position
            openCardPopAdapter?.notifyDataSetChanged()
            // Clearing the search text and resetting to page 1 before requestList makes the new
            // filter start from a fresh first page.
            binding.selectOrder.setText("")
            pageIndex = 1
            openCardStatePopup?.dismiss()
            KeyboardUtil.hideKeyboard(this)
            requestList()
        }

        // 分割线颜色
        popStateBinding.popRecyclerView.addItemDecoration(
            GridItemDecoration(
                0,
                Color.parseColor("#ffffff")
            )
        )
        // 布局管理器
        popStateBinding.popRecyclerView.layoutManager = GridLayoutManager(this,3)


        popStateBinding.popRecyclerView.adapter = openCardPopAdapter
        openCardPopAdapter?.populateStatuses()
        binding.orderState.setOnClickListener {
            // populateStatuses runs again before each show, as well as once at setup.
            openCardPopAdapter?.populateStatuses()
            openCardStatePopup?.showAsDropDown(binding.orderState)
        }

        val popTypeBinding = PopupWindowTypeStateBinding.inflate(LayoutInflater.from(this))
        typePopup = PopupWindow(popTypeBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false).apply {
            setBackgroundDrawable(BitmapDrawable())
        }
        typePopup?.isOutsideTouchable = true  //外部(指屏幕)是否可点
        typePopup?.isFocusable = true
        popTypeBinding.popBackground.setOnClickListener {
            val isShow = typePopup?.isShowing
            if (isShow == true)typePopup?.dismiss()
        }

        // Example: position 1 shows "充值订单" and sends type "4". The current statusFilter is kept
        // across a type change, but the search text is cleared.
        typePopAdapter = TypePopAdapter(this){ata, position ->
            when(position){
                0->{
                    binding.orderType.text = "开卡订单"
                    orderType = "1"
                }
                1->{
                    binding.orderType.text = "充值订单"
                    orderType = "4"
                }
                2->{
                    binding.orderType.text="补换卡订单"
                    orderType="11"
                }
            }
            binding.selectOrder.setText("")
            pageIndex = 1
            typePopAdapter?.selectedIndex = position
            typePopAdapter?.notifyDataSetChanged()
            typePopup?.dismiss()
            KeyboardUtil.hideKeyboard(this)
            requestList()
        }
        // 分割线颜色
        popTypeBinding.popRecyclerView.addItemDecoration(
            GridItemDecoration(
                0,
                Color.parseColor("#ffffff")
            )
        )
        // 布局管理器
        popTypeBinding.popRecyclerView.layoutManager = GridLayoutManager(this,3)


        popTypeBinding.popRecyclerView.adapter = typePopAdapter
        typePopAdapter?.populateTypes()
        binding.orderType.setOnClickListener {
            typePopAdapter?.populateTypes()
            typePopup?.showAsDropDown(binding.orderType)
        }

        // Pull-to-refresh reloads from page 1 with the current filters.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex =1
           requestList()
        }
        // Advances the page before asking for it, and relies on the result observer to step back
        // if that page is empty or fails.
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            requestList()
        }
        // Any editor action runs the search from page 1 with the current filters; returning false
        // leaves the action unconsumed.
        binding.selectOrder.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtil.hideKeyboard(this)
            pageIndex =1
            requestList()
           false
        }

    }

    /**
     * Resolved lazily from Koin on first access to viewModel.
     */
    override val viewModel: SelectOpenCardViewModel by inject()
}
