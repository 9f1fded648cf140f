/*
 * Builds the activity_pay binding by walking the inflated tree once, collecting the root plus
 * eight id-tagged views into an array, and passing them to ActivityPayBinding. There are no
 * variables or observed fields, so binding state is a single dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    /**
     * sIncludes is null because no included layouts are mapped; both statics feed mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the eight ids are numbered 1 to 8 as array positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_state, 1);
        sViewsWithIds.put(R.id.pay_title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.pay_price, 4);
        sViewsWithIds.put(R.id.pay_price_ts, 5);
        sViewsWithIds.put(R.id.pay_type_title, 6);
        sViewsWithIds.put(R.id.pay_recycler_view, 7);
        sViewsWithIds.put(R.id.commit, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // An array of 9 leaves room for the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, backButton is slot 3 because
        // R.id.back maps to 3, commitButton is slot 8 from R.id.commit, and payStateView is slot 1
        // from R.id.pay_state. A mismatched view type under an id makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[8], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.view.View) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6]);
        // The root view must be a ConstraintLayout or this cast fails.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then stores this binding on
        // that root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No variables exist, so executing only resets the flags; the lock serialises this write
        // with invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. The rebind request is made after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after construction or invalidateAll, and false once executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and does not keep the passed value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change triggers a rebind.
        return false;
    }

    /**
     * This initializer runs after the parent constructor, and the constructor body then sets the
     * value to 1 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
