/*
 * Concrete binding for activity_back_card: a static table assigns each view id a slot, mapBindings
 * walks the inflated tree and fills a 26-slot array, and the second constructor casts each slot
 * into the parent's typed fields. Slot 0 holds the root ConstraintLayout. There are no variables
 * and no observed fields, so the dirty flag only records whether a pass is pending and
 * executeBindings just clears it.
 */
package com.lanrivik.partnermy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.partnermy.R;

public class ActivityBackCardBindingImpl extends ActivityBackCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value indexes the bindings array, numbered 1 to 25 with 0 left for the root; the
        // constructor reads the same indices, so R.id.commit goes to slot 25, which becomes
        // commitButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ts, 3);
        sViewsWithIds.put(R.id.real_name_just_title, 4);
        sViewsWithIds.put(R.id.just_upload_photo, 5);
        sViewsWithIds.put(R.id.just_live, 6);
        sViewsWithIds.put(R.id.real_name_back_title, 7);
        sViewsWithIds.put(R.id.back_upload_photo, 8);
        sViewsWithIds.put(R.id.back_live, 9);
        sViewsWithIds.put(R.id.hand_held_title, 10);
        sViewsWithIds.put(R.id.hand_held_photo, 11);
        sViewsWithIds.put(R.id.hand_held_live, 12);
        sViewsWithIds.put(R.id.real_name_face_title, 13);
        sViewsWithIds.put(R.id.face_upload_photo, 14);
        sViewsWithIds.put(R.id.real_name_face_live, 15);
        sViewsWithIds.put(R.id.hand_signature, 16);
        sViewsWithIds.put(R.id.hand_signature_title, 17);
        sViewsWithIds.put(R.id.name, 18);
        sViewsWithIds.put(R.id.id_card, 19);
        sViewsWithIds.put(R.id.back_card_id, 20);
        sViewsWithIds.put(R.id.phone, 21);
        sViewsWithIds.put(R.id.agreement_layout, 22);
        sViewsWithIds.put(R.id.select_img, 23);
        sViewsWithIds.put(R.id.register_txt, 24);
        sViewsWithIds.put(R.id.commit, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBackCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the 25 ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityBackCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to observe. Casts follow the parent's
        // parameter order, not slot order: slot 2 (R.id.back) becomes backImage and slot 1
        // (R.id.title) becomes titleText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The layout's root element must stay a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending; one bit is enough because nothing is bound.
            mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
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
            // No expressions to evaluate, so the pass only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
