/*
 * Shows a paged, filterable list of phone numbers and starts the real-name check and sharing flows
 * from it. Filter state lives in the activity's fields. Each filter change resets current to 1 and
 * calls numberByPage, which sends every field to the view model. Results come back through three
 * LiveData streams that initData observes: the number list feeds the adapter, the real-name result
 * picks a sharing path, and the customer result opens one of two dialogs. A listener registered on
 * ZallaLioActivity removes an item from the list once a number is picked there.
 */
package com.lanrivik.ralvolix.ui.selectnumber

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

import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivitySelectNumberBinding
import com.lanrivik.ralvolix.databinding.PopupWindowSelectNumberBinding
import com.lanrivik.ralvolix.dialog.ShareActDialog
import com.lanrivik.ralvolix.dialog.beautifulhorn.BeautifulHornDialog
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.dialog.shareprice.SharePriceDialog
import com.lanrivik.ralvolix.entity.NumberEntity
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanrivik.ralvolix.entity.RealNameEntity
import com.lanrivik.ralvolix.ui.monopoly.MonopolyActivity
import com.lanrivik.ralvolix.ui.monopolyList.MonopolyListActivity
import com.lanrivik.ralvolix.ui.selectnumber.adapter.SelectNumberAdapter
import com.lanrivik.ralvolix.ui.selectnumber.adapter.SelectNumberPopAdapter
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import com.lanrivik.partnermy.entity.CustomerEntity

import dialog.MessageDialog

import org.koin.android.ext.android.inject

import app.common.KeyboardUtil
import app.common.ToastUtil

class SelectNumberActivity : BaseActivity<SelectNumberViewModel, ActivitySelectNumberBinding>() {

    override fun getLayoutResId3(): Int
        = R.layout.activity_select_number

    override fun onDestroy() {
        super.onDestroy()
        ZallaLioActivity.clearSelectPhoneListener()
    }
    override val viewModel: SelectNumberViewModel by inject()
    private val vm get() = viewModel
    private var tipHelper: MessageDialog? = null
    /**
     * Counts taps on the guide overlay; onStepNext reacts only to values 1, 2 and 3, so later taps
     * change nothing visible.
     */
    var page = 0
    private var numberAdapter: SelectNumberAdapter? = null
    private var cityDialog: CityDialog? = null
    private var beautifulHornDialog: BeautifulHornDialog? = null
    private var popupWindow: PopupWindow? = null
    private var popAdapter: SelectNumberPopAdapter? = null
    /**
     * Holds the adapter position of the item opened in ZallaLioActivity, or -1 when there is none;
     * the phone-select listener reads it and then resets it.
     */
    private var currentClickedItemPosition = -1
    /**
     * 1-based page index sent to requestData as a string; load-more raises it and a failed load on
     * a page above 1 lowers it again.
     */
    private var current = 1
    private var sellName = ""
    /**
     * Starts as "AAA", matching the "尾号AAA" label set in initViews, so the first request already
     * filters by this pattern.
     */
    private var numberType = "AAA"
    /**
     * Despite the names, sortType carries the city code and title carries the province code, both
     * set from the launch extras or the city dialog.
     */
    private var sortType = ""
    private var sortTypeValue = ""
    private var sortColValue = ""
    private var filterType = ""
    /**
     * Defaults to "0" but initViews overwrites it from the model extra, using "" when the extra is
     * missing; "" then takes the non-"0" branch and hides the city and monopoly controls.
     */
    private var sellLevel = "0"
    private var title = ""
    override fun onStart() {
        super.onStart()
        setPageName("选择号码")
    }

    companion object Launcher {
        /**
         * Packs six string extras under keyObject1..6; model is read back as sellLevel and
         * numberCol as filterType.
         */
        fun start(
            ctx: Context,
            province: String,
            city: String,
            provinceCode: String,
            cityCode: String,
            model: String,
            numberCol: String = ""
        ) {
            val intent = Intent(ctx, SelectNumberActivity::class.java)
            intent.putExtra(BaseActivity.keyObject1, province)
            intent.putExtra(BaseActivity.keyObject2, city)
            intent.putExtra(BaseActivity.keyObject3, provinceCode)
            intent.putExtra(BaseActivity.keyObject4, cityCode)
            intent.putExtra(BaseActivity.keyObject5, model)
            intent.putExtra(BaseActivity.keyObject6, numberCol)
            ctx.startActivity(intent)
        }
    }

