/*
 * Concrete binding for dialog_register_counter. It maps the tree into an 8-slot array and passes
 * each slot to the parent constructor, cast to its view type. Slot 0, the root, becomes the
 * inherited rootLayout field. The layout has no variables or observed fields, so the rebind cycle
 * is one dirty bit, set by invalidateAll and cleared by executeBindings. Each access to the bit
 * happens under a lock on this instance.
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

import com.lanrivik.lib_login.R;

public class DialogRegisterCounterBindingImpl extends DialogRegisterCounterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot. For example, R.id.title goes to slot 1 and becomes
        // titleView, R.id.tv_title goes to slot 3 and becomes titleTextView, and R.id.ok goes to
        // slot 7 and becomes okButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.number_live, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.cancel_live, 6);
        sViewsWithIds.put(R.id.ok, 7);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll call sets it to 1.
     */
    public long dirtyFlags = -1;
    public DialogRegisterCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one more than the highest index 7 used for R.id.ok.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogRegisterCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // rootLayout is the inherited field filled from slot 0 above, so it is already set when
        // its tag is cleared here. setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with reads in hasPendingBindings and the reset in
        // executeBindings.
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
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there is nothing to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
