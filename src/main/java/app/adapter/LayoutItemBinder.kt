/*
 * Gives list item binders a shared view holder factory, so each subclass only names its layout.
 */
package app.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.view.inflate2
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LayoutItemBinder<T> : BaseItemBinder<T, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate2(getLayoutId()))
    }

    /**
     * Called on every onCreateViewHolder, so it must return a valid layout resource.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
}
