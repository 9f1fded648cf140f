/*
 * Bottom-sheet style dialog that lists HomeShareAdapter's two entries and passes the tapped index
 * straight through to onClick. When the layout id is requested, the window is made transparent and
 * outside taps no longer cancel it. In onStart it is resized to full screen width and 300 dp high,
 * anchored at the bottom.
 */
package com.lanrivik.ralvolix.dialog.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogShareHomeBinding
import utils.dpToPx
import utils.getScreenSize

class HomeShareDialog(var onClick:(position:Int)-> Unit = {}) : BaseViewDataDialogFragment<DialogShareHomeBinding>() {
    var adapter: HomeShareAdapter? = null
    override fun getLayoutResId(): Int {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_share_home
    }
    override fun initViews() {
        adapter = HomeShareAdapter(requireContext()) {
            onClick.invoke(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.close.setOnClickListener { dismiss() }

        // Filling after the adapter is attached lets notifyDataSetChanged redraw the RecyclerView
        // that now holds it.
        adapter?.fillItems()

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            getScreenSize(requireContext()).x,
            dpToPx(requireContext(), 300)
        )

        // The attributes are read, changed and written back because a gravity change takes effect
        // only when assigned through window.attributes.
        val wp = dialog?.window?.attributes
        wp?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = wp
    }
    override fun initData() {
    }
}
