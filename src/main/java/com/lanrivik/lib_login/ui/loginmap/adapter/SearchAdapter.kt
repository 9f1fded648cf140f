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
     * Replaces the whole list rather than appending, so each search result set fully overrides the
     * previous one.
     */
    fun updateData(data: List<Tip>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()

    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_login_map
    }

    override fun bindItem(dataBinding: ViewDataBinding, obj: Tip?, position: Int) {
        if (dataBinding is ItemAdapterLoginMapBinding && obj != null) {
            dataBinding.thirdTextView.text = obj.name
            dataBinding.firstTextView.text = "${obj.district}${obj.address}"
            dataBinding.root.setOnClickListener {
                // Split the district into "province-city" (or "city-city") and the remaining part
                when {
                    obj.district.contains("省") -> {
                        // The province keeps its "省" suffix and the city keeps its "市" suffix,
                        // because the end indexes are one past each marker.
                        val province = obj.district.substring(0, obj.district.indexOf("省") + 1)
                        val cityEnd = maxOf(province.length, obj.district.indexOf("市") + 1)
                        val city = obj.district.substring(province.length, cityEnd)
                        val district = obj.district.substring(cityEnd, obj.district.length)
                        onClick("$province-$city", "$district${obj.address}")
                    }
                    else -> {
                        // With no "市" here, indexOf gives -1, so the city is empty and the whole
                        // district becomes the remaining part.
                        val city = obj.district.substring(0, obj.district.indexOf("市") + 1)
                        val district = obj.district.substring(obj.district.indexOf("市") + 1, obj.district.length)
                        onClick("$city-$city", "$district${obj.address}")
                    }
                }
            }
        }
    }
}
