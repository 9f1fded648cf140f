/*
 * Shows a paged order list that the user filters by order type tabs, a status popup grid, a month
 * picker and a search box. Every filter change updates the shared fields mOrderType, mOrderState,
 * mOrderTime, mLeftItemPosition and serviceTypeName, usually resets PageNumber to 1, then calls
 * orderList, which sends the current filters to the view model. List results come back through
 * orderListData into handleListResult, which updates the header labels, passes the rows and page
 * number to the list adapter, toggles the empty view and stops the refresh indicators. Tapping a
 * row either opens the reject page or requests payment data, which returns through payData and
 * opens PayActivity.
 */
package com.lanrivik.app.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.app.R
import com.lanrivik.app.databinding.FragmentOrderBinding
import com.lanrivik.app.databinding.PopupWindowOrderSelectBinding
import com.lanrivik.app.entity.OrderListEntity
import com.lanrivik.app.ui.order.adapter.OrderListAdapter
import com.lanrivik.app.ui.order.adapter.OrderPopAdapter
import com.lanrivik.app.ui.order.adapter.OrderTitleAdapter
import com.lanrivik.base.ui.fragment.BaseFragment
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.lib_login.module.PayEntity
import com.lanrivik.lib_login.ui.pay.PayActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.ui.reject.RejectActivity
import app.common.KeyboardUtil
import common.StringUtils
import app.common.ToastUtil
import common.formatYearMonth
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.android.ext.android.inject

class OrderFragment : BaseFragment<OrderViewModel, FragmentOrderBinding>() {

    /** 标题Tab适配器：选号订单 / 充值订单 / 提现订单 / 独占订单 */
    private var mTitleAdapter: OrderTitleAdapter? = null

    /** 列表适配器：订单卡片列表 */
    private var mAdapter: OrderListAdapter? = null

    /**
     * Built once in initViews and reused. It is shown below the status button and dismissed after
     * a pick or a tap on its overlay.
     */
    private var mPopWindow: PopupWindow? = null
    /**
     * Refilled through setTatalData from mOrderType and mLeftItemPosition each time the popup
     * opens and whenever the type tab changes, so its choices follow the current type.
     */
    private var mPopAdapter: OrderPopAdapter? = null

    /** 当前页码，用于分页加载与下拉刷新重置 */
    private var PageNumber = 1

    /** 每页加载条数 */
    private var pageSize = 10

    /** 当前选中的订单类型，"1"=选号 "2"=提现 "4"=充值 "5"=独占 */
    private var mOrderType = "1"

    /** 当前选中的订单状态，"-1"=全部 */
    private var mOrderState = "-1"

    /** 当前选中的订单时间，空串=全部时间 */
    private var mOrderTime = ""

    /** 弹出面板中当前选中项的位置，-1=无选中 */
    private var mLeftItemPosition = -1

    /** 当前选中的订单状态名称，用于顶栏显示 */
    private var serviceTypeName = ""

    /**
     * Resolved lazily through Koin's inject on first access.
     */
    override val viewModel: OrderViewModel by inject()

    override val layoutResId: Int get() = R.layout.fragment_order

