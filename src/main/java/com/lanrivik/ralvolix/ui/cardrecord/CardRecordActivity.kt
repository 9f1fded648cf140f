/*
 * Shows a paged, searchable list of phone-scope records filtered by keyword, city and month, where
 * each record is a group that can expand to show its detail. A load starts on open, and the query
 * button, the date picker and the city dialog each reset pageNo to 1 before asking the view model
 * for data. Results come back through LiveData: handleStatistics either replaces or appends to
 * cardList, which the adapter shares, and stamps each record with the chosen month or the current
 * one. Tapping a collapsed header saves its index and requests its detail, and handleDetail later
 * attaches that detail and expands the same group.
 */
package com.lanrivik.ralvolix.ui.cardrecord

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.KeyboardUtil
import common.StringUtils
import app.common.YearMonthUtil
import common.formatYearMonth
import com.lanrivik.base.adapter.BaseViewHolder
import com.lanrivik.base.adapter.GroupedRecyclerViewAdapter
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.ActivityCardRecordBinding
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanrivik.ralvolix.entity.StatisticsDetailEntity
import com.lanrivik.ralvolix.entity.StatisticsEntity
import com.lanrivik.ralvolix.ui.cardrecord.adapter.CardRecordAdapter
import org.koin.android.ext.android.inject
import util.extractInt

class CardRecordActivity : BaseActivity<CardRecordViewModel, ActivityCardRecordBinding>() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, CardRecordActivity::class.java))
        }
    }

    override val viewModel by inject<CardRecordViewModel>()
    /**
     * Only created in initViews, so the LiveData handlers use safe calls in case they run before
     * it exists.
     */
    private var adapter: CardRecordAdapter? = null
    private var pageNo: Int = 1
    /**
     * Size of the last page received. The scroll listener treats exactly 10 as a full page, which
     * means more pages may follow.
     */
    private var pageItemCount = 0
    private var cityDialog: CityDialog? = null
    private var cityCode = "8110100"
    /**
     * Index of the group whose detail is awaited. Set to -1 whenever a first page arrives, so no
     * group is pending.
     */
    private var selectedGroupPosition = 0
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned,
     * or the adapter would keep showing stale data.
     */
    private val cardList: ArrayList<StatisticsEntity.PhoneScopeListBean> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.activity_card_record

    /**
     * Empty means no month has been picked, and handleStatistics then uses the current year-month.
     */
    private var selectedDate = ""

    override fun initData() {
        viewModel.statisticsLiveData.observe(this,
                { handleStatistics(it) })
        viewModel.detailLiveData.observe(this,
                { handleDetail(it) })
        KeyboardUtil.hideInputWidget(this)
        viewModel.requestFindPhoneScopeList(binding.edtKeywords.text.toString(), cityCode, pageNo.toString())
    }

    private fun handleStatistics(statisticsEntity: StatisticsEntity) {
        // Page 1 is a new query, so the old rows are replaced; any later page is appended.
        if (pageNo == 1) {
            cardList.clear()
            selectedGroupPosition = -1
        }
        pageItemCount = statisticsEntity.phoneScopeList.size
        statisticsEntity.phoneScopeList.forEach {
            // timedata is the month that a header click later sends with its detail request, so
            // each record keeps the month that was in effect when its page arrived.
            if (selectedDate != "") {
                it.timedata = selectedDate
            } else
                it.timedata = YearMonthUtil.currentYearMonth()
        }
        cardList.addAll(statisticsEntity.phoneScopeList)
        adapter?.notifyDataChanged()
    }

    private fun handleDetail(statisticsDetailEntity: StatisticsDetailEntity) {
        // Uses the group index stored at header click. A reload clears that index, so a detail
        // that arrives after the list is reloaded is dropped.
        if (selectedGroupPosition !in cardList.indices) return
        val card = cardList[selectedGroupPosition]
        val statisticsDetailList: ArrayList<StatisticsDetailEntity> = arrayListOf()
        statisticsDetailList.add(statisticsDetailEntity)
        card.setSatisticsDetail(statisticsDetailList)
        adapter?.expandGroup(selectedGroupPosition, true)
    }

    override fun initViews() {
        applyFitsWhiteBar()
        binding.imgBack.setOnClickListener { onBackClick(it) }
        binding.tvCurrentCity.text = "北京"
        binding.rvNumber.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvNumber.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        adapter = CardRecordAdapter(this, cardList)
        adapter!!.setOnHeaderClickListener { groupedAdapter, holder, groupPosition ->
            onGroupHeaderClick(groupedAdapter, holder, groupPosition)
        }
        binding.rvNumber.adapter = adapter
        binding.rvNumber.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom edge. For example, if page 1
                // returns 10 rows, reaching the bottom requests page 2; if page 2 returns 7,
                // pageItemCount stays 7 and further scrolling requests nothing.
                if (!binding.rvNumber.canScrollVertically(1) && pageItemCount == 10) {
                    // Cleared before the request so that repeated onScrolled calls at the bottom
                    // don't send the same page again before it arrives.
                    pageItemCount = 0
                    ++pageNo
                    //到底了
                    viewModel.requestFindPhoneScopeList(binding.edtKeywords.text.toString(), cityCode, pageNo.toString())
                }
            }
        })
        binding.llDate.setOnClickListener { onDateClick(it) }
        binding.btnQuery.setOnClickListener { onQueryClick(it) }
        binding.llCity.setOnClickListener { onCityClick(it) }
        // The callback's second argument is ignored; the chosen code replaces cityCode and the
        // search restarts at page 1.
        cityDialog = CityDialog(onClick = { name, _, selectedCityCode ->
            cityCode = selectedCityCode
            binding.tvCurrentCity.text = name
            KeyboardUtil.hideInputWidget(this)
            pageNo = 1
            viewModel.requestFindPhoneScopeList(binding.edtKeywords.text.toString(), cityCode, pageNo.toString())
        })
    }

    private fun onGroupHeaderClick(
        groupedAdapter: GroupedRecyclerViewAdapter,
        holder: BaseViewHolder?,
        groupPosition: Int
    ) {
        val cardAdapter = adapter ?: return
        // Expanding waits for the network: the group opens only in handleDetail. Collapsing
        // happens at once with no request.
        if (!cardAdapter.isGroupExpanded(groupPosition)) {
            // Must be stored before the request, because handleDetail reads it to find which group
            // to fill.
            selectedGroupPosition = groupPosition
            KeyboardUtil.hideInputWidget(this)
            viewModel.requestData(
                cardList[groupPosition].phonE_SCOPE,
                extractInt(cardList[groupPosition].timedata)
            )
        } else
            adapter?.collapseGroup(groupPosition, false)
    }

    private fun onDateClick(v: View) {
        StringUtils.showDatePicker(this, {
                // This value goes into the timedata of every page loaded from now on, until
                // another month is picked.
                selectedDate = it.time.formatYearMonth()
                pageNo = 1
                KeyboardUtil.hideInputWidget(this)
                binding.tvTime.text = selectedDate
                viewModel.requestFindPhoneScopeList(binding.edtKeywords.text.toString(), cityCode, pageNo.toString())
        })
    }

    private fun onCityClick(v: View) {
        cityDialog?.show(supportFragmentManager, "card")
    }

    private fun onQueryClick(v: View) {
        pageNo = 1
        KeyboardUtil.hideInputWidget(this)
        viewModel.requestFindPhoneScopeList(binding.edtKeywords.text.toString(), cityCode, pageNo.toString())
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
