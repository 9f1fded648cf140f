/*
 * Implements ActivityBriveToListBinding by finding the layout's views by id and passing them to
 * the parent constructor. It keeps one dirty flag, which invalidateAll sets and executeBindings
 * clears, so the rebind cycle runs once and then has no pending work. The layout declares no
 * variables and no observable fields, so no view is changed during binding. Each overridden method
 * that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.ralvolix.R;

public class ActivityBriveToListBindingImpl extends ActivityBriveToListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.commission_toolbar, 1);
        sViewsWithIds.put(R.id.commission_title_tv, 2);
        sViewsWithIds.put(R.id.commission_invite_menu, 3);
        sViewsWithIds.put(R.id.commission_head_iv, 4);
        sViewsWithIds.put(R.id.commission_sum, 5);
        sViewsWithIds.put(R.id.commission_sign, 6);
        sViewsWithIds.put(R.id.commission_all, 7);
        sViewsWithIds.put(R.id.commission_btn, 8);
        sViewsWithIds.put(R.id.commission_rv, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBriveToListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views by slot. For example, R.id.commission_all sits in slot 7 and
     * becomes the commissionAll argument. The casts follow the parent's parameter order, not slot
     * order.
     */
    public ActivityBriveToListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing the value.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
