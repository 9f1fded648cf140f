/*
 * Builds the concrete binding for activity_legal_person_real_name. A static table gives each view
 * id a slot number; mapBindings fills a 16-slot array from the view tree, and the second
 * constructor casts those slots into the parent's fields. With nothing to evaluate, the rest is a
 * single pending flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class ActivityLegalPersonRealNameBindingImpl extends ActivityLegalPersonRealNameBinding {

    /**
     * Null because no included sub-layouts are described, so views are resolved by id only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root layout, so numbering starts at 1; R.id.register, for
        // example, takes slot 15.
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        // Several ids carry a legal_person prefix that the field names lack, for example
        // legal_person_real_name_just_title feeds realNameJustTitle; the link between them is the
        // slot number, not the name.
        sViewsWithIds.put(R.id.legal_person_real_name_just_title, 4);
        sViewsWithIds.put(R.id.legal_person_just_upload_photo, 5);
        sViewsWithIds.put(R.id.legal_person_just_live, 6);
        sViewsWithIds.put(R.id.legal_person_real_name_back_title, 7);
        sViewsWithIds.put(R.id.legal_person_back_upload_photo, 8);
        sViewsWithIds.put(R.id.legal_person_back_live, 9);
        sViewsWithIds.put(R.id.legal_person_photo_title, 10);
        sViewsWithIds.put(R.id.legal_person_photo, 11);
        sViewsWithIds.put(R.id.legal_person_photo_live, 12);
        sViewsWithIds.put(R.id.legal_person_license_title, 13);
        sViewsWithIds.put(R.id.legal_person_license, 14);
        sViewsWithIds.put(R.id.register, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLegalPersonRealNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 mapped ids plus the root slot; every value in sViewsWithIds must be below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityLegalPersonRealNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot in the parent's parameter order; for example, the first
        // argument, back, is bindings[3] because R.id.back maps to 3. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root ConstraintLayout in slot 0 has no field in the parent, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag makes the root carry this binding in
        // place of the marker that mapBindings used.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting value of mDirtyFlags into 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the clear in executeBindings; requestRebind is called
        // outside it.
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
