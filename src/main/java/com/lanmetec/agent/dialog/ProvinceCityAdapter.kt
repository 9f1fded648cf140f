/*
 * Shows each province or city item as a row with its name, and reports a tapped row's code and
 * name through the onClick callback given at construction. replaceData swaps the whole item list
 * and redraws it.
 */
package com.lanmetec.agent.dialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ItemAdapterProviceDialogBinding
import dalrano.ProvinceItem

class ProvinceCityAdapter(
    ctx: Context, var onClick: (code: String, name: String) -> Unit,
) :
    BaseAdapter<ProvinceItem>(ctx) {
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_provice_dialog
    }

    fun replaceData(data: List<ProvinceItem>) {
        items.clear()
        items += data
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: ProvinceItem?, position: Int) {
        (dataBinding as? ItemAdapterProviceDialogBinding)?.apply {
            item?.let { p ->
                textView.text = p.name
                root.setOnClickListener {
                    // Passes the code first and then the name, in the callback's parameter order,
                    // so callers that want a different order must swap them.
                    p.run { onClick(code, name) }
                }
            }
        }
    }
}
