package com.lanrivik.business.ui.selectorderquery.adapter

import android.content.Context

/**
 * Order type filter pop-up; the screen maps the position to the remark code (all, CB4KH, CB4FD).
 * Rows and selection are the status pop-up's.
 */
class SelectOrderTypePopAdapter(context: Context, onClick: (String, Int) -> Unit) : SelectOrderQueryPopAdapter(context, onClick) {

    /**
     * Positions 0, 1 and 2 match the screen's remark codes, so the order must stay as it is.
     */
    override fun refresh() {
        items.clear()
        items.add("全部")
        items.add("开户订单")
        items.add("返档订单")
        notifyDataSetChanged()
    }
}
