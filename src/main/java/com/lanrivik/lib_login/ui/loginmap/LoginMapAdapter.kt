/*
 * Shows AMap POI results as a clickable list. setPoiItems replaces or extends the backing items
 * depending on the page number. bindItem fills each row and wires its click to the callback given
 * at construction.
 */
package com.lanrivik.lib_login.ui.loginmap

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.amap.api.services.core.PoiItem
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterLoginMapBinding

class LoginMapAdapter(
    ctx: Context,
    onClick: (address: String, addressDetail: String) -> Unit
) : BaseAdapter<PoiItem?>(ctx) {


    var itemClickListener: (address: String, addressDetail: String) -> Unit = onClick

    /**
     * POI 数据绑定
     */
    fun setPoiItems(data: List<PoiItem>, pageNo: Int) {
        // Page 1 replaces the list and any other page appends; e.g. 10 items on page 1 then 10 on
        // page 2 gives 20 rows.
        if (pageNo == 1) {
            this.items.clear()
        }
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_login_map
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        item: PoiItem?,
        position: Int
    ) {
        // Rows with another binding type or a null item are left unfilled and get no click
        // listener.
        if (dataBinding !is ItemAdapterLoginMapBinding
            || item == null
        ) return

        dataBinding.apply {
            thirdTextView.text = item.title // 名称
            // With a distance of 250 the label reads 约250米.
            secondTextView.text = "约" + item.distance + "米" // 距离
            firstTextView.text = " | " + item.cityName + item.adName + item.snippet // 省市区
            root.setOnClickListener {
                itemClickListener.invoke(
                    item.provinceName + "-" + item.cityName,   // 地址
                    item.adName + item.snippet  // 地址详情
                )
            }
        }
    }

}
