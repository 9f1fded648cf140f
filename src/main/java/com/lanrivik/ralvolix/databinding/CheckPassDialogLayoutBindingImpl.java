/*
 * Fills the check-pass dialog binding's view fields from a slot table and keeps a one-bit dirty
 * flag. mapBindings gathers seven slots from root, and the second constructor casts them into the
 * superclass. Slot 0, the root, goes straight into rootLayout, so no separate root field is kept.
 * The constructor then schedules a first rebind, and executeBindings only clears the flag because
 * nothing is bound.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class CheckPassDialogLayoutBindingImpl extends CheckPassDialogLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // R.id.tv_title_SiteSelectFragment takes slot 1 and ends up in titleText. With slot 0
        // reserved for the root, six ids give the 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_SiteSelectFragment, 1);
        sViewsWithIds.put(R.id.title_live, 2);
        sViewsWithIds.put(R.id.price_title, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.price_live, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }

    public CheckPassDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CheckPassDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: commitButton is slot 6 (R.id.commit),
        // rootLayout is slot 0, priceInput is slot 4 (R.id.price) and titleText is slot 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[4]
                , (View) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (View) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // rootLayout is the root view itself here. Its tag is cleared before setRootTag records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under this instance's lock so hasPendingBindings reads a consistent value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value ignored, so this always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so no change notification
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag. hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
