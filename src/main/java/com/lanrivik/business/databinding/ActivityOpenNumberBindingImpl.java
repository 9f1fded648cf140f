/*
 * Concrete binding for activity_open_number. sViewsWithIds gives the layout's ids slots 1 to 11,
 * mapBindings fills a 12-element array with the root in slot 0, and the constructor casts each
 * slot into the abstract constructor's parameters. A single mDirtyFlags word, read and written
 * under the instance lock, is all the binding state kept. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public class ActivityOpenNumberBindingImpl extends ActivityOpenNumberBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // Each id maps to a unique slot below 12. For example, select_icm at slot 5 becomes
            // selectIcm and select_layout at slot 6 becomes selectLayout in the constructor.
            sViewsWithIds.put(R.id.empty, 1);
            sViewsWithIds.put(R.id.state, 2);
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
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOpenNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root slot plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityOpenNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the abstract constructor's parameter order rather than in slot order,
        // for example back from slot 3 first. A view whose class does not match its cast throws
        // ClassCastException. The local field count is 0, since no observed fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, which must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, replacing the all-ones initial flag with 1 and requesting
        // the first rebind.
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
            // Returns true from construction until executeBindings stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
