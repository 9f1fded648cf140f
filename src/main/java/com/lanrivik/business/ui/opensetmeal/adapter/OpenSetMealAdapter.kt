/*
 * Turns a list of package entries into two kinds of rows and shows each one's name, voice minutes,
 * data allowance and SMS count. setData wraps every entry in a ViewTypeBean typed 1 or 2 by
 * whether its productList has items. getItemViewType returns that stored type, getLayoutId maps 1
 * to the item1 layout and anything else to the plain layout, and bindItem branches on the binding
 * class that layout produced. Type 2 rows report taps through onClick. Type 1 rows report taps
 * through onDetailClick and open a shared ProductIdDialog2 from their detail text.
 */
package com.lanrivik.business.ui.opensetmeal.adapter

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.common.extractDigits
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.Item1AdapterOpenSetMealBinding
import com.lanrivik.business.databinding.ItemAdapterOpenSetMealBinding
import com.lanrivik.business.entity.BusinessZallaLioEntity
import ui.dialog.ProductIdDialog2

class OpenSetMealAdapter(ctx: Context, var onClick: (item: BusinessZallaLioEntity.PackageInfo.PackageList) -> Unit, var onDetailClick: (item: BusinessZallaLioEntity.PackageInfo.PackageList) -> Unit): BaseAdapter<OpenSetMealAdapter.ViewTypeBean>(ctx) {

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item1_adapter_open_set_meal
            else -> R.layout.item_adapter_open_set_meal
        }
    }

    /**
     * Replaces all rows and redraws the whole list. An entry whose productList is null or empty
     * becomes type 2; for example, entries with 0 products, 2 products and no list become types 2,
     * 1 and 2.
     */
    fun setData(data: List<BusinessZallaLioEntity.PackageInfo.PackageList>) {
        items.clear()
        data.forEach {
            if (it.productList != null && it.productList.size > 0) {
                items.add(ViewTypeBean(1, it))
            } else {
                items.add(ViewTypeBean(2, it))
            }
        }
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: ViewTypeBean?, position: Int) {
        if (dataBinding is ItemAdapterOpenSetMealBinding) {
            if (item == null) return
            if (item.getData() !is BusinessZallaLioEntity.PackageInfo.PackageList) return
            val data = item.getData() as BusinessZallaLioEntity.PackageInfo.PackageList
            dataBinding.price.text = data.packageName
            // Voice and SMS counts show only the digits extracted from the field plus a fixed unit
            // suffix, and a null or empty field shows 0.
            if (!data.voice.isNullOrEmpty()) {
                dataBinding.time.text = data.voice.extractDigits() + "分钟"
            } else {
                dataBinding.time.text = "0" + "分钟"
            }
            // The data label is chosen in order: two listed userId values get a fixed label
            // whatever flow holds, a blank flow gives a plain 0, two other userId values get fixed
            // labels, and otherwise the digits of flow are used with a unit picked from its
            // letters.
            var flowText = "0"
            var unit = "G"
            if (data.userId.toString() == "10003877" || data.userId.toString() == "10003878") {
                flowText = "不限量"
                unit = ""
            } else if (!TextUtils.isEmpty(data.flow)) {
                if (data.userId.toString() == "10003545") {
                    flowText = "手游免流"
                    unit = ""
                } else if (data.userId.toString() == "10003546") {
                    flowText = "手游免流\n+10G通用流量"
                    unit = ""
                } else {
                    flowText = data.flow.extractDigits() ?: "0"
                    if (!TextUtils.isEmpty(flowText)) {
                        // G is tested before the MB spellings, so "1GB" yields G. Any lone m or M
                        // also counts as MB, and digits with none of these letters get no unit;
                        // for example, if the digits of "500MB" are "500", the label is "500MB".
                        unit = if (data.flow.contains("G") || data.flow.contains("g")){
                            "G"
                        }else if (data.flow.contains("mb") || data.flow.contains("MB") || data.flow.contains("Mb") || data.flow.contains("mB") || data.flow.contains("m") || data.flow.contains("M")){
                            "MB"
                        }else
                            ""
                    } else {
                        // A flow that yields no digits gets the same fixed label as the first
                        // userId case.
                        flowText = "不限量"
                        unit = ""
                    }
                }
            } else {
                flowText = "0"
                unit = ""
            }
            dataBinding.flow.text = "$flowText$unit"
            dataBinding.root.setOnClickListener {
                // Before notifying, the entry's productList is replaced by a one-element list
                // holding a new ProductList, so the same object would be typed 1 if passed to
                // setData again.
                val pid = BusinessZallaLioEntity.PackageInfo.PackageList.ProductList()
                val list = arrayListOf<BusinessZallaLioEntity.PackageInfo.PackageList.ProductList>()
                list.add(pid)
                data.productList = list
                onClick.invoke(data)
            }
            if (!data.sms.isNullOrEmpty()) {
                dataBinding.sms.text = data.sms.extractDigits() + "条"
            } else {
                dataBinding.sms.text = "0" + "条"
            }
        } else if (dataBinding is Item1AdapterOpenSetMealBinding) {
            if (item == null) return
            if (item.getData() !is BusinessZallaLioEntity.PackageInfo.PackageList) return
            val data = item.getData() as BusinessZallaLioEntity.PackageInfo.PackageList
            dataBinding.priceText.text = data.packageName
            if (!data.voice.isNullOrEmpty()) {
                dataBinding.timeText.text = data.voice.extractDigits() + "分钟"
            } else {
                dataBinding.timeText.text = "0" + "分钟"
            }
            var flowText = "0"
            var unit = "G"
            if (data.userId.toString() == "10003877" || data.userId.toString() == "10003878") {
                flowText = "不限量"
                unit = ""
            } else if (!TextUtils.isEmpty(data.flow)) {
                if (data.userId.toString() == "10003545") {
                    flowText = "手游免流"
                    unit = ""
                } else if (data.userId.toString() == "10003546") {
                    flowText = "手游免流\n+10G通用流量"
                    unit = ""
                } else {
                    flowText = data.flow.extractDigits() ?: "0"
                    if (!TextUtils.isEmpty(flowText)) {
                        unit = if (data.flow.contains("G") || data.flow.contains("g")){
                            "G"
                        }else if (data.flow.contains("mb") || data.flow.contains("MB") || data.flow.contains("Mb") || data.flow.contains("mB") || data.flow.contains("m") || data.flow.contains("M")){
                            "MB"
                        }else
                            ""
                    } else {
                        flowText = "不限量"
                        unit = ""
                    }
                }
            } else {
                flowText = "0"
                unit = ""
            }
            dataBinding.flowText.text = "$flowText$unit"
            // The row and its detail text act separately: tapping the row reports the entry
            // through onDetailClick, while tapping the detail text only shows the dialog.
            dataBinding.root.setOnClickListener {
                onDetailClick.invoke(data)
            }
            if (!data.sms.isNullOrEmpty()) {
                dataBinding.smsText.text = data.sms.extractDigits() + "条"
            } else {
                dataBinding.smsText.text = "0" + "条"
            }
            dataBinding.detailText.setOnClickListener {
                // The dialog is created once and reused on later clicks
                if (loadingDialog == null) {
                    loadingDialog = ProductIdDialog2(context)
                }
                loadingDialog?.show()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Held by the adapter, so every type 1 row shares one dialog instance.
     */
    private var loadingDialog: ProductIdDialog2? = null


    /**
     * Pairs an item with its row type. getData returns Any, so bindItem checks the real class
     * before casting.
     */
    data class ViewTypeBean(private val type: Int, private val dt: Any) {

        fun getData(): Any {
            return dt
        }

        fun getViewType(): Int {
            return type
        }
    }

}
