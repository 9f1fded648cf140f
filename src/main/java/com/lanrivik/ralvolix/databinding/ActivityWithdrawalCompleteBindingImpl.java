/*
 * Connects the views of the withdrawal-complete layout to the fields of its abstract binding
 * superclass and tracks whether a rebind is pending. A static table gives each view id a slot in a
 * bindings array. The first constructor fills that array from the inflated root through
 * mapBindings and hands it to the second constructor. The second constructor casts each slot into
 * the superclass constructor and keeps slot 0 as the root. No variables are stored, so the dirty
 * flag is the only state: construction and invalidateAll set it, and executeBindings clears it.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityWithdrawalCompleteBindingImpl extends ActivityWithdrawalCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The numbers 1 to 12 are indexes into the bindings array. Index 0 is taken by the root
        // view, which is why mapBindings is asked for 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.complete_img, 3);
        sViewsWithIds.put(R.id.success, 4);
        sViewsWithIds.put(R.id.success_message, 5);
        sViewsWithIds.put(R.id.price_title, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.time_title, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.rate_title, 10);
        sViewsWithIds.put(R.id.rate, 11);
        sViewsWithIds.put(R.id.back_home, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWithdrawalCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and puts each view whose id appears in
        // sViewsWithIds at its slot. sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityWithdrawalCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position, so the cast order must follow the superclass constructor's
        // parameters, not the slot numbers. For example, the first view argument is bindings[2]
        // (R.id.back) and the second is bindings[12] (R.id.back_home). The 0 means no observable
        // fields are registered.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Slot 0 is the layout's root ConstraintLayout. It is kept here because none of the
        // superclass view fields receives it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones.
        // invalidateAll narrows it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound. Any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings. The flag is written under
        // the lock first, so the scheduled run sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag. hasPendingBindings then returns
        // false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
