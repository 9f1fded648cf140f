package com.lanrivik.base.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter that keeps a list of items and reports item clicks to [mItemClickListener].
 * @param E  Entity
 * @param V  ViewHolder
 */
abstract class BaseRecyclerViewAdapter<E, V : RecyclerView.ViewHolder>(var mContext: Context) : RecyclerView.Adapter<V>() {

    var items: List<E> = arrayListOf()

    var mItemClickListener: OnItemClickListener<E>? = null

    /**
     * Keeps the caller's list rather than a copy; later changes to it show up without
     * notification.
     */
    fun replaceItems(sources: List<E>) {
        items = sources
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The position is captured at bind time, so a click after the list shrinks can index past its
     * end.
     */
    override fun onBindViewHolder(holder: V, position: Int) {
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(items[position], position)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener<E>) {
        mItemClickListener = listener
    }

    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }
}
