/*
 * Turns a flat list of bag entities into a list with two sections. A title row comes first, then
 * the voice bags (discntType "1"), then a second title row and the data bags ("2"). Entities of
 * any other type are dropped. Each row is a RefuelingType: its type picks the layout and the grid
 * span, and its onClickType is a key such as "voice0" or "flow1". bindItem highlights the row
 * whose key matches selectedType, and the host sets selectedType from the click callback before
 * redrawing.
 */
package com.lanmetec.agent.ui.refuelingbag

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ItemAdapterRefuelingBagBinding
import com.lanmetec.agent.databinding.ItemAdapterRefuelingBagTitleBinding
import com.lanmetec.agent.entity.RefuelingBagEntity
import common.getContextColor

class RefuelingBagAdapter(ctx: Context, var onClick: (RefuelingBagEntity,String) -> Unit) :
    BaseAdapter<RefuelingBagAdapter.RefuelingType>(ctx) {


    override fun getLayoutId(viewType: Int): Int {
        // Every view type other than 1 uses the bag layout.
        return if (viewType == 1)
            R.layout.item_adapter_refueling_bag_title
        else R.layout.item_adapter_refueling_bag
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems2(data: List<RefuelingBagEntity>) {
        // Clearing first means repeated calls replace the rows instead of appending to them.
        items.clear()
        val voices = arrayListOf<RefuelingBagEntity>()
        val flows = arrayListOf<RefuelingBagEntity>()
        data.forEach {
            if (it.discntType == "1") {
                voices.add(it)
            } else if (it.discntType == "2") {
                flows.add(it)
            }
        }


        items.add(RefuelingType("可选语音包", 1))
        // For an empty section the range 0..-1 is empty, so only its title row is added.
        for (index in 0..voices.size - 1) {
            // Indexes restart in each section, and the prefix keeps the keys distinct. For
            // example, the second data bag gets "flow1" while the second voice bag gets "voice1".
            items.add(RefuelingType(voices[index], 2,"voice${index}"))
        }

        items.add(RefuelingType("可选流量包", 1))
        for (index in 0..flows.size - 1) {
            items.add(RefuelingType(flows[index], 2,"flow${index}"))
        }

        notifyDataSetChanged()
    }

    // onClickType of the selected item, "-1" while nothing is selected
    var selectedType: String = "-1"

    override fun bindItem(dataBinding: ViewDataBinding, item: RefuelingType?, position: Int) {
        if (dataBinding is ItemAdapterRefuelingBagTitleBinding) {
            item?.let {
                val data = it.data as String
                dataBinding.title.text = data
                // Removes any listener a recycled bag view may still carry.
                dataBinding.root.setOnClickListener(null)
            }

        } else if (dataBinding is ItemAdapterRefuelingBagBinding) {
            item?.let {
                val myEntity = it.data as RefuelingBagEntity
                // Both branches set the background and the text color, so a recycled view never
                // keeps an earlier highlight.
                if (selectedType == item.onClickType) {
                    dataBinding.bagText.setBackgroundResource(R.mipmap.select_refueling)
                    dataBinding.bagText.setTextColor(context.getContextColor( R.color.yellow2))
                } else {
                    dataBinding.bagText.setBackgroundResource(R.drawable.bg_white_stroke_3dp)
                    dataBinding.bagText.setTextColor(context.getContextColor( R.color.black))
                }
                dataBinding.bagText.text = myEntity.discntName
                dataBinding.root.setOnClickListener {
                    // The adapter does not change selectedType here; the callback has to set it
                    // and refresh.
                    onClick(myEntity,item.onClickType)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * data is a String for title rows and an entity for bag rows, and bindItem casts it according
     * to the binding class.
     */
    data class RefuelingType(var data: Any,var type:Int,var onClickType:String = "")
}
