/*
 * Concrete phone-dialog binding that tracks which click listeners changed in a bit mask and
 * applies them to the matching views on the next rebind. Each bound setter stores its listener,
 * sets its bit under the binding's lock, notifies property observers and requests a rebind.
 * executeBindings takes and clears the mask in one locked step, then sets listeners only on views
 * whose own bit, or the full-rebind bit, was set. The constructor sets the full-rebind bit so the
 * first pass installs every listener, including null ones.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BR;

public class DialogSelectPhoneBindingImpl extends DialogSelectPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so mapBindings finds all four views through their binding tags.
        sViewsWithIds = null;
    }

    public DialogSelectPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogSelectPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 rootLayout, 1 takeView, 2 photoView and 3 cancelView, as the casts below
        // show. Each view's tag is cleared once the view has been captured.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelView.setTag(null);
        this.rootLayout.setTag(null);
        this.takeView.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. This assignment replaces the mask instead of ORing
                // into it, and every mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
        // The cast assumes the value is a View.OnClickListener, so any other type throws
        // ClassCastException. An unknown id returns false.
        if (BR.cancelOnClick == variableId) {
            setCancelOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.photoOnClick == variableId) {
            setPhotoOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.lookOnClick == variableId) {
            setLookOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.takeOnClick == variableId) {
            setTakeOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCancelOnClick(@Nullable android.view.View.OnClickListener CancelOnClick) {
        this.cancelOnClick = CancelOnClick;
        synchronized(this) {
            // Each bound setter ORs in only its own bit, so earlier pending changes stay marked
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelOnClick);
        // requestRebind defers the view update, so several setters called in a row can all be
        // applied by one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setPhotoOnClick(@Nullable android.view.View.OnClickListener PhotoOnClick) {
        this.photoOnClick = PhotoOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photoOnClick);
        super.requestRebind();
    }
    // not bound to any view, so no rebind is requested
    @Override
    public void setLookOnClick(@Nullable android.view.View.OnClickListener LookOnClick) {
        this.lookOnClick = LookOnClick;
    }
    @Override
    public void setTakeOnClick(@Nullable android.view.View.OnClickListener TakeOnClick) {
        this.takeOnClick = TakeOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.takeOnClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing the mask under the lock means a setter that runs during
            // this pass sets its bit again and triggers another rebind, so the change is not lost.
            mDirtyFlags = 0;
        }
        // The listeners are read into locals after the mask is taken, so each view receives the
        // newest value stored before this point.
        android.view.View.OnClickListener cancelOnClick = this.cancelOnClick;
        android.view.View.OnClickListener photoOnClick = this.photoOnClick;
        android.view.View.OnClickListener takeOnClick = this.takeOnClick;
        // 0x11 means cancel or full rebind. After setCancelOnClick alone the mask is 0x1, so this
        // block runs while the take (0x18) and photo (0x12) blocks do not.
        if ((dirtyFlags & 0x11L) != 0) {



                this.cancelView.setOnClickListener(cancelOnClick);
        }
        // 0x18 means takeOnClick (0x8) or full rebind (0x10). No mask tests 0x4, which fits
        // lookOnClick setting no bit.
        if ((dirtyFlags & 0x18L) != 0) {



                this.takeView.setOnClickListener(takeOnClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {



                this.photoView.setOnClickListener(photoOnClick);
        }
    }
    // dirty flags: 0x1 cancelOnClick, 0x2 photoOnClick, 0x8 takeOnClick, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
