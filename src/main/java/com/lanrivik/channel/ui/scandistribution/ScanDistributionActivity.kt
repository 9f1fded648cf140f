/*
 * Lets the user look up SIM cards by ICCID, typed or scanned, and collect the results into a list,
 * then assign the selected cards to the account id passed in the intent. simCardMap is the single
 * store of cards, keyed by simCardNo. entityList is rebuilt from it after every change and handed
 * to the adapter. Query results and distribution results come back through the view model's two
 * LiveData fields, which are observed in initData.
 */
package com.lanrivik.channel.ui.scandistribution

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ScanLauncher
import app.common.ToastUtil
import dialog.MessageDialog
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityScanDistributionBinding
import com.lanrivik.channel.entity.QueryDistributionEntity
import com.lanrivik.channel.ui.scandistribution.adapter.ScanDistributionAdapter
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject

/**
 * 扫码分配
 */
class ScanDistributionActivity :
    BaseActivity<ScanDistributionViewModel, ActivityScanDistributionBinding>() {

    /**
     * Created in initViews. Its item callbacks both read simCardMap, so the map must be filled
     * before they matter.
     */
    private var adapter: ScanDistributionAdapter? = null
    private var assigneesAccountId = ""
    private var selectAll = false
    /**
     * Keyed by simCardNo, so scanning the same card twice keeps a single entry, and the later
     * result replaces the earlier one. Because it is a HashMap, the list order follows the map's
     * iteration order, not the scan order.
     */
    private var simCardMap = HashMap<String, QueryDistributionEntity>()
    private var entityList: MutableList<QueryDistributionEntity> = ArrayList()
    private var confirmDialog: MessageDialog? = null
    /**
     * Set by the adapter's delete callback just before the confirm dialog opens, so the dialog's
     * confirm action knows which card to remove.
     */
    private var selectedEntity = QueryDistributionEntity()

    private val scanViewModel: ScanDistributionViewModel by inject()
    override val viewModel get() = scanViewModel
    override fun getLayoutResId3() = R.layout.activity_scan_distribution
    override fun initData() {
        scanViewModel.resultLiveData.observe(this) { handleQueryResult(it) }
        scanViewModel.messageLiveData.observe(this) { handleMessage(it) }
    }

    override fun initViews() {
        applyFitsWhiteBar()
        // The id comes from the extra that start() puts under KEY_OBJECT1.
        assigneesAccountId = intent.getStringExtra(KEY_OBJECT1) ?: ""
        if (assigneesAccountId.isEmpty()) {
            finish()
            ToastUtil.show("获取数据失败")
        }

        // On confirm, this drops the pending card from the map and rebuilds the list from what
        // remains.
        confirmDialog = MessageDialog(this) { _, _ ->
            simCardMap.remove(selectedEntity.simCardNo)
            entityList.clear()
            for ((_, entity) in simCardMap) {
                entityList.add(entity)
            }
            adapter?.updateData(entityList)
        }
        binding.backButton.setOnClickListener { onBackClick(it) }

        adapter = ScanDistributionAdapter(this, {
            // Flips isSelect on the stored entity itself. The same object sits in entityList, so
            // the selection stays through every later rebuild.
            simCardMap[it.simCardNo]?.let { entity ->
                entity.isSelect = !entity.isSelect
                entityList.clear()
                for ((_, entity) in simCardMap) {
                    entityList.add(entity)
                }
                adapter?.updateData(entityList)
            }
        }) {
            selectedEntity = it
            confirmDialog?.show("确定要删除吗？")
        }

        binding.recyclerView.apply {
            adapter = this@ScanDistributionActivity.adapter
            layoutManager = LinearLayoutManager(this@ScanDistributionActivity)
        }

        binding.selectIcmImage.setOnClickListener { onScanClick(it) }
        binding.queryText.setOnClickListener { onSearchClick(it) }
        binding.selectPayImage.setOnClickListener { onSelectAllClick(it) }


        // One buffer is shared by every click of the commit button, and onDistributeClick clears
        // it at the start of each use.
        val buffer = StringBuffer()
        binding.commitButton.setOnClickListener { onDistributeClick(buffer, it) }
        binding.selectEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
    }

    private fun handleQueryResult(result: NetResult<List<QueryDistributionEntity>>) {
        if (result is NetResult.Success) {
            // Results are merged into what was gathered before rather than replacing it. A query
            // that returns nothing leaves the earlier cards in the list.
            for (entity in result.data) {
                simCardMap[entity.simCardNo] = entity
            }
            entityList.clear()
            for ((_, entity) in simCardMap) {
                entityList.add(entity)
            }
            adapter?.updateData(entityList)

            if (result.data.size == 0) {
                ToastUtil.show("数据不存在")
            }
            // The empty view shows only when this query found nothing and nothing was collected
            // before either.
            if (result.data.isEmpty() && entityList.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
        } else if (result is NetResult.Error) {
            // On error the empty view is hidden and the current list stays as it is.
            binding.emptyView.visibility = View.GONE
            ToastUtil.show(result.exception.respDesc)
        }
    }

    private fun handleMessage(message: String) {
        ToastUtil.show(message)
        // 分配成功之后，删除分配完的数据
        for (entity in entityList) {
            if (entity.isSelect) {
                simCardMap.remove(entity.simCardNo)
            }
        }
        entityList.clear()
        for ((_, entity) in simCardMap) {
            entityList.add(entity)
        }
        adapter?.updateData(entityList)
    }

    private fun onDistributeClick(dataBuffer: StringBuffer, v: View) {
        // Joins the selected simCardNos with commas. For example, if A and B are selected, the
        // result is "A,B". If nothing is selected, the buffer stays empty and the request is not
        // sent.
        dataBuffer.delete(0, dataBuffer.length)
        for (entity in entityList) {
            if (entity.isSelect) {
                if (dataBuffer.isNotEmpty()) {
                    dataBuffer.append(",")
                }
                dataBuffer.append(entity.simCardNo)
            }
        }
        if (dataBuffer.isNotEmpty()) {
            KeyboardUtil.hide(this)
            // selectAll is sent as "1" or "0". scanInputEdit supplies the last argument.
            scanViewModel.requestDistributionList(
                assigneesAccountId,
                dataBuffer.toString(),
                if (selectAll) "1" else "0",
                binding.scanInputEdit.text.toString()
            )
        } else {
            ToastUtil.show("请选择要分配的订单")
        }
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            search()
        }
        // Returning false leaves the event unconsumed, so default editor handling still runs.
        return false
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onScanClick(v: View) {
        // 扫码后填入输入框并查询
        ScanLauncher.scan(this) {
            binding.selectEditText.setText(it)
            KeyboardUtil.hide(this)
            search()
        }
    }

    private fun onSearchClick(v: View) {
        if (binding.selectEditText.text.toString().isNotEmpty()) {
            search()
        } else {
            ToastUtil.show("请输入ICCID或扫描条形码")
        }
    }

    private fun onSelectAllClick(v: View) {
        // Only the flag and its icon change here. The isSelect state of the cards is not touched.
        if (selectAll) {
            selectAll = false
            binding.selectPayImage.setBackgroundResource(R.drawable.select_no)
        } else {
            selectAll = true
            binding.selectPayImage.setBackgroundResource(R.drawable.select)
        }
    }

    private fun search() {
        KeyboardUtil.hide(this)
        // The serial number is left blank, so the query is by simCardNo only, using the edit text.
        scanViewModel.requestNumberQueryList("", binding.selectEditText.text.toString())
    }

    companion object {
        /**
         * id becomes assigneesAccountId. If it is empty, initViews finishes the screen.
         */
        fun start(ctx: Context, id: String) {
            val intent = Intent(ctx, ScanDistributionActivity::class.java).apply {
                putExtra(BaseActivity.KEY_OBJECT1, id)
            }
            ctx.startActivity(intent)
        }
    }
}
