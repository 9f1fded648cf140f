/*
 * Concrete binding for activity_agent_commit: it locates the layout's 37 identified views plus the
 * root ConstraintLayout, passes them to ActivityPelriZoBinding and keeps the root. The view-only
 * constructor asks mapBindings to fill a 38-slot array guided by sViewsWithIds. The array
 * constructor then casts each slot to its widget type in the superclass's parameter order.
 * Rebinding is tracked only through mDirtyFlags: invalidateAll sets bit 0 and schedules a pass,
 * hasPendingBindings reports any nonzero value, and executeBindings clears the flags without
 * changing any view.
 */
package com.lanmetec.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public class ActivityPelriZoBindingImpl extends ActivityPelriZoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the bindings array, with slot 0 reserved for the root, and slots
     * numbered in listing order. Several ids differ from the field they feed: R.id.ts at 3 becomes
     * tsText, R.id.ts1 at 36 becomes secondTsText, R.id.commit at 37 becomes commitButton, and
     * R.id.select_iccid at 16 becomes wellaNex.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.select_scan_edit, 17);
        sViewsWithIds.put(R.id.query, 18);
        sViewsWithIds.put(R.id.select_white_iccid, 19);
        sViewsWithIds.put(R.id.select_white_iccid_ts, 20);
        sViewsWithIds.put(R.id.select_white_iccid_right, 21);
        sViewsWithIds.put(R.id.name_title, 22);
        sViewsWithIds.put(R.id.name, 23);
        sViewsWithIds.put(R.id.id_card_title, 24);
        sViewsWithIds.put(R.id.id_card, 25);
        sViewsWithIds.put(R.id.id_card_address_title, 26);
        sViewsWithIds.put(R.id.id_card_address, 27);
        sViewsWithIds.put(R.id.id_phone_title, 28);
        sViewsWithIds.put(R.id.id_phone, 29);
        sViewsWithIds.put(R.id.id_sms_title, 30);
        sViewsWithIds.put(R.id.id_sms, 31);
        sViewsWithIds.put(R.id.get_sms, 32);
        sViewsWithIds.put(R.id.select, 33);
        sViewsWithIds.put(R.id.agreement_title, 34);
        sViewsWithIds.put(R.id.agreement, 35);
        sViewsWithIds.put(R.id.ts1, 36);
        sViewsWithIds.put(R.id.commit, 37);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPelriZoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the root at index 0 and indexes 1 to 37 from sViewsWithIds; a slot whose view
        // mapBindings does not find stays null, since Java initializes object arrays to null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public ActivityPelriZoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's parameter order, not slot order, so bindings[35] comes
        // first as agreement and bindings[1] comes near the end as title. Each cast must match the
        // widget in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 0x1 and schedules the
        // first pass.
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
        // Synchronized because invalidateAll and executeBindings change the flags under the same
        // lock, possibly from different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false keeps observed-field changes from ever scheduling a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
