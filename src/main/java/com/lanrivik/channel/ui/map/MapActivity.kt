package com.lanrivik.channel.ui.map

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.lanrivik.base.ui.activity.BaseViewDataActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityMapBinding
import db.c_2
import m0.a_2
import m0.b_2

class MapActivity : BaseViewDataActivity<ActivityMapBinding>() {
    var city = ""
    var latitude = 0.0
    var longitude = 0.0

    private var poiQuery: b_2.b_3? = null
    private var poiSearch: b_2? = null
    private var adapter: MapAdapter? = null
    private var page = 1
    private val keyword = ""

    fun initPoiSearch() {
        // Pipe-separated type codes limit which kinds of places come back; keyword is always
        // empty, so only these types and the city filter apply.
        poiQuery =
            b_2.b_3(keyword, "120201|120302|141400|141200|170200|060101|050101|110101|150500", city)
        // Sets 10 results per page.
        poiQuery?.w(10)
        poiQuery?.v(page)
        poiSearch = b_2(this, poiQuery)
        poiSearch?.setOnPoiSearchListener(object : b_2.a_2 {
            // Only code 1000 loads results, but the refresh layout is stopped on every callback so
            // a failed search still ends the spinner.
            override fun b(result: a_2, code: Int) {
                c_2.d("==========$code")
                if (code == 1000) {
                    // The listener may run off the main thread, so adapter updates go through
                    // runOnUiThread.
                    runOnUiThread {
                        c_2.d("==========${result.d()}")
                        adapter?.replaceData(result.d(), page)
                    }
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun a(item: PoiItem?, code: Int) {

            }
        })
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_map
    }

    override fun initData() {
        // The search is bounded to 500 around the passed coordinates; initViews runs first, so
        // latitude and longitude are already read.
        poiSearch?.i(b_2.c_2(LatLonPoint(latitude, longitude), 500))
        poiSearch?.f()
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

        adapter = MapAdapter(this) { address, addressDetail ->
            setResult(102, Intent().apply {
                putExtra(extraKey1, address)
                putExtra(extraKey2, addressDetail)
            })
            finish()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        initPoiSearch()

        binding.refreshLayout.setOnRefreshListener {
            // Refresh resets to page 1 so replaceData clears old results.
            page = 1
            poiQuery?.v(page)
            poiSearch?.f()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            poiQuery?.v(page)
            poiSearch?.f()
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