    /**
     * The list reloads from page 1 only when both the request code and the result code are 100.
     * Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == 100) {
            PageNumber = 1
            orderList()
        }
    }

    /**
     * Showing a hidden fragment does not go through onResume, so the status bar view is reapplied
     * here. The list is not reloaded on this path.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarView(binding.state)
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarView(binding.state)
        // Every resume reloads the list from the first page with the current type, keyword,
        // state and time. Returning from another page therefore shows fresh data for the current
        // filters.
        PageNumber = 1
        orderList()
    }

    override fun onStart() {
        super.onStart()
        setPageName("订单列表")
    }

    override fun initData() {
        // 支付页数据回调：收到后启动 PayActivity 进入支付流程
        viewModel.payData.observe(this) { pay -> showPayPage(pay) }

        // 订单列表数据回调：处理列表加载结果
        viewModel.orderListData.observe(this) { handleListResult(it) }
    }

    /**
     * Order matters here: mPopAdapter is created before it is filled and before the type-tab
     * callback, which refills it, can run.
     */
    override fun initViews() {
        // 筛选弹窗背景点击 → 隐藏筛选面板
        binding.guideBackground.setOnClickListener { hideFilterPopup(it) }

        // 空态提示点击 → 重新搜索
        binding.empty.setOnClickListener { onSearchClick(it) }

        // ── 上拉加载：自增 PageNumber 后重新请求列表 ──
        binding.refreshLayout.setOnLoadMoreListener { enableLoadMore(it) }
        // ── 下拉刷新：重置 PageNumber=1 后重新请求列表 ──
        binding.refreshLayout.setOnRefreshListener { enableRefresh(it) }

        // 搜索输入回车 → 执行搜索
        binding.selectOrder.setOnEditorActionListener { v, actionId, event ->
            performSearch(v, actionId, event)
        }

        // 时间按钮点击 → 弹出日期选择器
        binding.orderTime.setOnClickListener { onSelectTimerClick(it) }

        // ---------- 状态下拉弹窗初始化 ----------
        val inflate = PopupWindowOrderSelectBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val view = inflate.root
        // PopupWindow：宽=屏幕宽，高=自适应
        mPopWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        // 设置空 Drawable 作为背景
        mPopWindow!!.setBackgroundDrawable(BitmapDrawable())
        mPopWindow?.isOutsideTouchable = true
        // With focus the popup receives touches and the back key, so back closes it before it
        // reaches the fragment.
        mPopWindow?.isFocusable = true
        // 点击遮罩层 → 关闭弹窗
        inflate.popBackground.setOnClickListener { overlayDismiss(it) }

        // Tab 点击回调：选中某个状态后 → 更新状态码、重置时间、触发刷新
        mPopAdapter = OrderPopAdapter(requireContext()) { name, state, position ->
            mOrderState = state.toString()
            // Choosing a status drops the month and the keyword. The text is cleared before
            // orderList, which reads the search box at call time, so the request is sent with an
            // empty key. The position is stored so the popup can mark this choice when it opens
            // again.
            mOrderTime = ""
            binding.selectOrder.setText("")
            PageNumber = 1
            mLeftItemPosition = position
            serviceTypeName = name
            mPopWindow?.dismiss()
            orderList()
        }

        // 弹窗 RecyclerView 配置：3 列网格布局，含分割线
        inflate.popRecyclerView.addItemDecoration(
            GridItemDecoration(0, Color.parseColor("#ffffff"))
        )
        inflate.popRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        inflate.popRecyclerView.adapter = mPopAdapter

        // 首次打开时根据当前订单类型填充 Tab 数据
        mPopAdapter?.setTatalData(mOrderType, mLeftItemPosition)

        // 状态按钮点击 → 弹出 PopupWindow 状态选择面板
        binding.orderState.setOnClickListener { onSelectOrderClick(it) }
        // 订单类型切换：选号 / 充值 / 提现 / 独占
        mTitleAdapter = OrderTitleAdapter(
            requireContext(),
            { position ->
                when (position) {
                    // The tab labels are ordered 选号, 充值, 提现, 独占, so position 1 maps to "4" and
                    // position 2 maps to "2". A position outside 0..3 leaves the previous type in
                    // place.
                    0 -> {
                        mOrderType = "1"
                    }

                    1 -> {
                        mOrderType = "4"
                    }

                    2 -> {
                        mOrderType = "2"
                    }

                    3 -> {
                        mOrderType = "5"
                    }
                }
                mTitleAdapter?.selectedPosition = position
                mTitleAdapter?.notifyDataSetChanged()
                // 切换类型后清空搜索框和筛选条件
                binding.selectOrder.setText("")  //清空输入框
                // This runs before mLeftItemPosition is reset below, so the popup is filled with
                // the previous position.
                mPopAdapter?.setTatalData(mOrderType, mLeftItemPosition)
                mOrderTime = ""
                mOrderState = "-1"
                mLeftItemPosition = 0
                PageNumber = 1
                KeyboardUtil.hideSoftInput(requireContext())
                orderList()
            })
        binding.typeRecyclerView.adapter = mTitleAdapter
        // The order of these labels must match the position-to-type mapping in the tab callback
        // above.
        ArrayList<String?>().also { mData3 ->
            mData3.add("选号订单")
            mData3.add("充值订单")
            mData3.add("提现订单")
            mData3.add("独占订单")
            mTitleAdapter?.setListData(mData3)
        }

        // 订单列表适配器："-1" 跳驳回页，否则请求支付数据
        mAdapter = OrderListAdapter(requireContext()) { orderId, name, isPay ->
            if (isPay == "-1") {
                // "-1"=驳回状态 → 跳转到驳回理由页
                RejectActivity.start(this, orderId, name)
            } else {
                // 否则调支付接口获取支付参数，成功后回调 payData 启动支付页
                KeyboardUtil.hideSoftInput(requireContext())
                // On success the payment data arrives through payData, and showPayPage opens
                // PayActivity. On failure the view model only shows a toast.
                viewModel.requestPayData(orderId)
            }
        }
        binding.rvOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = mAdapter

        KeyboardUtil.hideSoftInput(requireContext())
    }

