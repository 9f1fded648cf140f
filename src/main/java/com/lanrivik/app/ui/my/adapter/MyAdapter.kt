/*
 * Builds and binds the rows of a settings-style list for a RecyclerView-based adapter. `loadItems`
 * rebuilds `items` from an auth status and the saved "switchModel" preference, and then refreshes
 * the whole list. `bindItem` fills each row from the bean's `type` code, which picks the status
 * text, arrow visibility and click behaviour. Clicks go back to the owner through `onClick` with
 * the row position and a small action code.
 */
package com.lanrivik.app.ui.my.adapter

import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.lanrivik.app.R
import com.lanrivik.app.databinding.ItemAdapterMyFragmentListBinding
import com.lanrivik.base.adapter.BaseAdapter

import app.common.PrefsHelper
import common.getVersionName

/**
 * `onClick` receives the adapter position and an action code: 0 for a plain row, 1 for a rejected
 * auth row, and 2 for an unverified auth row.
 */
class MyAdapter constructor(ctx: Context, var onClick: (position:Int, authState:Int)-> Unit) : BaseAdapter<MyAdapter.MyAdapterBean>(ctx) {

    /**
     * 列表项的布局类型
     */
    enum class ViewType(var type: Int) {
        List(1),
        Live(2);
    }

    data class MyAdapterBean(
        val viewType: ViewType,
        val data: String,
        var type: Int = -1 )

    /**
     * Only `ViewType.List` gets the list-row layout. Any other type code falls back to the grey
     * layout.
     */
    override fun getLayoutId(type: Int): Int {
        return if (type == ViewType.List.type){
            R.layout.item_adapter_my_fragment_list
        }else{
            R.layout.bg_gray_hight_20dp
        }
    }

    /**
     * Clears and refills the list on every call, so calling it twice does not duplicate rows.
     */
    fun loadItems(authStatus:Int) {
        items.clear()
        // The preference defaults to 1 when unset, so a missing key counts as the full mode. In
        // that mode there are nine rows and the version row sits at position 8. With any other
        // value there are four rows and the version row is at position 3, so positions passed to
        // `onClick` differ by mode.
        if (PrefsHelper.prefs().getInt("switchModel", 1) == 1|| PrefsHelper.prefs().getInt("switchModel", 1) ==2) {
            items.add(
                MyAdapterBean(
                    ViewType.List,
                    "我的业务"
                )
            )
            items.add(
                MyAdapterBean(
                    ViewType.List,
                    "实名认证",
                    authStatus
                )
            )
            items.add(
                MyAdapterBean(
                    ViewType.List,
                    "绑定账号"
                )
            )
        }
        items.add(
            MyAdapterBean(
                ViewType.List,
                "修改密码"
            )
        )
        items.add(
            MyAdapterBean(
                ViewType.List,
                "联系客服"
            )
        )
        items.add(
            MyAdapterBean(
                ViewType.List,
                "分享合伙人协议"
            )
        )
        if (PrefsHelper.prefs().getInt("switchModel", 1) == 1|| PrefsHelper.prefs().getInt("switchModel", 1) ==2) {
            items.add(
                MyAdapterBean(
                    ViewType.List,
                    "帮助中心"
                )
            )
            items.add(
                MyAdapterBean(
                    ViewType.List,
                    "注销账户"
                )
            )
        }
        items.add(
            MyAdapterBean(
                ViewType.List,
                "当前版本",
                4
            )
        )
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: MyAdapterBean?, position: Int) {
        if(item != null){
            when(item.viewType){
                ViewType.List->{
                    if(dataBinding is ItemAdapterMyFragmentListBinding){
                        dataBinding.name.text =item.data
                        when(item.type){
                            -1->{
                                dataBinding.selectRoleImg.visibility=View.VISIBLE
                                dataBinding.state.text=""
                                // Rows are recycled, so each branch sets its own listener. The
                                // empty listeners in the 0, 1 and 4 branches replace a listener
                                // left over from an earlier binding.
                                dataBinding.root.setOnClickListener {
                                    onClick(position,0)
                                }
                            }
                            0-> {
                                dataBinding.state.text="待审核"
                                dataBinding.root.setOnClickListener {
                                }
                            }
                            1-> {
                                dataBinding.state.text="已认证"
                                dataBinding.selectRoleImg.visibility=View.GONE
                                dataBinding.root.setOnClickListener {
                                }
                            }
                            2->{
                                dataBinding.state.text="驳回，请重新认证"
                                dataBinding.root.setOnClickListener {
                                    onClick(position,1)
                                }
                            }
                            3->{
                                dataBinding.state.text="未认证"
                                dataBinding.root.setOnClickListener {
                                    onClick(position,2)
                                }
                            }
                            4->{
                                // The text is built from `getVersionName` on each bind, not stored
                                // in the bean.
                                dataBinding.state.text="版本 ${getVersionName(context)}"
                                dataBinding.selectRoleImg.visibility=View.GONE
                                dataBinding.root.setOnClickListener {
                                }
                            }
                        }
                    }
                }
                else->{}
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Returns the enum's integer code, which is the value that `getLayoutId` compares against.
        return item.viewType.type
    }
}
