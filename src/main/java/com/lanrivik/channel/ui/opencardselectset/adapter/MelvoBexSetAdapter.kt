/*
 * Binds package entries into cards that show the name, voice minutes, data allowance and SMS
 * count. Tapping a card reports its id, name, provider code, brand code and type through
 * onPackageClick. setData swaps in a new list and redraws every card.
 */
package com.lanrivik.channel.ui.opencardselectset.adapter

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.common.extractDigits
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ItemAdapterMelvoBexMealBinding
import com.lanrivik.channel.entity.MelvoBexSetEntity

class MelvoBexSetAdapter(ctx: Context, onClick: (String, String, String, String,String) -> Unit) : BaseAdapter<MelvoBexSetEntity>(ctx) {
    fun setData(data: List<MelvoBexSetEntity>) {  //刷新数据
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
    var onPackageClick = onClick
    override fun bindItem(dataBinding: ViewDataBinding, item: MelvoBexSetEntity?, position: Int) {  //绑定值
        if (dataBinding is ItemAdapterMelvoBexMealBinding&&item!=null) {
            dataBinding.price.text = item.packageName
            if (item.voice.isNullOrEmpty()) dataBinding.time.text = "0分钟" else dataBinding.time.text = "${item.voice}分钟"
            val packageId = item.packageId
            var unit = "MB"
            // A few fixed package ids get hard-coded labels with no unit. An empty flow shows a
            // bare 0.
            val flowText = if (packageId.toString() == "10003877"||packageId.toString() == "10003878") {
                unit = ""
                "不限量"
            } else if (TextUtils.isEmpty(item.flow)) {
                unit = ""
                "0"
            } else if (packageId.toString() == "10003545") {
                unit = ""
                "手游免流"
            } else if (packageId.toString() == "10003546") {
                unit = ""
                "手游免流\n+10G通用流量"
            } else {
                // If extractDigits yields null, the number becomes "0". If it yields an empty
                // string, the card shows 不限量 instead.
                var  number = extractDigits(item.flow) ?: "0"
                if(number.isEmpty()){
                    number = "不限量"
                    unit = ""
                } else if (item.flow.contains("G") || item.flow.contains("g")) {
                    unit = "G"
                } else {
                    // The unit stays MB whenever flow contains an M in either case, as in "500M"
                    // or "500mb". With no G and no M at all, as in "1024", the number is shown
                    // without any unit.
                    if (!item.flow.contains("mb") && !item.flow.contains("MB") && !item.flow.contains("Mb") && !item.flow.contains(
                            "mB"
                        )
                    ) {
                        if (!item.flow.contains("m") && !item.flow.contains("M")) {
                            unit = ""
                        }
                    }
                }
                number

            }
            dataBinding.flow.text = "${flowText}${unit}"
            dataBinding.root.setOnClickListener {
                onPackageClick.invoke(item.packageId,item.packageName,item.providerCode,item.brandCode,item.packageType)
            }
            // The 条 suffix is added only when the count lacks it, so "100" and "100条" both show as
            // 100条. A missing count shows 0条.
            if (item.message.isNullOrEmpty()) dataBinding.sms.text = "0条" else dataBinding.sms.text = "${item.message}${if (item.message.contains("条")) "" else "条"}"
        }
    }


    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_open_card_select_meal

}
