/*
 * Shows each role's rName as a clickable row and hands the whole RoleBean to onItemClick when a
 * row is tapped; replaceData clears and refills the list, then redraws all rows.
 */
package com.lanrivik.lib_login.dialog.role

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.ItemAdapterRoleDialogBinding
import com.lanrivik.lib_login.module.RoleBean

class RoleAdapter(ctx: Context, var onItemClick: (RoleBean) -> Unit) :
    BaseAdapter<RoleBean>(ctx) {

    fun replaceData(data: List<RoleBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_adapter_role_dialog

    /**
     * A row whose binding is of another type, or whose bean is null, gets no new text or click
     * listener.
     */
    override fun bindItem(dataBinding: ViewDataBinding, bean: RoleBean?, position: Int) {
        if (dataBinding is ItemAdapterRoleDialogBinding && bean != null) {
            dataBinding.textView.text = bean.rName
            dataBinding.root.setOnClickListener {
                onItemClick.invoke(bean)
            }
        }
    }

}
