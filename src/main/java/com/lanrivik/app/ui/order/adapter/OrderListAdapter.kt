/*
 * Binds a page-loaded list of orders to one of six row layouts, and every row shares the layout
 * picked by the order type last passed to setListData. setListData stores that type in itemType,
 * and both getItemViewType and getLayoutId read it, so the type and its data arrive together
 * before rows are bound. bindItem fills whichever generated binding the chosen layout produced. It
 * formats amounts with fenToYuan and turns status codes into a label and color through one of
 * three status tables. Taps either copy the order's openId to the clipboard or report orderId,
 * temp and a third string through onClick.
 */
package com.lanrivik.app.ui.order.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.common.ToastUtil
import common.fenToYuan
import common.getContextColor

import com.lanrivik.app.R
import com.lanrivik.app.databinding.Item1AdapterOrderFragmentBinding
import com.lanrivik.app.databinding.Item2AdapterOrderFragmentBinding
import com.lanrivik.app.databinding.Item3AdapterOrderFragmentBinding
import com.lanrivik.app.databinding.Item4AdapterOrderFragmentBinding
import com.lanrivik.app.databinding.Item5AdapterOrderFragmentBinding
import com.lanrivik.app.databinding.Item6AdapterOrderFragmentBinding
import com.lanrivik.app.entity.OrderListEntity
import com.lanrivik.base.adapter.BaseAdapter

/**
 * The third string onClick receives is either the order's isPay value or the literal "-1"; see
 * onPayClick and onDefaultActionClick.
 */
