/*
 * Concrete binding for activity_select_model: it collects the root ConstraintLayout and three
 * views in one walk of the hierarchy and passes them to the parent in field order. It binds no
 * variables or observed fields, so invalidateAll sets a single dirty bit, requestRebind schedules
 * executeBindings, and executeBindings only clears that bit.
 */
package com.lanrivik.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.lib_login.R;

public class ActivitySelectModelBindingImpl extends ActivitySelectModelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Slot 0 is the root, so three ids give the array size 4 used below; main_title in slot 2
        // becomes mainTitle.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.main_state, 1);
        VIEWS_WITH_IDS.put(R.id.main_title, 2);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Non-zero while a pass is pending: -1 before the constructor runs, 1 after invalidateAll and
     * 0 after executeBindings, which is what hasPendingBindings reports.
     */
    public long dirtyFlags = -1L;
    public ActivitySelectModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivitySelectModelBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on root for
        // later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
