/*
 * Flattens a card entity into one list of header rows and card rows that share a single item
 * layout. Each row is styled by the runtime class of dt, and a tap on any row calls onClick.
 */
package com.lanrivik.ralvolix.ui.melvavik.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.AreaCodes
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.Item1AdapterMelvaVikBinding
import com.lanrivik.ralvolix.entity.MelvaVikEntity

class MelvaVikAdapter(ctx: Context, var onClick: () -> Unit) : BaseAdapter<MelvaVikAdapter.MelvaVikBean>(ctx) {

    override fun getLayoutId(type: Int): Int {
        return R.layout.item1_adapter_card_resources
    }

    /**
     * For example, columns holding 3 and 0 cards give 5 items: header, 3 cards, header. An empty
     * numberColList leaves the list empty.
     */
    fun updateData(data: MelvaVikEntity) {
        items.clear()
        // type 1: number column header, type 2: card row
        data.numberColList.forEach {
            items.add(MelvaVikBean(1, it))
            it.cardList.forEach { card ->
                items.add(MelvaVikBean(2, card))
            }
        }
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: MelvaVikBean?, position: Int) {
        if (dataBinding is Item1AdapterMelvaVikBinding && item != null) {
            // Headers and cards get the same callback, so a tap never depends on which row was
            // tapped.
            dataBinding.root.setOnClickListener { onClick.invoke() }
            when {
                // The branch is chosen by the class of dt, and type is not read here. A header row
                // combines numberCol, the names of provinceCode and regionCode, and cardCount.
                item.dt is MelvaVikEntity.NumberCol -> {
                    dataBinding.rootLayout.setBackgroundResource(R.color.gray10)
                    val col = item.dt as MelvaVikEntity.NumberCol
                    val area = "${AreaCodes.nameOf(col.provinceCode)} - ${AreaCodes.nameOf(col.regionCode)}"
                    dataBinding.nameText.text = "${col.numberCol} $area ICCID数量:${col.cardCount}"
                    dataBinding.stateText.text = "批量延期"
                }
                item.dt is MelvaVikEntity.NumberCol.Card -> {
                    val card = item.dt as MelvaVikEntity.NumberCol.Card
                    // A white background is set here because a recycled view may still carry the
                    // gray background from a header row.
                    dataBinding.rootLayout.setBackgroundResource(R.color.white)
                    dataBinding.nameText.text = "${card.simCardNo} (剩余${card.sDay}天)"
                    dataBinding.stateText.text = "延期"
                }
            }
        }
    }

    /**
     * updateData pairs type 1 with a NumberCol and type 2 with a Card.
     */
    data class MelvaVikBean(var type: Int, var dt: Any)
}
