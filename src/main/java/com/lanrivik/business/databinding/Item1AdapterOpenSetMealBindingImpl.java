/*
 * Completes the binding for item1_adapter_open_set_meal. mapBindings walks the tree once into ten
 * slots, and the second constructor casts them into the parent's nine fields and this class's own
 * rootLayout. A dirty flag records whether a pass is pending, and a pass only clears it because
 * the class binds no variables.
 */
package com.lanrivik.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.business.R;

public class Item1AdapterOpenSetMealBindingImpl extends Item1AdapterOpenSetMealBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so the ids use slots 1 to 9 and each must stay below the 10
        // passed to mapBindings.
        sViewsWithIds.put(R.id.price, 1);
        sViewsWithIds.put(R.id.time_title, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.flow_title, 4);
        sViewsWithIds.put(R.id.flow, 5);
        sViewsWithIds.put(R.id.sms_title, 6);
        sViewsWithIds.put(R.id.sms, 7);
        sViewsWithIds.put(R.id.detail_right_icon, 8);
        // The view with id detail takes slot 9 and becomes detailText in the constructor.
        sViewsWithIds.put(R.id.detail, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public Item1AdapterOpenSetMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public Item1AdapterOpenSetMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position picks the field. bindings[5] (id flow) becomes flowText, and bindings[4] (id
        // flow_title) becomes flowTitle. Both are TextView, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is held only in this class, not in the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root under its
        // own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flag from the field initializer with bit 1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after construction and after any invalidateAll, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
