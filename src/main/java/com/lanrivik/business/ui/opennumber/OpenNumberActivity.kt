/*
 * Lets the user page through numbers filtered by a typed number, a provider and a network type,
 * and opens OpenSetMealActivity for a chosen entry. Each trigger (filter picks, search,
 * pull-to-refresh, load-more, empty-view retry and onResume) adjusts currentPage or the codes and
 * then calls requestNumbers. requestNumbers reads the search field and asks OpenNumberViewModel
 * for that page. Replies return through the result LiveData observed in initData, which passes
 * them to the adapter together with currentPage. That value is read when the reply arrives, so it
 * must still equal the page that was requested.
 */
package com.lanrivik.business.ui.opennumber

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.getNetworkTypeCode
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ActivityOpenNumberBinding
import com.lanrivik.business.ui.opennumber.adapter.OpenNumberAdapter
import com.lanrivik.business.ui.opensetmeal.OpenSetMealActivity
import com.lanrivik.net.model.NetResult
import dialog.OptionsPopup
import org.koin.android.ext.android.inject

class OpenNumberActivity : BaseActivity<OpenNumberViewModel, ActivityOpenNumberBinding>() {

    companion object Launcher {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, OpenNumberActivity::class.java))
        }
    }

    // 运营商
    private var operatorDialog: OptionsPopup? = null

    // 网络类型
    private var netTypeDialog: OptionsPopup? = null

    // 适配器
    private var adapter: OpenNumberAdapter? = null

    // 运营商编码
    private var providerCode = ""

    // 网络类型代码
    private var netTypeCode = ""


    // 当前页
    private var currentPage = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_open_number
    }

    /**
     * Supplied by Koin injection rather than built by the activity.
     */
    override val viewModel: OpenNumberViewModel by inject()

    override fun initData() {
        // These defaults match the labels set just below. Pull-to-refresh later recomputes both
        // codes from those labels, so each label and its code must stay in step.
        netTypeCode = getNetworkTypeCode("4G")
        providerCode = getNetworkTypeCode("移动")

        mViewBinding.selectCity.text = "移动"
        mViewBinding.horn.text = "4G"

        viewModel.result.observe(this) {
            if (it is NetResult.Success) {
                adapter?.refreshData(it.data.phoneNumbers, currentPage)
                // The empty view appears only when page 1 returns no numbers. An empty later page
                // hides it and keeps the rows already shown.
                if (it.data.phoneNumbers.size <= 0 && currentPage <= 1) {
                    mViewBinding.empty.visibility = View.VISIBLE
                } else {
                    mViewBinding.empty.visibility = View.GONE
                }
            } else if (it is NetResult.Error) {
                ToastUtil.show(it.exception.respDesc)
                // After a failed first page the empty view stays visible, and tapping it retries
                // the request.
                if (currentPage > 1) {
                    currentPage--
                    mViewBinding.empty.visibility = View.GONE
                } else {
                    mViewBinding.empty.visibility = View.VISIBLE
                }
            }
            // Both indicators are stopped on every reply, success or error, so whichever one
            // started the request stops spinning.
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }

        currentPage = 1
        KeyboardUtil.hideKeyboard(this)
    }

    override fun initViews() {
        transparentBarAlpha(mViewBinding.state)

        mViewBinding.back.setOnClickListener {
            finish()
        }

        // The click callback receives the chosen item and hands it straight to
        // OpenSetMealActivity.
        adapter = OpenNumberAdapter(this) {
            OpenSetMealActivity.start(this@OpenNumberActivity, it)
        }
        mViewBinding.recyclerView.adapter = adapter

        // 运营商
        operatorDialog = OptionsPopup(this) {
            mViewBinding.selectCity.text = it
            operatorDialog?.dismiss()
            providerCode = getNetworkTypeCode(it)
            // A new operator restarts paging and clears the typed number, so the request covers
            // the whole filtered list.
            currentPage = 1
            mViewBinding.select.setText("")
            KeyboardUtil.hideKeyboard(this)
            requestNumbers()
        }

        // 网络类型
        netTypeDialog = OptionsPopup(this) {
            mViewBinding.horn.text = it
            netTypeDialog?.dismiss()
            // A new network type resets paging and the search text in the same way as the operator
            // picker.
            netTypeCode = getNetworkTypeCode(it)
            currentPage = 1
            KeyboardUtil.hideKeyboard(this)
            mViewBinding.select.setText("")
            requestNumbers()
        }

        // 设置运营商事件
        mViewBinding.selectCity.setOnClickListener {
            val options = listOf("联通", "移动", "电信")
            operatorDialog?.showOptions(options, 1)
        }

        // 设置网络类型事件
        mViewBinding.horn.setOnClickListener {
            val options = listOf("4G")
            netTypeDialog?.showOptions(options, 2)
        }

        // Pull-to-refresh clears the typed number and keeps the filters shown by the selectCity
        // and horn labels.
        mViewBinding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            mViewBinding.select.setText("")
            netTypeCode = getNetworkTypeCode(mViewBinding.horn.text.toString())
            providerCode = getNetworkTypeCode(mViewBinding.selectCity.text.toString())
            requestNumbers()
        }

        // 设置加载更多事件
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page advances before the request; on error currentPage is rolled back, so
            // the next load-more asks for that page again.
            currentPage++
            requestNumbers()
        }

        // 设置搜索号码事件
        mViewBinding.select.setOnEditorActionListener { _, _, _ ->
            KeyboardUtil.hideKeyboard(this)
            // A search keeps both filters and restarts from page 1. Returning false leaves the
            // editor action unconsumed, so the default handling still runs.
            currentPage = 1
            requestNumbers()
            false
        }

        // 设置重试事件
        mViewBinding.empty.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            // The retry keeps currentPage unchanged, which is 1 after a failed first page.
            requestNumbers()
        }
    }

    /**
     * 请求号卡
     */
    private fun requestNumbers() {
        // The search text is read at call time, so every caller that clears it does so before
        // calling.
        val phone = mViewBinding.select.text.toString()
        viewModel.requestNumber(phone, netTypeCode, providerCode, currentPage.toString())
    }

    override fun onResume() {
        super.onResume()
        // A request is sent on every resume with the current filters and page. The first load
        // happens here, because initData sends no request itself.
        requestNumbers()
    }
}
