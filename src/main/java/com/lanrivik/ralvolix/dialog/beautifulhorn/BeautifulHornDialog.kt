/*
 * Shows a bottom-anchored, full-width dialog with two lists: categories on one side and, after a
 * category is chosen, the matching names on the other. Tapping the first category reports an empty
 * name and number with category 0, then closes. The other two categories highlight their row and
 * load tailPatterns or loveSlogans into the name list. Tapping a name reports it with its
 * category, then closes. selectedIndex is shared by both list callbacks. The name list stays empty
 * until a category row sets it, so name taps only ever see category 1 or 2.
 */
package com.lanrivik.ralvolix.dialog.beautifulhorn

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import common.dpToPx
import common.getScreenSize
import com.lanrivik.base.ui.fragment.BaseViewDataDialogFragment
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogBeautifulHornBinding
import com.lanrivik.ralvolix.dialog.beautifulhorn.adapter.BeautifulListAdapter
import com.lanrivik.ralvolix.dialog.beautifulhorn.adapter.BeautifulNameAdapter

class BeautifulHornDialog(

    var onClick: (name: String, number: String, category: Int) -> Unit = { _, _, _ -> }
): BaseViewDataDialogFragment<DialogBeautifulHornBinding>() {
    private var listAdapter: BeautifulListAdapter? = null
    private var nameAdapter: BeautifulNameAdapter? = null


    var categories = listOf("全部", "尾号规则", "情侣号码")
    var tailPatterns = listOf("尾号AAA", "尾号AAAA", "尾号ABC", "尾号ABCD", "尾号ABAB", "尾号AABB", "尾号ABCDE")
    var loveSlogans = listOf("520我爱你", "521我想你", "1314一生一世", "258爱我吧", "920就爱你", "3399长长久久", "885抱抱我")
    var numbers = listOf("520", "521", "1314", "258", "920", "3399", "885")
    // -1 until a category row is tapped. Both name lists are loaded only after this is set to 1 or
    // 2.
    private var selectedIndex = -1
    override fun getLayoutResId(): Int {
        // The safe calls turn these window tweaks into no-ops if no dialog exists yet when the
        // layout id is requested.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps don't close the dialog, so it closes only through the close button or a
        // pick from either list.
        dialog?.setCanceledOnTouchOutside(false)

        return R.layout.dialog_beautiful_horn
    }

    override fun initViews() {
        listAdapter = BeautifulListAdapter(requireContext()) { position ->
            selectedIndex = position
            // Any position other than 0, 1 or 2 only updates selectedIndex. With three categories,
            // no such row exists.
            when (position) {
                2 -> {
                    listAdapter?.selectedPosition = position
                    listAdapter?.notifyDataSetChanged()
                    nameAdapter?.updateData(loveSlogans)
                }
                1 -> {
                    listAdapter?.selectedPosition = position
                    listAdapter?.notifyDataSetChanged()
                    nameAdapter?.updateData(tailPatterns)
                }

                // This branch doesn't highlight the row, since the dialog closes right away.
                0 ->{
                    onClick("","",position)
                    dismiss()
                }
            }


        }
        binding.recyclerView.adapter = listAdapter
        listAdapter?.updateData(categories)

        // numbers is indexed by the tapped position only when the love-slogan list is shown; tail
        // patterns have no number and report an empty one. It must hold as many entries as loveSlogans.
        nameAdapter = BeautifulNameAdapter(requireContext()) { name, position ->
            onClick(name, if (selectedIndex == 2) numbers[position] else "", selectedIndex)
            dismiss()
        }

        binding.nameRecyclerView.adapter = nameAdapter
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }


    override fun initData() {

    }


    override fun onStart() {
        super.onStart()
        // Width is the screen width in pixels. Height is 380 dp converted to pixels, for example
        // 1140 px at density 3.
        dialog?.window?.setLayout(
            requireContext().getScreenSize().x,
            requireContext().dpToPx(380) // 固定高度
        )
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.BOTTOM

        // Writing the attributes back onto the window applies the bottom gravity. Changing the
        // fetched object alone doesn't apply it.
        dialog?.window?.attributes = attributes
    }


    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    override fun dismiss() {
        super.dismiss()
    }

}