    /**
     * Does not touch current; each caller sets the page first, either resetting it to 1 or
     * incrementing it.
     */
    fun numberByPage() {
        vm.requestData(
            current.toString(),
            sellName,
            title,
            sortType,
            numberType,
            sortTypeValue,
            sortColValue,
            sellLevel,
            filterType
        )
    }

    /**
     * A phone of "-1" opens ShareActDialog with mode 4 and the current search text; any other
     * value opens SharePriceDialog.
     */
    private fun dealQryCustomerResult(customerEntity: CustomerEntity) {
        if(customerEntity.phone == "-1"){
            ShareActDialog.start(this, customerEntity, 4, sellLevel, mViewBinding.select.text.toString())
        }else{
            SharePriceDialog.start(this, customerEntity)
        }

    }

    /**
     * Status "0" means pending review and "1" means verified. "2" shows the returned detail as a
     * type-1 message. Any other status shows a type-2 message, and the tipHelper callback turns
     * that into a jump to RealNameActivity.
     */
    private fun dealQryRealNameResult(realNameEntity: RealNameEntity) {
        when (realNameEntity.status) {
            "0" -> {
                ToastUtil.show("等待实名审核")
            }

            "1" -> {
                // A bean with shareType 1 requests a share property: "SHARING_DHMFX" with its
                // serial number when type is 1, otherwise "SHARING_XHRW" with "-1". Any other
                // shareType opens MonopolyActivity.
                if (realNameEntity.bean.shareType == 1){
                    if(realNameEntity.bean.type==1){
                        KeyboardUtil.hideKeyboard(this)
                        vm.requestSysPropertis(
                            "SHARING_DHMFX",
                            realNameEntity.bean.serialNumber,
                            "0"
                        )
                    }else{
                        KeyboardUtil.hideKeyboard(this)
                        vm.requestSysPropertis(
                            "SHARING_XHRW",
                            "-1",
                            "0"
                        )

                    }
                }else{
                    MonopolyActivity.start(this,realNameEntity.bean)
                }
            }

            "2" -> {
                tipHelper?.show(realNameEntity.detail, 1)
            }

            else -> {
                tipHelper?.show("请先实名认证", 2)
            }
        }

    }


