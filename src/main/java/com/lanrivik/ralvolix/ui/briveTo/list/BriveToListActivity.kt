/*
 * Shows a paged list of commission records with the available and total earnings, and sends the
 * user on to withdrawal or to setup screens. Pages are fetched through BriveToListViewModel, and
 * the results come back through the LiveData observers. Commission results fill the adapter and
 * the totals, while security results choose the next step. The page counter is state shared by
 * onLoadMore, the commission handler and showCommissions. A finished withdrawal comes back through
 * onActivityResult, which lowers the displayed balance.
 */
package com.lanrivik.ralvolix.ui.briveTo.list

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityBriveToListBinding
import com.lanrivik.ralvolix.entity.CommDetail
import com.lanrivik.ralvolix.entity.SecurityEntity
import com.lanrivik.ralvolix.entity.BriveToBean
import com.lanrivik.ralvolix.ui.post.PosterActivity
import com.lanrivik.ralvolix.ui.briveTo.withdraw.BriveToWithDrawActivity
import com.lanrivik.partnermy.backcard.BackCardActivity
import com.lanrivik.partnermy.braronex.BraroNexActivity
import com.lanrivik.partnermy.bindwechat.BindWeChatActivity
import com.lanrivik.partnermy.entity.CustomerEntity
import dialog.MessageDialog
import org.koin.android.ext.android.inject

class BriveToListActivity : BaseActivity<BriveToListViewModel, ActivityBriveToListBinding>() {
    override val viewModel: BriveToListViewModel by inject()
    private lateinit var mAdapter: BriveToListAdapter
    /**
     * One-based page number sent to the server. onLoadMore advances it and a failed later page
     * rolls it back by one, while showCommissions uses page == 1 to choose between replacing the
     * list and appending to it.
     */
    private var page = 1
    /**
     * Fixed page size; a response with fewer rows than this ends load-more.
     */
    private val pageSize = 10
    /**
     * Set from the latest security response and later handed to BackCardActivity from the customer
     * dialog.
     */
    private lateinit var security: String
    /**
     * available and total hold the surplusBook and totalBook strings of the last successful
     * commission result; available is checked against the withdrawal minimum and total goes to the
     * withdrawal screen.
     */
    lateinit var available: String
    lateinit var total: String
    override fun getLayoutResId(): Int = R.layout.activity_virtual_number_list

    override fun initData() {
        KeyboardUtil.hideKeyboard(this)
        viewModel.getCommissions(page.toString(), pageSize.toString())
    }

    override fun initViews() {
        applyFitsWhiteBar()
        initViewsClickListener()
        initRecyclerView()
        initLoadMoreListener()
        initObservers()
    }

    private fun initViewsClickListener() {
        binding.commissionToolbar.setNavigationOnClickListener { onBackNavClick(it) }
        binding.commissionTitleTv.text = "享小号"
        binding.commissionInviteMenu.setOnClickListener { PosterActivity.start(this) }
        // The main button does not withdraw directly; it asks for the security status, and
        // onSecurityResult decides what happens next.
        binding.commissionBtn.setOnClickListener { onRefreshClick(it) }
    }

    private fun onBackNavClick(view: View) {
        finish()
    }

    fun initRecyclerView() {
        // 初始化适配器
        mAdapter = BriveToListAdapter(R.layout.commission_item)

        // 设置 LoadMoreModule
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true

        // 设置数据到 RecyclerView
        binding.commissionRv.layoutManager = LinearLayoutManager(this)
        binding.commissionRv.adapter = mAdapter
    }

    fun initLoadMoreListener() {
        // 监听加载更多事件
        mAdapter.loadMoreModule.isAutoLoadMore = true // 开启自动加载
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
    }

    private fun onRefreshClick(view: View) {
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestData()
    }

    private fun initObservers() {
        viewModel.commissionsLiveData.observe(this) { result ->
            onCommissionResult(result)
        }

        viewModel.securityLiveData.observe(this) { entity ->
            onSecurityResult(entity)
        }

        viewModel.customerLiveData.observe(this) { entity ->
            onCustomerResult(entity)
        }
    }

