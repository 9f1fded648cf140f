/*
 * Two-step area picker: on open it requests the province list, a province tap requests that
 * province's cities, and a city tap reports the combined name and both codes before dismissing.
 * Both lists arrive through the single cityListLiveData, and the type tag on the first entry
 * decides which adapter receives them. Tapping the title reports the national choice with empty
 * codes; type 1 hides that title. The window fills the screen width, is 100dp shorter than the
 * screen and sits at the bottom.
 */
package com.lanrivik.ralvolix.dialog.city

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import common.dpToPx
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogTimeBinding
import com.lanrivik.ralvolix.dialog.city.adapter.CityAdapter
import com.lanrivik.ralvolix.dialog.city.adapter.CityProvinceAdapter
import org.koin.android.ext.android.inject

/**
 * 城市选择dialog
 */
class CityDialog(
    var type: Int = 0,
    onClick: (String, String, String) -> Unit = { _, _, _ -> },
    var messgae: String = ""
) : BaseDialogFragment<CityDialogViewModel, DialogTimeBinding>() {
    private var provinceAdapter: CityProvinceAdapter? = null
    private var cityAdapter: CityAdapter? = null
    // Mutable, so a caller can swap the selection callback after construction.
    var onSelected = onClick
    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_time
    }

    // The JvmName avoids a JVM signature clash between this property's getter and the overridden
    // getViewModel().
    @get:JvmName("injectedViewModel") private val viewModel: CityDialogViewModel by inject()

    override fun getViewModel(): CityDialogViewModel = viewModel
    override fun initData() {
        // Empty lists are ignored, so a province with no cities leaves the previous city list on
        // screen.
        viewModel.cityListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                // The view model copies the request's third argument into this tag: city requests
                // pass "1", and province requests pass "0", which goes to provinceAdapter.
                if (it[0].type == "1") {
                    cityAdapter?.replaceCities(it)
                } else {
                    provinceAdapter?.replaceCities(it)
                }
            }
        }
        // The default title text is replaced only when a non-empty messgae was passed in.
        if (messgae.isNotEmpty()) {
            binding.tvNumberLive.text = messgae
        }
    }

    private val provinceLevel = "10" // 省
    private val cityLevel = "20" // 城市
    private val nationalCode = "8100000" // 全国
    // These hold the most recently tapped province and are read when a city is chosen.
    private var selectedAreaName = ""
    private var selectedAreaCode = ""

    override fun initViews() {
        if (type == 1) {
            binding.tvTitle.visibility = View.GONE
        }
        // Highlights the tapped province by redrawing the whole list, then requests its cities
        // tagged "1".
        provinceAdapter = CityProvinceAdapter(requireContext()) { code, name, pos ->
            provinceAdapter?.also {
                it.selectedPosition = pos
                it.notifyDataSetChanged()
            }
            viewModel.requestCityList(cityLevel, code, "1")
            selectedAreaCode = code
            selectedAreaName = name
        }
        // For example, province "A" with code p and city "B" with code c yield onSelected("A-B",
        // p, c).
        cityAdapter = CityAdapter(requireContext()) { code, name ->
            onSelected("$selectedAreaName-$name", selectedAreaCode, code)
            dismiss()
        }
        binding.recyclerView.adapter = provinceAdapter
        binding.recyclerViewTop.adapter = cityAdapter

        // Initial load of provinces, tagged "0" so the result goes to the province list.
        viewModel.requestCityList(provinceLevel, nationalCode, "0")

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.tvTitle.setOnClickListener {
            onSelected("全国", "", "")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        pageName = "选择城市"
        // For example, a 2000px-tall screen at density 3 gets a height of 2000 - 300 = 1700px.
        dialog?.window?.setLayout(
            getScreenSize(requireContext()).x,
            getScreenSize(requireContext()).y - dpToPx(requireContext(), 100)
        )

        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
    }
}
