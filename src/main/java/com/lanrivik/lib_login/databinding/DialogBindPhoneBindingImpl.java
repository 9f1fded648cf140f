/*
 * Concrete binding for dialog_bind_phone. It maps the inflated tree into a 12-slot array, with
 * slot 0 for the root and slots 1 to 11 for the ids listed in sViewsWithIds. It then hands the
 * slots to the parent constructor in the order that constructor's parameters expect. The layout
 * binds no variables or observable fields, so the rebind cycle tracks only one dirty bit.
 * invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each while holding this instance's lock.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class DialogBindPhoneBindingImpl extends DialogBindPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view id to its array slot. For example, R.id.edit_phone goes to slot 5, which
        // the constructor casts to EditText and stores as phoneEdit. R.id.title1 goes to slot 4
        // and becomes subtitleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title1, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.iv_username, 6);
        sViewsWithIds.put(R.id.edit_pass, 7);
        sViewsWithIds.put(R.id.iv_pass, 8);
        sViewsWithIds.put(R.id.live, 9);
        sViewsWithIds.put(R.id.commit, 10);
        sViewsWithIds.put(R.id.ts_layout, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 1 before
     * construction ends.
     */
    public long dirtyFlags = -1;
    public DialogBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 has to be one more than the largest slot in sViewsWithIds, which is 11 for
        // ts_layout, so that every mapped view has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[10]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayoutCompat) bindings[11]
            );
        // Slot 0 holds the root of the mapped tree; this layout's root is a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's tag first and then calling setRootTag stores this binding on the
        // root view, so the binding can later be found from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag written in invalidateAll consistent with a read in
        // hasPendingBindings or a clear in executeBindings on another thread.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to the parent is 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the dirty bit.
            this.dirtyFlags = 0;
        }
    }
}
