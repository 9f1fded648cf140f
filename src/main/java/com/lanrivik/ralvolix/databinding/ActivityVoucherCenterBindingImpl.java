/*
 * Concrete binding that finds fourteen id'd views plus the root ConstraintLayout in a single pass
 * and hands them to ActivityVoucherCenterBinding. The static sViewsWithIds table gives each id a
 * slot in the bindings array, and the second constructor casts those slots into the superclass's
 * view parameters. No variables or observable fields are bound. Its only state is therefore a
 * dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.ralvolix.R;

public class ActivityVoucherCenterBindingImpl extends ActivityVoucherCenterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the bindings array. Numbering starts at 1 because slot 0 holds
     * the root, so the fourteen entries plus the root make the 15 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.monopoly_list, 2);
        sViewsWithIds.put(R.id.live, 3);
        sViewsWithIds.put(R.id.number_title, 4);
        sViewsWithIds.put(R.id.voucher_phone, 5);
        sViewsWithIds.put(R.id.mail_list, 6);
        sViewsWithIds.put(R.id.voucher_phone_live, 7);
        sViewsWithIds.put(R.id.phone_ts, 8);
        sViewsWithIds.put(R.id.voucher_price_background, 9);
        sViewsWithIds.put(R.id.voucher_price_title, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.edit_price, 12);
        sViewsWithIds.put(R.id.commit, 13);
        sViewsWithIds.put(R.id.bottom_ts, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVoucherCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-slot array using sViewsWithIds. For example, the
        // view with R.id.commit lands in slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityVoucherCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass parameter at that position.
        // bindings[13], from R.id.commit, becomes the AppCompatButton argument. If the view at
        // that id had another type, this line would fail with ClassCastException. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root, which lets the
        // binding be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows the flags to 0x1
        // while requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag value this binding ever sets. Any nonzero value counts as pending
                // work.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate, so the views keep their
            // inflated state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
