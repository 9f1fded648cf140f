/*
 * Concrete binding for activity_home_show that maps twelve view ids plus the root into a 13-slot
 * array and hands them to the parent constructor. There are no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only manage a single dirty flag guarded by
 * the instance lock. Construction clears the root's tag, registers this binding on the root and
 * schedules the first rebind.
 */
package com.lanrivik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public class ActivityHomeShowBindingImpl extends ActivityHomeShowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot order follows the order of the entries here, not the parent's field order. For
        // example, main_tab1_img is slot 4 and main_tab1 is slot 5.
        sViewsWithIds.put(R.id.activity_main_frame_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.main_tab1_layout, 3);
        sViewsWithIds.put(R.id.main_tab1_img, 4);
        sViewsWithIds.put(R.id.main_tab1, 5);
        sViewsWithIds.put(R.id.main_tab2_layout, 6);
        sViewsWithIds.put(R.id.main_tab2, 7);
        sViewsWithIds.put(R.id.main_tab2_img, 8);
        sViewsWithIds.put(R.id.main_tab_shop_car, 9);
        sViewsWithIds.put(R.id.main_tab3_layout, 10);
        sViewsWithIds.put(R.id.main_tab3_img, 11);
        sViewsWithIds.put(R.id.main_tab3, 12);
    }

    public ActivityHomeShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot (12) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityHomeShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type, so a view of another class under the
        // same id throws ClassCastException. Slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The root is reached through rootLayout because this class keeps no separate mboundView0
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit this class uses. The
                // flag is written under the lock because executeBindings clears it under the same
                // lock.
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the local field count of 0 passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to apply, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
