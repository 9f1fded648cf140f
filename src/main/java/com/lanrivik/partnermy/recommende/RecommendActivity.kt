/*
 * Shows the partners the user has recommended as a paged list, with a popup grid of roles that
 * filters it. initViews wires up the list, the refresh and load-more gestures and the popup.
 * initData subscribes to the view model's roles and recommendResult, then sends the first partner
 * query and the role query. Every partner request sends the shared id (the role filter, empty
 * until a role is picked) and page. Refresh and a role pick reset page to 1, load-more raises it,
 * and the result observer lowers it again when a later page fails.
 */
package com.lanrivik.partnermy.recommende

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.databinding.ActivityRecommendBinding
import com.lanrivik.partnermy.databinding.PopupWindowRecommendBinding
import com.lanrivik.partnermy.recommende.adapter.RecommendAdapter
import com.lanrivik.partnermy.recommende.adapter.RecommendPopAdapter
import app.common.KeyboardUtil
import app.common.PrefsHelper
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class RecommendActivity : BaseActivity<RecommendViewModel, ActivityRecommendBinding>(){
    override val viewModel: RecommendViewModel by inject()

    override fun getLayoutResId() = R.layout.activity_recommend

    companion object{
        fun start(ctx: Context){
            ctx.startActivity(Intent(ctx, RecommendActivity::class.java))
        }
    }
    /**
     * Both adapters stay null until initViews assigns them, so the observers reach them only
     * through safe calls.
     */
    private var recommendAdapter: RecommendAdapter? = null
    private var popAdapter: RecommendPopAdapter? = null
    private var popupWindow: PopupWindow? = null
    private var id: String = ""
    private var name: String = ""
    /**
     * This is the 1-based page of the current query. It is changed before each request is sent, so
     * the result observer sees the page that was asked for.
     */
    private var page = 1
    override fun onStart() {
        super.onStart()
        setPageName("我推荐的合伙人")
    }
    override fun initData() {
        // A null role list is replaced with an empty one before it reaches the adapter.
        viewModel.roles.observe(this){
            popAdapter?.replaceRoles(it.orEmpty())
        }
        viewModel.recommendResult.observe(this){
            if (it is NetResult.Success) {
                // name is filled only by a role pick, so the button keeps its layout text until
                // then; the trailing space is part of the shown text.
                if (name.isNotEmpty()){
                    binding.selectRole.text = "$name "
                }
                recommendAdapter?.refreshData(it.data.orEmpty(),page)
                // The empty view is shown only when the first page has no rows. An empty later
                // page, e.g. page 3, leaves it hidden so the earlier rows stay in view.
                if (it.data.isNullOrEmpty() && page <=1) {
                    binding.empty.visibility = View.VISIBLE
                } else {
                    binding.empty.visibility = View.GONE
                }
            } else if (it is NetResult.Error) {
                // This undoes the load-more increment so the next attempt asks for the same page.
                // For example, a failed load of page 3 sets page back to 2, and the next pull
                // requests 3 again.
                if (page > 1) {
                    page -= 1
                    binding.empty.visibility = View.GONE
                } else {
                    binding.empty.visibility = View.VISIBLE
                }
                ToastUtil.show(it.exception.respDesc)
            }
            // Both indicators are stopped after every result, because the observer cannot tell
            // which gesture started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestMyPartner(id,page.toString())
        // Roles are requested with the stored int "switchModel", sent as text, or 1 when nothing
        // is stored.
        viewModel.queryRole(PrefsHelper.getPrefs().getInt("switchModel",1).toString())
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener(this::onBackClick)
        recommendAdapter = RecommendAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recommendAdapter
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            viewModel.requestMyPartner(id,page.toString())
        }
        binding.refreshLayout.setOnRefreshListener {
            // Refresh keeps the current role filter id and only restarts from page 1.
            page = 1
            viewModel.requestMyPartner(id,page.toString())
        }

        val popBinding = PopupWindowRecommendBinding.inflate(LayoutInflater.from(this))
        popBinding.title.text = "选择角色"
        //初始化PopupWindow，参数分别是布局View，宽，高
        popupWindow = PopupWindow(popBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false)
        // With a background drawable set, isOutsideTouchable lets a touch outside the popup
        // dismiss it, and isFocusable lets the popup take key input such as Back.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popBinding.popBackground.setOnClickListener(this::onPopupCancel)
        // The clicked role's rId becomes the role filter id (and the highlighted position); page
        // resets to 1 since results for a new role start over.
        popAdapter = RecommendPopAdapter(this){ roleName, roleId ->
            id = roleId.toString()
            name = roleName
            popAdapter?.selectedPosition = roleId
            // Every cell is redrawn so the previous highlight clears and the new one shows.
            popAdapter?.notifyDataSetChanged()
            page = 1
            viewModel.requestMyPartner(id,page.toString())
            popupWindow?.dismiss()
        }
        popBinding.recyclerView.addItemDecoration(GridItemDecoration(0, Color.parseColor("#ffffff")))
        // Roles are laid out three per row.
        popBinding.recyclerView.layoutManager = GridLayoutManager(this,3)
        popBinding.recyclerView.adapter = popAdapter
        binding.selectRole.setOnClickListener(this::showPopup)
    }

    private fun onPopupCancel(view: View){
        // The popup is dismissed only while it is showing, so a tap on the background after it has
        // closed does nothing.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    private fun onBackClick(view: View){
        finish()
    }
    //点击按钮后以某个view为依托
    private fun showPopup(view: View){
        // The popup is always anchored under selectRole, whichever view was clicked.
        popupWindow?.showAsDropDown(binding.selectRole)
    }
}
