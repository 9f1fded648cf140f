/*
 * Builds the radio-screen binding by locating its four id-bearing views once and casting them into
 * the parent's fields. mapBindings fills a 5-element array, with slot 0 for the root
 * ConstraintLayout and slots 1 to 4 from sViewsWithIds. setVariable and onFieldChange ignore their
 * inputs, so the dirty flag only records a pending rebind, and executeBindings clears it.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.view.LImageView;
import com.lanrivik.ralvolix.R;

public class ActivityRadioBindingImpl extends ActivityRadioBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must stay below the count of 5 and match the constructor's casts; for
        // example, R.id.banner at slot 3 becomes bannerImage.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.commit, 4);
    }
    @NonNull
    public final ConstraintLayout boxLayout;

    public ActivityRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four mapped ids, and sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so bindings[2] (R.id.back) becomes
        // backButton and bindings[1] (R.id.title) becomes titleView last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LImageView) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // The cast requires the layout's root element to be a ConstraintLayout.
        this.boxLayout = (ConstraintLayout) bindings[0];
        this.boxLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with all bits set from its initializer, and this call replaces
                // them with 0x1. requestRebind then schedules executeBindings rather than running
                // it immediately.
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
        boolean variableSet = true;
            // Returns true for any variableId and keeps nothing, so setting an unknown variable is
            // not reported.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives data, so clearing the flag is all a rebind does, and it makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
