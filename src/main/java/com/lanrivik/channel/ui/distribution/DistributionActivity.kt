/*
 * Shows a paged distribution list that can be filtered by the text in the search box. initData
 * observes the view model's result and loads page 1, and refresh, load-more and the keyboard's
 * send action all reset or change pageNo before calling loadList. Each result comes back through
 * handleListResult, which updates the adapter and the empty view and stops both refresh
 * indicators. Tapping a row opens a dialog whose choice starts one of two screens for that row's
 * id.
 */
package com.lanrivik.channel.ui.distribution

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.distribution.dialog.DistributionDialog
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.channel.R
import com.lanrivik.channel.databinding.ActivityDistributionBinding
import com.lanrivik.channel.entity.DistributionEntity
import com.lanrivik.channel.ui.distribution.adapter.DistributionAdapter
import com.lanrivik.channel.ui.torlaro.TorlaRoActivity
import com.lanrivik.channel.ui.scandistribution.ScanDistributionActivity
import com.lanrivik.net.model.NetResult
import org.koin.android.ext.android.inject

class DistributionActivity :
    BaseActivity<DistributionViewModel, ActivityDistributionBinding>() {

    override val viewModel: DistributionViewModel by inject()

    override fun getLayoutResId(): Int = R.layout.activity_distribution

    private var adapter: DistributionAdapter? = null

    private var shareHelper: DistributionDialog? = null

    private var pageNo = 1

    override fun initData() {
        viewModel.getResult().observe(this, { result -> handleListResult(result) })
        loadList()
    }

    override fun initViews() {
        applyFitsWhiteBar()

        // The dialog callback sends choice 1 to TorlaRoActivity and choice 2 to
        // ScanDistributionActivity, both with the chosen bean's id; any other value does nothing.
        shareHelper = DistributionDialog(this) { share, bean ->
            when (share) {
                1 -> TorlaRoActivity.start(
                    this,
                    bean.id
                )
                2 -> ScanDistributionActivity.start(this, bean.id)
            }
        }

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        adapter = DistributionAdapter(this) {
            shareHelper?.showWithDistribution(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.selectButton.setOnEditorActionListener { view, actionId, keyEvent ->
            onSearchAction(view, actionId, keyEvent)
        }

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        binding.selectButton.setOnEditorActionListener { view, actionId, keyEvent ->
            onSearchDone(
                view, actionId, keyEvent
            )
        }
    }

    /**
     * pageNo is passed to the adapter along with the data. The empty view shows only when page 1
     * comes back empty, so an empty later page leaves the rows already loaded.
     */
    private fun handleListResult(result: NetResult<List<DistributionEntity>>) {
        if (result is NetResult.Success) {
            adapter?.replaceData(result.data, pageNo)

            if (result.data.size <= 0 && pageNo <= 1) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }

        } else if (result is NetResult.Error) {
            // onLoadMore raises pageNo before the request, so a failed later page is undone here.
            // For example, if page 3 fails, pageNo drops back to 2 and the next load-more asks for
            // page 3 again.
            if (pageNo > 1) {
                pageNo--
                binding.emptyView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.VISIBLE
            }
            ToastUtil.show(result.exception.respDesc)
        }

        // Both indicators are stopped whatever the result, because this handler does not know
        // whether a refresh or a load-more started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun onSearchAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        if (binding.selectButton.text.toString().isNotEmpty()) {
            KeyboardUtil.hideKeyboard(this)

            pageNo = 1

            loadList()

        } else ToastUtil.show("请输入名称")

        return false
    }

    private fun onRefresh() {
        // The search text is cleared before loadList reads it, so a pull-to-refresh reloads page 1
        // without the filter.
        pageNo = 1
        binding.selectButton.setText("")
        loadList()
    }

    private fun onLoadMore() {
        pageNo++
        loadList()
    }

    private fun onSearchDone(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        // Both the IME send action and a hardware Enter key start a new search from page 1.
        // Returning false leaves the event unconsumed, so the default handling still runs.
        if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
            pageNo = 1
            loadList()
        }
        return false
    }

    private fun loadList() {
        KeyboardUtil.hideKeyboard(this)
        // The current search text and page number are sent as strings, and the result arrives
        // later through the LiveData observed in initData.
        viewModel.requestDistributionList(
            binding.selectButton.text.toString(),
            pageNo.toString()
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, DistributionActivity::class.java))
        }
    }
}
