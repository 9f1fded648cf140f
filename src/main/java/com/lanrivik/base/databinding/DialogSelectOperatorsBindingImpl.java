/*
 * Concrete binding for the operators dialog: it wires five id-mapped views plus the root into the
 * base fields and keeps a one-bit dirty state. invalidateAll sets the flag and schedules a rebind,
 * and hasPendingBindings reads it. executeBindings clears the flag without touching any view,
 * because this layout binds no expressions.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public class DialogSelectOperatorsBindingImpl extends DialogSelectOperatorsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.number_live, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public DialogSelectOperatorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 through 5 for the ids registered in the static
        // block. mapBindings fills them before the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogSelectOperatorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers above. For example, slot 5 holds recycler_view
        // and feeds the recyclerView parameter, and a mismatch fails with ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the same lock that hasPendingBindings and
                // executeBindings use, so the flag is never read halfway through a change.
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
            // Only resets the flag. hasPendingBindings then returns false until invalidateAll sets
            // it again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
