/*
 * Shows a paged list of phone numbers that an agent can pick from, filtered by search text and by
 * province and city codes. Each user action (pull-to-refresh, load-more, picking a city, the
 * keyboard search key, tapping the empty view) updates the shared filter fields and pageNumber,
 * then calls loadNumbers. loadNumbers passes them to the view model, and results come back through
 * resultsLiveData into onNetResult. onNetResult hands the page to the adapter, toggles the empty
 * view and stops both refresh indicators. Tapping a number opens the meal screen with that number.
 */
package com.lanmetec.agent.ui.agentselectnumber

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import app.common.KeyboardUtil
import app.common.ToastUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityAgentSelectNumberBinding
import com.lanmetec.agent.entity.AgentSelectNumberEntity
import com.lanmetec.agent.ui.agentselectmeal.AgentSelectMealActivity
import com.lanmetec.agent.ui.agentselectnumber.adapter.AgentSelectNumberAdapter
import org.koin.android.ext.android.inject

class AgentSelectNumberActivity : BaseActivity<AgentSelectNumberViewModel, ActivityAgentSelectNumberBinding>() {

    /**
     * Starts the screen with no extras, because nothing here reads intent data.
     */
    companion object Launcher {
        fun start(ctx: Context) {
            val intent = Intent(ctx, AgentSelectNumberActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override val viewModel: AgentSelectNumberViewModel by inject()
    private var numberAdapter: AgentSelectNumberAdapter? = null
    private var cityDialog: CityDialog? = null

    /**
     * searchText, provinceCode, cityCode and pageNumber together form the request that loadNumbers
     * sends; page 1 is the first page.
     */
    private var searchText:String = ""
    private var provinceCode:String = "8110000"
    private var cityCode:String = "8110100"
    private var pageNumber = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_agent_select_number
    }

    override fun initData() {
        viewModel.resultsLiveData.observe(this, Observer {
            onNetResult(it)
        })

        // The first load uses the default region codes and an empty search.
        loadNumbers()
    }

    override fun initViews() {
        applyFitsWhiteBar()

        viewBinding.backIcon.setOnClickListener {
            finish()
        }

        numberAdapter = AgentSelectNumberAdapter(this){
            //选择号码进入到办理套餐页面
            AgentSelectMealActivity.start(this, it)
        }
        viewBinding.recyclerView.adapter = numberAdapter

        // Choosing a city restarts at page 1 under the new region and keeps the current search
        // text.
        cityDialog = CityDialog(onClick = { queryName, provinceCode, cityCod ->
            this.provinceCode = provinceCode
            this.cityCode = cityCod
            viewBinding.selectProvince.text = queryName
            KeyboardUtil.hideKeyboard(this)
            pageNumber = 1
            loadNumbers()
        })

        viewBinding.emptyView.setOnClickListener {
            loadNumbers()
        }

        viewBinding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            // Clearing the field also fires afterTextChanged, which sets searchText to "" as well.
            viewBinding.selectEdit.setText("")
            searchText = ""
            loadNumbers()
        }

        viewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request; if it fails, onNetResult steps it back
            // so the next load-more asks for the same page again.
            pageNumber ++
            loadNumbers()
        }

        viewBinding.selectProvince.setOnClickListener {
            cityDialog?.show(supportFragmentManager, "city")
        }

        viewBinding.selectEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps searchText in step with every edit, so later loads use the typed text even
                // if the search key was never pressed.
                searchText = viewBinding.selectEdit.text.toString()
            }
        })

        viewBinding.selectEdit.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtil.hideKeyboard(this)
            // The search key searches nationwide: it clears both region codes, relabels the
            // selector and restarts at page 1.
            provinceCode = ""
            cityCode = ""
            viewBinding.selectProvince.text = "全国"
            pageNumber = 1
            loadNumbers()
            // Returning false lets the EditText's default handling of the action still run.
            return@setOnEditorActionListener false
        }

    }

    private fun loadNumbers(){
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestDorreFen(searchText, provinceCode, cityCode, pageNumber.toString())
    }

    /**
     * Success with an empty list on page 1 shows the empty view, while an empty list on page 3
     * hides it. An error on page 3 moves pageNumber back to 2 and keeps the loaded rows visible.
     * An error on page 1 shows the tappable empty view for a retry. A null result matches neither
     * branch and only stops the indicators.
     */
    private fun onNetResult(result: NetResult<AgentSelectNumberEntity>?) {
        if (result is NetResult.Success){
            numberAdapter?.updateData(result.data.phoneNumbers, pageNumber)
            if (result.data.phoneNumbers.size <= 0 && pageNumber <= 1){
                viewBinding.emptyView.visibility = View.VISIBLE
            }else{
                viewBinding.emptyView.visibility = View.GONE
            }
        }else if (result is NetResult.Error){
            ToastUtil.showToast(result.exception.respDesc)
            if (pageNumber > 1){
                pageNumber--
                viewBinding.emptyView.visibility = View.GONE
            }else{
                viewBinding.emptyView.visibility = View.VISIBLE
            }
        }

        // Both stop calls run on every result, because the code does not track which gesture
        // started the request.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()

    }
}
