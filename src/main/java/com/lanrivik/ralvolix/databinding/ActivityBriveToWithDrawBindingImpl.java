/*
 * Implements ActivityBriveToWithDrawBinding by looking up fifteen views by id and handing them to
 * the parent constructor. The object then tracks one dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. No view values are written because the layout
 * binds no variables or observable fields. Each overridden method that reads or writes mDirtyFlags
 * does so inside synchronized(this), since invalidateAll and executeBindings may run on different
 * threads.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.ralvolix.R;

public class ActivityBriveToWithDrawBindingImpl extends ActivityBriveToWithDrawBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.invite_menu, 3);
        sViewsWithIds.put(R.id.head_iv, 4);
        sViewsWithIds.put(R.id.with_draw_sum, 5);
        sViewsWithIds.put(R.id.commission_sign, 6);
        sViewsWithIds.put(R.id.with_draw_all, 7);
        sViewsWithIds.put(R.id.with_draw_cl, 8);
        sViewsWithIds.put(R.id.with_draw_sum_tv, 9);
        sViewsWithIds.put(R.id.with_draw_symbol, 10);
        sViewsWithIds.put(R.id.with_draw_total, 11);
        sViewsWithIds.put(R.id.with_draw_et, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.with_draw_less, 14);
        sViewsWithIds.put(R.id.with_draw_btn, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBriveToWithDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityBriveToWithDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 6
        // (R.id.commission_sign) comes first, and slot 15 (R.id.with_draw_btn) is the eighth view
        // argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x1 marks a single pending rebind. requestRebind schedules
                // executeBindings, which resets the flag to 0.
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
        // Accepts any variableId and reports true without storing anything, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change can trigger a
        // rebind.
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
