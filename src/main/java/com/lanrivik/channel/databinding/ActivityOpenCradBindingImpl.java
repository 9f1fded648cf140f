/*
 * Fills ActivityOpenCradBinding's 46 view fields by walking the inflated tree once and dropping
 * each view with a known id into a fixed slot, then passes the slots to the parent constructor in
 * parameter order. With no variables or observed fields, its only state is a dirty flag.
 * Construction maps the views, registers the binding on the root and marks it dirty; invalidateAll
 * sets the flag, hasPendingBindings reads it, and executeBindings clears it, each under the
 * binding's own lock.
 */
package com.lanrivik.channel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ActivityOpenCradBindingImpl extends ActivityOpenCradBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ts, 3);
        sViewsWithIds.put(R.id.select, 4);
        sViewsWithIds.put(R.id.select_icm, 5);
        sViewsWithIds.put(R.id.query, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.number_live, 8);
        // Slot 9 is passed as the constructor's first view argument, address, so this view ends up
        // in the numberLocation field.
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.address_live, 10);
        sViewsWithIds.put(R.id.set_meal, 11);
        sViewsWithIds.put(R.id.set_meal_ts, 12);
        sViewsWithIds.put(R.id.set_meal_ts_live, 13);
        sViewsWithIds.put(R.id.edit_phone, 14);
        sViewsWithIds.put(R.id.edit_phone_clean, 15);
        sViewsWithIds.put(R.id.phone_live, 16);
        sViewsWithIds.put(R.id.edit_sms, 17);
        sViewsWithIds.put(R.id.get_sms, 18);
        sViewsWithIds.put(R.id.sms_live, 19);
        // Slot 20 reaches the nfcTitle parameter and is stored in the identify field.
        sViewsWithIds.put(R.id.nfc_title, 20);
        sViewsWithIds.put(R.id.nfc, 21);
        sViewsWithIds.put(R.id.nfc_live, 22);
        // Slot 23 reaches the editPuk parameter and is stored in the puk field.
        sViewsWithIds.put(R.id.edit_puk, 23);
        sViewsWithIds.put(R.id.puk_live, 24);
        sViewsWithIds.put(R.id.real_name_just_title, 25);
        sViewsWithIds.put(R.id.just_upload_photo, 26);
        sViewsWithIds.put(R.id.just_live, 27);
        sViewsWithIds.put(R.id.real_name_back_title, 28);
        sViewsWithIds.put(R.id.back_upload_photo, 29);
        sViewsWithIds.put(R.id.back_live, 30);
        sViewsWithIds.put(R.id.hand_held_title, 31);
        sViewsWithIds.put(R.id.hand_held_photo, 32);
        sViewsWithIds.put(R.id.hand_held_live, 33);
        sViewsWithIds.put(R.id.real_name_face_title, 34);
        sViewsWithIds.put(R.id.face_upload_photo, 35);
        sViewsWithIds.put(R.id.face_live, 36);
        sViewsWithIds.put(R.id.select_fraud, 37);
        sViewsWithIds.put(R.id.fraud_title, 38);
        sViewsWithIds.put(R.id.fraud, 39);
        sViewsWithIds.put(R.id.title_select, 40);
        sViewsWithIds.put(R.id.title_select_ts, 41);
        // Slot 42 is the last view argument, ts1.
        sViewsWithIds.put(R.id.ts1, 42);
        sViewsWithIds.put(R.id.select_agreement, 43);
        sViewsWithIds.put(R.id.agreement_title, 44);
        sViewsWithIds.put(R.id.agreement, 45);
        sViewsWithIds.put(R.id.commit, 46);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOpenCradBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the bindings array size: the root in slot 0 plus the 46 id slots 1 to 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public ActivityOpenCradBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityOpenCradBinding's parameter order, not slot order: the first
        // view is bindings[9] (address) and the last is bindings[42] (ts1). Local field count 0
        // means no observed fields, matching onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            );
        // Slot 0 holds the root layout, which has no id entry in the table.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag now that the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 1 is the single flag bit in use.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock so the rebind request does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
