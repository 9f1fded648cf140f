package com.lanrivik.app.ui.my

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PrefsHelper
import com.example.web.WebActivity
import com.lanrivik.app.R
import com.lanrivik.app.databinding.FragmentMyBinding
import com.lanrivik.app.home.HomeViewModel
import com.lanrivik.app.ui.my.adapter.MyAdapter
import com.lanrivik.base.ui.fragment.BaseFragment
import com.lanrivik.lib_login.ui.forgetpass.ForgetPassActivity
import com.lanrivik.lib_login.ui.login.LoginActivity
import com.lanrivik.lib_login.ui.realname.RealNameActivity
import com.lanrivik.partnermy.bindnumber.BindNumberActivity
import com.lanrivik.partnermy.business.BusinessActivity
import com.lanrivik.partnermy.cancellation.CancellationActivity
import com.lanrivik.partnermy.customer.CustomerActivity
import com.lanrivik.partnermy.setting.SettingActivity
import com.lanrivik.partnermy.updaterole.UpdateRoleActivity
import common.isLoggedIn
import org.koin.android.ext.android.inject
import user.UserManager

/**
 * 我的：账号信息和菜单（MyAdapter）。菜单项按文字打开各自页面；实名认证一行带实名状态
 * （realName/qryRealName：0 待审核，1 已认证，2 驳回，3 未认证）。
 */
class MyFragment : BaseFragment<HomeViewModel, FragmentMyBinding>() {
    override val layoutResId: Int get() = R.layout.fragment_my
    override val viewModel: HomeViewModel by inject()
    private var adapter: MyAdapter? = null

    override fun initData() {
        // A status that is not a number shows as 3, 未认证.
        viewModel.realNameResult.observe(this) {
            adapter?.loadItems(it.status.toIntOrNull() ?: 3)
        }
    }

    override fun initViews() {
        // The click resolves the item's text by position. A missing item gives "", which opens
        // nothing.
        adapter = MyAdapter(requireContext()) { position, authState ->
            open(adapter?.items?.get(position)?.data ?: "", authState)
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.login.setOnClickListener { LoginActivity.start(requireContext()) }
        // The !! throws if the layout has no view with id setting.
        mViewBinding.root.findViewById<View>(R.id.setting)!!.setOnClickListener { SettingActivity.start(requireContext(), "1") }
        // The role text and the role image open the same page.
        mViewBinding.role.setOnClickListener { UpdateRoleActivity.start(requireContext()) }
        mViewBinding.selectRoleImg.setOnClickListener { UpdateRoleActivity.start(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarView(mViewBinding.state)
        val user = UserManager.getUser()
        mViewBinding.login.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
        // Shows userName, falling back to serialNumber when it is empty, and "" when no user is
        // stored.
        mViewBinding.name.text = user?.userName?.ifEmpty { user.serialNumber } ?: ""
        mViewBinding.role.text = user?.role?.rName ?: ""
        mViewBinding.bindPhone.text = user?.serialNumber ?: ""
        // Resets to 3 (未认证) so that a stale status is not shown while the request runs.
        adapter?.loadItems(3)
        // Logged-out users send no request, so their row stays at 3.
        if (isLoggedIn) viewModel.requestQryRealName()
    }

    private fun open(item: String, authState: Int) {
        val ctx = requireContext()
        // Items are matched on their exact menu text. Renaming a label in MyAdapter makes its item
        // open nothing.
        when (item) {
            "我的业务" -> BusinessActivity.start(ctx)
            "实名认证" -> RealNameActivity.start(ctx, PrefsHelper.prefs().getInt("switchModel", 1), if (authState == 1) "驳回，请重新认证" else "")
            "绑定账号" -> BindNumberActivity.start(ctx)
            "修改密码" -> ForgetPassActivity.start(ctx, true)
            "联系客服" -> CustomerActivity.start(ctx)
            "分享合伙人协议" -> WebActivity.start(ctx, -1, "共享经济合作伙伴协议", "http://docs.example/app/Protocols/protocol.html")
            "帮助中心" -> WebActivity.start(ctx, -1, "帮助中心", "http://help.example/")
            "注销账户" -> CancellationActivity.start(ctx)
        }
    }
}