class OrderListAdapter constructor(
    ctx: Context,
    var onClick: (String, String, String) -> Unit
) : BaseAdapter<OrderListEntity>(ctx) {

    /**
     * Holds -1 until setListData supplies a type, and getLayoutId sends -1 to its else layout.
     */
    private var itemType: Int = -1

    // Every item of the list uses the layout of the current order type
    override fun getItemViewType(position: Int): Int {
        return itemType
    }

    /**
     * Reads itemType, not its type argument; the two agree because getItemViewType returns
     * itemType for every position. Traced: 1 gives item1, 2 gives item6, 4 gives item3, 7 gives
     * item2, 8 gives item5, and any other value such as 5 or -1 gives item4. The layout number
     * therefore differs from the type number, and bindItem's branch follows the layout.
     */
    override fun getLayoutId(type: Int): Int {
        return when (itemType) {
            1 -> R.layout.item1_adapter_order_fragment
            2 -> R.layout.item6_adapter_order_fragment
            4 -> R.layout.item3_adapter_order_fragment
            7 -> R.layout.item2_adapter_order_fragment
            8 -> R.layout.item5_adapter_order_fragment
            else -> R.layout.item4_adapter_order_fragment
        }
    }

    /**
     * The full table covers codes "0" through "9", and null or any other code gets the grey
     * fallback. The type "1"/"7" tabs in OrderPopAdapter use the same labels for codes 0 to 8.
     */
    private fun applyStatusStyle(tv: TextView, status: String?) {
        when (status) {
            "0" -> {
                tv.text = "待支付"
                tv.setTextColor(Color.parseColor("#05CE03"))
            }

            "1" -> {
                tv.text = "已支付"
                tv.setTextColor(Color.parseColor("#02A8F8"))
            }

            "2" -> {
                tv.text = "驳回"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            "3" -> {
                tv.text = "待发货"
                tv.setTextColor(Color.parseColor("#AF51FF"))
            }

            "4" -> {
                tv.text = "待收货"
                tv.setTextColor(Color.parseColor("#FF5126"))
            }

            "5" -> {
                tv.text = "退款中"
                tv.setTextColor(Color.parseColor("#AF51FF"))
            }

            "6" -> {
                tv.text = "已退款"
                tv.setTextColor(Color.parseColor("#05CE03"))
            }

            "7" -> {
                tv.text = "已失效"
                tv.setTextColor(Color.parseColor("#999999"))
            }

            "8" -> {
                tv.text = "已完成"
                tv.setTextColor(Color.parseColor("#999999"))
            }

            "9" -> {
                tv.text = "待写卡"
                tv.setTextColor(Color.parseColor("#999999"))
            }

            else -> {
                tv.text = "其他"
                tv.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * This table covers only "0", "1", "2" and "6". Any other code, including null, shows a grey
     * fallback label.
     */
    private fun applyShortStatusStyle(tv: TextView, status: String?) {
        // The item4 layout uses this table. The type "5" tabs in OrderPopAdapter list these same
        // four codes, though code "1" is labelled differently here.
        when (status) {
            "0" -> {
                tv.text = "待支付"
                tv.setTextColor(Color.parseColor("#05CE03"))
            }

            "1" -> {
                tv.text = "成功"
                tv.setTextColor(Color.parseColor("#2ABD2A"))
            }

            "2" -> {
                tv.text = "支付错误"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            "6" -> {
                tv.text = "已退款"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            else -> {
                tv.text = "其他"
                tv.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * The item3 layout (itemType 4) uses this table, and it lists the same codes as the type "4"
     * tabs in OrderPopAdapter: 0, 1, 2, 5, 6, 7 and 8. Only "0" and "1" get their own colors;
     * every other code, fallback included, shares #ff4700.
     */
    private fun applyPayStatusStyle(tv: TextView, status: String?) {
        when (status) {
            "0" -> {
                tv.text = "待支付"
                tv.setTextColor(Color.parseColor("#05CE03"))
            }

            "1" -> {
                tv.text = "已支付"
                tv.setTextColor(Color.parseColor("#02A8F8"))
            }

            "2" -> {
                tv.text = "支付错误"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            "5" -> {
                tv.text = "退款中"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            "6" -> {
                tv.text = "已退款"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            "7" -> {
                tv.text = "已失效"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            "8" -> {
                tv.text = "已完成"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }

            else -> {
                tv.text = "其他"
                tv.setTextColor(Color.parseColor("#ff4700"))
            }
        }
    }

    /**
     * Puts bean.openId on the clipboard as plain text labelled "Label", replacing the current
     * primary clip, then shows a toast. The view argument is not read.
     */
    private fun copyOpenId(bean: OrderListEntity, view: View) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val mClipData = ClipData.newPlainText("Label", bean.openId)

        cm.setPrimaryClip(mClipData)
        ToastUtil.show("复制成功")
    }

    /**
     * Only rejected orders (status "2") reach this, and the third callback argument is the literal
     * "-1" rather than isPay.
     */
    private fun onDefaultActionClick(bean: OrderListEntity, view: View) {
        onClick.invoke(bean.orderId, bean.temp, "-1")
    }

    /**
     * Only reached when status is "0" and isPay is "1", so the third argument passed here is
     * always "1".
     */
    private fun onPayClick(bean: OrderListEntity, view: View) {
        onClick.invoke(bean.orderId, bean.temp, bean.isPay)
    }

    private fun onExpiredClick(view: View) {

    }

    private fun onIgnoreClick(view: View) {
    }

    /**
     * Dispatches on the concrete binding class, which getLayoutId's layout choice decides. A null
     * bean leaves the views as they were.
     */
    override fun bindItem(dataBinding: ViewDataBinding, bean: OrderListEntity?, position: Int) {
        when (dataBinding) {
            is Item1AdapterOrderFragmentBinding -> {
                bean?.run {
                    // For status "2", temp holds the rejection reason and shows only when
                    // non-empty. The pay button is hidden, and a row tap goes to
                    // onDefaultActionClick.
                    if (status == "2") {
                        if (temp.isNotEmpty()) {
                            dataBinding.orderBohuiTitleView.visibility = View.VISIBLE
                            dataBinding.orderBohuiTitleView.text = "驳回理由：$temp"
                        } else {
                            dataBinding.orderBohuiTitleView.visibility = View.GONE
                        }
                        dataBinding.orderBohuiTitle1View.visibility = View.VISIBLE
                        dataBinding.root.setOnClickListener { onDefaultActionClick(bean, it) }
                        dataBinding.goPayView.visibility = View.GONE
                    } else {
                        // Every path through this if/else sets the visibility of both rejection
                        // views and goPayView and installs a fresh root click listener, so a
                        // rebind keeps nothing from the previously bound order.
                        dataBinding.orderBohuiTitleView.visibility = View.GONE
                        dataBinding.orderBohuiTitle1View.visibility = View.GONE
                        if (status == "0") {
                            dataBinding.goPayView.visibility = View.VISIBLE

                            // An isPay of "1" makes goPayView the red pay button and routes the
                            // row tap to onPayClick. Any other isPay value shows the grey expired
                            // button instead.
                            if (isPay == "1") {
                                dataBinding.goPayView.setBackgroundResource(R.drawable.bg_red_round_10dp)
                                dataBinding.goPayView.setTextColor(getContextColor(context,R.color.white))
                                dataBinding.goPayView.text = "去支付"

                                dataBinding.root.setOnClickListener { onPayClick(bean, it) }
                            } else {
                                dataBinding.goPayView.visibility = View.VISIBLE
                                dataBinding.goPayView.setBackgroundResource(R.drawable.bg_gray_round_10dp)
                                dataBinding.goPayView.setTextColor(getContextColor(context,R.color.black))
                                dataBinding.goPayView.text = "已失效"

                                dataBinding.root.setOnClickListener { onExpiredClick(it) }
                            }
                        } else {
                            dataBinding.goPayView.visibility = View.GONE
                            dataBinding.root.setOnClickListener { onIgnoreClick(it) }
                        }
                    }

                    dataBinding.orderNumberView.text = "订单编号：${orderId}"
                    dataBinding.orderTimeView.text = "订单日期：${createTime}"
                    dataBinding.orderPhoneView.text = "手机号码：${serialNumber}"
                    dataBinding.orderNameView.text = "用户姓名：${acceptName}"

                    // How temp is used depends on the status: for "6" it is shown as-is in
                    // orderMoneyView, while for "2" it was the rejection reason above.
                    if (status == "6" && temp.isNotEmpty()) {
                        dataBinding.orderMoneyView.visibility = View.VISIBLE
                        dataBinding.orderMoneyView.text = "${temp}"
                    } else {
                        dataBinding.orderMoneyView.visibility = View.GONE
                    }

                    dataBinding.orderExpressView.text = "快递名称：${remark2}"
                    dataBinding.orderPriceView.text = "¥${orderFee.fenToYuan()}"
                    // A null or empty openId hides both the express number and the copy button.
                    // Because the copy listener is set only in the else path, its button is hidden
                    // for an order without an openId.
                    if (openId.isNullOrEmpty()) {
                        dataBinding.orderExpressNumberView.visibility = View.GONE
                        dataBinding.orderCopyView.visibility = View.GONE
                    } else {
                        dataBinding.orderExpressNumberView.visibility = View.VISIBLE
                        dataBinding.orderCopyView.visibility = View.VISIBLE
                        dataBinding.orderExpressNumberView.text = "快递单号：${openId}"

                        dataBinding.orderCopyView.setOnClickListener {
                            copyOpenId(
                                bean,
                                it
                            )
                        }
                    }

                    applyStatusStyle(dataBinding.orderState, this.status)

                }
            }

            is Item2AdapterOrderFragmentBinding -> {
                // This branch is the layout for itemType 7. Neither it nor the branches below set
                // any click listener.
                bean?.run {
                    dataBinding.orderNumberView.text = "订单编号：${orderId}"
                    dataBinding.orderCommitTimeView.text = "提交日期：${createTime}"
                    dataBinding.orderExamineTimeView.text = "审批日期：${updateTime}"
                    dataBinding.orderPriceView.text = "¥${orderFee.fenToYuan()}"
                    applyStatusStyle(dataBinding.orderState, this.status)
                }
            }

            is Item3AdapterOrderFragmentBinding -> {
                bean?.run {
                    dataBinding.orderNumber.text = "订单编号：${orderId}"
                    dataBinding.orderPhone.text = "充值号码：${this.serialNumber}"
                    dataBinding.orderCommitTime.text = "提交日期：${createTime}"
                    dataBinding.orderPrice.text = "¥${orderFee.fenToYuan()}"
                    // Both tables write the same orderState view, so applyPayStatusStyle, called
                    // second, decides what is shown. A code only the full table knows, such as
                    // "3", therefore ends as the fallback label.
                    applyStatusStyle(dataBinding.orderState, status)
                    applyPayStatusStyle(dataBinding.orderState, status)
                }
            }

            is Item4AdapterOrderFragmentBinding -> {
                // This layout serves itemType 5 and every type without a layout of its own, and it
                // uses the four-code short table.
                bean?.run {
                    dataBinding.orderNumber.text = "订单编号：${orderId}"
                    dataBinding.orderPhone.text = "独占号码：${serialNumber}"
                    dataBinding.orderMonopolyTime.text = "独占期限：${days}日"
                    dataBinding.orderTime.text = "订单日期：${createTime}"
                    dataBinding.orderPrice.text = "¥${orderFee.fenToYuan()}"

                    applyShortStatusStyle(dataBinding.orderState, status)
                }
            }

            is Item5AdapterOrderFragmentBinding -> {
                // Used for itemType 8; the views named orderPhone and orderMonopolyTime carry
                // openId and temp here.
                bean?.run {
                    dataBinding.orderNumber.text = "订单编号：${orderId}"
                    dataBinding.orderPhone.text = "快递单号：${openId}"
                    dataBinding.orderMonopolyTime.text = "白卡数量：${temp}"
                    dataBinding.orderTime.text = "订单日期：${createTime}"
                    dataBinding.orderPrice.text = "¥${orderFee.fenToYuan()}"

                    applyStatusStyle(dataBinding.orderState, status)
                }
            }

            is Item6AdapterOrderFragmentBinding -> {
                // Used for itemType 2. This branch sets the state text but never its color. Status
                // "1" shows payFee and invalidTime. For "0" and every other code, those two views
                // are blanked and hidden so a rebind drops the previous order's values.
                bean?.run {
                    dataBinding.orderNumber.text = "订单编号：${orderId}"
                    dataBinding.orderPhone.text = "订单日期：${createTime}"
                    dataBinding.orderTime.text = "订单金额：¥${orderFee.fenToYuan()}"
                    if (this.status == "1") {
                        dataBinding.orderState.text = "已到账"
                        dataBinding.orderPrice.text = "到账金额：¥${payFee.fenToYuan()}"
                        dataBinding.orderMonopolyTime.text = "到账日期：${invalidTime}"
                        dataBinding.orderPrice.visibility = View.VISIBLE
                        dataBinding.orderMonopolyTime.visibility = View.VISIBLE
                    } else if (this.status == "0") {
                        dataBinding.orderState.text = "未到账"
                        dataBinding.orderPrice.text = ""
                        dataBinding.orderMonopolyTime.text = ""
                        dataBinding.orderPrice.visibility = View.GONE
                        dataBinding.orderMonopolyTime.visibility = View.GONE
                    } else {
                        dataBinding.orderState.text = "失败"
                        dataBinding.orderPrice.text = ""
                        dataBinding.orderMonopolyTime.text = ""
                        dataBinding.orderPrice.visibility = View.GONE
                        dataBinding.orderMonopolyTime.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The type is set before notifying, so every row rebinds with the new type's layout, including
     * rows appended on earlier pages. Page 1 replaces the list and any other page appends: 10
     * items on page 1 and then 10 on page 2 leave 20 rows, and a later page-1 call with 5 leaves
     * 5.
     */
    fun setListData(
        data: List<OrderListEntity>,
        type: Int,
        page: Int
    ) {
        this.itemType = type
        if (page == 1) {
            items.clear()
        }
        items.addAll(data)
        this.notifyDataSetChanged()
    }

}
