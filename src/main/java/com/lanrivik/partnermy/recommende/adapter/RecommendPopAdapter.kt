/*
 * Lists role choices for a popup, showing each role name on a red background at the selected
 * position and a gray one elsewhere. A row click reports the role name and rId through onClick.
 * The adapter never changes selectedPosition itself, so the caller sets it and refreshes to move
 * the highlight.
 */
package com.lanrivik.partnermy.recommende.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.lib_login.module.RoleBean
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ItemAdapterRecommendPopBinding

class RecommendPopAdapter(context: Context, var onClick:(String, Int)->Unit):BaseAdapter<RoleBean>(context) {

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_adapter_recommend_pop
    }

    /**
     * -1 matches no position, so no row is highlighted.
     */
    var selectedPosition  = -1

    fun replaceRoles(data: List<RoleBean>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, t: RoleBean?, position: Int) {
        if (dataBinding is ItemAdapterRecommendPopBinding && t!=null){
            val roleName = t.rName
            dataBinding?.recommendPopText?.text = roleName
            if (selectedPosition == position){
                dataBinding?.recommendPopText?.setBackgroundResource(R.drawable.bg_red_round_10dp)
            }else{
                dataBinding?.recommendPopText?.setBackgroundResource(R.drawable.bg_gray_round_10dp)
            }
            dataBinding.root.setOnClickListener {
                onClick(roleName, t.rId)
            }
        }
    }


}
