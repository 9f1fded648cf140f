/*
 * Shows NumberCol entries as a list of text rows and reports a tapped row's entry through
 * onItemClick. updateData feeds the list one page at a time, and bindItem fills each row with its
 * numberCol text and attaches the click handler.
 */
package com.lanrivik.ralvolix.ui.selectCard

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.MoreNumberItemBinding
import com.lanrivik.ralvolix.entity.NumberCol

class MoreNumberAdapter(context: Context, var onItemClick: (col: NumberCol) -> Unit): BaseAdapter<NumberCol>(context) {
    
    /**
     * Page 1 clears the list before adding, so a refresh replaces the rows, while any later page
     * appends: ten rows on page 1 plus ten on page 2 give twenty rows. notifyDataSetChanged then
     * redraws the whole list.
     */
    fun updateData(value: List<NumberCol>, currentPage: Int) {
        if (currentPage == 1) {
            items.clear()
        }
        items.addAll(value)
        notifyDataSetChanged()
    }
    
    override fun bindItem(dataBinding: ViewDataBinding, item: NumberCol?, position: Int) {
        // A null item or a binding of another type leaves the row unbound and without a click
        // handler.
        if (item != null && dataBinding is MoreNumberItemBinding) {
            val binding: MoreNumberItemBinding = dataBinding
            binding.numberText.text = item.numberCol
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
    
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.more_number_item
    }
}
