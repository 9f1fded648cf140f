/*
 * Supplies a RecyclerView adapter base over a mutable items list. Subclasses give the layout for a
 * view type and fill each inflated data binding. Binding goes through bindItem, and row clicks
 * reach itemClickHandler only when itemClickEnabled was true at bind time.
 */
package com.lanrivik.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(var context: Context) : RecyclerView.Adapter<BaseAdapter.ViewHolder>() {

    var items = mutableListOf<T>()
    var itemClickHandler: (item: T, position: Int) -> Unit = { _, _ -> }
    var itemClickEnabled = false

    /**
     * Passes a clicked item to [itemClickHandler].
     */
    open fun dispatchItemClick(item: T, position: Int) {
        itemClickHandler(item, position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the list still binds, with a null item, so every bindItem must accept
        // null.
        if (position < items.size) {
            bindItem(holder.binding, items[position], position)
        } else {
            bindItem(holder.binding, null, position)
        }

        if (itemClickEnabled) {
            holder.itemView.setOnClickListener {
                // Checked again at click time because the list may have shrunk since the row was
                // bound.
                if (position < items.size) {
                    dispatchItemClick(items[position], position)
                }
            }
        }
    }

    abstract fun bindItem(dataBinding: ViewDataBinding, item: T?, position: Int)

    abstract fun getLayoutId(type: Int): Int

    /**
     * Returns null for positions at or past the end instead of throwing.
     */
    fun getItem(position: Int): T? {
        if (position < items.size) {
            return items[position]
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(viewType), parent, false)
        return ViewHolder(dataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses view type 0, so getLayoutId always receives 0.
        return 0;
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the binding so onBindViewHolder can hand it to bindItem; the row view is the binding's
     * root.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
