/*
 * Builds the order-commit binding by locating views in an inflated layout and casting them into
 * the fields of ActivityOrderCommitBinding. The static table assigns view ids to slots 1 to 35 of
 * the array that mapBindings fills, with slot 0 for the root ConstraintLayout. The second
 * constructor passes those slots to the superclass in its parameter order, which differs from slot
 * order. With no variables or observable fields, a single lock-guarded flag tracks pending work.
 */
package com.lanrivik.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.business.R;

public class ActivityOrderCommitBindingImpl extends ActivityOrderCommitBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot is an index into the bindings array; adding a view means giving it the next
        // free slot, raising the 36 passed to mapBindings, and adding the matching cast to the
        // superclass call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.real_name_just_title, 3);
        sViewsWithIds.put(R.id.just_upload_photo, 4);
        sViewsWithIds.put(R.id.just_live, 5);
        sViewsWithIds.put(R.id.real_name_back_title, 6);
        sViewsWithIds.put(R.id.back_upload_photo, 7);
        sViewsWithIds.put(R.id.back_live, 8);
        sViewsWithIds.put(R.id.hand_held_title, 9);
        sViewsWithIds.put(R.id.hand_held_photo, 10);
        sViewsWithIds.put(R.id.hand_held_live, 11);
        sViewsWithIds.put(R.id.real_name_face_title, 12);
        sViewsWithIds.put(R.id.face_upload_photo, 13);
        sViewsWithIds.put(R.id.face_live, 14);
        sViewsWithIds.put(R.id.select_iccid, 15);
        sViewsWithIds.put(R.id.iccid, 16);
        sViewsWithIds.put(R.id.select_iccid_right, 17);
        sViewsWithIds.put(R.id.select_white_iccid, 18);
        sViewsWithIds.put(R.id.select_white_iccid_right, 19);
        sViewsWithIds.put(R.id.name, 20);
        sViewsWithIds.put(R.id.sex, 21);
        sViewsWithIds.put(R.id.id_card, 22);
        sViewsWithIds.put(R.id.id_card_address, 23);
        sViewsWithIds.put(R.id.message_layout, 24);
        sViewsWithIds.put(R.id.edit_phone, 25);
        sViewsWithIds.put(R.id.address, 26);
        sViewsWithIds.put(R.id.address_right, 27);
        sViewsWithIds.put(R.id.address_detail, 28);
        sViewsWithIds.put(R.id.select_express, 29);
        sViewsWithIds.put(R.id.select_express_right, 30);
        sViewsWithIds.put(R.id.express, 31);
        sViewsWithIds.put(R.id.select, 32);
        sViewsWithIds.put(R.id.agreement_title, 33);
        sViewsWithIds.put(R.id.agreement, 34);
        sViewsWithIds.put(R.id.pay, 35);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderCommitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length, covering slots 0 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ActivityOrderCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the superclass's parameter order, not slot order; for example,
        // addressText takes slot 26 (id address) and titleText takes slot 1 (id title). A cast
        // that disagrees with the view type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with executeBindings and
                // hasPendingBindings on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction mDirtyFlags is 1, so this returns true; once
            // executeBindings sets it to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the id and value are ignored and every call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, since the local field
        // count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so this only clears the flag and touches no view.
            mDirtyFlags = 0;
        }
    }
}
