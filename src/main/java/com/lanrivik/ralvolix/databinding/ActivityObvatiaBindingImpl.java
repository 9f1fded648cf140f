/*
 * Concrete binding for activity_obvatia. The static viewIdMap gives its seven view ids slots 1 to
 * 7, and mapBindings fills an 8-slot array from the inflated tree. The array constructor casts
 * each slot to the parent's field, keeping slot 0 as rootLayout. The binding has no variables or
 * observed fields. mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, both under the binding's lock.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityObvatiaBindingImpl extends ActivityObvatiaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
      includedLayouts = null;
      viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.back, 2);
        viewIdMap.put(R.id.ts, 3);
        viewIdMap.put(R.id.id_phone_title, 4);
        viewIdMap.put(R.id.id_phone, 5);
        viewIdMap.put(R.id.ts1, 6);
        viewIdMap.put(R.id.commit, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityObvatiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is seven mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    public ActivityObvatiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // For example, R.id.commit has slot 7 and is passed second as commitButton. R.id.id_phone
      // has slot 5 and is passed third as idPhoneEditText.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set. It replaces the all-ones initial flags with 0x1 and
        // schedules a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
