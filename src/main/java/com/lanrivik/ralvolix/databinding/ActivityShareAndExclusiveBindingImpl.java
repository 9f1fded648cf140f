/*
 * Implements ActivityShareAndExclusiveBinding by mapping twelve view ids to slots, collecting the
 * views with mapBindings and handing them to the parent constructor. After construction, one dirty
 * flag drives the rebind cycle: invalidateAll sets it, and executeBindings clears it without
 * touching any view. This is because the layout binds no variables or observable fields. Each
 * overridden method that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.ralvolix.R;

public class ActivityShareAndExclusiveBindingImpl extends ActivityShareAndExclusiveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.share_btn, 2);
        sViewsWithIds.put(R.id.occupy_btn, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.guide_background, 6);
        sViewsWithIds.put(R.id.guide_background_img, 7);
        sViewsWithIds.put(R.id.guide_background_layout, 8);
        sViewsWithIds.put(R.id.guide_background_img1, 9);
        sViewsWithIds.put(R.id.guide_background_layout2, 10);
        sViewsWithIds.put(R.id.guide_background_img2, 11);
        sViewsWithIds.put(R.id.guide_background_img3, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityShareAndExclusiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityShareAndExclusiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, guide_background_img2
        // in slot 11 becomes the fourth view argument, and the tab layout in slot 4 becomes the
        // tenth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit of mDirtyFlags is set, that is, from construction
            // until executeBindings has run.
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
            // Clearing the flag is the only work here, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
