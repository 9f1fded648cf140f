/*
 * Feeds a pop-up picker with a fixed list of six card-status labels and highlights the row at
 * selectedPosition. A click passes the label and its position to onItemClick. The adapter never
 * changes selectedPosition itself, so the caller must set it and refresh the list to move the
 * highlight.
 */
package com.lanrivik.partnermy.card.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterRecommendPopBinding

class CardPopAdapter(context: Context, onClick: (String, Int) -> Unit) :
    BaseAdapter<String>(context) {

    var onItemClick: (String, Int) -> Unit = onClick

    /**
     * A value of -1 matches no row, so nothing is highlighted until the caller sets a position.
     */
    var selectedPosition = -1

    override fun getLayoutId(type: Int) = R.layout.item_adapter_recommend_pop

    /**
     * The labels follow the order of CardAdapter's state codes "0" to "4", then the fallback
     * label. So for the first five rows, the position equals the state code.
     */
    fun loadStatuses() {
        items.clear()
        items.add("正常")
        items.add("停机")
        items.add("欠费停机")
        items.add("违章停机")
        items.add("欠费")
        items.add("其他")
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, s: String?, position: Int) {
        if (dataBinding is ItemAdapterRecommendPopBinding && null != s) {
            with(dataBinding) {
                recommendPopText.text = s
                if (selectedPosition == position) {
                    recommendPopText.setBackgroundResource(R.drawable.bg_red_round_10dp)
                } else {
                    recommendPopText.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                }
                // The listener is set again on each bind, so a recycled row reports its current
                // label and position.
                root.setOnClickListener {
                    onItemClick(s, position)
                }
            }
        }
    }
}
