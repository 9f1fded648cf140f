/*
 * Turns a list of meal entities into rows of two layouts, choosing the layout from each entity's
 * type. Each row shows the package name, voice minutes, SMS count and a formatted data-allowance
 * text. setData wraps each entity in a ViewTypeBean holding the view type and the entity, and
 * getItemViewType and getLayoutId read that type back so bindItem receives the matching binding.
 * Tapping a plain row calls onClick, tapping a set-meal row calls onDetailClick, and the set-meal
 * row's detail view opens a shared product-id dialog on the activity's fragment manager.
 */
package com.lanmetec.agent.ui.agentselectmeal.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.common.extractDigits
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.dialog.meal.ProductIdDialog
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ItemAdapterAgentSelectMealBinding
import com.lanmetec.agent.databinding.ItemAdapterSelectAgentSetMealBinding
import com.lanmetec.agent.entity.AgentSelectMealEntity

class AgentSelectMealAdapter(ctx: AppCompatActivity, var onClick: (cb: AgentSelectMealEntity) -> Unit, var onDetailClick: (cb: AgentSelectMealEntity) -> Unit) :
    BaseAdapter<AgentSelectMealAdapter.ViewTypeBean>(ctx) {
    /**
     * Pairs a view type with its payload so one item list can feed both layouts; dt is typed Any,
     * so bindItem checks its class before casting.
     */
    data class ViewTypeBean(val type: Int, val dt: Any) {
        fun getPayload(): Any {
            return dt
        }

        fun getViewType(): Int {
            return type
        }

    }

    var activity: AppCompatActivity =  ctx
    /**
     * Created on the first detail tap and reused for every later tap instead of being rebuilt.
     */
    private var productIdDialog: ProductIdDialog? = null

    override fun getLayoutId(type: Int): Int {
        // Type 1 selects the set-meal layout; every other value, including the 2 that setData
        // assigns, selects the plain meal layout.
        if (type == 1) {
            return R.layout.item_adapter_select_agent_set_meal;
        }
        return R.layout.item_adapter_agent_select_meal

    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Replaces every item and redraws the whole list; type "1" maps to view type 1, and any other
     * type string, including null, maps to 2.
     */
    fun setData(data: List<AgentSelectMealEntity>) {

        items.clear()
        for (item in data) {
            if (item.type == "1") {
                items.add(ViewTypeBean(1, item))
            } else {
                items.add(ViewTypeBean(2, item))
            }
        }


        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: ViewTypeBean?, position: Int) {

        if (dataBinding is ItemAdapterAgentSelectMealBinding) {
            // Returns without binding anything if the item is null or its payload is not a meal
            // entity.
            if (item?.getPayload() !is AgentSelectMealEntity) return
            val entity = item.getPayload() as AgentSelectMealEntity
            dataBinding.thirdText.text = entity.packageName
            if (entity.voice.isNullOrEmpty()) {
                // A missing or empty voice value is shown as zero minutes rather than as a bare
                // unit.
                dataBinding.sixthText.text = "0分钟"
            } else {
                dataBinding.sixthText.text = "${entity.voice}分钟"
            }
            val flow: String
            val gb: String

            // Two fixed package ids always show a fixed label whatever their flow is; this check
            // runs before the empty-flow check, so those ids never show "0".
            if (entity.packageId.toString() == "10003877" || entity.packageId.toString() == "10003878") {
                flow = "不限量"
                gb = ""
            } else if (TextUtils.isEmpty(entity.flow)) {
                flow = "0"
                gb = ""
            } else {
                if (entity.packageId.toString() == "10003545") {
                    flow = "手游免流"
                    gb = ""
                } else if (entity.packageId.toString() == "10003546") {
                    flow = "手游免流\n+10G通用流量"
                    gb = ""
                } else {
                    // Example: if extractDigits returns "10" for a flow of "10GB", the text
                    // becomes "10G"; the G check runs first, so "GB" never reaches the MB branch.
                    // Any lone "m" or "M" gives MB, and a flow with no unit letter gets no suffix.
                    // A null result falls back to "0", while an empty result shows the fixed label
                    // with no number.
                    flow = extractDigits(entity.flow) ?:"0"
                    gb = if (flow.isNullOrEmpty()) {
                        "不限量"
                    } else {
                        if (entity.flow!!.contains("G") || entity.flow!!.contains("g")) {
                            "G"
                        } else if (entity.flow!!.contains("mb") || entity.flow!!.contains("MB")
                            || entity.flow!!.contains("Mb") || entity.flow!!.contains("mB")
                            || entity.flow!!.contains("m") || entity.flow!!.contains("M"))
                            "MB"
                        else ""
                    }
                }
            }

            dataBinding.firstText.text = flow + gb

            // Before the entity is passed on, its productList is replaced with a one-element list
            // holding a default ProductList, so the callback sees exactly one product entry.
            dataBinding.root.setOnClickListener {
                val list = mutableListOf(AgentSelectMealEntity.ProductList())
                entity.productList = list
                onClick(entity)
            }

            if (entity.message.isNullOrEmpty()) {
                dataBinding.fourthText.text = "0条"
            } else {
                dataBinding.fourthText.text = "${entity.message}条"
            }

        } else if (dataBinding is ItemAdapterSelectAgentSetMealBinding) {
            if (item?.getPayload() !is AgentSelectMealEntity) return
            val entity = item.getPayload() as AgentSelectMealEntity
            dataBinding.price.text = entity.packageName
            if (entity.voice.isNullOrEmpty()) {
                dataBinding.time.text = "0分钟"
            } else {
                dataBinding.time.text = "${entity.voice}分钟"
            }
            val flow: String
            val gb: String
            // This uses the same formatting rules as the plain row above; both copies must be
            // changed together to keep the two layouts consistent.
            if (entity.packageId.toString() == "10003877" || entity.packageId.toString() == "10003878") {
                flow = "不限量"
                gb = ""
            } else if (TextUtils.isEmpty(entity.flow)) {
                flow = "0"
                gb = ""
            } else {
                if (entity.packageId.toString() == "10003545") {
                    flow = "手游免流"
                    gb = ""
                } else if (entity.packageId.toString() == "10003546") {
                    flow = "手游免流\n+10G通用流量"
                    gb = ""
                } else {
                    flow = extractDigits(entity.flow) ?:"0"
                    gb = if (flow.isNullOrEmpty()) {
                        "不限量"
                    } else {
                        if (entity.flow!!.contains("G") || entity.flow!!.contains("g")) {
                            "G"
                        } else if (entity.flow!!.contains("mb") || entity.flow!!.contains("MB")
                            || entity.flow!!.contains("Mb") || entity.flow!!.contains("mB")
                            || entity.flow!!.contains("m") || entity.flow!!.contains("M"))
                            "MB"
                        else ""
                    }
                }
            }
            dataBinding.flow.text = flow + gb
            // Whole-row taps in this layout go to onDetailClick, not onClick, and leave
            // productList unchanged.
            dataBinding.root.setOnClickListener { onDetailClick(entity) }
            if (entity.message.isNullOrEmpty()) {
                dataBinding.sms.text = "0条"
            } else {
                dataBinding.sms.text = "${entity.message}条"
            }
            // The detail view has its own listener, which opens the product-id dialog and calls
            // neither callback.
            dataBinding.detail.setOnClickListener(::showProductIdDialog)

        }
    }

    private fun showProductIdDialog(v:View) {
        // The same instance is shown on every tap, always with the tag "mess".
        if (productIdDialog == null) {
            productIdDialog = ProductIdDialog()
        }
        productIdDialog?.show(activity.supportFragmentManager, "mess")
    }

}
