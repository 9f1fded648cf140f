/*
 * Lists the cards the user has opened, paged and filtered by search text and by a status picked
 * from a popup grid. Every query path (first load, refresh, load-more, keyboard submit, status
 * choice, empty-view tap) calls CardViewModel.requestMyOpenCard with the search text, page and
 * cardState. Results return through the observed liveData into onCardResult. The page and
 * cardState fields are shared state: handlers set them before a request, and onCardResult reads
 * page to judge emptiness and rolls it back when a later page fails.
 */
package com.lanrivik.partnermy.card

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.base.view.GridItemDecoration
import com.lanrivik.net.model.NetResult
import com.lanrivik.partnermy.R
import com.lanrivik.partnermy.card.adapter.CardAdapter
import com.lanrivik.partnermy.card.adapter.CardPopAdapter
import com.lanrivik.partnermy.databinding.ActivityCardBinding
import com.lanrivik.partnermy.databinding.PopupWindowCardBinding
import com.lanrivik.partnermy.entity.CardEntity
import app.common.KeyboardUtil
import app.common.ToastUtil
import common.dpToPx
import org.koin.android.ext.android.inject

class CardActivity : BaseActivity<CardViewModel, ActivityCardBinding>() {
    var cardAdapter: CardAdapter? = null
    var popupWindow: PopupWindow? = null
    var popAdapter: CardPopAdapter? = null

    /**
     * Refresh, keyboard submit and a status choice reset this to 1; load-more raises it by one
     * before requesting.
     */
    var page = 1 //加载第几页,默认加载第一页
    /**
     * Stays empty until a status is picked; it then holds the picked grid position as text, e.g.
     * "2" for the third cell.
     */
    var cardState = "" //卡状态

    override val viewModel: CardViewModel by inject()

    override fun getLayoutResId3(): Int = R.layout.activity_card

    override fun onStart() {
        super.onStart()
        pageName = "我开的卡"
    }

    override fun initData() {
        // LiveData delivers each posted result to onCardResult on the main thread while this
        // activity is active.
        viewModel.liveData.observe(this, this::onCardResult)
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestMyOpenCard(binding.selectPhone.text.toString(), page.toString(), cardState)
        // Repeats the current query without changing page or cardState, which serves as a retry
        // after a failed first page.
        binding.empty.setOnClickListener {
            onSearchClick(it)
        }
    }

    override fun initViews() {
        applyFitsWhiteBar()

        cardAdapter = CardAdapter(this)
        binding.sharingRecyclerView.run {
            layoutManager = LinearLayoutManager(this@CardActivity)
            adapter = cardAdapter
        }
        binding.refreshLayout.run {
            setOnLoadMoreListener {
                onLoadMore(it)
            }
            setOnRefreshListener {
                onRefresh(it)
            }

        }

        //输入搜索
        binding.selectPhone.run {
            setOnEditorActionListener { view, actionId, event ->
                onEditorAction(view, actionId, event)
            }
        }
        //按状态查询
        val popBinding = PopupWindowCardBinding.inflate(LayoutInflater.from(this))
        popBinding.title.text = "选择卡号状态"
        // Built once and reused on every tap of the status label.
        popupWindow = PopupWindow(popBinding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false)
        popupWindow!!.run {
            // A background plus isOutsideTouchable lets a tap outside the popup dismiss it.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isFocusable = true
        }

        popBinding.run {
            popBackground.setOnClickListener {
                onPopupCloseClick(it)

            }

            // Receives the status label and its grid position. It shows the label, marks the cell
            // selected, clears the search text and reloads page 1 with the new status.
            popAdapter= CardPopAdapter(this@CardActivity){
                state,position->
                cardState= position.toString()
                binding.cardState.text = state

                popAdapter?.selectedPosition = position
                popAdapter?.notifyDataSetChanged()

                binding.selectPhone.setText("")
                page = 1
                viewModel.requestMyOpenCard(binding.selectPhone.text.toString(), page.toString(), cardState)
                popupWindow?.dismiss()
            }

            popRecyclerView.run {
                addItemDecoration(GridItemDecoration( 0, Color.parseColor("#ffffff")))
                layoutManager = GridLayoutManager(this@CardActivity, 3)
                adapter = popAdapter
            }
            popAdapter?.loadStatuses()
        }

        binding.cardState.setOnClickListener {
            onPopupShow(it)
        }

        binding.back.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * Page size is taken as 10: a result with fewer rows turns load-more off, e.g. 7 rows on page
     * 3.
     */
    private fun onCardResult(result: NetResult<List<CardEntity>>) {
        if (result is NetResult.Success) {
            cardAdapter?.refreshData(result.data, page)
            if (result.data.size < 10) {
                binding.refreshLayout.setNoMoreData(true)
            }

            // The empty view shows only for an empty first page; an empty later page keeps the
            // rows already listed.
            if (result.data.size <= 0 && page <= 1) {
                binding.empty.visibility = View.VISIBLE
            } else {
                binding.empty.visibility = View.GONE
            }
        } else if (result is NetResult.Error) {
            // A failed later page is undone so the next load-more asks for it again: failing page
            // 3 sets page back to 2, and load-more requests 3 again.
            if (page > 1) {
                page--
                binding.empty.visibility = View.GONE
            } else {
                binding.empty.visibility = View.VISIBLE
            }
            ToastUtil.showToast(result.exception.respDesc)
        }

        // Both calls run for every result, so whichever indicator is active stops.
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    private fun onSearchClick(view: View) {
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestMyOpenCard(binding.selectPhone.text.toString(), page.toString(), cardState)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.requestMyOpenCard(binding.selectPhone.text.toString(), page.toString(), cardState)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.requestMyOpenCard(binding.selectPhone.text.toString(), page.toString(), cardState)
    }

    private fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        // A submit drops the status filter and restarts at page 1; returning true consumes the key
        // or action.
        if (i == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            page = 1
            cardState = ""
            viewModel.requestMyOpenCard(binding.selectPhone.text.toString(), page.toString(), cardState)
            return true
        } else {
            return false
        }
    }

    private fun onPopupCloseClick(view: View) {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun onPopupShow(view: View) {
        // Drops the popup below the status label, 5 dp lower.
        popupWindow?.showAsDropDown(binding.cardState, 0, dpToPx(5))
    }


    private fun onBackClick(view: View) {
        finish()
    }


    companion object {


        fun start(ctx: Context) {
            val intent = Intent(ctx, CardActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
