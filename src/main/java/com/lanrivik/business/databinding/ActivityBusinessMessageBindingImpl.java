/*
 * Concrete binding for activity_business_message. It maps layout ids to array slots, passes the
 * views it finds to the abstract constructor, and keeps one dirty-flag word for rebind
 * bookkeeping. The static sViewsWithIds table gives each id a slot from 1 to 29. mapBindings then
 * fills a 30-element array with the root in slot 0, and the three-argument constructor casts each
 * slot to its widget type. No variables or observed fields are handled: setVariable stores
 * nothing, onFieldChange reports no change, and executeBindings only clears mDirtyFlags.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public class ActivityBusinessMessageBindingImpl extends ActivityBusinessMessageBinding {
    
    /**
     * A null value tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs a view id with its slot in the bindings array. Slots must be unique and below
     * the 30 passed to mapBindings. The super arguments in the constructor read from these slots:
     * for example, agreement comes from slot 28, commit from slot 29 and title from slot 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
            sViewsWithIds.put(R.id.face_live, 15);
            sViewsWithIds.put(R.id.select_iccid, 16);
            sViewsWithIds.put(R.id.scan, 17);
            sViewsWithIds.put(R.id.select_iccid_right, 18);
            sViewsWithIds.put(R.id.select_white_iccid, 19);
            sViewsWithIds.put(R.id.select_white_iccid_right, 20);
            sViewsWithIds.put(R.id.name, 21);
            sViewsWithIds.put(R.id.sex, 22);
            sViewsWithIds.put(R.id.id_card, 23);
            sViewsWithIds.put(R.id.id_card_address, 24);
            sViewsWithIds.put(R.id.edit_phone, 25);
            sViewsWithIds.put(R.id.select, 26);
            sViewsWithIds.put(R.id.agreement_title, 27);
            sViewsWithIds.put(R.id.agreement, 28);
            sViewsWithIds.put(R.id.commit, 29);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The array size 30 is slot 0 for the root plus the 29 ids registered above. The array that
     * mapBindings returns goes straight to the constructor below.
     */
    public ActivityBusinessMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the exact parameter type of the abstract constructor, so a layout view
     * of a different class at a registered id throws ClassCastException here. The local field
     * count of 0 fits onFieldChange, which never reports a change.
     */
    public ActivityBusinessMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.EditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root view itself, which must be a ConstraintLayout for this cast to
        // succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every field is assigned. It replaces the all-ones initial
        // value of mDirtyFlags with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock that hasPendingBindings and executeBindings
        // also take, so the 64-bit value is never read half-written. requestRebind is called after
        // the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending. The flag holds all bits set right after field
        // initialisation, 1 after invalidateAll, and turns false only once executeBindings has
        // reset it to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and value without storing anything, and always reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change seen here ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared and no view property is written, so a rebind leaves the screen
        // unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
