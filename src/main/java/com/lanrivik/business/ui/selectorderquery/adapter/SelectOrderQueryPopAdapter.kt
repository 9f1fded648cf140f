package com.lanrivik.business.ui.selectorderquery.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ItemAdapterSelectOrderQueryStatePopBinding

/**
 * Status filter pop-up of the order query; the callback gets the label and its position, which the
 * screen maps to the status code (position 0 is "all").
 */
open class SelectOrderQueryPopAdapter(context: Context, var onClick: (String, Int) -> Unit) : BaseAdapter<String>(context) {

    // 当前选中的位置
    var selectedIndex = 0

    /**
     * Order matters: the screen maps each position to a status code, so inserting or moving a
     * label changes which status is queried.
     */
    open fun refresh() {
        items.clear()
        items.add("全部")
        items.add("已开卡")
        items.add("审核中")
        items.add("已失效")
        items.add("驳回")
        items.add("已退款")
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_adapter_select_order_query_state_pop

    override fun bindItem(dataBinding: ViewDataBinding, item: String?, position: Int) {
        if (dataBinding is ItemAdapterSelectOrderQueryStatePopBinding && item != null) {
            bindState(context, dataBinding, item, position == selectedIndex)
            dataBinding.root.setOnClickListener {
                // Only records the choice; rows are not rebound here, so the highlight moves when
                // the list is next refreshed.
                selectedIndex = position
                onClick.invoke(item, position)
            }
        }
    }
}

/** Selected rows are red with white text, the others gray with dark text. */
internal fun bindState(context: Context, binding: ItemAdapterSelectOrderQueryStatePopBinding, text: String, selected: Boolean) {
    binding.stateText.text = text
    binding.stateText.setBackgroundResource(if (selected) R.drawable.bg_red_round_10dp else R.drawable.bg_gray_round_10dp)
    binding.stateText.setTextColor(getContextColor(context, if (selected) R.color.white else R.color.black1))
}