    /**
     * Handles both first and later pages. On success the rows are shown before the totals are
     * read, so a null totalComm still leaves the rows visible but leaves available and total
     * unset. On error a failed page 3 sets page back to 2, so the next load-more asks for page 3
     * again; a failed first page only shows the toast.
     */
    private fun onCommissionResult(result: NetResult<BriveToBean>) {
        if (result is NetResult.Success) {
            showCommissions(result.data.commDetails)
            val totalComm = result.data.totalComm
            if (totalComm == null) {
                ToastUtil.show("佣金数据异常")
            } else {
                total = totalComm.totalBook
                available = totalComm.surplusBook
                binding.commissionSum.text = String.format("%s",totalComm.surplusBook)
                binding.commissionAll.text = String.format("总收益: %s",totalComm.totalBook)
            }
        } else if (result is NetResult.Error) {
            ToastUtil.show(result.exception.respDesc)
            if (page > 1) {
                page--
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Dispatches on the security code string: 0 only shows a toast; 2, 3, 5 and 4 open a dialog
     * through showAuthDialog with types 1 to 4; 6 starts the withdrawal screen; 7 and 8 fetch
     * system properties for the customer dialog; any other value shows an error toast.
     */
    private fun onSecurityResult(entity: SecurityEntity) {
        security = entity.security
        when (security) {
            "0" -> {
                ToastUtil.show("等待实名审核")
            }

            "2" -> {
                showAuthDialog("请重新认证", 1)
            }

            "3" -> {
                showAuthDialog("请先实名认证", 2)
            }

            "5" -> {
                showAuthDialog("请绑定分享号码", 3)
            }

            "4" -> {
                showAuthDialog("请绑定提现微信", 4)
            }

            "6" -> {
                // The isInitialized check keeps this branch from throwing when no commission
                // result has set available yet. For example, a surplusBook of 0.5 gives the toast,
                // and 1.0 opens the screen.
                if (::available.isInitialized && available.toDouble() >= 1.0) {
                    val intent = Intent(this, BriveToWithDrawActivity::class.java)
                    intent.putExtra(keyObject1, total)
                    // Sends the balance as it is currently shown, which onActivityResult may
                    // already have lowered, rather than available.
                    intent.putExtra(keyObject2, binding.commissionSum.text.toString())
                    // Request code 110 is matched again in onActivityResult.
                    startActivityForResult(intent, 110)
                } else {
                    ToastUtil.show("金额太少，最低1元可提现")
                }
            }

            "7" -> {
                viewModel.requestSysPropertis()
            }
            "8" -> {
                viewModel.requestSysPropertis()
            }
            else -> {
                ToastUtil.show("数据有误")
            }
        }
    }

    private fun onCustomerResult(entity: CustomerEntity) {
        // Whatever the dialog reports, its callback opens BackCardActivity with the stored
        // security code.
        MessageDialog(this) { type, pos ->
            BackCardActivity.start(this, security)
        }.showMessage(entity.properties, 0, "温馨提示")
    }

    // 加载更多数据的回调
    private fun onLoadMore() {
        // Advanced before the request, so the response arrives with page above 1 and
        // showCommissions appends it.
        page++
        viewModel.getCommissions(page.toString(), pageSize.toString()) // 获取下一页数据
    }

    fun showCommissions(list: List<CommDetail>) {
        // 如果是第一页，重置数据并显示这一页数据
        if (page == 1) {
            mAdapter.setList(list)
        } else {
            // 如果不是第一页，追加数据
            mAdapter.addData(list)
        }

        mAdapter.loadMoreModule.loadMoreComplete()

        // 如果当前加载的数据少于页大小，表明已经没有更多数据
        if (list.size < pageSize) {
            mAdapter.loadMoreModule.loadMoreEnd() // 禁用加载更多
        } else {
            mAdapter.loadMoreModule.loadMoreComplete() // 加载完成，允许继续加载
        }
    }

    fun showAuthDialog(string: String, i: Int) {
        // The type reported by the dialog picks the next screen: 1 and 2 go to RealNameActivity
        // with the type and message, 3 goes to BraroNexActivity and 4 to BindWeChatActivity; any
        // other type does nothing.
        MessageDialog(this) { type, message ->
            when (type) {
                1, 2 -> RealNameActivity.start(this, type, message)
                3 -> BraroNexActivity.start(this)
                4 -> BindWeChatActivity.start(this)
            }
        }.showMessage(string,i)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    110 -> {
                        val amount = data?.getStringExtra(keyObject3)
                        if (amount != null) {
                            // Subtracts the amount returned by the withdrawal screen from the
                            // shown balance, so 25.5 shown and 10 returned gives 15.5. Only the
                            // label changes; available and total keep their values until the next
                            // commission result.
                            var remainingSum = binding.commissionSum.text.toString().toDouble() - amount.toDouble()
                            binding.commissionSum.text = remainingSum.toString()
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BriveToListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
