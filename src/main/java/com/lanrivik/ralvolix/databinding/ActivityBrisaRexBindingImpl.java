/*
 * Builds the points-exchange binding by finding each view that has an id once, at construction,
 * and passing the results to the parent constructor. The static sViewsWithIds table gives each
 * view id a slot. mapBindings fills a 12-element array whose slot 0 holds the root
 * ConstraintLayout, and the constructor casts each slot to the parent's field type. setVariable
 * ignores its input and onFieldChange reports no change, so the dirty flag only records that a
 * rebind is pending, and executeBindings just clears it.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityBrisaRexBindingImpl extends ActivityBrisaRexBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must stay below the count of 12 given to mapBindings and must match the index
        // cast in the constructor; for example, R.id.back gets slot 2, which becomes backButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title_explain, 3);
        sViewsWithIds.put(R.id.exchange_new, 4);
        sViewsWithIds.put(R.id.exchange_new_right, 5);
        sViewsWithIds.put(R.id.live, 6);
        sViewsWithIds.put(R.id.exchange_number_title, 7);
        sViewsWithIds.put(R.id.exchange_number, 8);
        sViewsWithIds.put(R.id.exchange, 9);
        sViewsWithIds.put(R.id.exchange_ts, 10);
        sViewsWithIds.put(R.id.exchange_commit, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityBrisaRexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is slot 0 for the root plus the eleven mapped ids, and sIncludes is null
        // because no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityBrisaRexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, so bindings[9]
        // (R.id.exchange) becomes exchangeContainer and bindings[1] (R.id.title) becomes
        // titleView.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (View) bindings[9]
            , (AppCompatButton) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatEditText) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // fails here with ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to root so it can later be retrieved from the view itself, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field's initializer sets all bits before the
                // constructor body runs, and this call then overwrites them with 1. requestRebind
                // schedules executeBindings instead of running it immediately.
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
            // Returns true for any variableId and drops the value, so a caller cannot tell from
            // the result whether a variable exists.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag is the whole rebind,
            // and hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
