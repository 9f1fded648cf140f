/*
 * Concrete binding for dialog_login_time. It maps the inflated tree into a 7-slot array, with slot
 * 0 for the root ConstraintLayout and slots 1 to 6 for the ids in sViewsWithIds. It then passes
 * those slots, cast to their view types, to the parent constructor. With no variables or
 * observable fields, rebinding only moves a single dirty bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it. Each access to the bit is done while holding this
 * instance's lock.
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

public class DialogLoginTimeBindingImpl extends DialogLoginTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a slot. For example, R.id.tv_title_SiteSelectFragment goes to slot
        // 2, which becomes titleTextView. R.id.close goes to slot 4 and becomes closeButton.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tv_title_SiteSelectFragment, 2);
        sViewsWithIds.put(R.id.tv_nationwide_SiteSelectFragment, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.province_recycler_view, 5);
        sViewsWithIds.put(R.id.city_recycler_view, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Replaced by 1 in the constructor's invalidateAll call, so the initial -1 is never observed
     * after construction.
     */
    public long dirtyFlags = -1;
    public DialogLoginTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6 for city_recycler_view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogLoginTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root that mapBindings recorded for the tree.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's tag is cleared, setRootTag puts this binding on the root so the binding
        // can be retrieved from the view.
        setRootTag(root);
        // Requests the first rebind with the dirty bit set to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock makes the write visible to hasPendingBindings and executeBindings,
        // whichever thread they run on.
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
        // Keeps no value and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a rebind only resets the flag so hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
