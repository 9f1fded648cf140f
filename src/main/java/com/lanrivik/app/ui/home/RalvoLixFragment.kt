/*
 * Drives a home screen whose grid is filled from the view model's home result, with taps either
 * opening screens directly or sending requests whose answers return through observed LiveData.
 * Location runs in two modes: `homeMode` 1 starts after the first successful home load, and mode 2
 * starts after location permission is granted. Each fix goes to `requestSiteCode`, and only in
 * mode 2 does the site-code answer lead on to `requestAccountInfoByToken`. The shared fields
 * `properties`, `serviceCode` and `numberCols` are written by observers and later decide which
 * screen a tap opens. On every resume or unhide, `switchModel` is reread from preferences to set
 * up the title bar.
 */
package com.lanrivik.app.ui.home

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.channelselect.ChannelDialog
import app.common.KeyboardUtil
import app.common.LocationManager2
import app.common.ToastUtil
import common.channelMessage
import common.channelMessageList
import common.dpToPx
import common.isLoggedIn
import common.sharedPreferences
import dialog.MessageDialog
import app.eventbus.BusSubscriptions
import app.permission.PermissionRequester
import app.share.ui.ShareRoleDialog
import user.UserManager
import com.google.gson.Gson
import com.lanrivik.app.R
import com.lanrivik.app.databinding.FragmentRalvoLixBinding
import com.lanrivik.app.ui.home.adapter.RalvoLixAdapter
import com.lanrivik.base.ui.fragment.BaseFragment
import com.lanrivik.business.ui.norlefen.NorleFenActivity
import com.lanrivik.business.ui.selectorderquery.SelectOrderQueryActivity
import com.lanrivik.channel.ui.opencard.ExamineActivity
import com.lanrivik.lib_login.ui.login.LoginActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.lib_login.ui.registercounterfraud.CounterfraudRegisterActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.dialog.ShareActDialog
import com.lanrivik.ralvolix.dialog.share.HomeShareDialog
import com.lanrivik.ralvolix.dialog.shareprice.SharePriceDialog
import com.lanrivik.ralvolix.entity.NumberCol
import com.lanrivik.ralvolix.ui.monopoly.MonopolyActivity
import com.lanrivik.ralvolix.ui.selectCard.ShareAndExclusiveActivity
import com.lanrivik.ralvolix.ui.selectnumber.SelectNumberActivity
import com.lanrivik.ralvolix.ui.zallalio.ZallaLioActivity
import com.lanrivik.partnermy.entity.CustomerEntity
import com.lanmetec.agent.ui.agentselectnumber.AgentSelectNumberActivity
import location.LocationHelper
import logging.Logger
import org.koin.android.ext.android.inject
import io.reactivex.disposables.CompositeDisposable

class RalvoLixFragment : BaseFragment<RalvoLixViewModel, FragmentRalvoLixBinding>() {

    /**
     * Built in initData; receives customers that have no phone, and the share type plus customer
     * it returns go on to ShareActDialog.
     */
    private var customerDialog: ShareRoleDialog? = null
    private var shareDialog: HomeShareDialog? = null
    /**
     * Shows realNameData outcomes; its click handler acts only for code 2, by opening
     * RealNameActivity.
     */
    private var tipDialog: MessageDialog? = null
    /**
     * Shows channelRealData statuses with codes 996, 997 or 999; any click on it opens
     * counterfraud registration, whatever the code.
     */
    private var noticeDialog: MessageDialog? = null
    private var adapter: RalvoLixAdapter? = null
    /**
     * Started both from the first home load and after a permission grant; its callbacks branch on
     * homeMode.
     */
    private var locationHelper: LocationManager2? = null
    /**
     * Holds the bus subscription made in init until onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()
    override val layoutResId: Int get() = R.layout.fragment_partner_home
    override val viewModel: RalvoLixViewModel by inject()

    /** 定位模式：1-首页数据加载后定位，2-授予定位权限后定位 */
    private var homeMode = 1
    /**
     * Set to "0012" or "0027" just before a permission request; the textData observer reads it to
     * choose ExamineActivity for "0012" and AgentSelectNumberActivity for anything else.
     */
    private var serviceCode = "0012"

