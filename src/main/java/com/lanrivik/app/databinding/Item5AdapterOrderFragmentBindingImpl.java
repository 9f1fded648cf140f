/*
 * Builds the concrete binding for item5_adapter_order_fragment. It collects the root
 * ConstraintLayout and six text views into a seven-slot array and passes the text views to the
 * parent class in its field order. One dirty-flag word tracks pending rebinds. The slot numbering
 * and casts are the same as in Item4AdapterOrderFragmentBindingImpl, but this class works with its
 * own layout id.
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

public class Item5AdapterOrderFragmentBindingImpl extends Item5AdapterOrderFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the six ids take slots 1 to 6 and mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_number, 1);
        sViewsWithIds.put(R.id.order_state, 2);
        sViewsWithIds.put(R.id.order_phone, 3);
        sViewsWithIds.put(R.id.order_monopoly_time, 4);
        sViewsWithIds.put(R.id.order_time, 5);
        sViewsWithIds.put(R.id.order_price, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public Item5AdapterOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public Item5AdapterOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, as right after construction when the flag is
            // 0x1.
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
        // Resetting to 0 is the only effect; nothing is written to the views because no
        // expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
