/*
 * Shows a list of packages in two row styles and turns raw allowance fields into display text.
 * setData sorts each entity into type 1 when it has a non-empty productList and type 2 otherwise,
 * and getItemViewType hands that type back so getLayoutId can pick the matching layout. bindItem
 * branches on the binding class and fills in the name, minutes, data flow and SMS fields the same
 * way for both styles. Row taps go to the two constructor callbacks, and the detail button of a
 * type-1 row opens one shared ProductIdDialog.
 */
package com.lanrivik.ralvolix.ui.zallalio.adapter

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import common.extractDigits
import com.lanrivik.base.adapter.BaseAdapter
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.Item1AdapterZallaLioBinding
import com.lanrivik.ralvolix.databinding.ItemAdapterZallaLioBinding
import com.lanrivik.ralvolix.dialog.meal.ProductIdDialog
import com.lanrivik.ralvolix.entity.ZallaLioEntity

/**
 * 选择套餐适配器
 */
class ZallaLioAdapter(
    ctx: AppCompatActivity,
    onClick: (ZallaLioEntity) -> Unit,
    onDetailClick: (ZallaLioEntity) -> Unit,
) : BaseAdapter<ZallaLioAdapter.ViewTypeBean>(ctx) {

    /**
     * Created on the first detail tap and reused for every later tap, whichever row it comes from.
     */
    private var productDialog: ProductIdDialog? = null
    var activity: AppCompatActivity = ctx
    var onItemClick: (ZallaLioEntity) -> Unit = onClick
    var onDetailClick: (ZallaLioEntity) -> Unit = onDetailClick
    /**
     * Type 1 gets the item1 layout, and any other value, in practice 2 from setData, gets the
     * plain layout.
     */
    override fun getLayoutId(type: Int): Int {
        return when (type) {
            1 -> {
                R.layout.item1_adapter_select_set_meal
            }

            else -> {
                R.layout.item_adapter_select_set_meal
            }
        }
    }

    /**
     * 设置套餐集合
     * @param data List<ZallaLioEntity>
     */
    fun setData(data: List<ZallaLioEntity>) {
        // The whole list is replaced on each call instead of being appended to.
        items.clear()

        for (item in data) {
            // A null or empty productList gives type 2 and a populated one gives type 1, which
            // fixes both the layout and the branch taken in bindItem.
            if (!item.productList.isNullOrEmpty()) {
                items.add(ViewTypeBean(1, item))
            } else {
                items.add(ViewTypeBean(2, item))
            }
        }
        // Every row may have changed type, so a full refresh is used instead of per-item
        // notifications.
        notifyDataSetChanged()
    }

    /**
     * Rows whose binding is neither generated class, or whose item is null or holds something
     * other than a ZallaLioEntity, are left unbound.
     */
    override fun bindItem(dataBinding: ViewDataBinding, item: ViewTypeBean?, position: Int) {
        if (dataBinding is ItemAdapterZallaLioBinding) {
            if (item != null) {
                if (item.dt is ZallaLioEntity) {

                    val data = item.dt
                    dataBinding.thirdText.text = data.name
                    // A null or empty invoice shows "0分钟"; otherwise the extracted digits get the
                    // minutes suffix.
                    dataBinding.sixthText.text = if (!data.invoice.isNullOrEmpty()) {
                        "${data.invoice.extractDigits()}分钟"
                    } else {
                        "0分钟"
                    }
                    var flow: String
                    // The unit defaults to "G" and each branch below either keeps it, swaps it for
                    // "MB" or clears it.
                    var text: String? = "G"
                    // The two listed ids always show the fixed unlimited text whatever inflow
                    // holds, so this check comes before the empty-inflow test.
                    when (data.id.toString()) {
                        "10003877", "10003878" -> {
                            text = ""
                            flow = "不限量"
                        }

                        else -> if (TextUtils.isEmpty(data.inflow)) {
                            text = ""
                            flow = "0"
                        } else if (data.id.toString() == "10003545") {
                            flow = "手游免流"
                            text = ""
                        } else if (data.id.toString() == "10003546") {
                            flow = "手游免流\n+10G通用流量"
                            text = ""
                        } else {
                            // A null result falls back to "0", while an empty result is treated as
                            // unlimited just below.
                            val extractDigits = data.inflow.extractDigits()
                            flow = extractDigits ?: "0"
                            if (TextUtils.isEmpty(flow)) {
                                text = ""
                                flow = "不限量"
                            } else {
                                // An inflow containing G or g keeps the default "G" unit; for
                                // example, if extractDigits returns "20" for "20G", the row shows
                                // "20G".
                                if (data.inflow.contains("G") || data.inflow.contains("g")) {
                                } else {
                                    // Any inflow that contains m or M in any position counts as
                                    // megabytes, because the single-letter entries also match
                                    // every two-letter spelling; with no such letter the unit is
                                    // left blank.
                                    text = if (listOf(
                                            "mb",
                                            "MB",
                                            "Mb",
                                            "mB",
                                            "m",
                                            "M",
                                        ).any { data.inflow.contains(it) }
                                    ) "MB" else ""
                                }

                            }
                        }
                    }

                    // For example, if extractDigits returns "500" for "500MB", the row shows
                    // "500MB", and an empty inflow shows "0".
                    dataBinding.firstText.text = "$flow$text"

                    // Before onItemClick is called, the entity's productList is replaced with a
                    // list holding one default ProductList. If the same object is passed to
                    // setData again, it is now classed as type 1.
                    dataBinding.root.setOnClickListener {
                        val protList: MutableList<ZallaLioEntity.ProductList> = ArrayList()
                        protList.add(ZallaLioEntity.ProductList())
                        data.productList = protList
                        onItemClick(data)
                    }
                    // Same rule as the minutes field: null or empty insms shows "0条".
                    dataBinding.fourthText.text = if (!data.insms.isNullOrEmpty()) {
                        "${data.insms.extractDigits()}条"
                    } else {
                        "0条"
                    }
                }
            }
        } else if (dataBinding is Item1AdapterZallaLioBinding) {
            // The type-1 row repeats the flow and unit rules above, so a change there must be made
            // in both branches.
            if (item != null) {
                if (item.dt is ZallaLioEntity) {

                    val data = item.dt
                    dataBinding.price.text = data.name
                    dataBinding.time.text = if (!data.invoice.isNullOrEmpty()) {
                        "${data.invoice.extractDigits()}分钟"
                    } else {
                        "0分钟"
                    }
                    var flow: String
                    var text: String? = "G"
                    when (data.id.toString()) {
                        "10003877", "10003878" -> {
                            text = ""
                            flow = "不限量"
                        }

                        else -> if (TextUtils.isEmpty(data.inflow)) {
                            text = ""
                            flow = "0"
                        } else if (data.id.toString() == "10003545") {
                            flow = "手游免流"
                            text = ""
                        } else if (data.id.toString() == "10003546") {
                            flow = "手游免流\n+10G通用流量"
                            text = ""
                        } else {
                            val extractDigits = data.inflow.extractDigits()
                            flow = extractDigits ?: "0"
                            if (TextUtils.isEmpty(flow)) {
                                text = ""
                                flow = "不限量"
                            } else {
                                if (data.inflow.contains("G") || data.inflow.contains("g")) {
                                } else {
                                    text = if (listOf(
                                            "mb",
                                            "MB",
                                            "Mb",
                                            "mB",
                                            "m",
                                            "M",
                                        ).any { data.inflow.contains(it) }
                                    ) "MB" else ""
                                }

                            }
                        }
                    }

                    dataBinding.flow.text = "$flow$text"
                    // A tap on the type-1 row goes to onDetailClick and leaves productList
                    // untouched, unlike the type-2 row.
                    dataBinding.root.setOnClickListener {
                        onDetailClick(data)
                    }
                    dataBinding.sms.text = if (!data.insms.isNullOrEmpty()) {
                        "${data.insms.extractDigits()}条"
                    } else {
                        "0条"
                    }
                    // The dialog is shown on the activity's supportFragmentManager under the tag
                    // "mess", whichever row the tap comes from.
                    dataBinding.detail.setOnClickListener {
                        if (productDialog == null) {
                            productDialog = ProductIdDialog()
                        }

                        productDialog?.show(activity.supportFragmentManager, "mess")
                    }
                }
            }
        }
    }

    /**
     * Returns the type setData stored for this position, 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * type selects the layout; dt is checked with "is ZallaLioEntity" in bindItem, and rows
     * holding anything else stay unbound.
     */
    data class ViewTypeBean(val type: Int, val dt: Any)
}
