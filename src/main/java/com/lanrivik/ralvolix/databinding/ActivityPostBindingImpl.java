/*
 * Builds the post-screen binding by finding its views once and handing them to the parent
 * constructor. mapBindings fills a 6-element array in which slot 0 holds the root FrameLayout and
 * slots 1 to 5 come from sViewsWithIds. Neither setVariable nor onFieldChange changes any state,
 * so the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityPostBindingImpl extends ActivityPostBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must stay below the count of 6 and match the constructor's casts; for
        // example, R.id.cl at slot 1 becomes constraintLayout.
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.post_head, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.qr, 4);
        sViewsWithIds.put(R.id.save_btn, 5);
    }
    @NonNull
    public final FrameLayout frameLayout;

    public ActivityPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root slot plus five mapped ids, and no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so bindings[3] (R.id.iv)
        // becomes imageView before bindings[2] (R.id.post_head) becomes postHeadImage.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatButton) bindings[5]
            );
        // The cast requires the layout's root element to be a FrameLayout, unlike the
        // ConstraintLayout roots of the other screens.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Attaches this binding to root so it can be recovered from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value with 0x1, the only bit this binding
                // uses. requestRebind schedules executeBindings instead of calling it directly.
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
            // Returns true for any id and discards the value, because no variables exist here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the rebind consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
