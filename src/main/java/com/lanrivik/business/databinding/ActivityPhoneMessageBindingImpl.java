/*
 * Builds the phone-message binding by mapping view ids to slots 1 to 9 of the array that
 * mapBindings fills, with slot 0 for the root ConstraintLayout, then casting those slots into the
 * superclass fields. There are no variables or observable fields, so binding state is one flag
 * guarded by this object's lock. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.lanrivik.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.business.R;

public class ActivityPhoneMessageBindingImpl extends ActivityPhoneMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.state, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.commit, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: slot 0 plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass's parameter order; phoneText, for example, takes slot 4
        // (id phone).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No rebind is ever triggered from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