    /**
     * The empty view appears only when the first page has no rows. A failure on page 3 drops
     * current to 2, so the next load-more asks for page 3 again. Both refresh and load-more
     * indicators are stopped whatever the outcome.
     */
    private fun dealCustomerResult(netResult: NetResult<*>) {
        if (netResult is NetResult.Success<*>) {
            // 处理成功结果，更新UI
            numberAdapter?.updateData((netResult.data as NumberEntity).phoneNumbers, current)
            if (((netResult.data as NumberEntity).phoneNumbers.size <= 0) && current <= 1) {
                mViewBinding.empty.visibility = View.VISIBLE
            } else {
                mViewBinding.empty.visibility = View.GONE

            }
        } else if (netResult is NetResult.Error) {
            // 处理错误结果
            ToastUtil.show(netResult.exception.respDesc)

            if (current > 1) {
                current--
                mViewBinding.empty.visibility = View.GONE
            } else {
                mViewBinding.empty.visibility = View.VISIBLE
            }
        }
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

    override fun initViews() {


        val state = mViewBinding.state
        transparentBarAlpha(state)
        sellLevel = intent.getStringExtra(keyObject5) ?: ""
        if (sellLevel == "0") {
            val province = getIntent().getStringExtra(keyObject1)
            val city = getIntent().getStringExtra(keyObject2)
            val provinceCode = getIntent().getStringExtra(keyObject3)
            val cityCode = getIntent().getStringExtra(keyObject4)
            // The city label and filter are set only when all four extras are non-empty; otherwise
            // title and sortType stay empty.
            if (!province.isNullOrEmpty() && !city.isNullOrEmpty() && !provinceCode.isNullOrEmpty() && !cityCode.isNullOrEmpty()) {
                title = provinceCode
                sortType = cityCode
                mViewBinding.selectCity.text =
                    "${province}" + "-" + "${city}"
            }
        } else {
            mViewBinding.monopolyList.visibility = View.GONE
            mViewBinding.selectCity.visibility = View.GONE
            val numberCol = getIntent().getStringExtra(keyObject6)
            if (!numberCol.isNullOrEmpty()) {
                filterType = numberCol
            }

        }

        mViewBinding.guideBackground.setOnClickListener {
            onStepNext(it)
        }

        mViewBinding.horn.text = "尾号" + numberType
        // Only type-2 messages, the "请先实名认证" prompt, lead to RealNameActivity.
        tipHelper = MessageDialog(this) { type, message ->
            if (type == 2) {
                RealNameActivity.start(this, type, message)
            }
        }

        // A city choice replaces the province and city codes and reloads from page 1.
        cityDialog = CityDialog(0, { cityName, provinceCode, cityCode ->
            // 在这里处理选择的城市和区县信息
            title = provinceCode
            sortType = cityCode
            mViewBinding.selectCity.text = cityName
            KeyboardUtil.hideKeyboard(this)
            current = 1
            numberByPage()
        })
        beautifulHornDialog = BeautifulHornDialog { hornName, text, positon ->
            if (positon.toString().toInt() == 2) {
                numberType = ""
                mViewBinding.select.setText("")
                sellName = text
                mViewBinding.horn.text = hornName
            } else {
                if (hornName.length > 0) {
                    mViewBinding.horn.text = hornName
                    numberType = hornName.substring(2)
                    sellName = ""
                    mViewBinding.select.setText("")
                } else {
                    mViewBinding.horn.text = "靓号规则-全部"
                    numberType = ""
                    sellName = ""
                    mViewBinding.select.setText("")
                }
            }

            KeyboardUtil.hideKeyboard(this)
            current = 1
            numberByPage()

        }

        // The first callback starts a real-name check with shareType 0. The second records the
        // position and opens ZallaLioActivity. The third starts the check with shareType 1 and
        // type 1.
        numberAdapter = SelectNumberAdapter(this, { t ->
            t.shareType = 0
            KeyboardUtil.hideKeyboard(this)
            vm.requestQryRealName(t)

        }, { item, position ->
            currentClickedItemPosition = position
            ZallaLioActivity.start(this, item)

        }, {
            it.shareType = 1
            it.type = 1
            KeyboardUtil.hideKeyboard(this)
            vm.requestQryRealName(it)

        },sellLevel)
        mViewBinding.allShare.setOnClickListener {
            onAddNumber(it)
        }
        mViewBinding.recyclerView.adapter = numberAdapter
        mViewBinding.back.setOnClickListener {
            onBackClick(it)
        }
        // Pull-to-refresh clears the search text, which the watcher also mirrors into sellName,
        // and reloads page 1 with the tail and city filters kept.
        mViewBinding.refreshLayout.setOnRefreshListener {
            current = 1
            mViewBinding.select.setText("")
            sellName = ""
            numberByPage()

        }
        // The page is raised before the request; dealCustomerResult lowers it again if that page
        // fails.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            current++
            numberByPage()
        }
        mViewBinding.select.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps sellName in step with the box, so typed text applies to the next request of
            // any kind, not only to the search action.
            override fun afterTextChanged(s: Editable?) {
                sellName = mViewBinding.select.text.toString()
            }
        })
        // A search drops the tail pattern and city filter and relabels the city as "全国". Returning
        // false leaves the editor's default action handling in place.
        mViewBinding.select.setOnEditorActionListener { _, _, _ ->
            // 点击搜索按钮
            KeyboardUtil.hideKeyboard(this)
            mViewBinding.horn.text = "靓号规则-全部"
            numberType = ""
            sortType = ""
            title = ""
            mViewBinding.selectCity.text = "全国"
            current =1
            numberByPage()
            false

        }
        mViewBinding.selectCity.setOnClickListener {
            onSelectCity(it)
        }
        mViewBinding.horn.setOnClickListener {
            onShowBeautifulHornDialog(it)
        }
        mViewBinding.type.setOnClickListener {
            onShowPopupMenu(it)
        }

        val bind = PopupWindowSelectNumberBinding.inflate(
            LayoutInflater.from(this)
        )
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // dismisses it.
        popupWindow = PopupWindow(bind.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        // The firstView area inside the popup acts as a close target.
        bind.firstView.setOnClickListener {
            onDismissPopupMenu(it)
        }

        // Choosing a sort option stores both sort values, shows its name, closes the popup and
        // reloads from page 1.
        popAdapter = SelectNumberPopAdapter(this) { selectItem ->
            sortTypeValue = selectItem.sortTypeValue
            sortColValue = selectItem.sortColValue
            mViewBinding.type.text = selectItem.displayName
            current = 1
            popupWindow?.dismiss()
            KeyboardUtil.hideKeyboard(this)
            numberByPage()
        }
        bind.recyclerView.addItemDecoration(
            GridItemDecoration(0, Color.parseColor("#ffffff"))
        )
        // Sort options are laid out three per row.
        bind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        bind.recyclerView.adapter = popAdapter
        popAdapter?.loadSortOptions()
        mViewBinding.monopolyList.setOnClickListener {
            onMonopolyList(it)
        }
        mViewBinding.empty.setOnClickListener {
            onEmpty(it)
        }
        // This listener is held statically by ZallaLioActivity and cleared in onDestroy.
        // Without that, a finished activity would keep receiving selections.
        ZallaLioActivity.setSelectPhoneListener(object : ZallaLioActivity.PhoneSelectListener{
            override fun onPhoneSelected(phoneNumber: String) {
                // 在这里处理选中的手机号码
                if(currentClickedItemPosition != -1){
                    numberAdapter?.removeByPhoneNumber(
                        currentClickedItemPosition,
                        phoneNumber
                    )
                    currentClickedItemPosition = -1

                }
            }
        })
    }

    /**
     * Observers are attached before the first request so its result reaches dealCustomerResult.
     */
    override fun initData() {
        vm.getCustomerResult().observe(this) { result ->
            dealQryCustomerResult(result)
        }
        vm.getRealNameResult().observe(this) { r ->
            dealQryRealNameResult(r)
        }

        vm.getNumberResult().observe(this) { r ->
            dealCustomerResult(r)
        }
        current = 1
        KeyboardUtil.hideKeyboard(this)
        numberByPage()
    }

    /**
     * Each tap hides the current guide step and shows the next one; the third tap hides the whole
     * overlay.
     */
    private fun onStepNext(view: View){
        page++
        if(page==1){
            //第一步
            mViewBinding.guideBackgroundImg.visibility = View.GONE
            mViewBinding.guideBackgroundLayout.visibility = View.GONE
            mViewBinding.guideBackgroundImg1.visibility = View.VISIBLE
            mViewBinding.guideBackgroundImg11.visibility = View.VISIBLE
            mViewBinding.guideBackgroundLayout1.visibility = View.VISIBLE
        }else if(page==2){
            //第二步
            mViewBinding.guideBackgroundImg1.visibility = View.GONE
            mViewBinding.guideBackgroundImg11.visibility = View.GONE
            mViewBinding.guideBackgroundLayout1.visibility = View.GONE
            mViewBinding.guideBackgroundImg2.visibility = View.VISIBLE
            mViewBinding.guideBackgroundLayout2.visibility = View.VISIBLE
        }else if (page==3){
            mViewBinding.guideBackgroundImg2.visibility = View.GONE
            mViewBinding.guideBackgroundLayout2.visibility = View.GONE
            mViewBinding.guideBackground.visibility = View.GONE
        }
    }

    /**
     * Starts a real-name check for a new, empty PhoneNumber with shareType 0 and type 1.
     */
    private fun onAddNumber(view: View){
        KeyboardUtil.hideKeyboard(this)
        vm.requestQryRealName(PhoneNumber(shareType = 0, type = 1))

    }
    private fun onDismissPopupMenu(view: View) {
        if(popupWindow!=null && popupWindow?.isShowing == true){
            popupWindow?.dismiss()
        }

    }

    private fun onMonopolyList(view: View) {
        MonopolyListActivity.start(
            this
        )
    }

    /**
     * Retries the request with the current page and filters unchanged.
     */
    private fun onEmpty(view: View) {
        numberByPage()
    }
    private fun onBackClick(view: View) {
        finish() // 销毁当前的 Activity
    }

    private fun onSelectCity(view: View) {
        cityDialog?.show(supportFragmentManager, "time")

    }

    private fun onShowBeautifulHornDialog(view: View) {
        beautifulHornDialog?.show(supportFragmentManager, "horn")
    }

    private fun onShowPopupMenu(view: View) {
        // Opens the sort menu anchored below selectLayout, not below the tapped view.
        popupWindow?.showAsDropDown(mViewBinding.selectLayout)

    }



}
