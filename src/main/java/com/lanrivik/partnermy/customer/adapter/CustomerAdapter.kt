/*
 * Shows a list of name and phone rows whose action depends on each row's type. setData replaces
 * the backing list and redraws it, and bindItem then styles each row. A type 0 row is blue and
 * passes its phone to the onClick callback on tap. Any other type is black and copies the phone to
 * the system clipboard on long press, then shows a toast.
 */
package com.lanrivik.partnermy.customer.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.databinding.ViewDataBinding
import app.common.ToastUtil
import common.getContextColor
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterCoustomerBinding

class CustomerAdapter(ctx: Context, var onClick:(phone:String) -> Unit) :
    BaseAdapter<CustomerAdapter.CustomerBean>(ctx) {
    /**
     * Replaces the rows rather than appending to them, so passing an empty list clears the view.
     */
    fun setData(data: MutableList<CustomerBean>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
    override fun bindItem(dataBinding: ViewDataBinding, item: CustomerBean?, position: Int) {
        // Rows with another binding class or a null item are left as they are and keep the text
        // they last showed.
        if (dataBinding is ItemAdapterCoustomerBinding && item != null) {
            dataBinding.phoneTitleText.text = item.name
            dataBinding.phoneText.text = item.phone
            // A recycled row keeps a listener set for an earlier item, so each branch clears the
            // listener of the other type when rebinding.
            if (item.type == 0){
                dataBinding.phoneText.setTextColor(getContextColor(context, R.color.blue))
                dataBinding.root.setOnLongClickListener(null)
                dataBinding.root.setOnClickListener {
                    onClick.invoke(item.phone)
                }
            }else{
                // Any type other than 0 ends up here, not just 1, so a type of 2 also gets copy on
                // long press.
                dataBinding.phoneText.setTextColor(getContextColor(context,R.color.black1))
                dataBinding.root.setOnClickListener(null)
                dataBinding.root.setOnLongClickListener {
                    val manager: ClipboardManager =context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData: ClipData = ClipData.newPlainText("Label",item.phone)
                    manager.setPrimaryClip(clipData)
                    ToastUtil.show("复制成功")
                    // Returning true marks the long press as consumed.
                    true
                }
            }
        }
    }

    /**
     * The view type is ignored, so every row inflates the same layout.
     */
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_coustomer
    }
    /**
     * The fields are var, and addAll stores these same objects, so editing one after setData
     * changes what a later rebind shows without notifying the adapter.
     */
    data class CustomerBean(
        // 标题
        var name: String,
        // 电话号码
        var phone: String,
        // 类型 0=回拨 1=复制
        var type: Int,
    )
}
