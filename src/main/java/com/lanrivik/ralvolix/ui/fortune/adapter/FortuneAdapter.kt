/*
 * Shows a list of FortuneEntity.ScoreHtml items as images, and tapping an image opens that item's
 * title and url in WebActivity. replaceData swaps the whole backing list and redraws every row.
 * bindItem loads each row's image and attaches its click handler.
 */
package com.lanrivik.ralvolix.ui.fortune.adapter

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.example.web.WebActivity
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ItemAdapterFortuneBinding
import com.lanrivik.ralvolix.entity.FortuneEntity

class FortuneAdapter(ctx: Activity) : BaseAdapter<FortuneEntity.ScoreHtml>(ctx) {

    var activity: Activity = ctx

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_fortune

    /**
     * Nothing is merged or diffed, so an empty list simply clears the screen.
     */
    fun replaceData(data: List<FortuneEntity.ScoreHtml>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, data: FortuneEntity.ScoreHtml?, position: Int) {
        // A row whose binding is of another type, or whose item is null, is left untouched.
        if (dataBinding is ItemAdapterFortuneBinding && data != null) {
            dataBinding.img.loadImageUri(data.imgUrl)
            dataBinding.img.setOnClickListener { view ->
                openDetail(data, view)
            }
        }
    }

    private fun openDetail(bean: FortuneEntity.ScoreHtml, view: View) {
        WebActivity.launcher.start(activity, -1, bean.title, bean.url)
    }
}