    /**
     * 订单列表数据回调处理
     */
    private fun handleListResult(result: NetResult<List<OrderListEntity>>) {
        // Both branches run only for the latest posted result, and both end by stopping the
        // refresh indicators.
        when (result) {
            is NetResult.Success -> {
                // "-1" shows the default label. For any other state, the stored name is shown only
                // when it is non-empty, so an empty name keeps the previous label text.
                if (mOrderState == "-1") {
                    binding.orderState.text = "订单状态"
                } else {
                    if (serviceTypeName.isNotEmpty()) {
                        binding.orderState.text = serviceTypeName
                    }
                }

                // The month string is shown exactly as formatYearMonth produced it.
                if (mOrderTime == "") {
                    binding.orderTime.text = "订单时间"
                } else {
                    binding.orderTime.text = "$mOrderTime"
                }
                // mOrderType only ever holds "1", "4", "2" or "5", so the conversion to Int cannot
                // fail here.
                mAdapter?.setListData(result.data, mOrderType.toInt(), PageNumber)

                // The empty view appears only when the first page is empty. For example, if page 3
                // returns no rows, the rows already shown stay visible and the empty view is
                // hidden.
                if (result.data.isEmpty() && PageNumber <= 1) {
                    binding.empty.visibility = View.VISIBLE
                } else {
                    binding.empty.visibility = View.GONE
                }
            }

            is NetResult.Error -> {
                ToastUtil.show(result.exception.respDesc)
                // On a failed later page the rows already shown stay visible. PageNumber is rolled
                // back, so the next load-more asks for the same page again.
                if (PageNumber > 1) {
                    PageNumber -= 1
                    binding.empty.visibility = View.GONE
                } else {
                    // A failed first page leaves nothing to show. Tapping the empty view then
                    // retries through onSearchClick.
                    binding.empty.visibility = View.VISIBLE
                }
            }
        }


        // Both indicators are stopped on every result, because the fragment does not record
        // whether a refresh or a load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * 展开状态下拉面板 → 先收键盘、用当前类型填充 Tab 数据、弹出 PopupWindow
     *
     * @param v 触发点击的 View
     */
    /** 点击状态按钮：展开状态筛选面板 */
    private fun onSelectOrderClick(v: View) {
        hideKeyboard()
        // The popup is filled again before each show so its items match a type that may have
        // changed since the last time it opened.
        mPopAdapter?.setTatalData(mOrderType, mLeftItemPosition)
        mPopWindow?.showAsDropDown(binding.orderState)
    }

    /**
     * 隐藏筛选面板：隐藏背景、背景图、内容布局
     *
     * @param v 触发点击的 View
     */
    /** 点击背景：隐藏筛选面板 */
    private fun hideFilterPopup(v: View?) {
        binding.guideBackground.visibility = View.GONE
        binding.guideBackgroundImg.visibility = View.GONE
        binding.guideBackgroundLayout.visibility = View.GONE
    }

    /**
     * 空态视图点击 → 收键盘 → 重新加载订单列表
     *
     * @param v 触发点击的 View（空态视图）
     */
    /** 点击空态视图：收起键盘并重新加载数据 */
    private fun onSearchClick(v: View?) {
        // PageNumber is used as it stands. The empty view is only visible after a page-1 load, so
        // this retry asks for page 1.
        KeyboardUtil.hideSoftInput(requireContext())
        orderList()
    }

    /**
     * 上拉加载更多回调：PageNumber 自增 → 重新加载订单列表
     *
     * @param it 触发回调的刷新控件
     */
    /** 上拉加载更多：加载下一页数据 */
    private fun enableLoadMore(it: RefreshLayout) {
        // The page number is incremented before the request and is rolled back if the request
        // fails.
        PageNumber += 1
        // If this page fails, handleListResult decrements PageNumber. If this page succeeds with
        // no rows, the number stays advanced.
        orderList()
    }

    /**
     * 下拉刷新回调：PageNumber 重置为 1 → 重新加载订单列表
     *
     * @param it 触发回调的刷新控件
     */
    /** 下拉刷新：重置页码并刷新列表 */
    private fun enableRefresh(it: RefreshLayout) {
        PageNumber = 1
        orderList()
    }

    /**
     * 搜索框发送/回车 → 重置筛选条件并触发列表请求
     * 重置 PageNumber=1, mOrderTime="", mOrderState="-1", mLeftItemPosition=0
     *
     * @param v        触发事件的 TextView（搜索框）
     * @param actionId 编辑动作 ID
     * @param event    按键事件（回车=KEYCODE_ENTER）
     * @return false（不拦截后续事件处理）
     */
    /** 搜索框回车：执行订单搜索 */
    private fun performSearch(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // For IME actions the event may be null, so the safe call makes the Enter check false
        // instead of throwing.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER) // 回车
        ) {
            // A keyword search keeps the typed text but drops the month and state filters, so it
            // searches across all states and months. serviceTypeName is left unchanged.
            PageNumber = 1
            mOrderTime = ""
            mOrderState = "-1"
            mLeftItemPosition = 0
            orderList()
        }
        return false
    }

