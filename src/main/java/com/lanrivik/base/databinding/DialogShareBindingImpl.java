/*
 * Concrete share-dialog binding that routes three click listeners to three LinearLayouts held only
 * by this class. Each setter stores a listener, sets one dirty bit, notifies observers and
 * requests a rebind. executeBindings swaps the mask for zero under the lock and reapplies each
 * listener whose own bit, or the full-rebind bit, is set. The constructor locates the views
 * through mapBindings, assigns the base fields and the three extra layouts, and sets the
 * full-rebind bit so the first pass installs all listeners.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

import binding.BR;

public class DialogShareBindingImpl extends DialogShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views take slots 4 to 9. Slots 1 to 3 are left for views found by tag, which
        // have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.save_txt, 6);
        sViewsWithIds.put(R.id.qr_code, 7);
        sViewsWithIds.put(R.id.share_layout, 8);
        sViewsWithIds.put(R.id.share_back_ground, 9);
    }
    /**
     * These layouts are not on DialogShareBinding, so code holding the abstract type can reach
     * them only by casting to this class.
     */
    @NonNull
    public final android.widget.LinearLayout wxLayout;
    @NonNull
    public final android.widget.LinearLayout wxRingLayout;
    @NonNull
    public final android.widget.LinearLayout qqRingLayout;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the three tagged layouts at 1 to 3 and the six id-mapped views
        // at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrivik.base.view.LImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanrivik.base.view.LImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.rootLayout.setTag(null);
        // These final fields can only be set after super returns, and they read the same bindings
        // array. Each tag is cleared once its view is captured.
        this.wxLayout = (android.widget.LinearLayout) bindings[1];
        this.wxLayout.setTag(null);
        this.wxRingLayout = (android.widget.LinearLayout) bindings[2];
        this.wxRingLayout.setTag(null);
        this.qqRingLayout = (android.widget.LinearLayout) bindings[3];
        this.qqRingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of every mask tested in
                // executeBindings.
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
        // The order of these checks does not matter, because each BR id is distinct. A value that
        // is not a listener throws ClassCastException on the cast.
        if (BR.wxRingOnClick == variableId) {
            setWxRingOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.wxOnClick == variableId) {
            setWxOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.qqRingOnClick == variableId) {
            setQqRingOnClick((android.view.View.OnClickListener) variable);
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
    public void setWxRingOnClick(@Nullable android.view.View.OnClickListener WxRingOnClick) {
        this.wxRingOnClick = WxRingOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wxRingOnClick);
        // The rebind is only scheduled here, so setting all three listeners in a row can be
        // applied in a single pass.
        super.requestRebind();
    }
    @Override
    public void setWxOnClick(@Nullable android.view.View.OnClickListener WxOnClick) {
        this.wxOnClick = WxOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wxOnClick);
        super.requestRebind();
    }
    @Override
    public void setQqRingOnClick(@Nullable android.view.View.OnClickListener QqRingOnClick) {
        this.qqRingOnClick = QqRingOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.qqRingOnClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together means a setter running during this pass sets
            // its bit again and schedules another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener wxRingOnClick = this.wxRingOnClick;
        android.view.View.OnClickListener wxOnClick = this.wxOnClick;
        android.view.View.OnClickListener qqRingOnClick = this.qqRingOnClick;
        // 0xa means wxOnClick (0x2) or full rebind (0x8). For example, after setQqRingOnClick
        // alone the mask is 0x4, which matches only the 0xc test below, so only qqRingLayout is
        // touched.
        if ((dirtyFlags & 0xaL) != 0) {



                this.wxLayout.setOnClickListener(wxOnClick);
        }
        // 0x9 means wxRingOnClick (0x1) or full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                this.wxRingLayout.setOnClickListener(wxRingOnClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                this.qqRingLayout.setOnClickListener(qqRingOnClick);
        }
    }
    // dirty flags: 0x1 wxRingOnClick, 0x2 wxOnClick, 0x4 qqRingOnClick, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
