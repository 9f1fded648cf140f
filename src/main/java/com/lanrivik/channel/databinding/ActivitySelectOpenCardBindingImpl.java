/*
 * Concrete binding for activity_select_open_card. A single walk of the inflated tree collects ten
 * id-tagged views, which are cast into the parent constructor before a rebind is requested.
 * Nothing is bound to data, so the rebind only resets the dirty flag.
 */
package com.lanrivik.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ActivitySelectOpenCardBindingImpl extends ActivitySelectOpenCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each id a slot in the bindings array. Slot 0 is the root, the ids take 1 to 10,
        // and so mapBindings asks for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.query_traffic, 4);
        sViewsWithIds.put(R.id.select_layout, 5);
        sViewsWithIds.put(R.id.select_order, 6);
        sViewsWithIds.put(R.id.order_type, 7);
        sViewsWithIds.put(R.id.order_state, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    /**
     * Starts with every bit set, so a pending rebind is reported before the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectOpenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySelectOpenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts match the slot table. For example, order_state has slot 8 and order_type has slot
        // 7, so swapping either side alone would swap the two TextView fields without any error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then stores this binding on the root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock used when reading and clearing the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Saves nothing and returns true whatever the variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. No view is updated from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
