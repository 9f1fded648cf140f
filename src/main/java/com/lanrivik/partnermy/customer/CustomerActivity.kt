/*
 * Contact-support screen. It turns one CustomerEntity into a list of phone and WeChat rows, and
 * tapping a row dials that entry. initViews builds the adapter with a dial callback. initData
 * observes the view model's LiveData and then asks for a property whose name depends on the stored
 * switchModel. If data arrives while the adapter is still null, the safe call skips setData and
 * that list is not shown.
 */
package com.lanrivik.partnermy.customer

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.dialPhone
import app.common.getSP
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.customer.adapter.CustomerAdapter
import com.lanrivik.partnermy.customer.adapter.CustomerAdapter.CustomerBean
import com.lanrivik.partnermy.databinding.ActivityCustomerBinding
import org.koin.android.ext.android.inject

class CustomerActivity : BaseActivity<CustomerViewModel, ActivityCustomerBinding>() {

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, CustomerActivity::class.java))
        }

    }

    override fun getLayoutResId() = R.layout.activity_customer

    private var adapter: CustomerAdapter? = null

    private val customerViewModel: CustomerViewModel by inject()

    override fun initData() {
        viewModel.customerLiveData.observe(this) {
            val list: MutableList<CustomerBean> = mutableListOf()
            // The emptiness check matters because "".split(",") yields one empty string, which
            // would add a blank row. A value of "a,b" gives two rows.
            if (it.salePhone.isNotEmpty()) {
                val salePhone = it.salePhone.split(",")

                // Rows from both phone fields get 0 as the third argument, and rows from the
                // WeChat field get 1.
                salePhone.forEach { item ->
                    list.add(CustomerBean("客服电话", item, 0))
                }
            }
            if (it.phone.isNotEmpty()) {
                val phone = it.phone.split(",")
                phone.forEach { item ->
                    list.add(CustomerBean("销售电话", item, 0))
                }
            }
            if (it.weChat.isNotEmpty()) {
                val weChat = it.weChat.split(",")
                weChat.forEach { item ->
                    list.add(CustomerBean("销售微信(长按号码复制)", item, 1))
                }
            }
            // The list is rebuilt in full on each emission, so the rows always reflect the latest
            // entity.
            adapter?.setData(list)
        }
        KeyboardUtil.hide(this)
        // The key ends with the switchModel value from shared preferences. With nothing stored it
        // defaults to 1, giving "SERVICE_TEL_1".
        viewModel.requestSysPropertis("SERVICE_TEL_${getSP().getInt("switchModel", 1)}")
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener {
            finish()
        }
        adapter = CustomerAdapter(this) {
            // The adapter hands back the clicked row's string, which is dialed as given.
            dialPhone(it)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The base class is given the instance injected by Koin above rather than a separately created
     * view model.
     */
    override val viewModel get() = customerViewModel


    override fun onStart() {
        super.onStart()
        setPageName("联系客服")
    }

}
