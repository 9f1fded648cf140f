package ui.listener;

import androidx.annotation.NonNull;

import app.reader2.ChangePayload;
import refresh.ListAdapter;
import refresh.OnRefreshListener;
import refresh.RecyclerItemHolder;

public class DefaultListener implements CompositeListener {
    @Override
    public void onAttach(@NonNull OnRefreshListener lifecycleHelper) {
    }

    @Override
    public void onItemAction(@NonNull OnRefreshListener lifecycleHelper) {
    }

    @Override
    public void onBindData(@NonNull OnRefreshListener lifecycleHelper, @NonNull ChangePayload portSetBuilder, @NonNull ChangePayload monthMappings) {
    }

    @Override
    public void onItemSwapped(ListAdapter listAdapter, boolean swapped) {
    }

    @Override
    public void onItemMoved(ListAdapter listAdapter, int fromPosition, int toPosition) {
    }

    @Override
    public void onLayoutChanged(ListAdapter listAdapter, boolean active, float fraction, int offset, int size, int maxSize) {
    }

    @Override
    public void onItemChanged(RecyclerItemHolder viewHolder, boolean active, float fraction, int offset, int size, int maxSize) {
    }

    @Override
    public void onItemInserted(RecyclerItemHolder viewHolder, int position, int count) {
    }

    @Override
    public void onItemRemoved(RecyclerItemHolder viewHolder, int position, int count) {
    }

    @Override
    public void onItemRangeInserted(ListAdapter listAdapter, int positionStart, int itemCount) {
    }

    @Override
    public void onItemSelected(RecyclerItemHolder viewHolder, boolean selected) {
    }
}
