/*
 * Shows a paged, filterable list of phone numbers and reloads it whenever a filter changes. The
 * filter state lives in the private fields (keyword, province and city codes, horn prefix,
 * numberHead and numberTail) and in the page counter. Each dialog, popup, text field and gesture
 * updates some of these, usually resets page to 1, and then calls loadList, which sends them all
 * to requestData. Results arrive through the monopolyListResult observer in handleResult, which
 * updates the adapter, the empty view and the refresh layout. Sharing is a separate path: the
 * share button calls requestSysPropertis, and each customerResult emission opens SharePriceDialog.
 */
package com.lanrivik.ralvolix.ui.monopolyList

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import app.common.KeyboardUtil
import app.common.ToastUtil

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityMonpoplyListBinding
import com.lanrivik.ralvolix.databinding.PopupWindowSelectNumberBinding
import com.lanrivik.ralvolix.dialog.beautifulhorn.BeautifulHornDialog
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.dialog.shareprice.SharePriceDialog
import com.lanrivik.ralvolix.entity.MonopolyListEntity
import com.lanrivik.ralvolix.ui.monopolyList.adapter.MonopolyListAdapter
import com.lanrivik.ralvolix.ui.selectnumber.adapter.SelectNumberPopAdapter
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import com.lanrivik.partnermy.entity.CustomerEntity

import com.scwang.smart.refresh.layout.api.RefreshLayout

import dialog.MessageDialog

import org.koin.android.ext.android.inject

