/*
 * Builds a binding for the phone-number screen by finding seven views by id plus the root, casting
 * each to its widget type and passing them to the parent constructor. Pending work is tracked in
 * one dirty-flag word: invalidateAll at the end of construction sets it to 1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 * Because no variable or observed field is kept, the binding pass touches only the flags.
 */
package com.lanrivik.partnermy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

/**
 * 我的-电话号码绑定
 */
public class ActivityBraroNexBindingImpl extends ActivityBraroNexBinding  {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edit_phone, 3);
        sViewsWithIds.put(R.id.edit_phone_clean, 4);
        sViewsWithIds.put(R.id.edit_sms, 5);
        sViewsWithIds.put(R.id.get_sms, 6);
        sViewsWithIds.put(R.id.bind_share_number, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBraroNexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 for the root and one for each id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityBraroNexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget in the layout; a view of another type makes the cast
        // throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it; setRootTag then stores this
        // binding on the root view.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 under the same lock used by invalidateAll ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
