/*
 * Fills the open-card item binding's view fields from an inflated layout and keeps no data
 * variables. mapBindings walks the tree into a six-slot array using the id table. The constructor
 * hands slot 0 to the parent as the root layout and slots 1 to 5 as the text views. invalidateAll
 * then marks a rebind, which executeBindings completes by clearing the flag.
 */
package com.lanrivik.partnermy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public class ItemAdapterMyOpenCardBindingImpl extends ItemAdapterMyOpenCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // R.id.type_img lands in slot 1 and becomes typeIconText, so the view with that id must be
        // a TextView for the cast to succeed.
        sViewIds.put(R.id.type_img, 1);
        sViewIds.put(R.id.type_title, 2);
        sViewIds.put(R.id.type_consumption, 3);
        sViewIds.put(R.id.type_share, 4);
        sViewIds.put(R.id.type_state, 5);
    }

    public ItemAdapterMyOpenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    public ItemAdapterMyOpenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // No mboundView0 field exists here because the root is already the parent's rootLayout
        // field, so its tag is cleared through that field.
        this.rootLayout.setTag(null);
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
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves the flag at 1.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
