/*
 * Shows a dialog pinned to the bottom of the screen that lists ExpressEntity options in a vertical
 * RecyclerView. A tapped option is forwarded to onExpressClick, and the close button dismisses the
 * dialog. initViews builds the adapter and then calls onInit. updateExpressList later fills that
 * adapter.
 */
package com.lanrivik.ralvolix.dialog.express

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.dpToPx
import app.common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogExpressBinding
import com.lanrivik.ralvolix.dialog.express.adapter.MessageExpressAdapter
import com.lanrivik.ralvolix.entity.ExpressEntity
import db.Logger

class ExpressDialog(onClick: (ExpressEntity) -> Unit = {}, onInit : () -> Unit = {}) : BaseViewDataDialogFragment<DialogExpressBinding>() {
    private var expressAdapter: MessageExpressAdapter? = null
    var onExpressClick : (ExpressEntity) -> Unit = onClick
    var onInit : () -> Unit = onInit

    override fun getLayoutResId(): Int {
        // The window is set up here as a side step of returning the layout. If the dialog does not
        // exist yet, the safe calls skip this setup.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return R.layout.dialog_express
    }

    override fun initViews() {
        expressAdapter = MessageExpressAdapter(requireContext()) {
            onExpressClick.invoke(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = expressAdapter

        binding.close.setOnClickListener {this.dismiss()}

        onInit()
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // The window takes the full screen width and a height of 300dp, and is pinned to the
        // bottom edge.
        dialog?.window?.setLayout(
            getScreenSize(requireContext()).x,
            requireContext().dpToPx(300)
        )
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM

        dialog?.window?.attributes = params
    }

    fun updateExpressList(data: List<ExpressEntity>) {
        Logger.d("=============$data")
        // Before initViews has run, the adapter is null and the list is dropped, so data should be
        // pushed from onInit or later.
        expressAdapter?.replaceExpresses(data)
    }

}
