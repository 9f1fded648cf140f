/*
 * Locates every view of the product dialog in one walk of the tree and passes each one to the
 * parent constructor, then tracks one dirty flag. sViewsWithIds gives each view id a slot in the
 * array that mapBindings fills, with slot 0 kept for the root. invalidateAll schedules a pass, and
 * executeBindings only clears the flag because the class holds no variables or expressions.
 */
package com.lanrivik.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.business.R;

public class BussinessSelectProductidDialogLayoutBindingImpl extends BussinessSelectProductidDialogLayoutBinding  {

    /**
     * No other layouts are included, so mapBindings resolves nothing through include tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the 14 passed to mapBindings. The root takes slot
        // 0, which is why the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_sm, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.title_live, 5);
        sViewsWithIds.put(R.id.aiqiyi_layout, 6);
        sViewsWithIds.put(R.id.aiqiyi_live, 7);
        sViewsWithIds.put(R.id.mangguo_layout, 8);
        sViewsWithIds.put(R.id.mangguo_live, 9);
        sViewsWithIds.put(R.id.tengxun_layout, 10);
        sViewsWithIds.put(R.id.tengxun_live, 11);
        sViewsWithIds.put(R.id.youku_layout, 12);
        // The view with id close takes slot 13; the constructor casts it to ImageView and passes
        // it as closeButton.
        sViewsWithIds.put(R.id.close, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BussinessSelectProductidDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills a 14-element array: the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BussinessSelectProductidDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched. Each argument is chosen by slot; for example,
        // bindings[6] is the view with id aiqiyi_layout and becomes aiqiyiLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root under its
        // own key, so a later bind call can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call resets it to
        // bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variables need bits of their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a scheduled pass has not run yet, which is the case right
            // after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for any id and value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the views keep the values set by the layout or
            // by callers.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
