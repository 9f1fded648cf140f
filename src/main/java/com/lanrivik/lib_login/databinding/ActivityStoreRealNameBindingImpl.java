/*
 * Concrete binding for activity_store_real_name: one walk of the view tree fills a 45-slot array
 * from the id table below. The constructor passes those views to the parent in field order and
 * keeps the root ConstraintLayout for itself. No variables or observed fields are bound, so the
 * state is a single dirty bit. The constructor's invalidateAll sets it and calls requestRebind to
 * schedule executeBindings, which clears it and updates no view; hasPendingBindings reports
 * whether it is set.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.lib_login.R;

public class ActivityStoreRealNameBindingImpl extends ActivityStoreRealNameBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set, and the constructor replaces it with 1. Example: right after
     * construction hasPendingBindings returns true, and after executeBindings it returns false.
     */
    public long dirtyFlags = -1L;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so ids use slots 1 to 44 and the array needs 45 entries. Adding a view means a new slot
        // here, a larger size below and a matching cast in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.state, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.back, 3);
        VIEWS_WITH_IDS.put(R.id.number_title, 4);
        VIEWS_WITH_IDS.put(R.id.number, 5);
        VIEWS_WITH_IDS.put(R.id.sms_live, 6);
        VIEWS_WITH_IDS.put(R.id.edit_channel, 7);
        VIEWS_WITH_IDS.put(R.id.channel_live, 8);
        VIEWS_WITH_IDS.put(R.id.channel_ts, 9);
        VIEWS_WITH_IDS.put(R.id.real_name_just_title, 10);
        VIEWS_WITH_IDS.put(R.id.just_upload_photo, 11);
        VIEWS_WITH_IDS.put(R.id.just_live, 12);
        VIEWS_WITH_IDS.put(R.id.real_name_back_title, 13);
        VIEWS_WITH_IDS.put(R.id.back_upload_photo, 14);
        VIEWS_WITH_IDS.put(R.id.back_live, 15);
        VIEWS_WITH_IDS.put(R.id.hand_held_title, 16);
        VIEWS_WITH_IDS.put(R.id.hand_held_photo, 17);
        VIEWS_WITH_IDS.put(R.id.hand_held_live, 18);
        VIEWS_WITH_IDS.put(R.id.real_name_face_title, 19);
        VIEWS_WITH_IDS.put(R.id.face_upload_photo, 20);
        VIEWS_WITH_IDS.put(R.id.face_live, 21);
        VIEWS_WITH_IDS.put(R.id.address, 22);
        VIEWS_WITH_IDS.put(R.id.address_right, 23);
        VIEWS_WITH_IDS.put(R.id.address_detail, 24);
        VIEWS_WITH_IDS.put(R.id.location, 25);
        VIEWS_WITH_IDS.put(R.id.address_detail_live, 26);
        VIEWS_WITH_IDS.put(R.id.select_type_title, 27);
        VIEWS_WITH_IDS.put(R.id.select_type, 28);
        VIEWS_WITH_IDS.put(R.id.select_type_live, 29);
        VIEWS_WITH_IDS.put(R.id.legal_person_real_name_just_title, 30);
        VIEWS_WITH_IDS.put(R.id.legal_person_just_upload_photo, 31);
        VIEWS_WITH_IDS.put(R.id.legal_person_just_live, 32);
        VIEWS_WITH_IDS.put(R.id.legal_person_real_name_back_title, 33);
        VIEWS_WITH_IDS.put(R.id.legal_person_back_upload_photo, 34);
        VIEWS_WITH_IDS.put(R.id.legal_person_back_live, 35);
        VIEWS_WITH_IDS.put(R.id.legal_person_photo_title, 36);
        VIEWS_WITH_IDS.put(R.id.legal_person_photo, 37);
        VIEWS_WITH_IDS.put(R.id.legal_person_photo_live, 38);
        VIEWS_WITH_IDS.put(R.id.legal_person_license_title, 39);
        VIEWS_WITH_IDS.put(R.id.legal_person_license, 40);
        VIEWS_WITH_IDS.put(R.id.ts_layout, 41);
        VIEWS_WITH_IDS.put(R.id.ts_select_img, 42);
        VIEWS_WITH_IDS.put(R.id.ts_txt, 43);
        VIEWS_WITH_IDS.put(R.id.register, 44);
    }
    public ActivityStoreRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The 45 must stay one more than the highest slot in VIEWS_WITH_IDS, so that slot 44
        // exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, INCLUDES, VIEWS_WITH_IDS
                )
        );
    }
    public ActivityStoreRealNameBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the indices jump
        // around: addressText takes slot 22 (R.id.address), numberInput slot 5 (R.id.number) and
        // tsText2 slot 43 (R.id.ts_txt). Each cast must match the view type in that slot or it
        // throws ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.view.View) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag after the views are mapped; setRootTag then records this
        // binding on root so it can be found from the view again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the binding so this flag write cannot interleave with the clear in
        // executeBindings or the read in hasPendingBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since no variable is held by this binding, and the returned flag does
        // not depend on either argument.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flags; there are no expressions to evaluate, so no view is
        // changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
