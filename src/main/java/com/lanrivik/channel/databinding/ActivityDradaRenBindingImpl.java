/*
 * Builds the concrete binding for the activity_new_store_manager layout: each view that has an id
 * gets a slot in an array, and the slots are passed to the parent constructor. The static table
 * sViewsWithIds assigns slots 1 to 31 to view ids, slot 0 is the root ConstraintLayout, and
 * mapBindings fills a 32-entry array by walking the view tree. The layout has no variables or
 * observable fields, so the dirty-flag methods only track whether a rebind was requested.
 * invalidateAll sets one bit and schedules a rebind, and executeBindings clears the flags without
 * touching any view.
 */
package com.lanrivik.channel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ActivityDradaRenBindingImpl extends ActivityDradaRenBinding  {

    /**
     * Null, so mapBindings treats no part of the tree as an included layout with its own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. For example,
        // R.id.add maps to 4, and the constructor below turns bindings[4] into addText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.add, 4);
        sViewsWithIds.put(R.id.real_name_just_title, 5);
        sViewsWithIds.put(R.id.just_upload_photo, 6);
        sViewsWithIds.put(R.id.just_live, 7);
        sViewsWithIds.put(R.id.real_name_back_title, 8);
        sViewsWithIds.put(R.id.back_upload_photo, 9);
        sViewsWithIds.put(R.id.back_live, 10);
        sViewsWithIds.put(R.id.real_name_face_title, 11);
        sViewsWithIds.put(R.id.face_upload_photo, 12);
        sViewsWithIds.put(R.id.face_live, 13);
        sViewsWithIds.put(R.id.business_license_title, 14);
        sViewsWithIds.put(R.id.business_license, 15);
        sViewsWithIds.put(R.id.business_license_live, 16);
        sViewsWithIds.put(R.id.edit_channel, 17);
        sViewsWithIds.put(R.id.channel_live, 18);
        sViewsWithIds.put(R.id.channel_ts, 19);
        sViewsWithIds.put(R.id.store_name, 20);
        sViewsWithIds.put(R.id.user_name, 21);
        sViewsWithIds.put(R.id.user_phone, 22);
        sViewsWithIds.put(R.id.user_idcard, 23);
        sViewsWithIds.put(R.id.user_address, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.address_right, 26);
        sViewsWithIds.put(R.id.address_detail, 27);
        sViewsWithIds.put(R.id.location, 28);
        sViewsWithIds.put(R.id.select_type_title, 29);
        sViewsWithIds.put(R.id.select_type, 30);
        sViewsWithIds.put(R.id.commit, 31);
    }
    /**
     * Slot 0 of the bindings array is the top view of the layout; it gets its own field because
     * the parent constructor takes no parameter for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDradaRenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size: slot 0 for the root plus the 31 ids in sViewsWithIds. An id added
        // to the table with a slot of 32 or more would fall outside the array unless this count
        // grows too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityDradaRenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each slot is cast to the matching
        // parent parameter type; for example, bindings[25] (R.id.address) becomes addressText and
        // bindings[27] (R.id.address_detail) becomes addressDetailEdit. A view whose class does
        // not match its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so DataBindingUtil.getBinding(root) can find
        // it later. This must come after the setTag(null) above, because rootLayout and root can
        // be the same view and the order decides which tag survives.
        setRootTag(root);
        // mDirtyFlags already holds all bits from its initializer, which runs before this
        // constructor body. invalidateAll narrows it to bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since there are no variables that need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, and
        // does not schedule again while one is pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards the writes, so a flag set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observers are registered, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound to views, so the only work is clearing the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
