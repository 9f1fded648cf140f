/*
 * Concrete binding for dialog_version_update. It resolves seven views, keeps the root itself, and
 * turns listener changes into dirty bits. A setter ORs in its bit and requests a rebind.
 * executeBindings then takes the flags and copies only the listeners whose bit, or the full-rebind
 * bit, is set onto the matching buttons. setVariable routes values by BR id to these setters.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

import binding.BR;

public class DialogVersionUpdateBindingImpl extends DialogVersionUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2, the root and both buttons, are not listed here. The buttons are the views
        // that receive listeners in executeBindings.
        sViewsWithIds.put(R.id.version_background, 3);
        sViewsWithIds.put(R.id.version_title, 4);
        sViewsWithIds.put(R.id.version_message, 5);
        sViewsWithIds.put(R.id.version_zw, 6);
    }
    /**
     * The root from slot 0. The parent class has no field for it, so it is kept here.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public DialogVersionUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two buttons and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes noUpdateButton and bindings[2] becomes okUpdateButton, matching the
        // mask checks in executeBindings.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and both button views before the binding is recorded on the
        // root.
        this.mboundView0.setTag(null);
        this.noUpdateButton.setTag(null);
        this.okUpdateButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first pass applies both listeners even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks in executeBindings, so a full invalidation
                // re-applies both listeners.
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
        // Ids come from BR; an unmatched id returns false so the caller can try elsewhere.
        if (BR.noUpdateOnClick == variableId) {
            setNoUpdateOnClick((View.OnClickListener) variable);
        }
        else if (BR.closeOnClick == variableId) {
            setCloseOnClick((View.OnClickListener) variable);
        }
        else if (BR.okUpdateOnClick == variableId) {
            setOkUpdateOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoUpdateOnClick(@Nullable View.OnClickListener NoUpdateOnClick) {
        // Order matters. The field is stored, bit 0x1 is marked, observers of BR.noUpdateOnClick
        // are notified, and then a rebind is scheduled that copies the field onto noUpdateButton.
        this.noUpdateOnClick = NoUpdateOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noUpdateOnClick);
        super.requestRebind();
    }
    @Override
    public void setCloseOnClick(@Nullable View.OnClickListener CloseOnClick) {
        this.closeOnClick = CloseOnClick;
    }
    @Override
    public void setOkUpdateOnclick(@Nullable View.OnClickListener OkUpdateOnclick) {
        // Same sequence with bit 0x4 and BR.okUpdateOnClick. The scheduled pass updates only
        // okUpdateButton.
        this.okUpdateOnClick = OkUpdateOnclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.okUpdateOnClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs after this point sets a
        // fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener noUpdateOnClick = this.noUpdateOnClick;
        View.OnClickListener okUpdateOnClick = this.okUpdateOnClick;
        // The mask is 0x9, which is 0x1 or 0x8. After setNoUpdateOnClick the flags are 0x1, and
        // 0x1 & 0x9 = 0x1, so this branch runs. After setOkUpdateOnclick the flags are 0x4, and
        // 0x4 & 0x9 = 0, so this button is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.noUpdateButton.setOnClickListener(noUpdateOnClick);
        }
        // The mask is 0xc, which is 0x4 or 0x8. With the constructor's 0x8, both this branch and
        // the one above run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.okUpdateButton.setOnClickListener(okUpdateOnClick);
        }
    }
    // dirty bits: 0x1 no-update listener, 0x4 ok-update listener, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
