/*
 * Builds the order-list binding by mapping each view id to a slot once and casting the slots into
 * the parent's fields. mapBindings walks the inflated root and fills a 10-element array, with slot
 * 0 for the root ConstraintLayout and slots 1 to 9 from sViewsWithIds. setVariable and
 * onFieldChange take no action on their inputs, so the dirty flag tracks only whether a rebind is
 * pending. executeBindings then simply clears that flag.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

public class ActivityEvnoDexBindingImpl extends ActivityEvnoDexBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 9, below the count of 10 passed to mapBindings. Each slot here must
        // match the index cast in the constructor, for example R.id.empty at 1 becoming emptyView.
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select_layout, 4);
        sViewsWithIds.put(R.id.select_order, 5);
        sViewsWithIds.put(R.id.order_state, 6);
        sViewsWithIds.put(R.id.order_time, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityEvnoDexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine mapped ids, and there are no included layouts, so
        // sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityEvnoDexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so bindings[3] (R.id.back)
        // comes first as backButton, and bindings[8] (R.id.refresh_layout) becomes refreshLayout.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[8]
            , (LinearLayoutCompat) bindings[4]
            , (EditText) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root itself, and the cast requires the layout's root element to be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer leaves every bit set before the constructor body runs, and this
                // call narrows the flag to 0x1. Any nonzero value means a rebind is pending, which
                // requestRebind schedules rather than performs immediately.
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
        boolean variableSet = true;
            // Returns true for every variableId and keeps nothing, because this binding has no
            // variables to store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views. Resetting to 0 makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
