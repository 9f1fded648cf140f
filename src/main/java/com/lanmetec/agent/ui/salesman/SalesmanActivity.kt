/*
 * Collects a new salesman's name, phone, ID card number, province and city choice, and address,
 * then checks them in a fixed order before passing them to SalesmanViewModel. The city dialog's
 * callback is the only place the three location fields are set, and submitting is blocked until
 * all three are non-empty. When the view model posts a message, the activity shows it as a toast
 * and closes.
 */
package com.lanmetec.agent.ui.salesman

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.common.KeyboardUtil
import app.common.ToastUtil
import app.common.isPhoneValid
import com.lanrivik.base.ui.activity.BaseActivity
import com.lanrivik.ralvolix.dialog.city.CityDialog
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.ActivitySalesmanBinding
import org.koin.android.ext.android.inject

class SalesmanActivity : BaseActivity<SalesmanViewModel, ActivitySalesmanBinding>() {

    private val salesmanViewModel: SalesmanViewModel by inject()
    private var cityDialog: CityDialog? = null

    /**
     * These start empty, and onSubmitClicked treats any one that is still empty as meaning no
     * selection was made.
     */
    private var provinceCode: String = ""
    private var regionCode: String = ""
    private var cityName: String = ""

    override fun getLayoutResId() = R.layout.activity_salesman

    override fun initData() {
        // Only a successful request posts to messageLiveData, so reaching this observer means the
        // salesman was created and the screen can close.
        salesmanViewModel.messageLiveData.observe(this, Observer<String> {
            ToastUtil.showToast(it)
            finish()
        })
    }

    override val viewModel get() = salesmanViewModel

    override fun initViews() {
        applyFitsWhiteBar()
        binding.back.setOnClickListener { onBackClicked(it) }
        // The callback stores the picked codes and display name, and echoes the name into the
        // province field so the user sees the choice.
        cityDialog = CityDialog(1, { queryName, provinceCode, cityCod ->
            this@SalesmanActivity.provinceCode = provinceCode
            this@SalesmanActivity.regionCode = cityCod
            this@SalesmanActivity.cityName = queryName
            binding.provinceName.setText(queryName)
        }, "请选择省市")

        binding.provinceName.setOnClickListener { showCityDialog(it) }
        binding.commit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        val userName = binding.name.text.toString()
        if (userName.isEmpty()) {
            ToastUtil.showToast("请输入用户名")
            return
        }
        val serialNumber = binding.phone.text.toString()
        // Unlike the other checks, this one returns without a toast of its own.
        if (!serialNumber.isPhoneValid()) return
        val idCard = binding.card.text.toString()
        if (idCard.isEmpty()) {
            ToastUtil.showToast("请输入身份证号")
            return
        }
        if (provinceCode.isEmpty() || cityName.isEmpty() || regionCode.isEmpty()) {
            ToastUtil.showToast("请选择省市")
            return
        }
        val address = binding.address.text.toString()
        if (address.isEmpty()) {
            ToastUtil.showToast("请输入详细地址")
            return
        }
        // cityName holds the province and region names joined by "-"
        val args = cityName.split("-")
        KeyboardUtil.showLoading(this)
        // For example, a cityName of "A-B" sends A as the province name and B as the region name,
        // alongside the two stored codes.
        salesmanViewModel.requestNewSalesman(
            userName,
            serialNumber,
            idCard,
            provinceCode,
            regionCode,
            args[0],
            args[1],
            address
        )
    }

    private fun showCityDialog(view: View) {
        cityDialog?.show(supportFragmentManager, "city")
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    companion object {
        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, SalesmanActivity::class.java))
    }
}
