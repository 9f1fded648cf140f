/*
 * Supplies the footer views for a list's load-more row: getRootView inflates a single layout, and
 * the four state getters each fetch one child of that layout from the holder by id, so each of
 * those ids must exist in the inflated layout.
 */
package loadmore

import android.view.View
import android.view.ViewGroup
import app.view.inflate2
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SimpleLoadMoreView : BaseLoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        return parent.inflate2(R.layout.brvah_quick_view_load_more)
    }
}
