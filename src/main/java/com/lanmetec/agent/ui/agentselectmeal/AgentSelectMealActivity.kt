package com.lanmetec.agent.ui.agentselectmeal

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.net.model.NetResult
import com.lanrivik.ralvolix.entity.PhoneNumber
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivityAgentSelectMealBinding
import com.lanmetec.agent.entity.AgentSelectMealEntity
import com.lanmetec.agent.ui.pelrizo.PelriZoActivity
import com.lanmetec.agent.ui.agentselectmeal.adapter.AgentSelectMealAdapter
import app.common.KeyboardUtil
import app.common.ToastUtil
import org.koin.android.ext.android.inject

class AgentSelectMealActivity : BaseActivity<AgentSelectMealViewModel, ActivityAgentSelectMealBinding>() {

    override val viewModel: AgentSelectMealViewModel by inject()
    private lateinit var agentSelectNumberEntity: PhoneNumber
    private var adapter: AgentSelectMealAdapter? = null
    private var productIdDialog: AgentSelectProductIdDialog? = null

    private var tradeId = ""
    private lateinit var selectBean: AgentSelectMealEntity

    override fun getLayoutResId(): Int = R.layout.activity_agent_select_meal

    override fun initViews() {
        applyFitsWhiteBar()
        binding.backButton.setOnClickListener { finish() }

        // A missing extra falls back to an empty PhoneNumber, so the serial number, notice and
        // provider code read later always have an object to come from.
        agentSelectNumberEntity = intent.getParcelableExtra(BaseActivity.keyObject1) ?: PhoneNumber()
        binding.mealPhone.text = agentSelectNumberEntity.serialNumber
        // The notice holds literal backslash-n pairs, and this swaps each pair for a real line
        // break before display.
        binding.setMeal.text = agentSelectNumberEntity.phoneNotice.replace("\\n", "\n")

        // The first callback clears any product picked earlier and goes straight to the phone
        // check. The second callback only stores the meal and asks for its rights package. The
        // product dialog then finishes that path.
        adapter = AgentSelectMealAdapter(this, {
            it.productId = ""
            it.productName = ""
            selectBean = it
            checkPhoneNumber()
        }, {
            selectBean = it
            KeyboardUtil.hideKeyboard(this)
            viewModel.requestRightsPackage(it.packageId)
        })
        binding.recyclerView.adapter = adapter

        // The empty view doubles as a retry button, re-requesting the list with the same number
        // and provider.
        binding.emptyView.setOnClickListener {
            KeyboardUtil.hideKeyboard(this)
            viewModel.requestPackageList(agentSelectNumberEntity.serialNumber, agentSelectNumberEntity.providerCode)
        }
    }

    private fun checkPhoneNumber() {
        KeyboardUtil.hideKeyboard(this)
        viewModel.requestCheckPhoneNumberData(agentSelectNumberEntity.serialNumber)
    }

    /**
     * All three observers are registered before the first list request below, so no result arrives
     * before a listener exists.
     */
    override fun initData() {
        viewModel.productIdResult.observe(this) {
            if (it is NetResult.Success) {
                // The dialog is built once and reused. Its data is reassigned on every success, so
                // a later list replaces the one passed at creation.
                if (productIdDialog == null) {
                    productIdDialog = AgentSelectProductIdDialog(it.data.productList) { bean ->
                        selectBean.productId = bean.productId
                        selectBean.productName = bean.productName
                        checkPhoneNumber()
                    }
                }
                productIdDialog?.data = it.data.productList
                productIdDialog?.show(supportFragmentManager, "meal")
            } else if (it is NetResult.Error) {
                ToastUtil.show(it.exception.respDesc)
            }
        }
        viewModel.phoneCheckResult.observe(this) {
            if (it is NetResult.Success) {
                // The trade id is kept here for the error branch and also copied onto the number
                // entity that travels to the next screen.
                tradeId = it.data.tradeId
                agentSelectNumberEntity.tradeId = tradeId
                PelriZoActivity.start(this, selectBean, agentSelectNumberEntity)
            } else if (it is NetResult.Error) {
                // A failed check still proceeds once an earlier check has supplied a trade id
                if (tradeId.isEmpty()) {
                    ToastUtil.show(it.exception.respDesc)
                } else {
                    PelriZoActivity.start(this, selectBean, agentSelectNumberEntity)
                }
            }
        }
        viewModel.mealListResult.observe(this) {
            if (it is NetResult.Success) {
                adapter?.setData(it.data)
                // Any non-empty list hides the empty view. An empty list or an error shows it,
                // which leaves the retry tap available.
                if (it.data.count() > 0) {
                    binding.emptyView.isVisible = false
                } else {
                    binding.emptyView.isVisible = true
                }
            } else if (it is NetResult.Error) {
                ToastUtil.show(it.exception.respDesc)
                binding.emptyView.isVisible = true
            }
        }

        KeyboardUtil.hideKeyboard(this)
        viewModel.requestPackageList(agentSelectNumberEntity.serialNumber, agentSelectNumberEntity.providerCode)
    }

    companion object {
        /**
         * The number goes under keyObject1, the same key initViews reads it back from.
         */
        fun start(ctx: Context, bean: PhoneNumber) {
            val intent = Intent(ctx, AgentSelectMealActivity::class.java)
            intent.putExtra(BaseActivity.keyObject1, bean)
            ctx.startActivity(intent)
        }
    }
}
