/*
 * Shows a paged list of cards, one row per card, with its serial number, total consumption fee,
 * total share fee and a colored status badge picked from serialNumberState. refreshData builds the
 * list and bindItem fills one row's binding from one entity. The list is rebuilt only when a
 * caller passes page 1, so the first load of a fresh list must use pageNo 1.
 */
package com.lanrivik.partnermy.card.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterMyOpenCardBinding
import com.lanrivik.partnermy.entity.CardEntity

class CardAdapter(ctx: Context) : BaseAdapter<CardEntity>(ctx) {

    override fun getLayoutId(type: Int) = R.layout.item_adapter_my_open_card

    /**
     * A pageNo of 1 replaces the list and any other value, including 0, appends. For example, page
     * 1 with 10 cards leaves 10 rows, then page 2 with 10 more leaves 20.
     */
    fun refreshData(data: List<CardEntity>, pageNo: Int) {
        if (pageNo == 1) {
            items.clear()
        }
        items.addAll(data)
        // A full refresh is used because the same call may either clear or append.
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, entity: CardEntity?, position: Int) {

        // A row whose binding is a different type, or whose entity is null, is left untouched, so
        // its views keep whatever they last showed.
        if (dataBinding is ItemAdapterMyOpenCardBinding && null != entity) {
            with(dataBinding) {
                typeTitleText.text = "分享号码：${entity.serialNumber}"
                typeConsumptionText.text = "累计消费：¥${entity.writeOffFee}"
                typeShareText.text = "累计分成：¥${entity.settFee}"
                // The state codes are strings "0" to "4". Any other string, such as "5", falls to
                // the gray else branch, so an unknown code still gets a badge.
                when (entity.serialNumberState) {
                    "0" -> {
                        typeIconText.setBackgroundResource(R.drawable.bg_blue_round180)
                        typeStateText.setTextColor(Color.parseColor("#216AF5"))
                        typeIconText.text = "正常"
                        typeStateText.text = "正常"
                    }

                    "1" -> {
                        typeIconText.setBackgroundResource(R.drawable.bg_red2_round_180)
                        typeStateText.setTextColor(Color.parseColor("#E62929"))
                        typeIconText.text = "停机"
                        typeStateText.text = "停机"
                    }

                    "2" -> {
                        typeIconText.setBackgroundResource(R.drawable.bg_red2_round_180)
                        typeStateText.setTextColor(Color.parseColor("#F07244"))
                        // The icon text puts a line break between the two halves of the label so
                        // it fits the round badge. The state text keeps the label on one line.
                        typeIconText.text = "欠费\n停机"
                        typeStateText.text = "欠费停机"
                    }

                    "3" -> {
                        typeIconText.setBackgroundResource(R.drawable.bg_yellow_round180)
                        typeStateText.setTextColor(Color.parseColor("#DEC500"))
                        typeIconText.text = "违章\n停机"
                        typeStateText.text = "违章停机"
                    }

                    "4" -> {
                        typeIconText.setBackgroundResource(R.drawable.bg_green_round180)
                        typeStateText.setTextColor(Color.parseColor("#40D32D"))
                        typeIconText.text = "欠费"
                        typeStateText.text = "欠费"
                    }

                    else -> {
                        typeIconText.setBackgroundResource(R.drawable.bg_gray_round180)
                        typeStateText.setTextColor(Color.parseColor("#707070"))
                        typeIconText.text = "其他"
                        typeStateText.text = "其他"
                    }
                }
            }
        }
    }
}
