/*
 * Concrete binding for activity_select_number that resolves 21 id-mapped views and the root in one
 * walk of the inflated hierarchy, then passes them, cast, to the parent constructor. With no
 * variables or observed fields, its binding pass only clears a dirty flag and never writes to a
 * view. The constructor order matters. The slot array is filled, the parent stores the views, the
 * root tag is cleared and the binding is attached to the root. Finally, invalidateAll schedules
 * the first pass, narrowing mDirtyFlags from all bits set to bit 0.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivitySelectNumberBindingImpl extends ActivitySelectNumberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map for mapBindings; it uses slots 1 to 21, and slot 0 is the root, so the
        // array needs 22 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.monopoly_list, 4);
        sViewsWithIds.put(R.id.select, 5);
        sViewsWithIds.put(R.id.select_icm, 6);
        sViewsWithIds.put(R.id.select_layout, 7);
        sViewsWithIds.put(R.id.select_city, 8);
        sViewsWithIds.put(R.id.horn, 9);
        sViewsWithIds.put(R.id.type, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.all_share, 13);
        sViewsWithIds.put(R.id.guide_background, 14);
        sViewsWithIds.put(R.id.guide_background_img, 15);
        sViewsWithIds.put(R.id.guide_background_layout, 16);
        sViewsWithIds.put(R.id.guide_background_layout1, 17);
        sViewsWithIds.put(R.id.guide_background_img1, 18);
        sViewsWithIds.put(R.id.guide_background_img1_1, 19);
        sViewsWithIds.put(R.id.guide_background_layout2, 20);
        sViewsWithIds.put(R.id.guide_background_img2, 21);
    }
    /**
     * Holds slot 0, the layout root, cast to ConstraintLayout; any other root type would throw
     * ClassCastException in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySelectNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21; mapping a new id to slot 22 would require
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order. For example, R.id.guide_background_img1_1 maps to
     * 19, and bindings[19] is the seventh view argument, which becomes guideBackgroundImg11.
     */
    public ActivitySelectNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value counts as a pending pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass through the base class that ends in executeBindings.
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
        // The binding holds no variables, so it keeps nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
