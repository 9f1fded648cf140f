/*
 * Concrete binding for fragment_home that maps the root and the view with id btn. The one-argument
 * constructor fills a two-slot array with mapBindings. The second constructor passes slot 1 up as
 * the button and keeps slot 0 as root. A single dirty flag, set by invalidateAll and cleared by
 * executeBindings, tells whether a pass is pending.
 */
package com.lanrivik.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and R.id.btn takes slot 1, so mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base button field. Slot 0 is kept below as root.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root, so the root tag
        // ends up pointing to the binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag in use, under the lock so it cannot interleave with
                // executeBindings resetting it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a scheduled pass has not run yet, for example flags 1 right
            // after construction.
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
            // Nothing is bound into the button or root, so resetting the flags to 0 completes the
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; all bits set until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
