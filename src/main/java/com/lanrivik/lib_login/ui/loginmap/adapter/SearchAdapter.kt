/*
 * Shows map search suggestions as a list and turns a tapped suggestion into two address strings
 * for the onClick callback. Each row shows the tip's name and its district followed by its street
 * address. On tap, the district text is split at the province and city markers, giving a
 * "region-city" pair and the rest of the district plus the address.
 */
package com.lanrivik.lib_login.ui.loginmap.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.amap.api.services.help.Tip
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterLoginMapBinding

class SearchAdapter(
    ctx: Context,
    var onClick: (address: String, simpleAddress: String) -> Unit,
) : BaseAdapter<Tip>(ctx) {

    /**
     * Replaces every item with the given list, so an empty list clears the view, then redraws the
     * whole list.
     */
    fun updateData(data: List<Tip>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()

    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_login_map
    }

    override fun bindItem(dataBinding: ViewDataBinding, tip: Tip?, position: Int) {
        if (dataBinding is ItemAdapterLoginMapBinding && tip != null) {
            dataBinding.thirdTextView.text = tip.name
            dataBinding.firstTextView.text = "${tip.district}${tip.address}"
            dataBinding.root.setOnClickListener {
                // Split the district into "province-city" (or "city-city") and the remaining part
                when {
                    // Example "浙江省杭州市西湖区": province "浙江省" (ends after index 2), cityEnd = max(3,
                    // 5+1) = 6, city "杭州市", district "西湖区". With no "市", indexOf gives -1, so
                    // maxOf keeps cityEnd at the province length and city is empty.
                    tip.district.contains("省") -> {
                        val province = tip.district.substring(0, tip.district.indexOf("省") + 1)
                        val cityEnd = maxOf(province.length, tip.district.indexOf("市") + 1)
                        val city = tip.district.substring(province.length, cityEnd)
                        val district = tip.district.substring(cityEnd, tip.district.length)
                        onClick("$province-$city", "$district${tip.address}")
                    }
                    else -> {
                        // Used for districts without "省", e.g. "北京市朝阳区" gives "北京市-北京市" and "朝阳区".
                        // With no "市", both indexOf+1 values are 0, so city is empty and the whole
                        // district is kept.
                        val city = tip.district.substring(0, tip.district.indexOf("市") + 1)
                        val district = tip.district.substring(tip.district.indexOf("市") + 1, tip.district.length)
                        onClick("$city-$city", "$district${tip.address}")
                    }
                }
            }
        }
    }
}
