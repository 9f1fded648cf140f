package ui.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Empty implementation of every CompositeListener method, so a subclass overrides only what it
 * needs. Any method added to a parent interface needs an empty override here too, or this class
 * will not compile.
 */
public class DefaultListener implements CompositeListener {
    @Override
    public void onAttach(@NonNull RefreshLayout lifecycleHelper) {
    }

    @Override
    public void onItemAction(@NonNull RefreshLayout lifecycleHelper) {
    }

    @Override
    public void onBindData(@NonNull RefreshLayout lifecycleHelper, @NonNull RefreshState portSetBuilder, @NonNull RefreshState monthMappings) {
    }

    @Override
    public void onItemSwapped(RefreshFooter listAdapter, boolean swapped) {
    }

    @Override
    public void onItemMoved(RefreshFooter listAdapter, int fromPosition, int toPosition) {
    }

    @Override
    public void onLayoutChanged(RefreshFooter listAdapter, boolean active, float fraction, int offset, int size, int maxSize) {
    }

    @Override
    public void onItemChanged(RefreshHeader viewHolder, boolean active, float fraction, int offset, int size, int maxSize) {
    }

    @Override
    public void onItemInserted(RefreshHeader viewHolder, int position, int count) {
    }

    @Override
    public void onItemRemoved(RefreshHeader viewHolder, int position, int count) {
    }

    @Override
    public void onItemRangeInserted(RefreshFooter listAdapter, int positionStart, int itemCount) {
    }

    @Override
    public void onItemSelected(RefreshHeader viewHolder, boolean selected) {
    }
}
