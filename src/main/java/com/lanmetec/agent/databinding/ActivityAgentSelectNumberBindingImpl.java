/*
 * Concrete binding for activity_agent_select_number that finds its eight views plus the root
 * ConstraintLayout by id and passes them up to ActivityAgentSelectNumberBinding. The view-only
 * constructor builds a nine-slot array with mapBindings, and the array constructor unpacks it by
 * index. mDirtyFlags alone tracks whether a rebind is pending.
 */
package com.lanmetec.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public class ActivityAgentSelectNumberBindingImpl extends ActivityAgentSelectNumberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot index for each id, with 0 reserved for the root; R.id.select maps to 4, so
     * bindings[4] is cast to EditText and becomes selectEdit.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select, 4);
        sViewsWithIds.put(R.id.select_icm, 5);
        sViewsWithIds.put(R.id.select_province, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAgentSelectNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAgentSelectNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type declared in the layout; a mismatch fails with
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true right after construction, until the scheduled pass runs.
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
        // No field is observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
