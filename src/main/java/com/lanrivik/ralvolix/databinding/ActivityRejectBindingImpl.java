/*
 * Concrete binding for activity_reject: it maps view ids to array slots, resolves those slots in
 * one walk of the inflated hierarchy, and passes the cast views to the parent constructor. There
 * are no variables and no observed fields, so a binding pass only clears the dirty flag and never
 * writes to a view. Construction runs in a fixed order. First mapBindings fills the array and the
 * parent stores the views. Then the root's tag is cleared, the binding is attached to the root,
 * and invalidateAll schedules the first pass, narrowing mDirtyFlags from all bits set to bit 0.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityRejectBindingImpl extends ActivityRejectBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root,
        // which is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.reason, 3);
        sViewsWithIds.put(R.id.name_title, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.id_card_title, 6);
        sViewsWithIds.put(R.id.id_card, 7);
        sViewsWithIds.put(R.id.id_card_address_title, 8);
        sViewsWithIds.put(R.id.id_card_address, 9);
        sViewsWithIds.put(R.id.real_name_just_title, 10);
        sViewsWithIds.put(R.id.just_upload_photo, 11);
        sViewsWithIds.put(R.id.just_live, 12);
        sViewsWithIds.put(R.id.real_name_back_title, 13);
        sViewsWithIds.put(R.id.back_upload_photo, 14);
        sViewsWithIds.put(R.id.back_live, 15);
        sViewsWithIds.put(R.id.real_name_face_title, 16);
        sViewsWithIds.put(R.id.face_upload_photo, 17);
        sViewsWithIds.put(R.id.face_live, 18);
        sViewsWithIds.put(R.id.new_phone, 20);
        sViewsWithIds.put(R.id.address, 21);
        sViewsWithIds.put(R.id.address_right, 22);
        sViewsWithIds.put(R.id.address_detail, 23);
        sViewsWithIds.put(R.id.commit, 24);
    }
    /**
     * Holds slot 0 cast to ConstraintLayout; if the layout root were any other view type, the
     * constructor would throw ClassCastException.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRejectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root plus the ids registered above (slot 19, new_name, stays null); adding an id to the map
        // without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a slot from sViewsWithIds and hands it to the matching parent parameter. For
     * example, R.id.address maps to 21, and bindings[21] is the first view argument, which becomes
     * the address field. The 0 tells the base class there are no observed fields, matching
     * onFieldChange.
     */
    public ActivityRejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses; any non-zero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings.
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
        // The binding holds no variables, so it stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