class MonopolyListActivity : BaseActivity<MonopolyListViewModel, ActivityMonpoplyListBinding>() {

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, MonopolyListActivity::class.java))
        }
    }

    /**
     * Koin resolves the view model lazily, on first access.
     */
    override val viewModel: MonopolyListViewModel by inject()
    private var realNameHelper: MessageDialog? = null

    private var adapter : MonopolyListAdapter? = null
    private var selectNumberAdapter: SelectNumberPopAdapter? = null
    private var cityDialog:CityDialog? = null // 城市筛选弹框
    private var hornDialog: BeautifulHornDialog? = null // 靓号规则筛选弹框

    private var popupWindow: PopupWindow? = null // 号码筛选弹框

    /**
     * The 1-based page last requested. Filter changes reset it to 1, load-more increments it, and
     * a failed request on a page above 1 steps it back.
     */
    private var page = 1
    private var keyword = "" // 搜索关键词
    private var provinceCode = "" // 省
    private var cityCode = "" // 市
    private var hornNumberPrefix = "" // 靓号规则
    /**
     * Set only from the chosen sort option's sortTypeValue and sortColValue; both stay empty until
     * an option is picked.
     */
    private var numberHead = ""
    private var numberTail = ""

    override fun onStart() {
        super.onStart()
        setPageName("独占列表")
    }

    override fun initData() {
        // Both observers are registered before the first loadList below, so the initial response
        // reaches handleResult.
        viewModel.customerResult.observe(this) {
            onCustomerLoaded(it)
        }

        viewModel.monopolyListResult.observe(this) {
            handleResult(it)
        }

        page = 1
        KeyboardUtil.hideKeyboard(this)
        loadList()
    }

    override fun initViews() {
        realNameHelper = MessageDialog(
            this,
            { code, msg ->
                RealNameActivity.start(this, code, msg)
            }
        )

        // The empty view doubles as a retry button. onSearchClick reloads without resetting page.
        binding.empty.setOnClickListener {
            onSearchClick(it)
        }

        // Only the province, city and label change; the keyword, horn and sort filters carry over
        // into the reload.
        cityDialog = CityDialog(onClick = {
                queryName, provinceCode, cityCode ->
            this@MonopolyListActivity.provinceCode = provinceCode
            this@MonopolyListActivity.cityCode = cityCode
            this@MonopolyListActivity.binding.selectCity.text = queryName
            KeyboardUtil.hideKeyboard(this)
            page = 1
            loadList()
        })


        applyFitsWhiteBar()
        // Type 2 switches to keyword mode: the prefix is cleared and the dialog's keyword is used.
        // Any other type with a title keeps title.substring(2) as the prefix, so "ab123" gives
        // "123", and clears the keyword. An empty title resets to all. The keyword set here is not
        // written into the search field, so the next edit of the field overwrites it.
        hornDialog = BeautifulHornDialog { title, keyword, type ->
            if(type == 2){
                hornNumberPrefix = ""
                this@MonopolyListActivity.keyword = keyword
                binding.horn.text = title
            }else{
                if (title.isNotEmpty()){
                    binding.horn.text = title
                    this@MonopolyListActivity.hornNumberPrefix = title.substring(2)
                    this@MonopolyListActivity.keyword = ""
                }else{
                    this@MonopolyListActivity.keyword = ""
                    binding.horn.text = "靓号规则-全部"
                    this@MonopolyListActivity.hornNumberPrefix = ""
                }
            }
            KeyboardUtil.hideKeyboard(this)
            page = 1
            loadList()
        }
        
        // The first callback hands the tapped item to ZallaLioActivity. The second requests
        // properties for the item's serialNumber, which feeds the customerResult share flow.
        adapter = MonopolyListAdapter(this,{
            // 选择套餐
            ZallaLioActivity.start(this,it)
        },{
            // 分享
            KeyboardUtil.hideKeyboard(this)
            viewModel.requestSysPropertis("SHARING_DHMFX",it.serialNumber,"0")
        })

        binding.recyclerView.adapter = adapter

        binding.back.setOnClickListener {
            onBackClick(it)
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        binding.select.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Keeps keyword in step with the field on every edit but does not reload. Reloads
            // happen on the editor action or an empty-view click.
            override fun afterTextChanged(p0: Editable?) {
                this@MonopolyListActivity.keyword = binding.select.text.toString()
            }
        })

        // 软键盘动作键监听
        binding.select.setOnEditorActionListener { _, _, _ ->
            KeyboardUtil.hideKeyboard(this)
            // Any editor action id triggers a fresh page-1 load. Returning false leaves the event
            // unconsumed, so the default handling still runs.
            page = 1
            loadList()
            false
        }

        binding.selectCity.setOnClickListener {
            onTimeClick(it)
        }

        binding.horn.setOnClickListener {
            onHornClick(it)
        }

        binding.type.setOnClickListener {
            onPopupClick(it)
        }

        // The popup is built once here and reused by every showAsDropDown call.
        val popupView = PopupWindowSelectNumberBinding.inflate(LayoutInflater.from(this) )
        // 创建弹窗
        popupWindow = PopupWindow(
            popupView.root,
            ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
            ViewGroup.LayoutParams.WRAP_CONTENT, // 高度
            false
        )
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        popupWindow?.setBackgroundDrawable(BitmapDrawable()) // 设置背景

        // 设置焦点和触摸外部区域关闭
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true

        // 设置点击空白区域关闭弹窗
        popupView.firstView.setOnClickListener {
            // firstView fills the blank area around the options, so tapping it closes the popup.
            dismissPopup(it)
        }

        // Picking an option stores its head and tail values, shows its displayName, closes the
        // popup and reloads from page 1.
        selectNumberAdapter = SelectNumberPopAdapter(this){
            numberHead = it.sortTypeValue
            numberTail = it.sortColValue
            binding.type.text = it.displayName
            page = 1
            popupWindow?.dismiss()
            KeyboardUtil.hideKeyboard(this)
            loadList()
        }

        popupView.recyclerView.addItemDecoration(
            GridItemDecoration(
                dividerWidth = 0,
                color = Color.parseColor("#ffffff")
            )
        )

        // The options are laid out in three columns.
        popupView.recyclerView.layoutManager = GridLayoutManager(this,3)
        popupView.recyclerView.adapter = selectNumberAdapter
        selectNumberAdapter?.loadSortOptions()
    }

    /**
     * Every filter is sent as a string, and unset ones go as empty strings. For example, page 3 is
     * sent as "3".
     */
    private fun loadList(){
        viewModel.requestData(
            page.toString(),
            keyword,
            provinceCode,
            cityCode,
            hornNumberPrefix,
            numberHead,
            numberTail
        )
    }

    private fun onCustomerLoaded(entity: CustomerEntity) {
        SharePriceDialog.start(this@MonopolyListActivity,entity)
    }

    /**
     * On success, the empty view is shown only when page 1 returns zero items. A load-more on page
     * 3 that returns nothing keeps the list and hides the empty view.
     */
    private fun handleResult(result: NetResult<MonopolyListEntity>) {
        if (result is NetResult.Success) {
            adapter?.updateData(result.data.phoneNumbers,page) // 更新
            // 第一页且无数据时显示空视图
            if (result.data.phoneNumbers.size <= 0 && page <= 1){
                binding.empty.visibility = View.VISIBLE
            }else{
                binding.empty.visibility = View.GONE
            }
        }else if (result is NetResult.Error){
            ToastUtil.showToast(result.exception.respDesc)
            // If page 3 fails, page goes back to 2, so the next load-more asks for 3 again. A
            // failure on page 1 shows the empty view instead.
            if (page > 1){
                page--
                binding.empty.visibility = View.GONE
            }else{
                binding.empty.visibility = View.VISIBLE
            }
        }
        // Both finish calls run because this handler does not know whether a refresh or a
        // load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Reloads the current page with the current filters.
     */
    private fun onSearchClick(view: View){
        KeyboardUtil.hideKeyboard(this)
        loadList()
    }

    /**
     * Despite its name, this opens the city dialog.
     */
    private fun onTimeClick(view: View){
        cityDialog?.show(supportFragmentManager,"time")
    }


    private fun onHornClick(view: View){
        hornDialog?.show(supportFragmentManager,"horn")
    }

    private fun onPopupClick(view: View){
        popupWindow?.showAsDropDown(binding.selectLayout)
    }


    // 下拉刷新
    private fun onRefresh(it: RefreshLayout) {
        // setText("") already clears keyword through afterTextChanged, and the assignment below
        // repeats it. The city, horn and sort filters are kept.
        page = 1
        binding.select.setText("")
        keyword = ""
        loadList()
    }

    // 上拉加载
    private fun onLoadMore(it: RefreshLayout) {
        // The page is advanced before the request, and handleResult reads the same page to tell
        // the adapter whether to append or replace; a failed load-more steps the page back.
        page++
        loadList()
    }

    // 解除弹出窗口
    private fun dismissPopup(view: View) {
        // The check avoids dismissing a popup that is not showing.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    override fun getLayoutResId3(): Int = R.layout.activity_monpoply_list
}
