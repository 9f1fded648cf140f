/*
 * Concrete binding for activity_history: it maps twelve layout ids to slots 1 to 12 of a
 * thirteen-slot array, with the root ConstraintLayout in slot 0, then passes the views to the
 * ActivityHistoryBinding constructor in that constructor's parameter order. The layout has no
 * variables or expressions, so the dirty flag only tracks the pass requested by the constructor,
 * and executeBindings sets it back to zero without changing any view.
 */
package com.lanmetec.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.phone_background, 4);
        sViewsWithIds.put(R.id.phone_title, 5);
        sViewsWithIds.put(R.id.edit_phone, 6);
        sViewsWithIds.put(R.id.time_layout, 7);
        sViewsWithIds.put(R.id.start_time, 8);
        sViewsWithIds.put(R.id.end_time, 9);
        sViewsWithIds.put(R.id.query, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor, not slot order. For example, query's slot
        // 10 becomes the fourth argument, queryButton, and refresh's slot 11 comes before
        // start_time's slot 8. A slot whose view type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass is scheduled as soon as the
        // binding exists.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass just clears the flag; hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
