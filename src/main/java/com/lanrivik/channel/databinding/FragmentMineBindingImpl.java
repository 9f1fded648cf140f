/*
 * Concrete binding for fragment_mine whose only mapped view is the root ConstraintLayout. The
 * first constructor builds a one-slot array with mapBindings. The second stores slot 0 as root,
 * registers the binding on it and marks it dirty. A binding pass has no expressions to apply and
 * only clears the flag.
 */
package com.lanrivik.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A null id table means no child views are mapped, leaving one slot for the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root's tag is cleared, and then setRootTag records this binding on the root view.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no declared variables, so every id is reported as accepted and nothing is
        // kept.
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
    // dirty flag; all bits set until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
