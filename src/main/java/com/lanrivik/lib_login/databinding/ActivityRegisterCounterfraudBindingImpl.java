/*
 * Fills ActivityRegisterCounterfraudBinding's 59 view fields from a 60-slot array that mapBindings
 * builds from the inflated tree, keeping the root ConstraintLayout in slot 0. The id table fixes
 * which slot each view lands in, and the array constructor reads those same slot numbers back when
 * it casts views into the parent's constructor. A rebind has no variables or observed fields to
 * apply. The dirty-flag word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under the object's monitor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.lib_login.R;

public class ActivityRegisterCounterfraudBindingImpl extends ActivityRegisterCounterfraudBinding  {

    /**
     * Null, so mapBindings treats no slot as an included layout's binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each of the 59 listed ids to slots 1 to 59. Slot 0 is left for the root, which the
     * constructor reads directly.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot number only has to be unique and below the count of 60. The constructor reads
        // each view by the number set here, so renumbering an id means changing its cast too.
        sViewsWithIds.put(R.id.login_state, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.register_title, 4);
        sViewsWithIds.put(R.id.ts, 5);
        sViewsWithIds.put(R.id.edit_phone, 6);
        sViewsWithIds.put(R.id.edit_phone_clean, 7);
        sViewsWithIds.put(R.id.phone_live, 8);
        sViewsWithIds.put(R.id.edit_sms, 9);
        sViewsWithIds.put(R.id.get_sms, 10);
        sViewsWithIds.put(R.id.sms_live, 11);
        sViewsWithIds.put(R.id.edit_pass, 12);
        sViewsWithIds.put(R.id.edit_pass_clean, 13);
        sViewsWithIds.put(R.id.pass_live, 14);
        sViewsWithIds.put(R.id.edit_channel_ren, 15);
        sViewsWithIds.put(R.id.channel_ren_live, 16);
        sViewsWithIds.put(R.id.edit_channel, 17);
        sViewsWithIds.put(R.id.channel_live, 18);
        sViewsWithIds.put(R.id.channel_ts, 19);
        sViewsWithIds.put(R.id.real_name_just_title, 20);
        sViewsWithIds.put(R.id.just_upload_photo, 21);
        sViewsWithIds.put(R.id.just_live, 22);
        sViewsWithIds.put(R.id.real_name_back_title, 23);
        sViewsWithIds.put(R.id.back_upload_photo, 24);
        sViewsWithIds.put(R.id.back_live, 25);
        sViewsWithIds.put(R.id.hand_held_title, 26);
        sViewsWithIds.put(R.id.hand_held_photo, 27);
        sViewsWithIds.put(R.id.hand_held_live, 28);
        sViewsWithIds.put(R.id.real_name_face_title, 29);
        sViewsWithIds.put(R.id.face_upload_photo, 30);
        sViewsWithIds.put(R.id.face_live, 31);
        sViewsWithIds.put(R.id.address, 32);
        sViewsWithIds.put(R.id.address_right, 33);
        sViewsWithIds.put(R.id.address_detail, 34);
        sViewsWithIds.put(R.id.location, 35);
        sViewsWithIds.put(R.id.address_detail_live, 36);
        sViewsWithIds.put(R.id.select_type_title, 37);
        sViewsWithIds.put(R.id.select_type, 38);
        sViewsWithIds.put(R.id.select_type_live, 39);
        sViewsWithIds.put(R.id.legal_person_real_name_just_title, 40);
        sViewsWithIds.put(R.id.legal_person_just_upload_photo, 41);
        sViewsWithIds.put(R.id.legal_person_just_live, 42);
        sViewsWithIds.put(R.id.legal_person_real_name_back_title, 43);
        sViewsWithIds.put(R.id.legal_person_back_upload_photo, 44);
        sViewsWithIds.put(R.id.legal_person_back_live, 45);
        sViewsWithIds.put(R.id.legal_person_photo_title, 46);
        sViewsWithIds.put(R.id.legal_person_photo, 47);
        sViewsWithIds.put(R.id.legal_person_photo_live, 48);
        sViewsWithIds.put(R.id.legal_person_license_title, 49);
        sViewsWithIds.put(R.id.legal_person_license, 50);
        sViewsWithIds.put(R.id.ts_layout, 51);
        sViewsWithIds.put(R.id.ts_select_img, 52);
        sViewsWithIds.put(R.id.ts_txt, 53);
        sViewsWithIds.put(R.id.register, 54);
        sViewsWithIds.put(R.id.register_login, 55);
        sViewsWithIds.put(R.id.agreement_layout, 56);
        sViewsWithIds.put(R.id.select_img, 57);
        sViewsWithIds.put(R.id.register_txt, 58);
        sViewsWithIds.put(R.id.ys_txt, 59);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 rather than through the id table.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegisterCounterfraudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 slots are the 59 listed ids plus the root. Slot 59 (ys_txt) is the highest index the
        // array constructor reads, so any smaller count would make it throw.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers and parameter order differ. The parent takes address, addressDetail,
     * addressDetailLive and addressRight first, so the casts read slots 32, 34, 36 and 33 in that
     * order. The array must have at least 60 entries. A view whose class does not match its cast
     * makes construction fail with ClassCastException. The 0 given to super is the number of
     * observed local fields.
     */
    public ActivityRegisterCounterfraudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[34]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.view.View) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            );
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag after mapping; the next call attaches the binding to
        // the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can look it up again from that view.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags. This sets 0x1 and
        // schedules the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same monitor that hasPendingBindings and executeBindings
        // lock, so those methods see the updated value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed.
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
