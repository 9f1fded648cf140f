/*
 * Shows a centred dialog that lists the product entries passed in as data and cannot be closed by
 * touching outside it. Tapping a row calls onClick with that entry and then dismisses the dialog,
 * while the close view only dismisses it. Window setup happens in two steps: the background and
 * outside-touch behaviour are set when the layout id is requested, and the size and gravity are
 * set in onStart.
 */
package com.lanmetec.agent.ui.agentselectmeal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.SelectProductidDialogLayoutBinding
import dalrano.ProductListResponse

class AgentSelectProductIdDialog(var data: List<ProductListResponse.ProductInfo> = emptyList(), var onClick: (info: ProductListResponse.ProductInfo)-> Unit = {}) : BaseViewDataDialogFragment<SelectProductidDialogLayoutBinding>() {
    override fun getLayoutResId(): Int {
        // This runs whenever the base class asks for the layout id; if the dialog does not exist
        // yet, the ?. calls skip the setup without error.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.select_productid_dialog_layout
    }

    override fun initData() {

    }

    override fun initViews() {
        // The tapped entry is forwarded before dismiss, so the caller still receives it even
        // though the dialog closes right after.
        val listAdapter = AgentSelectProductIdAdapter(requireContext()) {
            onClick(it)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        listAdapter.replaceData(data)
        binding.close.setOnClickListener(::onCloseClick)

    }
    override fun onStart() {
        super.onStart()
        // Dialog width: screen width minus 100dp, centred
        dialog?.window?.setLayout(getScreenSize(requireContext()).x - dpToPx(requireContext(), 100), WindowManager.LayoutParams.WRAP_CONTENT)
        // The attributes are read, changed and assigned back, because changing the gravity on the
        // read copy has no effect until it is reassigned.
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        dialog?.window?.attributes = params
    }

    private fun onCloseClick(v:View) {
        this.dismiss()
    }
}
