/*
 * Joins the lifecycle and draw callbacks with methods that pass a RefreshLayout's header or footer
 * along with its height, its maxDragHeight and, for some, drag progress or a success flag.
 * DefaultListener gives each one an empty body, so an implementer only writes the events it needs.
 */
package ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface CompositeListener extends LifecycleListener, DrawListener {

    /**
     * Header variant: isDragging, percent and offset come with headerHeight and maxDragHeight,
     * while the footer variant onLayoutChanged takes the same values for the footer.
     */
    public abstract void onItemChanged(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    public abstract void onItemInserted(RefreshHeader header, int headerHeight, int maxDragHeight);

    public abstract void onItemMoved(RefreshFooter footer, int footerHeight, int maxDragHeight);

    public abstract void onItemRangeInserted(RefreshFooter footer, int footerHeight, int maxDragHeight);

    public abstract void onItemRemoved(RefreshHeader header, int headerHeight, int maxDragHeight);

    public abstract void onItemSelected(RefreshHeader header, boolean success);

    public abstract void onItemSwapped(RefreshFooter footer, boolean success);

    public abstract void onLayoutChanged(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);
}
