/*
 * Shows a list of RoleBean rows, each displaying the role name. A tap on a row passes that role's
 * rId, rName and money to the onClick callback.
 */
package com.lanrivik.lib_login.ui.register.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterMyRolePopupBinding
import com.lanrivik.lib_login.module.RoleBean

class MyRolePopupAdapter(
    ctx: Context,
    onClick: (Int, String, String) -> Unit): BaseAdapter<RoleBean>(ctx) {

    /**
     * Item clicks read this property when the tap happens, not when the row is bound. Assigning a
     * new callback therefore also applies to rows already on screen.
     */
    var onClick = onClick

    override fun getLayoutId(viewType: Int) :Int {
        return R.layout.item_adapter_my_role_popup
    }

    /**
     * Replaces the whole list and redraws every row. Passing an empty list empties the popup.
     */
    fun replaceData(data:List<RoleBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, bean: RoleBean?, position: Int) {
        // If the binding is another type or the bean is null, the row is skipped: no text or
        // listener is set.
        if (dataBinding is ItemAdapterMyRolePopupBinding && bean != null) {
            dataBinding.apply {
                textView.text = bean.rName
                root.setOnClickListener {
                    onClick(bean.rId, bean.rName, bean.money)
                }
            }
        }
    }

}
