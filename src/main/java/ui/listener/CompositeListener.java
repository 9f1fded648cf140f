package ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Joins the attach, item and draw callbacks and adds header and footer events. Header callbacks
 * take a RefreshHeader and footer callbacks a RefreshFooter.
 */
public interface CompositeListener extends LifecycleListener, DrawListener {

    public abstract void onItemChanged(RefreshHeader viewHolder, boolean active, float fraction, int offset, int size, int maxSize);

    public abstract void onItemInserted(RefreshHeader viewHolder, int position, int count);

    public abstract void onItemMoved(RefreshFooter listAdapter, int fromPosition, int toPosition);

    public abstract void onItemRangeInserted(RefreshFooter listAdapter, int positionStart, int itemCount);

    public abstract void onItemRemoved(RefreshHeader viewHolder, int position, int count);

    public abstract void onItemSelected(RefreshHeader viewHolder, boolean selected);

    public abstract void onItemSwapped(RefreshFooter listAdapter, boolean swapped);

    public abstract void onLayoutChanged(RefreshFooter listAdapter, boolean active, float fraction, int offset, int size, int maxSize);
}
