/*
 * Builds the concrete binding for item4_adapter_home_fragment. It collects the root
 * ConstraintLayout and six child views into a seven-slot array and passes the children to the
 * parent in its parameter order. One dirty-flag word tracks pending rebinds. No variables or
 * observable fields exist here, so executeBindings writes nothing and only resets the flag to 0.
 */
package com.lanrivik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public class Item4AdapterHomeFragmentBindingImpl extends Item4AdapterHomeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers each child id with its array slot; the root takes slot 0, so six ids give
        // slots 1 to 6 and mapBindings needs a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_phone, 1);
        sViewsWithIds.put(R.id.item_standard, 2);
        sViewsWithIds.put(R.id.item_money, 3);
        sViewsWithIds.put(R.id.item_share, 4);
        sViewsWithIds.put(R.id.item_price, 5);
        sViewsWithIds.put(R.id.item_old_price, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public Item4AdapterHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public Item4AdapterHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to AppCompatImageView and the rest to TextView; a slot holding a view of
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is not in sViewsWithIds; mapBindings places it in slot 0 on its own.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Accepts nothing: the value is ignored and true is returned for any variableId.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
