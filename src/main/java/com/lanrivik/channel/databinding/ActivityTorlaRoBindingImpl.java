/*
 * Fills ActivityTorlaRoBinding's ten view fields by walking the inflated tree once and placing
 * each view with a known id into a fixed array slot, then passes those slots to the parent
 * constructor in parameter order. With no variables or observed fields, its only state is a dirty
 * flag. Construction maps the views, registers the binding on the root and marks it dirty;
 * invalidateAll sets the flag, hasPendingBindings reads it, and executeBindings clears it, all
 * under the binding's own lock.
 */
package com.lanrivik.channel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ActivityTorlaRoBindingImpl extends ActivityTorlaRoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select, 4);
        sViewsWithIds.put(R.id.select_icm, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.select_pay, 9);
        sViewsWithIds.put(R.id.commit, 10);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTorlaRoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: the root in slot 0 plus the ten id slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTorlaRoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first view is
        // bindings[3] (back) and the last is bindings[2] (title). Local field count 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 holds the root layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag now that the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 1 is the single flag bit in use.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock so the rebind request does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are applied; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
