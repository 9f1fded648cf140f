/*
 * Builds the concrete binding for activity_login. A static table gives each of 25 view ids a slot
 * number, and the first constructor has mapBindings fill a 26-slot array from the view tree. The
 * second constructor casts the slots into the parent's mixed view types in the parent's parameter
 * order. No values are written to the views, so the remaining methods manage one pending flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null since no included sub-layouts are described, so views are resolved by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root; for example, R.id.ys_txt takes slot
        // 25, the highest.
        sViewsWithIds.put(R.id.login_state, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.get_login_title, 3);
        sViewsWithIds.put(R.id.login_title, 4);
        // Slot numbers do not follow field-name groups: edit_phone is 5 and edit_sms is 6, but
        // edit_phone_clean is 9, so a cast must be checked against this table rather than against
        // nearby entries.
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.edit_sms, 6);
        sViewsWithIds.put(R.id.get_sms, 7);
        sViewsWithIds.put(R.id.sms_live, 8);
        sViewsWithIds.put(R.id.edit_phone_clean, 9);
        sViewsWithIds.put(R.id.phone_live, 10);
        sViewsWithIds.put(R.id.edit_pass, 11);
        sViewsWithIds.put(R.id.edit_pass_clean, 12);
        sViewsWithIds.put(R.id.pass_live, 13);
        sViewsWithIds.put(R.id.edit_phone_yz, 14);
        sViewsWithIds.put(R.id.phone_yz, 15);
        sViewsWithIds.put(R.id.phone_yz_live, 16);
        sViewsWithIds.put(R.id.forget_pass, 17);
        sViewsWithIds.put(R.id.login, 18);
        sViewsWithIds.put(R.id.login_register, 19);
        sViewsWithIds.put(R.id.wx_login, 20);
        sViewsWithIds.put(R.id.wx_login_title, 21);
        sViewsWithIds.put(R.id.agreement_layout, 22);
        sViewsWithIds.put(R.id.select_img, 23);
        sViewsWithIds.put(R.id.register_txt, 24);
        sViewsWithIds.put(R.id.ys_txt, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus the root slot; every value in sViewsWithIds must be below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot that sViewsWithIds gave its view; for example, the first
        // argument, agreementLayout, is bindings[22] because R.id.agreement_layout maps to 22.
        // Each cast type must match the view actually placed in the layout. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 holds the root ConstraintLayout, which the parent has no field for.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag replaces the marker mapBindings used with
        // a reference to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked so that it does not race with the clear in executeBindings;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // After construction mDirtyFlags is 1, so this returns true until executeBindings sets it
        // to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
