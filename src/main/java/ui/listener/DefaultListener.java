/*
 * Empty implementation of every CompositeListener callback, including the inherited onAttach,
 * onItemAction and onBindData. A subclass overrides only the events it cares about, and every
 * other event is ignored.
 */
package ui.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class DefaultListener implements CompositeListener {
    @Override
    public void onAttach(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onItemAction(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Receives both the previous and the new RefreshState. Because the body is empty, state
     * changes do nothing unless a subclass overrides this method.
     */
    @Override
    public void onBindData(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onItemSwapped(RefreshFooter footer, boolean success) {
    }

    @Override
    public void onItemMoved(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onLayoutChanged(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onItemChanged(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onItemInserted(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onItemRemoved(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onItemRangeInserted(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onItemSelected(RefreshHeader header, boolean success) {
    }
}
