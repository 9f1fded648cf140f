/*
 * Shows a paged, filterable list of phone numbers and reads its mode and starting filters from the
 * arguments that newInstance writes. In mode "0" it filters by province and city; any other mode
 * hides the city picker and shows a grid of number groups instead. The city dialog, rule dialog,
 * search box, sort popup and refresh gestures each update the private filter fields, mostly reset
 * page to 1, and then call loadNumbers, which sends the current values to the view model. Replies
 * arrive through the LiveData observed in lazyLoad and are routed to onNumberResult,
 * onRealNameStatus and showSharePrice. Picking or sharing a number first asks for the user's
 * real-name status, and the reply decides what happens next.
 */
package com.lanrivik.ralvolix.ui.selectCard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.fragment.ParentBaseFragment
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.FragmentCardBinding
import com.lanrivik.ralvolix.databinding.PopupWindowSelectNumberBinding
import com.lanrivik.ralvolix.dialog.beautifulhorn.BeautifulHornDialog
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.dialog.shareprice.SharePriceDialog
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.entity.NumberEntity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.ralvolix.ui.monopoly.MonopolyActivity
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberActivity
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberViewModel
import com.lanrivik.ralvolix.ui.selectnumber.adapter.SelectNumberAdapter
import com.lanrivik.ralvolix.ui.selectnumber.adapter.SelectNumberPopAdapter
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import com.lanrivik.partnermy.entity.CustomerEntity
import dialog.MessageDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Filter state lives in the fields below and is read only when loadNumbers runs, so every handler
 * must update it before calling loadNumbers.
 */
class CardFragment : ParentBaseFragment<SelectNumberViewModel, FragmentCardBinding>() {
    private var numberAdapter: SelectNumberAdapter? = null
    override val viewModel: SelectNumberViewModel by inject()
    private var cityDialog: CityDialog? = null
    private var beautifulHornDialog: BeautifulHornDialog? = null

    //实名认证提示
    private var tipHelper: MessageDialog? = null

    //下拉筛选
    private var popupWindow: PopupWindow? = null
    private var popAdapter: SelectNumberPopAdapter? = null
    private var numberCols: List<NumberCol>? = null

