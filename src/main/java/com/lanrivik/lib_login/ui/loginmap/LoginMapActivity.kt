/*
 * Lets the user pick an address and returns it to the caller. On start it runs a paged AMap POI
 * search within 500 m of the coordinates passed in and lists the hits. The search button instead
 * requests input tips, which appear in a second list over the first. initViews builds both
 * adapters and the PoiSearch object that refresh, load-more and initData all reuse. pageNo is
 * shared between those triggers and the result listener. Picking an entry from either list returns
 * the address pair with result code 102 and finishes.
 */
package com.lanrivik.lib_login.ui.loginmap

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ActivityLoginMapBinding
import com.lanrivik.lib_login.ui.loginmap.adapter.SearchAdapter
import app.common.KeyboardUtil
import log.Logger
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

class LoginMapActivity : BaseViewDataActivity<ActivityLoginMapBinding>() {

    /**
     * Current POI page, starting at 1. Refresh resets it to 1 and load-more increments it, and the
     * listener then reads it to decide whether the adapter replaces or appends.
     */
    private var pageNo = 1

    private var latitude = 0.toDouble()
    private var longitude = 0.toDouble()
    private var city = ""

    /**
     * 地图 适配器
     */
    private var mapAdapter: LoginMapAdapter? = null

    /**
     *  查询  适配器
     */
    private var searchAdapter: SearchAdapter? = null
    private var poiType: String =
        "120201|120302|141400|141200|170100|170200|170000|060101|050101|110101|150500|170000|120200|070000|070100|070200|070201|070202|070203|070300|070301|070302|070303|070304|070305|070306|070401|070500|070501|070600|070601|070603|070604|070605|070606|070607|070608|070609|070000|070100|070200|070201|070202|070203|070300|070301|070302|070303|070304|070305|070306|070401|070500|070000|070100|070200|070201|070202|070203|070300|070301|070302|070303|070304|070305|070306|070400|061210|050000|170206" // 兴趣点类型，多个类型使用 "|" 分割

    //搜索关键字 默认为空

    var keyword: String = ""


    override fun getLayoutResId2(): Int {
        return R.layout.activity_login_map
    }

