/*
 * Fills the withdrawal list binding's view fields from a slot table and keeps a one-bit dirty
 * flag. The first constructor gathers views under root into a ten-slot array through mapBindings.
 * The second constructor casts each slot into the superclass constructor, keeps slot 0 as the root
 * ConstraintLayout and schedules the first rebind. No variables or observable fields are used, so
 * the flag only moves between 0x1 after invalidation and 0 after execution.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityWithdrawalListBindingImpl extends ActivityWithdrawalListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 hold the nine named views and slot 0 holds the root, which gives the 10
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.ts, 4);
        sViewsWithIds.put(R.id.tv_select_type, 5);
        sViewsWithIds.put(R.id.tv_select_time, 6);
        sViewsWithIds.put(R.id.type_live, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWithdrawalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityWithdrawalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. backButton gets
        // slot 3 (R.id.back), emptyView slot 1 (R.id.empty), selectTimeText slot 6
        // (R.id.tv_select_time) and selectTypeText slot 5 (R.id.tv_select_type).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (View) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under this instance's lock so that hasPendingBindings and executeBindings
            // see a consistent value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, so this always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing only clears the flag, and hasPendingBindings returns
        // false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
