/*
 * Concrete binding for fragment_order that maps thirteen view ids plus the root into a 14-slot
 * array and casts each slot into the parent's fields. It has no variables or observed fields, so
 * its rebind cycle only sets a dirty flag in invalidateAll and clears it in executeBindings, both
 * under the instance lock. Construction clears the root's tag, registers this binding on the root
 * and schedules the first rebind.
 */
package com.lanrivik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.type_recycler_view, 4);
        sViewsWithIds.put(R.id.select_layout, 5);
        sViewsWithIds.put(R.id.select_order, 6);
        sViewsWithIds.put(R.id.order_state, 7);
        sViewsWithIds.put(R.id.order_time, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        // The id rv_Order keeps its capital letter. Its slot, 10, is cast to RecyclerView and
        // becomes rvOrder.
        sViewsWithIds.put(R.id.rv_Order, 10);
        sViewsWithIds.put(R.id.guide_background, 11);
        sViewsWithIds.put(R.id.guide_background_layout, 12);
        sViewsWithIds.put(R.id.guide_background_img, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot (13) plus one for the root at slot 0. An id absent from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters. For example, guideBackgroundImg comes from slot
        // 13 before guideBackgroundLayout from slot 12.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked the layout root; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the single flag bit; requestRebind below schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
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
        // Nothing is observed, matching the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
