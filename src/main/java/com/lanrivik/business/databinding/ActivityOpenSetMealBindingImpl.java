/*
 * Connects the open-set-meal screen's inflated views to typed references for its binding base
 * class; there are no variables or expressions to evaluate. The static table gives each view id a
 * slot in the array that mapBindings fills, and slot 0 is the root ConstraintLayout. The second
 * constructor casts those slots and hands them to the superclass. Binding state is a single dirty
 * flag guarded by this object's lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.lanrivik.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.business.R;

public class ActivityOpenSetMealBindingImpl extends ActivityOpenSetMealBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root, so the size 8 passed to mapBindings is
        // the highest slot plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select_brand_code, 4);
        sViewsWithIds.put(R.id.meal_phone, 5);
        sViewsWithIds.put(R.id.set_meal, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    /**
     * Starts as -1 with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOpenSetMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityOpenSetMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