    /**
     * 点击时间按钮 → 收键盘 → 弹出日期选择器
     * 选中日期后：格式化 → 清空搜索框 → 重置状态/页码 → 加载列表
     *
     * @param v 触发点击的 View（时间按钮）
     */
    /** 点击时间按钮：弹出日期选择器 */
    private fun onSelectTimerClick(v: View?) {
        hideKeyboard()
        // The callback clears the search box before orderList, so a month filter is never sent
        // together with a keyword. It also clears serviceTypeName so the status label falls back
        // to the default text.
        StringUtils.showDatePicker(requireContext(), { time ->
            mOrderTime = formatYearMonth(time.time)
            binding.selectOrder.setText("")  //清空输入框
            PageNumber = 1
            mOrderState = "-1"
            mLeftItemPosition = 0
            serviceTypeName = ""
            orderList()
        })
    }

    /**
     * 关闭状态下拉面板：如果 PopupWindow 正在显示则 dismiss
     *
     * @param v 触发点击的 View（遮罩层）
     */
    /** 关闭状态筛选弹窗 */
    private fun overlayDismiss(v: View?) {
        if (mPopWindow != null && mPopWindow!!.isShowing) {
            mPopWindow!!.dismiss()
        }
    }

    /**
     * 通过 ViewModel 请求订单列表：
     * 订单类型、搜索框内容、订单状态、订单时间、页码、每页条数
     */
    private fun orderList() {
        // The keyword is read from the search box at call time, and every value is sent as a
        // string. For example, page 2 with size 10 becomes "2" and "10".
        viewModel.requestData(
            mOrderType,
            binding.selectOrder.getText().toString(),
            mOrderState,
            mOrderTime,
            PageNumber.toString(),
            pageSize.toString()
        )
    }

    /**
     * 收到支付数据后启动 PayActivity 支付页
     *
     * @param pay 支付数据
     */
    private fun showPayPage(pay: PayEntity) {
        PayActivity.start(requireContext(), pay)
    }

    /**
     * 收起键盘：关闭搜索框输入法
     */
    /** 收起键盘 */
    private fun hideKeyboard() {
        // The token comes from the window's decor view, so the keyboard closes no matter which
        // view holds focus.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val v = requireActivity().window.peekDecorView()
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

}
