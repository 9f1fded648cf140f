/*
 * Turns a list of strings into a RecyclerView settings list. Each string becomes a clickable text
 * row, and one extra Live-typed entry is placed just before the last row. replaceData rebuilds the
 * entry list. getItemViewType and getLayoutId then map each entry to its layout. bindItem fills
 * only the text rows and passes taps to onClick with the adapter position.
 */
package com.lanrivik.partnermy.setting.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterSettingListBinding

class SettingAdapter(
    ctx: Context,
    var onClick: (position: Int) -> Unit,
) : BaseAdapter<SettingAdapter.SettingAdapterBean>(ctx) {

    data class SettingAdapterBean(
        val viewType: ViewType,
        val data: String
    )

    enum class ViewType(var type: Int) {
        List(1), Live(2)
    }

    override fun getItemViewType(position: Int): Int {
        val bean = items[position]
        return bean.viewType.type
    }

    override fun getLayoutId(type: Int): Int {
        return if (type == ViewType.List.type) R.layout.item_adapter_setting_list
        else R.layout.bg_gray_hight_30dp
    }

    fun replaceData(data: List<String>) {
        items.clear()
        // For data ["a","b","c"] the entries become List a, List b, Live c, List c. The positions
        // passed to onClick count the Live entry, so the last text row is position 3, not 2.
        for (i in data.indices) {
            // 在最后一条数据前额外插入一条 Live 类型的条目
            if (i == data.size - 1) {
                items.add(SettingAdapterBean(ViewType.Live, data[i]))
            }
            items.add(SettingAdapterBean(ViewType.List, data[i]))
        }
        notifyDataSetChanged()
    }


    override fun bindItem(dataBinding: ViewDataBinding, item: SettingAdapterBean?, position: Int) {
        item?.let {
            // Live entries pass this check with no binding and no click listener.
            if (it.viewType == ViewType.List && dataBinding is ItemAdapterSettingListBinding) {
                dataBinding.apply {
                    nameText.text = item.data
                    root.setOnClickListener {
                        bindClick(position, it)
                    }
                }
            }
        }
    }

    private fun bindClick(
        position: Int,
        view: View
    ) {
        onClick(position)
    }

}
