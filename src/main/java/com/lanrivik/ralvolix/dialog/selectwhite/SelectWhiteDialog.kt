/*
 * Bottom-anchored dialog that offers the write-card methods from SelectWhiteAdapter and forwards
 * the chosen row's index to onClick. It reuses the express dialog layout under its own title.
 * Tapping outside does not cancel it, so only the close button dismisses it. Its window is sized
 * in onStart, once the dialog window exists.
 */
package com.lanrivik.ralvolix.dialog.selectwhite

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogExpressBinding
import com.lanrivik.ralvolix.dialog.selectwhite.adapter.SelectWhiteAdapter
import utils.dpToPx
import utils.getScreenSize

class SelectWhiteDialog(var onClick:(Int)->Unit = {}) : BaseViewDataDialogFragment<DialogExpressBinding>() {

    var adapter: SelectWhiteAdapter? = null
    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_express
    }
    override fun initViews() {
        binding.close.setOnClickListener { dismiss() }
        // The label passed by the adapter is dropped, so callers get 0 for slot writing and 1 for
        // card-reader writing. The dialog stays open after a tap unless the callback dismisses it.
        adapter = SelectWhiteAdapter(requireContext()) { position, _ ->
            onClick.invoke(position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text="选择兑换方式"
        adapter?.fillItems()

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            getScreenSize(requireContext()).x,
            dpToPx(requireContext(), 300)
        )

        val wp = dialog?.window?.attributes
        wp?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = wp
    }
    override fun initData() {
    }
}
