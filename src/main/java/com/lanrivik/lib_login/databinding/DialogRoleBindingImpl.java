/*
 * Concrete binding for dialog_role. It maps the tree into a 5-slot array and passes the slots to
 * the parent constructor, cast to their view types. Slot 0 is the root and becomes the inherited
 * rootLayout field. With no variables or observed fields, the rebind cycle is a single dirty bit,
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each while
 * holding this instance's lock.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.lib_login.R;

public class DialogRoleBindingImpl extends DialogRoleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot. For example, R.id.tv_title goes to slot 1 and becomes
        // titleView, and R.id.recycler_view goes to slot 4 and becomes recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.number_live, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    public long dirtyFlags = -1;
    public DialogRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids, with the highest index being 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        // Uses the inherited rootLayout from slot 0. Clearing its tag and then calling setRootTag
        // leaves this binding attached to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind with the dirty bit set to 1, replacing the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write consistent with reads and resets made on other
        // threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the observed-field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is clear the dirty bit.
            this.dirtyFlags = 0;
        }
    }
}
