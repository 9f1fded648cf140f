/*
 * Concrete binding for dialog_my_card. mapBindings gathers the root LinearLayoutCompat and five
 * views with ids into a six-slot array, and the constructor hands them to the parent. The dirty
 * flag only records that a rebind is pending, because no expressions are bound. executeBindings
 * just resets it.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public class DialogMyCardBindingImpl extends DialogMyCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root LinearLayoutCompat, so the inner ConstraintLayout with id
        // layout takes slot 1. The rest follow up to recycler_view at slot 5.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.number_live, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public DialogMyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals one root slot plus five ids, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogMyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, close is bindings[3] and
        // rootLayout is bindings[0]. Swapping indices of different types throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        // Drops the library's layout tag from the root before setRootTag attaches this binding to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until the scheduled
                // executeBindings clears it.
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
            // Nothing is stored from the argument, so later binding passes have no value from it
            // to apply.
            return true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
