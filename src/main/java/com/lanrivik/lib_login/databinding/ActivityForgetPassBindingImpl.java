/*
 * Supplies the concrete binding for activity_forget_pass. A static table gives each view id a slot
 * number, and the first constructor has ViewDataBinding.mapBindings fill a 20-slot array by
 * walking the view tree. The second constructor then casts those slots and passes them to the
 * parent in its parameter order. No values are pushed into the views, so the remaining methods
 * only track whether a rebind is pending: invalidateAll sets a flag and schedules a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class ActivityForgetPassBindingImpl extends ActivityForgetPassBinding {

    /**
     * Null means no included sub-layouts are described, so mapBindings resolves views by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout; for example,
        // R.id.commit maps to 19, so commit is read from bindings[19].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forget_state, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.forget_title, 3);
        sViewsWithIds.put(R.id.edit_phone, 4);
        sViewsWithIds.put(R.id.edit_phone_clean, 5);
        sViewsWithIds.put(R.id.phone_live, 6);
        sViewsWithIds.put(R.id.edit_sms, 7);
        sViewsWithIds.put(R.id.get_sms, 8);
        sViewsWithIds.put(R.id.sms_live, 9);
        sViewsWithIds.put(R.id.edit_card, 10);
        sViewsWithIds.put(R.id.edit_card_clean, 11);
        sViewsWithIds.put(R.id.card_live, 12);
        sViewsWithIds.put(R.id.edit_pass, 13);
        sViewsWithIds.put(R.id.edit_pass_clean, 14);
        sViewsWithIds.put(R.id.pass_live, 15);
        sViewsWithIds.put(R.id.edit_next_pass, 16);
        sViewsWithIds.put(R.id.edit_next_pass_clean, 17);
        sViewsWithIds.put(R.id.next_pass_live, 18);
        sViewsWithIds.put(R.id.commit, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The slot count 20 is the 19 mapped ids plus the root slot, and every index in sViewsWithIds
     * must stay below it.
     */
    public ActivityForgetPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the slot that sViewsWithIds gave its view, in the parent's alphabetical
     * order; for example, back is bindings[2] because R.id.back maps to 2. The 0 tells the parent
     * that no observable fields are tracked.
     */
    public ActivityForgetPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Slot 0 is the layout root; it is kept only here because the parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used on the root; setRootTag then
        // records this binding on root so that a later bind of that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, so it cannot interleave with the clear in
        // executeBindings; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Example: right after construction mDirtyFlags is 1, so this returns true until
     * executeBindings sets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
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
