/*
 * Concrete binding for activity_monpoply_list that maps eleven ids plus the root into a
 * twelve-slot array and casts each slot into the parent's typed fields. After mapping, it moves
 * the root's tag to point at this binding and schedules a first pass with invalidateAll. That
 * pass, like every later one, only resets the dirty flag, since the binding has no variables or
 * observable fields.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.ralvolix.R;

public class ActivityMonpoplyListBindingImpl extends ActivityMonpoplyListBinding {

    /**
     * No included layouts, so nothing extra is passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each id a slot from 1 to 11, with 0 kept for the root. For example, R.id.select_icm
     * maps to 5, and bindings[5] becomes the selectIcon field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select, 4);
        sViewsWithIds.put(R.id.select_icm, 5);
        sViewsWithIds.put(R.id.select_layout, 6);
        sViewsWithIds.put(R.id.select_city, 7);
        sViewsWithIds.put(R.id.horn, 8);
        sViewsWithIds.put(R.id.type, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMonpoplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11 for R.id.recycler_view, so every mapped index
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMonpoplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order; for example, refreshLayout takes slot 10
        // and recyclerView takes slot 11, so a renumbering in sViewsWithIds must be mirrored here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root layout, then setRootTag records this binding on root
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks for the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 0 is enough because it is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is non-zero from construction, where it starts at all ones, or after
            // invalidateAll, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet any id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does, and it takes the same lock as invalidateAll
            // so an invalidation is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
