/*
 * Concrete binding for item_adapter_channel_dialog. The root TextView is the only view it maps, so
 * the bindings array has one slot. That slot becomes channelName. The layout has no variables, so
 * the binding passes never write to the view, and the dirty word only reports whether a pass is
 * pending.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAdapterChannelDialogBindingImpl extends ItemAdapterChannelDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the only view is the root, slot 0. No id map is needed to find it.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAdapterChannelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1: just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAdapterChannelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and serves as channelName, so the TextView and the root view are
        // the same object.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag on the TextView, which is also the root. setRootTag then records this
        // binding on it.
        this.channelName.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so assignment replaces any prior state.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any id yields true because none is checked.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the word. The TextView is not touched.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until invalidateAll in the constructor resets them to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