    //请求参数
    private var page = 1
    /**
     * Holds the search box text. afterTextChanged keeps it in step with the input, so any setText
     * on the input also overwrites it.
     */
    private var number = ""
    private var proCode = ""
    private var cityCode = ""
    /**
     * The default rule is sent with the first request, and initView shows it as "尾号AAA".
     */
    private var beauty = "AAA"
    private var key = ""
    private var orderBy = ""
    /**
     * Set from the arguments in initView and also passed to the adapter and to each request.
     */
    private var mode = "0"
    /**
     * Set by onItemsClick to the adapter position of the number whose plan screen was opened.
     */
    var selectPosition = -1
    var numberFilter = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_card
    }

    override fun initView() {
        // If the arguments or the entry are missing, toString turns null into the text "null",
        // which takes the non-"0" branch below.
        mode = arguments?.getString(fifthKey).toString()

        if (mode == "0") {
            val province = arguments?.getString(firstKey)
            val city = arguments?.getString(secondKey)
            // The label is only replaced when both names are present, for example "广东" and "深圳"
            // give "广东-深圳".
            if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) {
                val timeSelect = String.format(
                    Locale.getDefault(), "%s-%s", province, city
                )
                viewBinding.selectCityText.text = timeSelect
            }
            // newInstance always writes these codes in mode "0", so they are normally real strings
            // here.
            proCode = arguments?.getString(thirdKey).toString()
            cityCode = arguments?.getString(fourthKey).toString()
            viewBinding.parentLayout.visibility = View.GONE
        } else {
            viewBinding.selectCityText.visibility = View.GONE
            // In this mode the grid is filled from the list passed to newInstance, and the more
            // button opens the full list.
            numberCols = arguments?.getParcelableArrayList(sixthKey)
            viewBinding.moreText.setOnClickListener(::onMoreClick)
            setupNumberCols()
        }

        val beautyText = String.format(Locale.getDefault(), "尾号%s", beauty)
        viewBinding.hornText.text = beautyText
        //实名认证提示
        tipHelper =
            MessageDialog(requireActivity(), { status: Int, message: String ->
                if (status == 2) {
                    RealNameActivity.start(requireActivity(), status, message)
                }
            })
        //城市选择
        cityDialog = CityDialog(onClick = { queryName: String, provinceCode: String, cityCod: String ->
            proCode = provinceCode
            cityCode = cityCod
            viewBinding.selectCityText.text = queryName
            KeyboardUtil.hideKeyboard(requireActivity())
            page = 1
            numberFilter = number
            loadNumbers()
        })
        //靓号规则
        beautifulHornDialog = BeautifulHornDialog { name: String, query: String, value: Int ->
            //自定义
            if (value == 2) {
                beauty = ""
                viewBinding.hornText.text = name
                // Clearing the input fires afterTextChanged, which resets number to "", so the
                // query is assigned after it.
                viewBinding.selectInput.setText("")
                number = query
            } else {
                //其他规则
                if (name.isNotEmpty()) {
                    viewBinding.hornText.text = name
                    // Assumes the rule name starts with the two-character "尾号" prefix, so "尾号ABAB"
                    // leaves "ABAB". A name shorter than two characters would throw here.
                    beauty = name.substring(2)
                    number = ""
                    viewBinding.selectInput.setText("")
                } else {
                    //全部
                    viewBinding.hornText.text = "靓号规则-全部"
                    beauty = ""
                    number = ""
                    viewBinding.selectInput.setText("")
                }
            }
            KeyboardUtil.hideKeyboard(requireActivity())
            page = 1
            loadNumbers()
        }

        //号码列表
        numberAdapter = SelectNumberAdapter(
            requireActivity(),
            ::onItemClick,
            ::onItemsClick,
            ::shareClick,
            mode
        )
        // The number list scrolls vertically, and the adapter gets the current mode along with its
        // callbacks.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = numberAdapter

        //刷新、加载更多
        viewBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        viewBinding.refreshLayout.setOnLoadMoreListener(::onLoadMore)

        //号码搜索
        viewBinding.selectInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reading the view rather than s gives the same text, and it is what the editor
                // action and the dialogs pick up through number.
                number = viewBinding.selectInput.text.toString()
            }
        })
        // Searching by number clears the rule, the city and the province filter, so the search
        // covers the whole country. It returns false, so the event is not consumed and the input
        // keeps its normal handling.
        viewBinding.selectInput.setOnEditorActionListener { view: TextView, actionId: Int, keyEvent: KeyEvent? ->
            numberFilter = number
            viewBinding.hornText.text = "靓号规则-全部"
            beauty = ""
            proCode = ""
            cityCode = ""
            viewBinding.selectCityText.text = "全国"
            KeyboardUtil.hideKeyboard(requireActivity())
            page = 1
            loadNumbers()
            false
        }

        //城市选择
        viewBinding.selectCityText.setOnClickListener(::onTimeClick)
        //靓号规则
        viewBinding.hornText.setOnClickListener(::onHornClick)
        //下拉筛选
        viewBinding.typeText.setOnClickListener(::onPopupClick)
        val popBinding =
            PopupWindowSelectNumberBinding.inflate(LayoutInflater.from(requireActivity()))
        popupWindow = PopupWindow(
            popBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        // A background drawable together with isOutsideTouchable lets a tap outside close the
        // popup, and isFocusable lets it take focus and key events.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        // firstView inside the popup layout acts as a close area.
        popBinding.firstView.setOnClickListener(::dismiss)
        popAdapter =
            SelectNumberPopAdapter(requireContext()) { keyValue: SelectNumberPopAdapter.NumberPopBean ->
                orderBy = keyValue.sortTypeValue
                key = keyValue.sortColValue
                viewBinding.typeText.text = keyValue.displayName
                page = 1
                popupWindow?.dismiss()
                KeyboardUtil.hideKeyboard(requireActivity())
                numberFilter = number
                loadNumbers()
            }
        popBinding.recyclerView.addItemDecoration(
            GridItemDecoration(
                0, Color.parseColor("#ffffff")
            )
        )
        // Sort options are laid out three to a row.
        popBinding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        popBinding.recyclerView.adapter = popAdapter
        // Fills the popup with its options once, when the view is set up.
        popAdapter?.loadSortOptions()
        //空页面
        viewBinding.emptyView.setOnClickListener(::onReloadClick)
    }

    override fun lazyLoad() {
        // Loads the first page before the observers are attached. The results are still handled if
        // the view model's LiveData keeps the latest value, which it hands to a new observer.
        KeyboardUtil.hideKeyboard(requireActivity())
        loadNumbers()
        viewModel.getCustomerResult().observe(this) { customerEntity ->
            showSharePrice(customerEntity)
        }
        viewModel.getRealNameResult().observe(this) { realNameEntity ->
            onRealNameStatus(realNameEntity)
        }
        viewModel.getNumberResult().observe(this) { netResult ->
            onNumberResult(netResult)
        }
    }

    /**
     * onNumberResult reaches the adapter through this getter, so an adapter set with
     * setNumberAdapter receives later pages.
     */
    fun getNumberAdapter(): SelectNumberAdapter? {
        return numberAdapter
    }

    fun setNumberAdapter(numberAdapter: SelectNumberAdapter?) {
        this.numberAdapter = numberAdapter
    }

    private fun loadNumbers() {
        // Page is sent as text, for example page 3 becomes "3", together with every current filter
        // field.
        viewModel.requestData(
            page.toString(),
            number, proCode,
            cityCode, beauty, key, orderBy, mode
        )
    }

    /**
     * 刷新
     */
    private fun onRefresh(it: RefreshLayout) {
        // Refresh clears only the number search; the city, rule and sort filters stay as they are.
        page = 1
        // setText fires afterTextChanged, which also sets number to "". The explicit assignment
        // below gives the same result.
        viewBinding.selectInput.setText("")
        number = ""
        loadNumbers()
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(it: RefreshLayout) {
        // Page is advanced before the request and is rolled back on error, so a failed
        // load-more asks for that page again on the next try.
        page += 1
        loadNumbers()
    }

    /**
     * 选号
     */
    private fun onItemClick(bean: PhoneNumber) {
        // shareType 0 marks this as a pick, so a verified user is sent to MonopolyActivity in
        // onRealNameStatus.
        bean.shareType = 0
        KeyboardUtil.hideKeyboard(requireActivity())
        viewModel.requestQryRealName(bean)
    }

    /**
     * 选择套餐
     */
    private fun onItemsClick(bean: PhoneNumber, position: Int) {
        // Only the position is stored here; the plan screen gets the number itself.
        selectPosition = position
        ZallaLioActivity.start(requireActivity(), bean)
    }

    /**
     * 分享
     */
    private fun shareClick(bean: PhoneNumber) {
        // shareType 1 together with type 1 is the one case where onRealNameStatus requests the
        // share property.
        bean.shareType = 1
        bean.type = 1
        KeyboardUtil.hideKeyboard(requireActivity())
        viewModel.requestQryRealName(bean)
    }

    /**
     * 更多号码组
     */
    private fun onMoreClick(view: View) {
        val intent = Intent(requireContext(), MoreNumberColActivity::class.java)
        startActivity(intent)
    }

    /**
     * 号码组适配器
     */
    private fun setupNumberCols() {
        // Number groups are laid out two to a row. A tap opens SelectNumberActivity in mode "1"
        // for that group, with empty city values.
        viewBinding.numberRecycler.layoutManager =
            GridLayoutManager(requireContext(), 2)
        val numberColAdapter = NumberColAdapter(requireContext(), onItemClick = {
            SelectNumberActivity.start(
                requireContext(), "", "", "", "", "1", it.numberCol
            )
        })
        viewBinding.numberRecycler.adapter = numberColAdapter
        // With no list in the arguments the grid stays empty.
        numberCols?.apply {
            numberColAdapter.updateData(this, 1)
        }
    }

    /**
     * 重新加载
     */
    private fun onReloadClick(view: View) {
        // Retries with the current filters and page, for example after an error on the first page
        // showed the empty view.
        loadNumbers()
    }

    /**
     * 城市选择
     */
    private fun onTimeClick(view: View) {
        cityDialog?.show(requireActivity().supportFragmentManager, "time")
    }

    /**
     * 靓号规则选择
     */
    private fun onHornClick(view: View) {
        beautifulHornDialog?.show(requireActivity().supportFragmentManager, "horn")
    }

    /**
     * 下拉筛选
     */
    private fun onPopupClick(view: View) {
        popupWindow?.showAsDropDown(viewBinding.selectLayout)
    }

    /**
     * 关闭下拉菜单
     */
    private fun dismiss(view: View) {
        // Closes only when the popup exists and is showing, so extra taps do nothing.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * 分享价格弹窗
     */
    private fun showSharePrice(customerEntity: CustomerEntity) {
        // Called for every customer result the view model posts, so each one opens a new price
        // dialog.
        SharePriceDialog.start(requireActivity(), customerEntity)
    }

    //实名认证结果
    private fun onRealNameStatus(realNameEntity: RealNameEntity) {
        // Status "0" is pending review, "1" is verified, "2" shows the returned detail text, and
        // any other value asks the user to verify.
        when (realNameEntity.status) {
            "0" -> {
                ToastUtil.show("等待实名审核")
            }

            "1" -> {
                // A verified share goes on only when both flags were set by shareClick; a share
                // with any other type does nothing.
                if (realNameEntity.bean.shareType == 1) {
                    if (realNameEntity.bean.type == 1) {
                        KeyboardUtil.hideKeyboard(requireActivity())
                        viewModel.requestSysPropertis(
                            "SHARING_DHMFX",
                            realNameEntity.bean.serialNumber,
                            "0"
                        )
                    }
                } else {
                    MonopolyActivity.start(requireActivity(), realNameEntity.bean)
                }
            }

            "2" -> {
                tipHelper?.show(realNameEntity.detail, 1) ?: return
            }

            else -> {
                // Status 2 here makes the dialog's callback open RealNameActivity.
                tipHelper?.show("请先实名认证", 2)
            }
        }
    }

    //号码列表结果
    private fun onNumberResult(netResult: NetResult<NumberEntity>) {
        when (netResult) {
            is NetResult.Success -> {
                // The adapter gets the page number together with the rows, so it can tell the
                // first page from later ones.
                getNumberAdapter()?.updateData(
                    netResult.data.phoneNumbers,
                    page
                )

                // The empty view shows only when the first page comes back with no rows. An empty
                // later page keeps the rows already loaded.
                if (netResult.data.phoneNumbers.isEmpty() && page <= 1) {
                    viewBinding.emptyView.visibility = View.VISIBLE
                } else {
                    viewBinding.emptyView.visibility = View.GONE
                }
            }

            is NetResult.Error -> {
                ToastUtil.show(netResult.exception.respDesc)
                // On a failed later page the page count steps back and the list stays visible. A
                // failed first page shows the empty view, whose tap reloads.
                if (page > 1) {
                    page -= 1
                    viewBinding.emptyView.visibility = View.GONE
                } else {
                    viewBinding.emptyView.visibility = View.VISIBLE
                }
            }
            else -> {}

        }
        // Both indicators are stopped after every reply, whether it was a refresh or a load-more.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
    }

    companion object {
        /**
         * numberColList must be passed even in mode "0", where it is not stored. The city values
         * are stored only in mode "0", and the mode is always stored.
         */
        fun newInstance(
            model: String,
            province: String = "",
            city: String = "",
            provinceCode: String = "",
            cityCode: String = "",
            numberColList: ArrayList<NumberCol>,
        ): Fragment {
            val fragment = CardFragment()
            val bundle = Bundle()
            if (model == "0") {
                bundle.putString(firstKey, province)
                bundle.putString(secondKey, city)
                bundle.putString(thirdKey, provinceCode)
                bundle.putString(fourthKey, cityCode)
            } else {
                bundle.putParcelableArrayList(sixthKey, numberColList)
            }
            bundle.putString(fifthKey, model)
            fragment.arguments = bundle
            return fragment
        }
    }

}