    /**
     * Created at most once, and only after permissionCallback exists.
     */
    private var permissionHelper: PermissionRequester? = null
    var channelDialog: ChannelDialog?=null
    private var permissionCallback: LocationHelper? = null


    /**
     * Builds the callback and requester lazily, then re-registers the result callback on each
     * call. A denial does nothing, while a full grant switches to mode 2 and starts location.
     */
    private fun requestLocationPermission() {
        if (permissionCallback == null) {
            permissionCallback = LocationHelper(this) // 初始化权限回调
        }

        if (permissionHelper == null) {
            permissionCallback?.let {
                permissionHelper = PermissionRequester(requireContext(), it, true)
            }
        }

        permissionHelper?.callback =
            object : PermissionRequester.PermissionCallback {
                override fun onResult(allGranted: Boolean) {
                    if (allGranted) {
                        // 权限已授予，继续业务逻辑
                        homeMode = 2
                        // homeMode must be 2 before location starts, so the location callbacks and
                        // the siteCodeData observer take their mode-2 branches.
                        locationHelper?.startLocation()
                    }
                }
                override fun onSettingsRequested() {}
            }

        permissionHelper?.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Starts at "1" and is overwritten only by a customerData item of type "2"; a value of "0"
     * routes codes 0012 and 0027 through the location permission flow.
     */
    private var properties = "1"
    /**
     * Null after a failed load; null or empty makes code 0001 open SelectNumberActivity instead of
     * ShareAndExclusiveActivity.
     */
    private var numberCols: List<NumberCol>? = null

    /**
     * Runs at construction. A posted String reloads the home data only when it equals the string
     * form of the refresh resource id; all other strings are ignored.
     */
    init {
        //收到刷新首页的事件时重新获取数据
        BusSubscriptions.subscribe(String::class.java, disposables) {
            if (it == R.id.id_refresh_home.toString()) {
                viewModel.requestData()
            }
        }
    }

    /**
     * Stays -1 until refreshSwitchModel reads preferences; the homeResult observer checks it to
     * skip auto-location in mode 4.
     */
    private var switchModel = -1

    /**
     * Lets only the first successful home load start mode-1 location.
     */
    private var firstLoad=true
    /**
     * province and city are stored only for mode-1 fixes, while the codes below are updated by
     * every site-code result; all four are passed to the number-selection screens.
     */
    private var province = ""
    private var provinceCode = ""
    private var city = ""
    private var regionCode = ""

    /**
     * Reads "switchModel" with a default of 1. Mode 1 loads number columns when logged in, mode 2
     * only resets the title, and mode 4 shows the saved channel and wires the channel picker. Any
     * other value skips the branches, but the CODE_SWITCH properties request at the end still runs
     * for every value.
     */
    private fun refreshSwitchModel() {
        sharedPreferences.apply {
            switchModel = getInt("switchModel", 1)
            when (switchModel) {
                1 -> {
                    mViewBinding.titleView.text = ""
                    // numberCols keeps its previous value when not logged in or not in mode 1.
                    if (isLoggedIn) {
                        viewModel.requestNumberCol("4", "1")
                    }
                }

                2 -> {
                    mViewBinding.titleView.text = ""
                }

                4 -> {
                    val channelBean = channelMessage
                    // Falls back when no channel is saved or its name is empty.
                    if (channelBean != null && channelBean.name.isNotEmpty()) {
                        mViewBinding.titleView.text = channelBean.name
                    } else {
                        mViewBinding.titleView.text =""
                    }
                    mViewBinding.titleView.textSize = dpToPx(requireContext(), 7)
                        .toFloat()
                    mViewBinding.rightIconView.setBackgroundResource(R.mipmap.channel_show)
                    // Created once. On selection it shows the name, saves the channel as JSON
                    // under "ChannelMessage" (later read back for code 0017), requests channel
                    // data for its province, region and departId, then dismisses.
                    if (null == channelDialog) {
                        channelDialog = ChannelDialog(requireContext()) {
                            mViewBinding.titleView.text = it.name

                            sharedPreferences.edit().apply {
                                putString("ChannelMessage", Gson().toJson(it))
                                apply()
                            }
                            KeyboardUtil.hideKeyboard(requireContext())
                            //更新渠道首页数据
                            viewModel.requestUpdateChannel(
                                it.province,
                                it.region,
                                it.departId
                            )
                            channelDialog?.dismiss()
                        }
                    }

                    // The listener is reset on every refresh; it passes the list only when the
                    // stored list is non-null.
                    mViewBinding.titleView.setOnClickListener {
                        channelMessageList?.let { list ->
                            channelDialog?.setData(list)
                        }
                    }
                }
            }
            viewModel.requestSysProperties("CODE_SWITCH", "", 2)
        }
    }

    /**
     * Coming back into view repeats the same refresh as onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Logger.debug("home_onHiddenChanged")
            setStatusBarView(mViewBinding.state)
            refreshSwitchModel()
            if (isLoggedIn) {
                viewModel.requestData()
            }
        }
    }

    /**
     * Logged-in users reload on every resume; logged-out users get their single load from
     * initData.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug("home_onResume")
        setStatusBarView(mViewBinding.state)
        refreshSwitchModel()
        if (isLoggedIn) {
            viewModel.requestData()
        }
    }

    override fun onStart() {
        super.onStart()
        setPageName("")
    }

    /**
     * Ends the refresh-event subscription made in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun initData() {
        //获取实名状态
        viewModel.channelRealData.observe(this) {
            if (it.status == "2") {
                if (it.type == "0035") {
                    noticeDialog?.show(content = "已通过实名认证", 996)
                } else {
                    if (properties == "0") {
                        serviceCode = "0012"
                        requestLocationPermission()
                    } else {
                        ExamineActivity.start(
                            requireContext(),
                            ""
                        )
                    }
                }
            } else if (it.status == "0") {
                if (it.type == "0035") {
                    CounterfraudRegisterActivity.start(requireActivity())
                } else {
                    noticeDialog?.show(it.desc, 999)
                }
            } else if (it.status == "1") {
                noticeDialog?.show(it.desc, 997)
            } else if (it.status == "3") {
                noticeDialog?.show(it.desc, 999)
            }
        }

        customerDialog = ShareRoleDialog(requireContext()) { shareType: Int, data: CustomerEntity ->
            ShareActDialog.start(requireContext(), data, shareType)
        }

        // Type "2" only records properties. Other types open the price dialog when a phone is
        // present and the role dialog when it is not, then dismiss the share dialog.
        viewModel.customerData.observe(this) { customer ->
            if (customer.type == "2") {
                properties = customer.properties
            } else {
                if (customer.phone.isNotEmpty()) {
                    SharePriceDialog.start(requireContext(), customer)
                } else {
                    // 顾客共享
                    customerDialog?.showWithCustomer(customer)
                }
                shareDialog?.dismiss()
            }
        }


        // A success hides the empty view and fills the adapter; an error shows the empty view,
        // which reloads when tapped.
        viewModel.homeResult.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    mViewBinding.emptyView.visibility = View.GONE
                    adapter?.setData(result.data)
                    // Example: the first success with switchModel 1 sets mode 1, clears firstLoad
                    // and starts location, and later successes skip this. With switchModel 4,
                    // firstLoad stays true.
                    if (firstLoad && switchModel!=4) {
                        homeMode = 1
                        firstLoad = false
                        locationHelper?.startLocation()
                    }
                }

                is NetResult.Error -> {
                    mViewBinding.emptyView.visibility = View.VISIBLE
                }
            }
        }

        // The payload is ignored; only serviceCode picks the destination.
        viewModel.textData.observe(this) { _ ->
            if (serviceCode == "0012") {
                ExamineActivity.start(requireContext(), "")
            } else {
                AgentSelectNumberActivity.Launcher.start(requireContext())
            }
        }


        // Codes are always stored, but account info is requested only for mode-2 fixes.
        viewModel.siteCodeData.observe(this) {
            provinceCode = it.provinceCode
            regionCode = it.regionCode
            if (homeMode == 2) {
                KeyboardUtil.hideKeyboard(requireContext())
                viewModel.requestAccountInfoByToken(
                    it.provinceCode,
                    it.regionCode
                )
            }
        }

        //数据获取失败，点击重新刷新数据
        mViewBinding.emptyView.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireContext())
            viewModel.requestData()
        }

        //检测实名
        viewModel.realNameData.observe(this) {
            when (it.status) {
                "1" -> {
                    if (it.bean.shareType == 1) {
                        if (it.bean.type == 1) {
                            KeyboardUtil.hideKeyboard(requireContext())
                            viewModel.requestSysProperties("", it.bean.serialNumber, type = -1)
                        } else {
                            KeyboardUtil.hideKeyboard(requireContext())
                            viewModel.requestSysProperties(
                                "SHARING_YQ_0",
                                it.bean.serialNumber,
                                type = 0
                            )
                        }
                    } else {
                        //独家专享
                        viewModel.requestData()
                        MonopolyActivity.Launcher.start(requireContext(), it.bean)
                    }
                }
                "2" -> {
                    tipDialog?.show(it.detail, 1)
                }
                "0" -> {
                    ToastUtil.showToast("")
                }

                else -> {
                    tipDialog?.show(content = "", 2)
                }
            }
        }

        KeyboardUtil.hideKeyboard(requireContext())

        // Logged-out users load once here, because onResume and onHiddenChanged load only when
        // logged in.
        if (!isLoggedIn) {
            viewModel.requestData()
        }

        viewModel.numberColData.observe(this) { result ->
            when (result) {
                is NetResult.Success -> {
                    this.numberCols = result.data
                }
                is NetResult.Error -> {
                    numberCols = null
                }
            }
        }
    }

    override fun initViews() {
        //获取到当前位置城市
        locationHelper = LocationManager2(
            onLocation = { province, city, latitude, longitude ->
                if (homeMode == 1) {
                    this.province = province
                    this.city = city
                }
                KeyboardUtil.hideKeyboard(requireContext())
                viewModel.requestSiteCode(province,city)
            }, onDisLocation = { errorCode, errorInfo, locationDetail ->
                if (homeMode == 2) {
                    // Example: errorCode 62 with errorInfo 7 shows the airplane-mode toast and
                    // records "62---7". Unlisted codes get no toast but are still recorded.
                    when (errorCode) {
                        62 -> {
                            when (errorInfo) {
                                4 -> {
                                    ToastUtil.showToast("")
                                }

                                5 -> {
                                    ToastUtil.showToast("")
                                }

                                6 -> {
                                    ToastUtil.showToast("")
                                }

                                7 -> {
                                    ToastUtil.showToast("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试")
                                }

                                9 -> {
                                    ToastUtil.showToast("")
                                }
                            }
                        }

                        63, 67 -> {
                            ToastUtil.showToast("")
                        }

                        70, 71,167 -> {
                            ToastUtil.showToast("定位失败，请检查定位服务开关是否打开，以及是否授予定位权限")
                        }
                    }

                    KeyboardUtil.hideKeyboard(requireContext())
                    viewModel.requestLocationExceptionRecord(
                        UserManager.getUser()?.serialNumber ?: "",
                        "$errorCode---$errorInfo",
                        locationDetail
                    )
                }
            }
        )


        noticeDialog = MessageDialog(requireContext(), onClick = { _, _ ->
            CounterfraudRegisterActivity.start(requireActivity())
        })


        // The callbacks, in order, handle retry, opening an item by serial number, sharing a
        // number, exclusive use of a number, service-code dispatch and statistics; every item
        // action requires login.
        adapter = RalvoLixAdapter(
            requireActivity(),
            {
                // 重新获取数据
                KeyboardUtil.hideKeyboard(requireContext())
                viewModel.requestData()
            },
            { serialNumber ->
                if (isLoggedIn) {
                    ZallaLioActivity.Launcher.start(requireActivity(), serialNumber)
                } else {
                    LoginActivity.start(requireContext())
                }
            },
            { numberVo, type ->
                if (isLoggedIn) {
                    KeyboardUtil.hideKeyboard(requireContext())
                    // shareType is set before the query because the realNameData observer branches
                    // on it.
                    numberVo.type=type
                    numberVo.shareType = 1
                    viewModel.requestQryRealName(numberVo)
                } else {
                    LoginActivity.start(requireContext())
                }
            },
            { numberVo ->
                if (isLoggedIn) {
                    numberVo.shareType = 0
                    KeyboardUtil.hideKeyboard(requireContext())
                    viewModel.requestQryRealName(numberVo)
                } else {
                    LoginActivity.start(requireContext())
                }
            },
            {
                // Dispatches a function tap by its service code; unlisted codes do nothing.
                when (it) {
                    "0001" -> {
                        // Without number columns (after an error, or when they were never loaded
                        // outside mode 1), the plain selection screen opens.
                        if (numberCols.isNullOrEmpty()) {
                            SelectNumberActivity.Launcher.start(
                                requireContext(),
                                province,
                                city,
                                provinceCode,
                                regionCode,
                                ""
                            )
                        } else {
                            //显示选卡页面
                            ShareAndExclusiveActivity.start(
                                requireContext(),
                                province,
                                city,
                                provinceCode,
                                regionCode,
                                numberCols as java.util.ArrayList<NumberCol>
                            )
                        }
                    }

                    "0012" -> {
                        KeyboardUtil.hideKeyboard(requireContext())
                        viewModel.requestQueryAuditProgress(it)
                    }

                    "0017" -> {
                        // 返档管理
                        val channelBean = channelMessage
                        // Requires a channel with a name, such as one saved by the channel dialog.
                        if (channelBean != null && channelBean.name.isNotEmpty()) {
                            NorleFenActivity.start(requireContext())
                        } else {
                            ToastUtil.showToast("")
                        }
                    }

                    "0018" -> {
                        //号码订单查询
                        SelectOrderQueryActivity.start(requireContext())
                    }

                    "0027" -> {
                        // Uses the same gate as channelRealData, but with serviceCode "0027" so
                        // that textData opens AgentSelectNumberActivity.
                        if (properties == "0") {
                            serviceCode = "0027"
                            requestLocationPermission()
                        } else {
                            AgentSelectNumberActivity.Launcher.start(
                                requireContext()
                            )
                        }
                    }

                    "0035" -> {
                        //反诈中台
                        KeyboardUtil.hideKeyboard(requireContext())
                        viewModel.requestQueryAuditProgress(it)
                    }
                }
            },
            {
                // Passes the adapter's value unchanged to the statistics request.
                viewModel.requestQueryStatistics(it)
            }
        )


        tipDialog = MessageDialog(requireContext(), { code, message ->
            if (code == 2) {
                RealNameActivity.start(requireContext(), code, message)
            }
        })


        mViewBinding.recyclerView.adapter = adapter
        // The grid has five columns: Function items take one span and every other type, including
        // when the adapter is null, takes the full row. Example: ten Function items fill two rows
        // of five.
        val layoutManager = GridLayoutManager(requireContext(), 5)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter?.getItemViewType(position)) {
                    RalvoLixAdapter.ViewType.Function.type -> 1
                    else -> 5
                }
            }
        }
        mViewBinding.recyclerView.layoutManager = layoutManager
    }
}
