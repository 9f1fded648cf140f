/*
 * Presents a two-level area picker: a province list requested on open and a city list loaded when
 * a province is tapped. Both requests go through the shared view model, whose single LiveData
 * feeds the observer in initData. That observer sends each result to one adapter by the type tag
 * on its first item. Tapping a city reports the joined name and both codes through onClick and
 * dismisses; tapping the title reports a nationwide choice with empty codes.
 */
package com.lanrivik.ralvolix.dialog.time

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogTimeBinding
import com.lanrivik.ralvolix.dialog.time.adapter.TimeCityAdapter
import com.lanrivik.ralvolix.dialog.time.adapter.TimeProvinceAdapter
import org.koin.android.ext.android.inject

/**
 * onClick receives the display text, the province code and the city code, in that order.
 */
class TimeDialog(var onClick: (String, String, String) -> Unit = { _, _, _ -> }) : BaseDialogFragment<TimeDialogViewModel, DialogTimeBinding>(){

    private var provinceAdapter: TimeProvinceAdapter? = null
    private var cityAdapter: TimeCityAdapter? = null
    @get:JvmName("injectedViewModel") private val viewModel: TimeDialogViewModel by inject()

    private val provinceLevel = "10" // 省级
    private val cityLevel = "20" // 市级

    private val rootAreaCode = "8100000"

    // Set when a province is tapped and read when a city is picked, so the city callback depends
    // on an earlier province selection.
    private var selectedAreaName: String = ""
    private var selectedAreaCode: String = ""

    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_time
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        val screenX = requireContext().getScreenSize().x
        val screenY = requireContext().getScreenSize().y
        // 设置view的宽高
        val params = ConstraintLayout.LayoutParams(screenX, screenY - requireContext().dpToPx(100))
        params.topToTop = 1
        binding.rootLayout.layoutParams = params

        // 初始化适配器
        val provinceCallBack = { areaCode: String, areaName: String, position: Int ->
            provinceAdapter?.selectedPosition = position
            provinceAdapter?.notifyDataSetChanged()
            // 获取市级
            viewModel.requestData(cityLevel, areaCode, "1")
            selectedAreaCode = areaCode
            selectedAreaName = areaName
        }

        // Tapping a province highlights its row, requests that province's cities with tag "1", and
        // remembers its code and name for the city callback.
        provinceAdapter = TimeProvinceAdapter(requireContext()) { areaCode: String, areaName: String, position: Int ->
            provinceCallBack.invoke(areaCode, areaName, position)
        }
        val cityCallback = { cityCode: String, cityName: String ->
            onClick(selectedAreaName + "-" + cityName, selectedAreaCode, cityCode)
            dismiss()
        }
        cityAdapter = TimeCityAdapter(requireContext()) { cityCode: String, cityName: String -> cityCallback(cityCode, cityName) }
        binding.recyclerViewTop.adapter = cityAdapter
        binding.recyclerView.adapter = provinceAdapter
        // 请求省级数据
        viewModel.requestData(provinceLevel, rootAreaCode, "0")

        binding.close.setOnClickListener { dismiss() }
        binding.tvTitle.setOnClickListener {
            onClick("全国", "", "")
            dismiss()
        }
    }

    override fun getViewModel() = viewModel

    override fun initData() {
        viewModel.cityList.observe(this) {
            // Empty results change neither list, so a province with no cities leaves the previous
            // city list on screen.
            if (it.isNotEmpty()) {
                // 类型为"1"的是市级数据
                if (it[0].type == "1") {
                    cityAdapter?.replaceData(it)
                } else {
                    provinceAdapter?.replaceData(it)
                }
            }
        }
    }
}
