/*
 * Shows a bottom-anchored dialog, full screen width and 300dp tall, that lists exchange options
 * and hands the tapped option's position and text to the onClick lambda passed at construction.
 * initViews builds a ChangeAdapter, attaches it to the RecyclerView and fills it with fixed
 * options, and onStart then sizes and places the window. Tapping an option does not dismiss the
 * dialog; only the close button does, and touches outside it are ignored.
 */
package com.lanrivik.ralvolix.dialog.change

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import common.dpToPx
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogExpressBinding
import com.lanrivik.ralvolix.dialog.change.adapter.ChangeAdapter

/**
 * 兑换方式选择dialog
 */
class ChangeDialog(var onClick: (Int, String) -> Unit = { _, _ -> }) :
    BaseViewDataDialogFragment<DialogExpressBinding>() {
    private var adapter: ChangeAdapter? = null
    override fun getLayoutResId(): Int {
        // Setting the window background and disabling cancel-on-outside-touch here happens as a
        // side effect of the layout lookup.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_express
    }

    override fun initData() {
    }

    override fun initViews() {
        binding.close.setOnClickListener {
            dismiss()
        }
        // The adapter's callback is forwarded unchanged, so the caller decides whether to dismiss.
        adapter = ChangeAdapter(requireContext()) { position, value ->
            onClick(position, value)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = "选择兑换方式"
        // Filling the list happens after the adapter is attached, so the options show as soon as
        // the view is built.
        adapter?.fillPayOptions()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists: the width is the screen width in pixels,
        // and the height is 300dp converted to pixels for the device density.
        dialog?.window?.setLayout(
            getScreenSize(requireContext()).x,
            dpToPx(requireContext(), 300)
        )

        val window = dialog?.window
        val layoutParams = window?.attributes
        // The gravity change only takes effect once the modified attributes are assigned back to
        // the window.
        layoutParams?.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
    }
}
