/*
 * Builds the activity_real_name binding by walking the inflated tree once to gather the root and
 * eighteen id-tagged views into a 19-slot array, then passing them to ActivityRealNameBinding in
 * its parameter order. No variables or observed fields exist, so the only binding state is one
 * dirty flag. invalidateAll sets that flag and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.lanrivik.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding {

    /**
     * No included layouts are mapped, so sIncludes is null; both statics are handed to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets an array slot from 1 to 18, with slot 0 held back for the root view. An id
        // missing from this table gets no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.real_state, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.real_name_title, 3);
        sViewsWithIds.put(R.id.next_real_name_icm, 4);
        sViewsWithIds.put(R.id.next_real_name_title, 5);
        sViewsWithIds.put(R.id.real_name_just_title, 6);
        sViewsWithIds.put(R.id.just_upload_photo, 7);
        sViewsWithIds.put(R.id.just_live, 8);
        sViewsWithIds.put(R.id.real_name_back_title, 9);
        sViewsWithIds.put(R.id.back_upload_photo, 10);
        sViewsWithIds.put(R.id.back_live, 11);
        sViewsWithIds.put(R.id.real_name_face_title, 12);
        sViewsWithIds.put(R.id.face_upload_photo, 13);
        sViewsWithIds.put(R.id.face_live, 14);
        sViewsWithIds.put(R.id.business_license_title, 15);
        sViewsWithIds.put(R.id.business_license, 16);
        sViewsWithIds.put(R.id.business_license_live, 17);
        sViewsWithIds.put(R.id.commit, 18);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public ActivityRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 19 is the eighteen registered ids plus the root slot, and mapBindings fills the array by
        // walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityRealNameBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slots are listed in the parent's parameter order, so they jump around. For example,
        // backButton is slot 2 from R.id.back, backLiveView is slot 11 from R.id.back_live,
        // backUploadText is slot 10 from R.id.back_upload_photo, and nextRealNameIcon is slot 4
        // from R.id.next_real_name_icm. Casting to a type the layout view does not have throws
        // ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.view.View) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16], (android.view.View) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatButton) bindings[18],
                (android.view.View) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (android.view.View) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (android.widget.ImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (android.view.View) bindings[1]);
        // Slot 0, the root, must be a ConstraintLayout for this cast to pass.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag mapBindings used; setRootTag then ties this binding to the root view
        // so it can be found from there.
        this.mRootView.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point; this call
        // lowers it to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no variables to apply, so execution just marks the binding clean under the
        // same lock invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. requestRebind is called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or any invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever the variableId, and the value passed is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported as needing a rebind.
        return false;
    }

    /**
     * Assigned after the parent constructor returns and then set to 1 by invalidateAll within the
     * constructor, so no caller sees the all-ones value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
