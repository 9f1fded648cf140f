/*
 * Shows a bottom-anchored dialog as wide as the screen, holding a list of strings, and reports the
 * tapped position to a callback. Construction inflates and wires the views; showData then opens
 * the dialog and loads the list.
 */
package ui.storetype

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.getScreenSize
import com.lanrivik.base.R
import com.lanrivik.base.databinding.DialogStoreTypeBinding
import com.lanrivik.base.view.storetype.StoreTypeAdapter

class StoreTypeDialog(ctx: Context, onClick: (Int) -> Unit) : Dialog(ctx, R.style.CustomDialog) {

    /**
     * This is set before the init block runs, because property initialisers and init blocks
     * execute in declaration order.
     */
    private val binding = DialogStoreTypeBinding.inflate(layoutInflater, null, false)
    /**
     * The adapter's lambda reads this on every tap, so assigning a new handler after construction
     * takes effect.
     */
    var onItemClick: (Int) -> Unit = onClick
    private var adapter: StoreTypeAdapter? = null
    var hostContext: Context = ctx

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        val size = getScreenSize(context)
        val params = FrameLayout.LayoutParams(size.x, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        binding.rootLayout.layoutParams = params
        adapter = StoreTypeAdapter(hostContext) {
            onItemClick(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapter
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Opens the dialog before loading data. Item taps do not dismiss it; only the close image or a
     * touch outside does.
     */
    fun showData(data: List<String>) {
        show()
        adapter?.replaceData(data)
    }

}
