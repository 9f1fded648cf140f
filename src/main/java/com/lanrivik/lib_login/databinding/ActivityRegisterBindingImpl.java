/*
 * Binds the activity_register layout to typed view fields and runs a rebind cycle that has nothing
 * to bind. The two-argument constructor asks mapBindings to walk the inflated tree into a 27-slot
 * array, with the root in slot 0 and each id in sViewsWithIds in its own slot. The array
 * constructor then casts those slots into the parent's view fields. The only state the methods
 * share is the dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's own monitor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.lib_login.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Null, so mapBindings treats no slot as the binding of an included layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because the
     * constructor reads the root from it, so these 26 entries fill slots 1 to 26.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_state, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.get_role_title, 3);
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
        sViewsWithIds.put(R.id.edit_select_phone, 15);
        sViewsWithIds.put(R.id.edit_select_phone_clean, 16);
        sViewsWithIds.put(R.id.select_phone_live, 17);
        sViewsWithIds.put(R.id.select_role, 18);
        sViewsWithIds.put(R.id.select_role_img, 19);
        sViewsWithIds.put(R.id.select_role_live, 20);
        sViewsWithIds.put(R.id.register, 21);
        sViewsWithIds.put(R.id.register_login, 22);
        sViewsWithIds.put(R.id.agreement_layout, 23);
        sViewsWithIds.put(R.id.select_img, 24);
        sViewsWithIds.put(R.id.register_txt, 25);
        sViewsWithIds.put(R.id.ys_txt, 26);
    }
    /**
     * The root ConstraintLayout, read from slot 0 rather than through the id table.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 27 is the 26 listed ids plus slot 0 for the root. A smaller count
        // would leave index 26 (ys_txt) outside the array, and the array constructor would throw
        // when it read that index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The casts do not follow slot order: the first view passed is slot 23 (agreement_layout),
     * then slot 2 (back), and each one must match the parent's parameter at that position. The
     * array needs at least 27 entries because index 26 is read. A view whose class differs from
     * its cast makes this throw ClassCastException. The 0 passed to super is the number of
     * observed local fields, which is why onFieldChange has nothing to handle.
     */
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[26]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done; the binding itself is attached to
        // the root by the next call.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the library can find it again from that view.
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags. This call narrows it to
        // 0x1 and schedules the first rebind, and hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the monitor makes the new value visible to hasPendingBindings and
        // executeBindings, which lock the same object.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending. Right after construction the value is 0x1, so this
        // returns true until the first executeBindings.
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
