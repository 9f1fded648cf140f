/*
 * Shows a dialog that lists the user's cards, pinned to the bottom of the screen at full screen
 * width. A tapped card is passed to the onClick callback.
 */
package mycard

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import common.getScreenSize
import com.lanrivik.ralvolix.R
import com.lanrivik.ralvolix.databinding.DialogMyCardBinding
import com.lanrivik.ralvolix.dialog.mycard.adapter.MyCardAdapter
import com.lanrivik.ralvolix.entity.MyCardsListEntity

/**
 * Because onClick is a var and the adapter's lambda reads it only when a card is tapped, assigning
 * a new callback later changes where later taps go.
 */
class MyCardDialog(
    ctx: Context,
    var onClick: (t: MyCardsListEntity) -> Unit
) : Dialog(ctx, R.style.CustomDialog) {

    var hostContext: Context = ctx

    /**
     * The binding is inflated with no parent, so the size and gravity it gets come only from the
     * params set in initViews.
     */
    private val binding: DialogMyCardBinding = DialogMyCardBinding.inflate(
        layoutInflater,
        null,
        false
    )

    private var adapter: MyCardAdapter? = null

    init {
        // The content view must be set before initViews applies layout params to the inflated
        // views.
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        initViews()
    }

    private fun initViews() {
        val screenWith = getScreenSize(context).x
        // Width is the screen's x size in pixels and height wraps the content. Bottom gravity
        // keeps the panel at the lower edge.
        val parentParams = FrameLayout.LayoutParams(screenWith, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        }

        binding.layout.layoutParams = parentParams

        adapter = MyCardAdapter(hostContext) { onClick.invoke(it) }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = this@MyCardDialog.adapter
        }

        binding.close.setOnClickListener { dismiss() }
    }

    /**
     * The dialog is shown first, and then the adapter receives the list. The adapter is created in
     * init, so it is already set here.
     */
    fun showCards(data: MutableList<MyCardsListEntity>) {
        show()
        adapter?.replaceData(data)
    }
}
