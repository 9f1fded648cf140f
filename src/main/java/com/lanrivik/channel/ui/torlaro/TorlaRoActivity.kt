/*
 * Lets the user pick SIM card numbers from a paged, searchable list and submit them, with a
 * message and a select-all flag, for the order whose id arrives in the launching intent. initViews
 * wires the buttons and the list, and initData observes the view model and fires the first page
 * load. List results arrive through distributionResult and are merged into distributionList, which
 * the adapter always redraws from. Search, load-more and the result handler all share pageNo, and
 * the handler uses it to decide whether to clear, append or roll back.
 */
package com.lanrivik.channel.ui.torlaro

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityTorlaRoBinding
import com.lanrivik.channel.entity.QueryDistributionEntity
import com.lanrivik.channel.ui.torlaro.adapter.TorlaRoAdapter
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject

class TorlaRoActivity : BaseActivity<TorlaRoViewModel, ActivityTorlaRoBinding>() {
    private val distributionViewModel by inject<TorlaRoViewModel>()
    override val viewModel: TorlaRoViewModel get() = distributionViewModel
    override fun getLayoutResId(): Int = R.layout.activity_phone_distribution
    /**
     * Read from the intent extra stored under KEY. An empty or missing id closes the screen.
     */
    private var orderId: String = ""
    var selectAll: Boolean = false
    var pageNo = 1
    var adapter: TorlaRoAdapter? = null
    var distributionList = mutableListOf<QueryDistributionEntity>()
    override fun initViews() {
        applyFitsWhiteBar()
        orderId = intent.getStringExtra(KEY) ?: ""
        if (orderId.isEmpty()) {
            finish()
            ToastUtil.show("获取数据失败")
        }
        binding.back.setOnClickListener { finish() }
        binding.refreshLayout.setEnableRefresh(false)
        // Tapping a row flips isSelect on every entry with the same simCardNo. The whole list is
        // then redrawn from distributionList.
        adapter = TorlaRoAdapter(this) {
            distributionList.forEach { item ->
                if (item.simCardNo == it.simCardNo) {
                    item.isSelect = !item.isSelect
                }
            }
            adapter?.replaceData(distributionList)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.selectPay.setOnClickListener {
            if (selectAll) {
                selectAll = false
                binding.selectPay.setBackgroundResource(R.drawable.select_no)
            } else {
                selectAll = true
                binding.selectPay.setBackgroundResource(R.drawable.select)
            }

        }
        binding.commit.setOnClickListener {
            // Selected SIM numbers are joined with commas, so selecting A and C gives "A,C".
            // selectAll is sent as "1" or "0".
            val selectStringBuffer = StringBuffer()
            distributionList.forEach { item ->
                if (item.isSelect) {
                    if (selectStringBuffer.isNotEmpty()) selectStringBuffer.append(",")
                    selectStringBuffer.append(item.simCardNo)
                }
            }
            if (selectStringBuffer.isNotEmpty()) {
                KeyboardUtil.hideSoftInput(this)
                distributionViewModel.requestDistributionList(
                    orderId,
                    selectStringBuffer.toString(),
                    if (selectAll) "1" else "0",
                    binding.message.text.toString()
                )
            } else ToastUtil.show("请选择要分配的订单")
        }
        // Pull-to-refresh is disabled, so only load-more advances pageNo. The search button and
        // the keyboard send action restart at page 1.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            loadData()
        }
        binding.selectIcm.setOnClickListener {
            pageNo = 1
            loadData()
        }
        binding.select.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) { //软键盘搜索
                KeyboardUtil.hideSoftInput(this)
                pageNo = 1
                loadData()
            }
            // Returning false leaves the editor's default handling of the action in place.
            return@setOnEditorActionListener false
        }
    }

    fun loadData() {
        distributionViewModel.requestNumberQueryList(binding.select.text.toString(), "", pageNo.toString())
    }

    override fun initData() {
        distributionViewModel.distributionResult.observe(this) { it ->
            if (it is NetResult.Success) {
                // Page 1 replaces the list and later pages append to it. The empty view appears
                // only when the first page comes back with no data.
                if (pageNo == 1) distributionList.clear()
                distributionList.addAll(it.data)
                adapter?.replaceData(distributionList)
                if (it.data.size <= 0 && pageNo <= 1) {
                    binding.empty.visibility = View.VISIBLE
                } else {
                    binding.empty.visibility = View.GONE
                }
            } else if (it is NetResult.Error) {
                // When a later page fails, pageNo is stepped back so the next load-more requests
                // the same page again. When the first page fails, the empty view is shown.
                if (pageNo > 1) {
                    binding.empty.visibility =View.GONE
                    pageNo--
                }else{
                    binding.empty.visibility =View.VISIBLE
                }
                ToastUtil.show(it.exception.respDesc)
            }
            // Both indicators are stopped because either a search or a load-more may have started
            // this request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        KeyboardUtil.hideSoftInput(this)
        loadData()
        // Each message from the view model is shown as a toast and also triggers a reload from
        // page 1.
        distributionViewModel.toastMessage.observe(this) {
            ToastUtil.show(it)
            pageNo = 1
            loadData()
        }
    }

    companion object {
        const val KEY = "Object1"
        fun start(ctx: Context, id: String) {
            val intent = Intent(ctx, TorlaRoActivity::class.java)
            intent.putExtra(KEY, id)
            ctx.startActivity(intent)
        }
    }
}
