/*
 * Finds the item layout's text and image views once, passes them to the base class, and keeps the
 * root constraint layout as mboundView0. mapBindings fills a three-slot array that the long
 * constructor casts by slot number. The constructor ends in invalidateAll, which marks a rebind as
 * pending; executeBindings has no data to apply and only clears that flag.
 */
package com.lanrivik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public class ItemAdapterMyListBindingImpl extends ItemAdapterMyListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so tv takes 1 and home_ts takes 2.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.home_ts, 2);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemAdapterMyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAdapterMyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base class's alphabetical order, so home_ts from slot 2 comes before tv
        // from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's inflation tag, then setRootTag links this binding to root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing finer needs tracking; requestRebind
                // schedules executeBindings, which resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers, so the read sees a complete value.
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
            // No views depend on data, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
