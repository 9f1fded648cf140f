/*
 * Renders a list of MyAccountEntity rows, each with a head image, the account name and a status
 * label, and reports taps to its owner through clickListener. The owner replaces the whole list
 * with updateData. bindItem styles each row by its withdrawAccount value. A click handler is set
 * only on rows where that value is "0", and it passes the entity's id and payAccountName to
 * clickListener.
 */
package com.lanrivik.partnermy.bindwechat.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterBindWechatBinding
import com.lanrivik.partnermy.entity.MyAccountEntity

class BindWeChatAdapter(
    ctx: Context,
    var clickListener: (id: String, name: String) -> Unit
) : BaseAdapter<MyAccountEntity>(ctx) {

    /**
     * Replaces every item rather than merging, so rows missing from data disappear, and
     * notifyDataSetChanged redraws all rows.
     */
    fun updateData(data: List<MyAccountEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_adapter_bind_wechat

    override fun bindItem(dataBinding: ViewDataBinding, item: MyAccountEntity?, position: Int) {
        if (dataBinding is ItemAdapterBindWechatBinding && item != null) {
            // An empty imgUrl falls back to the bundled mipmap image, so each bound row still gets
            // a head image.
            if (item.imgUrl.isNotEmpty()) {
                dataBinding.headImage.loadImage(item.imgUrl, true)
            } else {
                dataBinding.headImage.loadImageRes(R.mipmap.ic_laun, true)
            }
            dataBinding.settingText.text = item.payAccountName
            if (item.withdrawAccount == "0") {
                dataBinding.root.setOnClickListener { onItemClick(item, it) }
                dataBinding.nameText.setBackgroundResource(R.drawable.bg_white_round180)
                dataBinding.nameText.setTextColor(context.getContextColor(R.color.red))
                dataBinding.nameText.text = "设置为提现微信"
            } else {
                dataBinding.nameText.setBackgroundResource(R.drawable.bg_red2_round_180)
                dataBinding.nameText.setTextColor(context.getContextColor(R.color.white))
                dataBinding.nameText.text = ""
            }
        }
    }

    private fun onItemClick(bean: MyAccountEntity, view: View) {
        clickListener(bean.id, bean.payAccountName)
    }
}
