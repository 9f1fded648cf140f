/*
 * Lets the user pick a nearby place from an AMap POI search and returns it to the caller. start
 * launches the screen for result with request code 101 and passes city and coordinates as extras,
 * which initViews reads back. initViews then builds the adapter, creates the search and wires
 * refresh and load-more to run it again with a new page number. The listener feeds results to
 * MapAdapter with the current page, and a tapped row is sent back with result code 102 before the
 * screen closes.
 */
package com.lanrivik.channel.ui.map

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityMapBinding
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import db.c_2

class MapActivity : BaseViewDataActivity<ActivityMapBinding>() {
    var city = ""
    var latitude = 0.0
    var longitude = 0.0

    private var poiQuery: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var adapter: MapAdapter? = null
    /**
     * The refresh and load-more listeners and the search callback all share this page number. It
     * goes to replaceData, where it decides between replacing and appending.
     */
    private var page = 1
    private val keyword = ""

    fun initPoiSearch() {
        poiQuery =
            PoiSearch.Query(keyword, "120201|120302|141400|141200|170200|060101|050101|110101|150500", city)
        poiQuery?.setPageSize(10)
        poiQuery?.setPageNum(page)
        poiSearch = PoiSearch(this, poiQuery)
        poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            // Only code 1000 loads results, but the refresh layout is stopped on every callback so
            // a failed search still ends the spinner; a failed load-more gives its page back.
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                c_2.d("==========$code")
                if (code == 1000 && result != null) {
                    runOnUiThread {
                        c_2.d("==========${result.pois}")
                        adapter?.replaceData(result.pois, page)
                    }
                } else if (page > 1) {
                    page -= 1
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onPoiItemSearched(item: PoiItem?, code: Int) {

            }
        })
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_map
    }

    override fun initData() {
        // Limits the search to a 500 metre radius around the intent's coordinates, then starts it
        // asynchronously.
        poiSearch?.setBound(PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 500))
        poiSearch?.searchPOIAsyn()
    }

    override fun initViews() {
        setStatusBarWhite()
        // Missing extras fall back to an empty city and 0.0 coordinates.
        city = intent.getStringExtra(extraKey1) ?: ""
        latitude = intent.getDoubleExtra(extraKey2, 0.0)
        longitude = intent.getDoubleExtra(extraKey3, 0.0)
        c_2.d("========${city}=====$latitude=======$longitude")

        binding.backButton.setOnClickListener {
            finish()
        }

        // A tapped row returns its two strings under extraKey1 and extraKey2 with result code 102;
        // start uses the same keys for city and latitude.
        adapter = MapAdapter(this) { address, addressDetail ->
            setResult(102, Intent().apply {
                putExtra(extraKey1, address)
                putExtra(extraKey2, addressDetail)
            })
            finish()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The query takes the city field when it is built, so this call has to follow reading the
        // intent extras.
        initPoiSearch()

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            poiQuery?.setPageNum(page)
            poiSearch?.searchPOIAsyn()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more advances the page before searching, and a failed search steps it back, so
            // page 2 becomes 3 and then returns to 2.
            page += 1
            poiQuery?.setPageNum(page)
            poiSearch?.searchPOIAsyn()
        }
    }

    companion object {
        fun start(ctx: Activity, city: String, latitude: Double, longitude: Double) {
            ctx.startActivityForResult(Intent(ctx, MapActivity::class.java).apply {
                putExtra(extraKey1, city)
                putExtra(extraKey2, latitude)
                putExtra(extraKey3, longitude)
            }, 101)
        }
    }
}
