package ui.listener;

import refresh.ListAdapter;
import refresh.RecyclerItemHolder;

public interface CompositeListener extends LifecycleListener, DrawListener {

    public abstract void onItemChanged(RecyclerItemHolder viewHolder, boolean active, float fraction, int offset, int size, int maxSize);

    public abstract void onItemInserted(RecyclerItemHolder viewHolder, int position, int count);

    public abstract void onItemMoved(ListAdapter listAdapter, int fromPosition, int toPosition);

    public abstract void onItemRangeInserted(ListAdapter listAdapter, int positionStart, int itemCount);

    public abstract void onItemRemoved(RecyclerItemHolder viewHolder, int position, int count);

    public abstract void onItemSelected(RecyclerItemHolder viewHolder, boolean selected);

    public abstract void onItemSwapped(ListAdapter listAdapter, boolean swapped);

    public abstract void onLayoutChanged(ListAdapter listAdapter, boolean active, float fraction, int offset, int size, int maxSize);
}
