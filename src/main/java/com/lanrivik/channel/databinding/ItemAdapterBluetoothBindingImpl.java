/*
 * Concrete binding for item_adapter_bluetooth that maps the root and two TextViews by id. The
 * one-argument constructor fills a three-slot array with mapBindings. The second constructor
 * passes the TextViews up to the base and keeps slot 0 as root. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, reports whether a pass is pending.
 */
package com.lanrivik.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ItemAdapterBluetoothBindingImpl extends ItemAdapterBluetoothBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, R.id.number takes slot 1 and R.id.id_icc takes slot 2, so the array
        // has 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number, 1);
        sViewsWithIds.put(R.id.id_icc, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public ItemAdapterBluetoothBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAdapterBluetoothBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects idIcc first. Slot 2 (id_icc) is therefore passed before slot 1
        // (number), which fills the number field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so later
        // lookups from the view find it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag, under the lock. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction (flags 1) until executeBindings resets the flags to
            // 0.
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
            // No text is written into idIcc or number here. Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; all bits set until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
