/*
 * Lists PoiItem results with their title, distance and a city, district and snippet line. A tap
 * sends the caller a province-city string and an area-plus-snippet detail.
 */
package com.lanrivik.channel.ui.map

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.amap.api.services.core.PoiItem
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterMapBinding

class MapAdapter(ctx: Context, var onClick: (address: String, addressDetail: String) -> Unit) :
    BaseAdapter<PoiItem>(ctx) {
    /**
     * Page 1 clears the list before adding, so a refresh replaces the results while later pages
     * append.
     */
    fun replaceData(data: List<PoiItem>, page: Int) {
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: PoiItem?, position: Int) {
        if (dataBinding is ItemAdapterMapBinding && item != null) {
            dataBinding.name.text = item.title
            // The distance is shown in metres with an approximate prefix.
            dataBinding.lent.text = "约${item.distance}米"
            dataBinding.address.text = " | ${item.cityName}${item.adName}${item.snippet}"
            dataBinding.root.setOnClickListener {
                onClick(item.provinceName + "-" + item.cityName, item.adName + item.snippet)
            }
        }
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_map
    }
}
