/*
 * Lists the packages available for a PhoneNumber passed in through start() and opens
 * BusinessMessageActivity for the package the user picks. initViews reads the number from the
 * intent, wires the brand dialog and the adapter callbacks, and observes the view model's
 * LiveData. Each posted result refreshes tradeId, packageKindCode and the adapter. Package lists
 * are requested at startup, on a divider tap, and after a brand is picked. The click handlers read
 * tradeId and packageKindCode from that shared state, so clicks made before the first result pass
 * empty strings.
 */
package com.lanrivik.business.ui.opensetmeal

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.business.R
import com.lanrivik.business.databinding.ActivityOpenSetMealBinding
import com.lanrivik.business.entity.OrderQueryEntity
import com.lanrivik.business.entity.PhoneNumber
import com.lanrivik.business.ui.message.BusinessMessageActivity
import com.lanrivik.business.ui.opensetmeal.adapter.OpenSetMealAdapter
import com.lanrivik.business.ui.opensetmeal.dialog.SelectBrandCodeDialog
import com.lanrivik.business.ui.opensetmeal.meal.SelectProductIdDialog
import org.koin.android.ext.android.inject

class OpenSetMealActivity : BaseActivity<OpenSetMealViewModel, ActivityOpenSetMealBinding>() {
    private var adapter: OpenSetMealAdapter? = null
    private var productDialog: SelectProductIdDialog? = null
    private var brandDialog: SelectBrandCodeDialog? = null
    private var tradeId = ""
    private var packageKindCode = ""
    /**
     * This is the brand sent with the startup and divider-tap requests until the brand dialog
     * replaces it.
     */
    private var brandCode = "X001"
    /**
     * The view model is resolved by Koin injection and returned through the viewModel override.
     */
    private val setMealViewModel: OpenSetMealViewModel by inject()

    companion object {
        fun start(ctx: Context, bean: PhoneNumber) {
            val intent = Intent(ctx, OpenSetMealActivity::class.java)
            intent.putExtra(KEY_OBJECT1, bean)
            ctx.startActivity(intent)
        }
    }

    override val viewModel: OpenSetMealViewModel get() {
        return setMealViewModel
    }

    override fun getLayoutResId3(): Int {
        return R.layout.activity_open_set_meal
    }

    override fun initData() {

    }

    override fun initViews() {
        applyFitsWhiteBar()
        viewBinding.back.setOnClickListener { finish() }
        // If the extra is missing, a default PhoneNumber is used so the screen still builds.
        val phoneNumber =
            intent.getParcelableExtra<PhoneNumber>(KEY_OBJECT1) ?: PhoneNumber()
        viewBinding.firstText.text = phoneNumber.serialNumber
        // The notice arrives with literal backslash-n pairs, which are turned into real line
        // breaks here.
        viewBinding.thirdText.text = phoneNumber.phoneNotice.replace("\\n", "\n")
        // Picking a brand stores its code, shows its name, closes the dialog and reloads the list
        // with flag "1".
        brandDialog = SelectBrandCodeDialog { _, bean ->
            brandCode = bean.namCode
            viewBinding.secondText.text = bean.name
            brandDialog?.dismiss()
            viewModel.requestPackagesList(
                phoneNumber.serialNumber,
                phoneNumber.providerCode,
                phoneNumber.netTypeCode,
                phoneNumber.levelId,
                brandCode,
                "1"
            )
        }
        // The direct-pick callback blanks productId and productName. It does this because the
        // dialog callback below writes a product into the same package object, and that choice
        // would otherwise carry over.
        adapter = OpenSetMealAdapter(this, {
            it.productId = ""
            it.productName = ""
            BusinessMessageActivity.start(
                this, 1, tradeId, it, phoneNumber, packageKindCode, OrderQueryEntity()
            )
        }, {
            // The dialog is bound to the clicked package, so it is rebuilt for every click
            productDialog = SelectProductIdDialog(it.productList) { productBeanL ->
                it.productId = productBeanL.productId
                it.productName = productBeanL.productName
                BusinessMessageActivity.start(
                    this, 1, tradeId, it, phoneNumber, packageKindCode, OrderQueryEntity()
                )
            }
            productDialog?.show(supportFragmentManager, "meal")
        })
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Tapping the divider hides the keyboard and reloads the list with the current brandCode
        // and flag "0".
        viewBinding.divider.setOnClickListener {
            KeyboardUtil.hideSoftInput(this)
            viewModel.requestPackagesList(
                phoneNumber.serialNumber,
                phoneNumber.providerCode,
                phoneNumber.netTypeCode,
                phoneNumber.levelId,
                brandCode,
                "0"
            )
        }
        // Every result overwrites both trade fields and replaces all adapter rows. Later package
        // clicks therefore use the most recent response.
        viewModel.getSetMealLiveData().observe(this) {
            tradeId = it.tradeInfo.tradeId
            packageKindCode = it.packageInfo.packageKindCode
            adapter?.setData(it.packageInfo.packages)
        }
        KeyboardUtil.hideSoftInput(this)
        // The initial load runs once per initViews call, using the default brandCode.
        viewModel.requestPackagesList(
            phoneNumber.serialNumber,
            phoneNumber.providerCode,
            phoneNumber.netTypeCode,
            phoneNumber.levelId,
            brandCode,
            "0"
        )
        viewBinding.secondText.setOnClickListener {
            brandDialog?.show(supportFragmentManager, "select")
        }

    }
}
