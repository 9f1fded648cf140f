/*
 * Shows a dialog at the bottom of the screen where the user picks a province or a city from a list
 * loaded by ProvinceCityDialogViewModel. showDialog records the selection type, starts the request
 * and then shows the fragment. initViews connects the adapter to the view model's LiveData, so
 * rows appear only when the request succeeds. Tapping a row passes its name, its code and the
 * recorded type to onClick, then dismisses the dialog.
 */
package com.lanmetec.agent.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import common.dpToPx
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseDialogFragment
import com.lanmetec.agent.R
import com.lanmetec.agent.databinding.DialogProvinceBinding
import org.koin.android.ext.android.inject

class ProvinceCodeDialog(var onClick: (name: String, code: String, type: Int) -> Unit = { _, _, _ -> }) :
    BaseDialogFragment<ProvinceCityDialogViewModel, DialogProvinceBinding>() {
    // Set by showDialog and returned unchanged to onClick. A value of 0 selects the province
    // request.
    private var type: Int = 0
    private var adapter: ProvinceCityAdapter? = null
    @get:JvmName("injectedViewModel") private val viewModel: ProvinceCityDialogViewModel by inject()
    override fun getViewModel() = viewModel
    private val provinceParentCode = "10"
    private val provinceLevelCode = "20"
    private val nationalCode = "8100000"

    // Type 0 asks for areas under the fixed national code with provider code "0". Any other type
    // asks for areas under the given number with provider code "1".
    fun showDialog(manager: FragmentManager, type: Int, number: String = "") {
        this.type = type
        if (type == 0) {
            viewModel.requestData(provinceParentCode, nationalCode, "0")
        } else {
            viewModel.requestData(provinceLevelCode, number, "1")
        }
        show(manager, "province")
    }

    override fun getLayoutResId(): Int {
        // The dialog may still be null when this runs, and in that case these window settings are
        // skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_province
    }

    override fun onStart() {
        super.onStart()
        pageName = "选择城市"
        val win = dialog?.window
        // The window spans the full screen width, and its height is the screen height minus 100dp.
        // Anchored at the bottom, this leaves the top 100dp uncovered.
        win?.setLayout(
            requireContext().getScreenSize().x,
            requireContext().getScreenSize().y - requireContext().dpToPx(100)
        )
        val wl = dialog?.window?.attributes
        wl?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = wl
    }

    override fun initViews() {
        binding.close.setOnClickListener { dismiss() }
        adapter = ProvinceCityAdapter(requireContext()) { code, name ->
            onClick.invoke(name, code, type)
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        viewModel.getProvinces().observe(this, Observer {
            // An empty result is ignored, so rows that are already shown stay on screen.
            if (it.isNotEmpty()) {
                adapter?.replaceData(it)
            }
        })
    }

    override fun initData() {

    }
}
