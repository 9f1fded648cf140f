/*
 * Creates ActivityScanDistributionBinding from a view tree. It maps ten view ids to slots 1 to 10
 * of an 11-slot array, with slot 0 holding the root ConstraintLayout, and passes the slots to the
 * superclass constructor. A single dirty flag records whether a bind is pending, and
 * executeBindings clears it without touching any view. setVariable and onFieldChange keep nothing.
 */
package com.lanrivik.channel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.channel.R;

public class ActivityScanDistributionBindingImpl extends ActivityScanDistributionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here is independent of field order. R.id.message is slot 8, yet it feeds
        // scanInputEdit, the fourth constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select, 4);
        sViewsWithIds.put(R.id.select_icm, 5);
        sViewsWithIds.put(R.id.query, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.select_pay, 9);
        sViewsWithIds.put(R.id.commit, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityScanDistributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: ten id slots plus slot 0. Adding a view id means raising this
        // count along with adding a table entry and a constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityScanDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing one argument: mapBindings stores the R.id.commit view in bindings[10], which is
        // cast to AppCompatButton and becomes commitButton. A type mismatch in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root of the tree, slot 0, is kept only in this subclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns it.
        setRootTag(root);
        // Leaves one bind pending, so executeBindings runs once after construction.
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
            // True as long as the bit set by invalidateAll has not been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable as set while storing nothing.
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
            // Resetting the flag to 0 is all this bind does.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
