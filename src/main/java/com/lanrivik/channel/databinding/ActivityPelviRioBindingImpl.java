/*
 * Concrete binding for activity_store_track. It finds the eight id-tagged views in one pass over
 * the inflated tree, hands them to the parent constructor and marks itself as needing a rebind. No
 * variables or observable fields are wired up, so a rebind only resets the dirty flag and never
 * changes a view.
 */
package com.lanrivik.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ActivityPelviRioBindingImpl extends ActivityPelviRioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 8, which is why mapBindings asks for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select, 4);
        sViewsWithIds.put(R.id.select_icm, 5);
        sViewsWithIds.put(R.id.query, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true even before the
     * constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPelviRioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityPelviRioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table. For example, R.id.back got slot 3, so bindings[3] becomes
        // back. A slot changed in the table but not here would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag records this binding on the root so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of mDirtyFlags share this object's lock, so the value stays consistent
        // across threads.
        synchronized(this) {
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. No view value depends on a variable here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
