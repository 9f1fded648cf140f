/*
 * Finds the order item layout's views once, hands them to the base class, and keeps a dirty flag
 * that has no data to apply, since nothing here reads variables. The short constructor runs
 * mapBindings over the root and the long one casts the resulting slots to view types. Construction
 * ends in invalidateAll, which marks the binding dirty and schedules a rebind; executeBindings
 * then only clears the flag.
 */
package com.lanrivik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public class Item6AdapterOrderFragmentBindingImpl extends Item6AdapterOrderFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // use slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_number, 1);
        sViewsWithIds.put(R.id.order_state, 2);
        sViewsWithIds.put(R.id.order_phone, 3);
        sViewsWithIds.put(R.id.order_monopoly_time, 4);
        sViewsWithIds.put(R.id.order_time, 5);
        sViewsWithIds.put(R.id.order_price, 6);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public Item6AdapterOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public Item6AdapterOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by the numbers above but passed in the base class's parameter order;
        // order_price went to slot 6, so bindings[6] becomes orderPrice, the fourth view argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears any tag the root brought from inflation, then setRootTag attaches this binding to
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings, which
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers take, so it sees a whole update from
        // invalidateAll or executeBindings.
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
            // No view depends on data, so a rebind has no view work and only ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
