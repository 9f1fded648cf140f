/*
 * Concrete binding for the title item, which has no variables and no expressions. A single dirty
 * bit is set on construction and by `invalidateAll`, and `executeBindings` just clears it.
 * `hasPendingBindings` is therefore true only between an invalidation and the next execution.
 * `mapBindings` collects one view, the root text view at slot 0.
 */
package com.lanmetec.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAdapterRefuelingBagTitleBindingImpl extends ItemAdapterRefuelingBagTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because the only bound view is the root, reached as slot 0.
        sViewsWithIds = null;
    }

    public ItemAdapterRefuelingBagTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAdapterRefuelingBagTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Clearing the layout tag on the view, then calling setRootTag, leaves this binding
        // recorded on the root for later lookups.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses.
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
        // Returns true for every id because no variable is inspected.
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
            // Nothing is bound, so executing only resets the flags, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
