/*
 * Shows a province-and-city picker as a dialog anchored to the bottom of the screen and reports
 * the choice through onClick. initViews requests the province list. Picking a province clears the
 * city pane and requests that province's cities. Both replies arrive through the same cities
 * LiveData, and onCitiesChanged tells them apart by the tag the view model puts on the first
 * entry. Choosing a city, or the nationwide option, calls onClick and then dismisses.
 */
package com.lanrivik.lib_login.dialog.city

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lanrivik.base.ui.fragment.BaseDialogFragment
import com.lanrivik.lib_login.R
import com.lanrivik.lib_login.databinding.DialogLoginTimeBinding
import com.lanrivik.lib_login.dialog.city.adapter.LoginCityAdapter
import com.lanrivik.lib_login.dialog.city.adapter.LoginCityProvinceAdapter
import com.lanrivik.lib_login.module.CityEntity
import common.dpToPx
import common.getScreenSize
import org.koin.android.ext.android.inject

/**
 * When type is 1 the nationwide option is hidden, and a non-empty messgae replaces the title text.
 */
class LoginCityDialog constructor(
    var type: Int = 0,
    var onClick: (name: String, provinceCode: String, cityCode: String) -> Unit = { _, _, _ -> },
    var messgae: String = ""
) : BaseDialogFragment<LoginCityDialogViewModel, DialogLoginTimeBinding>() {

    private var provinceAdapter: LoginCityProvinceAdapter? = null
    private var cityAdapter: LoginCityAdapter? = null

    @get:JvmName("injectedViewModel")
    private val viewModel: LoginCityDialogViewModel by inject()

    override fun getViewModel() = viewModel

    private val areaLevelProvince = "10" //省
    private val areaLevelCity = "20" //市级
    private val chinaAreaCode = "8100000"
    // Set by a province click and read when a city is clicked, so the city callback can also
    // report the province.
    private var provinceName = ""
    private var provinceCode = ""

    // Routes by the first item's type: "1" means a city reply and anything else a province reply.
    // An empty list changes neither pane, so after a province with no cities the city pane stays
    // cleared.
    private fun onCitiesChanged(it: MutableList<CityEntity>) {
        if (it.isNotEmpty()) {
            if (it[0].type == "1")
                cityAdapter?.replaceData(it)
            else
                provinceAdapter?.replaceData(it)
        }
    }

    private fun onAllChinaClick(view: View) {
        onClick("全国","","")
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getLayoutResId(): Int {
        // Side effects of fetching the layout: the window background becomes transparent, and
        // touches outside the dialog do not close it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_login_time
    }

    override fun onStart() {
        super.onStart()
        setPageName("选择城市")
        dialog?.window?.apply {
            // Fills the screen width and all but 100dp of its height. With bottom gravity, the top
            // 100dp stays uncovered.
            val width = requireContext().getScreenSize().x
            val heigth = requireContext().getScreenSize().y
            setLayout(width, heigth - requireContext().dpToPx(100))
        }
        val windowParams = dialog?.window?.attributes
        windowParams?.gravity = Gravity.BOTTOM//设置对话框底部显示
        dialog?.window?.attributes = windowParams
    }

    override fun initData() {
        viewModel.cities.observe(this) {
            onCitiesChanged(it)
        }
        if(messgae.isNotEmpty()){
            binding.titleTextView.text = messgae
        }
    }

    override fun initViews() {
        if(type == 1){
            binding.nationwideTextView.visibility = View.GONE
        }
        provinceAdapter = LoginCityProvinceAdapter(requireContext(),
            { code, name, position ->
                provinceAdapter?.selectedPosition = position
                provinceAdapter?.notifyDataSetChanged()
                // Empties the city pane at once, so the previous province's cities are not shown
                // while the new request is pending.
                cityAdapter?.replaceData(mutableListOf<CityEntity>())
                viewModel.requestCities(areaLevelCity, code, "1")
                provinceCode = code
                provinceName = name
            })
        cityAdapter = LoginCityAdapter(requireContext()) { code, name ->
            onClick(provinceName + "-" + name,provinceCode,code)
            dismiss()
        }
        binding.provinceRecyclerView.adapter = provinceAdapter
        binding.cityRecyclerView.adapter = cityAdapter
        viewModel.requestCities(areaLevelProvince, chinaAreaCode, "0")
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.nationwideTextView.setOnClickListener { onAllChinaClick(it) }
    }
}
