/*
 * Resolves title, back, edit_phone, edit_phone_clean, phone_live, edit_sms, get_sms, sms_live and
 * bing to slots 1 to 9 of a ten-slot array, keeps the root ConstraintLayout from slot 0, and
 * passes the nine views to the ActivityNorriTraCheckingBinding constructor in its parameter order.
 * With no declared variables, the dirty flag only reflects the rebind requested during
 * construction, and a binding pass just resets it.
 */
package com.lanmetec.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public class ActivityNorriTraCheckingBindingImpl extends ActivityNorriTraCheckingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edit_phone, 3);
        sViewsWithIds.put(R.id.edit_phone_clean, 4);
        sViewsWithIds.put(R.id.phone_live, 5);
        sViewsWithIds.put(R.id.edit_sms, 6);
        sViewsWithIds.put(R.id.get_sms, 7);
        sViewsWithIds.put(R.id.sms_live, 8);
        sViewsWithIds.put(R.id.bing, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityNorriTraCheckingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityNorriTraCheckingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter trace: backButton from back (2), bingButton from bing (9), phoneEdit
        // from edit_phone (3), clearPhoneButton from edit_phone_clean (4), smsEdit from edit_sms
        // (6), getSmsButton from get_sms (7), phoneLiveView from phone_live (5), smsLiveView from
        // sms_live (8), titleText from title (1).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, because the flag becomes 1 and a rebind is requested.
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
        synchronized(this) {
            // The flag is read under the lock that invalidateAll and executeBindings also hold
            // when writing it.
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
        // With a local field count of 0, no observable fields are registered, so there is no
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag completes the pass and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