    override fun initViews() {

        setStatusBarWhite()


        // Keys match those written by start: extraKey1 holds the city, extraKey2 the latitude and
        // extraKey3 the longitude, with 0.0 when a coordinate is missing.
        city = intent.getStringExtra(extraKey1).orEmpty()
        latitude = intent.getDoubleExtra(extraKey2, 0.toDouble())
        longitude = intent.getDoubleExtra(extraKey3, 0.toDouble())
        Logger.d("========${city}=====${latitude}=======${longitude}")


        //返回按钮点击事件
        binding.backButton.setOnClickListener {
            finish()
        }

        searchAdapter = SearchAdapter(this) { address, addressDetail ->
            Logger.d("----------$address--------$addressDetail")
            intent.putExtra(extraKey1, address)
            intent.putExtra(extraKey2, addressDetail)
            // Both lists return with code 102, so the caller cannot tell which list the selection
            // came from.
            setResult(102, intent)
            finish()
        }

        binding.searchRecyclerView.adapter = searchAdapter
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this)

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clearing the field hides the tip list and empty view, showing the nearby POI
                // list again; typing alone never searches, only the search button does.
                if (binding.searchEdit.text.toString().isEmpty()) {
                    binding.emptyView.visibility = View.GONE
                    binding.searchRecyclerView.visibility = View.GONE
                }

            }
        })

        mapAdapter = LoginMapAdapter(this) { address, addressDetail ->
            val intent = Intent()
            intent.putExtra(extraKey1, address)
            intent.putExtra(extraKey2, addressDetail)
            setResult(102, intent)
            finish()
        }
        binding.recyclerView.adapter = mapAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        //初始化POI搜索
        initPoiSearch()

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1, which makes setPoiItems clear the list before adding the
            // new results.
            pageNo = 1
            poiQuery?.setPageNum(1)
            poiSearch?.searchPOIAsyn()

        }

        // 上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // Example: after page 1 is shown, pulling up sets pageNo to 2 and requests page 2,
            // whose up to 10 items are appended.
            pageNo++
            poiQuery?.setPageNum(pageNo)
            poiSearch?.searchPOIAsyn()
        }

        binding.searchButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            val keyword = binding.searchEdit.text.toString()
            searchTips(keyword)
        }
    }
    private var poiQuery: PoiSearch.Query? = null

    private var poiSearch: PoiSearch? = null
    /**
     * 初始化POI搜索
     */
    private fun initPoiSearch() {
        // 参数依次为搜索关键字、POI类型、搜索城市
        poiQuery = PoiSearch.Query(keyword, poiType, city)
        poiQuery!!.setPageSize(10) // 设置每页最多返回多少条poiItem


        poiQuery?.setPageNum(pageNo) // 设置页码
        // The query keeps the keyword value at this moment, empty by default, plus poiType and the
        // city from the intent; the search bound is added later in initData.
        poiSearch = PoiSearch(this, poiQuery) // 初始化poiSearch对象

        poiSearch!!.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                Logger.d("==========$rCode")
                KeyboardUtil.dismissLoading()
                // Results are used only when rCode is 1000 and result is non-null; either way both
                // the refresh and load-more indicators are stopped so the layout does not stay
                // loading.
                if (rCode == 1000 && result != null) {
                    runOnUiThread {
                        val pois = result.pois
                        Logger.d("==========$pois")
                        // pageNo is read when the response arrives, not when the request was sent.
                        mapAdapter?.setPoiItems(result.pois, pageNo)

                    }
                }
                // 结束刷新与加载更多
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onPoiItemSearched(result: PoiItem?, rCode: Int) {
            }
        }) // 设置查询结果监听，处理到poi查询结果的逻辑
    }

    /**
     * 输入提示
     */

    private var inputTipQuery: InputtipsQuery? = null

    private var inputTipSearch: Inputtips? = null


    /**
     * 获取 搜索结果
     */
    private fun searchTips(key: String) {

        // Built anew on each search button press with a null city argument, replacing the previous
        // query and Inputtips object.
        inputTipQuery = InputtipsQuery(key, null)
        inputTipQuery!!.setCityLimit(true) // 设置是否自动提示


        inputTipSearch = Inputtips(this, inputTipQuery)

        inputTipSearch!!.setInputtipsListener { inputTips, rCode ->
            Logger.d("==========$inputTips")
            binding.searchRecyclerView.visibility = View.VISIBLE
            // An empty tip list shows the empty view but leaves the previous tips in the adapter.
            if (inputTips.isNotEmpty()) {
                searchAdapter?.updateData(inputTips)
                binding.emptyView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.VISIBLE
            }

            KeyboardUtil.dismissLoading()
        }
        inputTipSearch?.requestInputtipsAsyn() // 发起输入提示查询
    }


    override fun initData() {

        // Uses the coordinates read in initViews; the ?. calls do nothing if poiSearch has not
        // been created yet.
        val latLonPoint: LatLonPoint = LatLonPoint(latitude, longitude)
        // 以当前坐标为中心设置搜索范围，半径500
        poiSearch?.setBound(PoiSearch.SearchBound(latLonPoint, 500))
        poiSearch?.searchPOIAsyn() // 执行poi查询，查询结果在监听中回调
    }


    companion object Launcher {
        fun start(ctx: Activity, city: String, latitude: Double, longitude: Double) {
            val intent = Intent(ctx, LoginMapActivity::class.java)
            intent.putExtra(extraKey1, city)
            intent.putExtra(extraKey2, latitude)
            intent.putExtra(extraKey3, longitude)
            // The caller receives the pick in onActivityResult with request code 101 and result
            // code 102.
            ctx.startActivityForResult(intent, 101)
        }
    }

}
