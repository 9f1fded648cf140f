/*
 * Shows a dialog pinned to the bottom of the screen, full screen width and 300 dp tall, with a
 * list that MoneyTimeAdapter fills itself through fillItems. The code and name of each tapped
 * entry are forwarded to onRateSelected. Unlike the product picker, the selection callback here
 * does not dismiss the dialog; the close button does, and outside taps do not cancel it.
 */
package com.lanrivik.ralvolix.dialog.monrytime

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogExpressBinding
import com.lanrivik.ralvolix.dialog.monrytime.adapter.MoneyTimeAdapter
import common.dpToPx
import common.getScreenSize

class MoneyTimeDialog(onClick: (code: Int, name: String) -> Unit = { _, _ -> }) : BaseViewDataDialogFragment<DialogExpressBinding>() {
    var adapter: MoneyTimeAdapter? = null
    var onRateSelected: (code: Int, name: String) -> Unit = onClick
    override fun initData() {
    }

    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_express
    }

    override fun initViews() {
        binding.close.setOnClickListener { dismiss() }
        // The lambda reads onRateSelected at tap time, so reassigning the property after the views
        // are built still takes effect.
        adapter = MoneyTimeAdapter(requireContext()) { code, name ->
            onRateSelected(code, name)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = "选择提现费率"
        adapter?.fillItems()
    }


    override fun onStart() {
        super.onStart()
        // Height stays at 300 dp whatever the number of entries, so a longer list scrolls inside
        // the RecyclerView.
        dialog?.window?.setLayout(requireContext().getScreenSize().x, requireContext().dpToPx(300))
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = attributes
    }
}
