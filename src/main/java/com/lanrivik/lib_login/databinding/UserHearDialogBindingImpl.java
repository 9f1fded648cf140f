/*
 * Concrete binding for user_hear_dialog that puts the three click listeners on cancelText,
 * takeText and photoText. Each setter stores its listener, ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and reapplies
 * only the listeners whose own bit, or the invalidate-all bit 0x8, is set. setVariable routes
 * generic BR ids to the same setters.
 */
package com.lanrivik.lib_login.databinding;

import binding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserHearDialogBindingImpl extends UserHearDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found through their binding tags and fill slots 0 to
        // 3 of the bindings array.
        sViewsWithIds = null;
    }

    public UserHearDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserHearDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the array, slot 0 is the root ConstraintLayout, 1 is takeText, 2 is photoText and 3
        // is cancelText; they are reordered here to match the base constructor's order of cancel,
        // root, take, photo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is reset to null once the views have been captured.
        this.cancelText.setTag(null);
        this.rootLayout.setTag(null);
        this.takeText.setTag(null);
        this.photoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because every mask in executeBindings includes it,
                // so all three listeners get reapplied.
                mDirtyFlags = 0x8L;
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
        if (BR.cancelOnClick == variableId) {
            setCancelOnClick((View.OnClickListener) variable);
        }
        else if (BR.photoOnClick == variableId) {
            setPhotoOnClick((View.OnClickListener) variable);
        }
        else if (BR.takeOnClick == variableId) {
            setTakeOnClick((View.OnClickListener) variable);
        }
        else {
            // An unknown id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelOnClick(@Nullable View.OnClickListener CancelOnClick) {
        this.cancelOnClick = CancelOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelOnClick);
        super.requestRebind();
    }
    @Override
    public void setPhotoOnClick(@Nullable View.OnClickListener PhotoOnClick) {
        this.photoOnClick = PhotoOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photoOnClick);
        super.requestRebind();
    }
    @Override
    public void setTakeOnClick(@Nullable View.OnClickListener TakeOnClick) {
        this.takeOnClick = TakeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.takeOnClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener cancelOnClick = this.cancelOnClick;
        android.view.View.OnClickListener photoOnClick = this.photoOnClick;
        android.view.View.OnClickListener takeOnClick = this.takeOnClick;

        // Example: after only setCancelOnClick, dirtyFlags is 0x1. Then 0x1 & 0x9 is nonzero while
        // 0x1 & 0xc and 0x1 & 0xa are zero, so only cancelText is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cancelText.setOnClickListener(cancelOnClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.takeText.setOnClickListener(takeOnClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.photoText.setOnClickListener(photoOnClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelOnClick
        flag 1 (0x2L): photoOnClick
        flag 2 (0x4L): takeOnClick
        flag 3 (0x8L): null
    flag mapping end*/
}
