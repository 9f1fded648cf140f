/*
 * Shows a full-width, bottom-anchored dialog that lists channels in a RecyclerView and narrows
 * them by name. setData shows the dialog, keeps the full list in channels and passes it to
 * ChannelAdapter. Typing in the search box, or pressing the query button, rebuilds
 * filteredChannels from channels and swaps it into the adapter; empty text swaps the full list
 * back. The adapter's callback hands a ChannelInfo on to onClickHandler.
 */
package app.channelselect

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.KeyboardUtil
import app.common.getScreenSize
import com.lanrivik.base.R
import com.lanrivik.base.databinding.DialogSelectChannelBinding
import com.lanrivik.base.view.channeldialog.ChannelAdapter

class ChannelDialog(ctx: Context, onClick: (ChannelInfo) -> Unit) :
    Dialog(ctx, R.style.CustomDialog) {

    private val binding: DialogSelectChannelBinding =
        DialogSelectChannelBinding.inflate(layoutInflater, null, false)
    private var adapter: ChannelAdapter? = null
    var appContext: Context = ctx
    var onClickHandler: (ChannelInfo) -> Unit = onClick
    /**
     * Holds the unfiltered list; it stays empty until setData runs, so a search before then finds
     * nothing.
     */
    private var channels: List<ChannelInfo> = ArrayList()
    /**
     * One buffer is reused by every search: it is cleared and refilled, and this same list object
     * is given to the adapter.
     */
    private var filteredChannels: MutableList<ChannelInfo> = ArrayList()


    private fun onCancelClick(v: View?) {
        // 取消
        dismiss()
    }

    /**
     * Runs the same filter as the text watcher, but also hides the keyboard first.
     */
    private fun onSearchClick(v: View?) {
        // 搜索
        KeyboardUtil.hide(appContext)
        val search = binding.search.text.toString()
        if (search.isNotEmpty()) {
            filteredChannels.clear()
            channels.forEach {
                // The match is a case-sensitive substring test, so "Ha" matches "Hall" but not
                // "hall".
                if (it.name.contains(search)) {
                    filteredChannels.add(it)
                }
            }
            adapter?.replaceData(filteredChannels)
        } else {
            adapter?.replaceData(channels)
        }
        KeyboardUtil.restore()
    }

    /**
     * setContentView must run before setupViews, so the binding's views are already in the dialog
     * when their layout params and listeners are set.
     */
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setupViews()
    }

    private fun setupViews() {
        val screenSize = context.getScreenSize()
        // The width is the screen's x size and the height wraps its content; with BOTTOM gravity
        // the panel sits at the bottom edge.
        val layoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(screenSize.x, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        binding.rootContainer.layoutParams = layoutParams

        // The lambda reads onClickHandler on each call, so replacing that field later changes who
        // receives the channel.
        adapter = ChannelAdapter(appContext) { onClickHandler(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext)
        binding.recyclerView.adapter = adapter

        binding.close.setOnClickListener { onCancelClick(it) }
        binding.search.addTextChangedListener(object : TextWatcher {
            // This runs after every edit, so the list refilters on each keystroke.
            override fun afterTextChanged(s: Editable?) {
                val search = binding.search.text.toString()
                if (search.isNotEmpty()) {
                    filteredChannels.clear()
                    channels.forEach {
                        if (it.name.contains(search)) {
                            filteredChannels.add(it)
                        }
                    }
                    adapter?.replaceData(filteredChannels)
                } else {
                    adapter?.replaceData(channels)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
        binding.query.setOnClickListener { onSearchClick(it) }
    }

    /**
     * show() runs before the list is stored, and the caller's list is kept by reference and used
     * for all later filtering.
     */
    fun setData(data: List<ChannelInfo>) {
        show()
        channels = data
        adapter?.replaceData(data)
    }
}
