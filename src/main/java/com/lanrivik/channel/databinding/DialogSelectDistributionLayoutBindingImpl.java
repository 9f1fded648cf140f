/*
 * Binds the dialog layout's views by id into typed fields and keeps one dirty flag that marks
 * whether a binding pass is pending. The one-argument constructor walks the inflated tree with
 * mapBindings, using the id table filled in the static block. It hands the resulting array to the
 * second constructor, which casts each slot to its view type. The layout declares no variables and
 * observes no fields, so a binding pass only clears the flag.
 */
package com.lanrivik.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class DialogSelectDistributionLayoutBindingImpl extends DialogSelectDistributionLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to a slot in the bindings array. Slot 0 is reserved for the root
        // view, so ids start at 1 and mapBindings is asked for 7 slots: the root plus six ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.content1, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }

    public DialogSelectDistributionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogSelectDistributionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example, slot 6
        // (R.id.commit) goes second as the AppCompatButton, and slot 0, the root, goes sixth as
        // the LinearLayoutCompat.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (LinearLayoutCompat) bindings[0]
            , (TextView) bindings[3]
            );
        this.buttonBar.setTag(null);
        // The order matters: setRootTag stores this binding on the root so later lookups from the
        // view find it, and invalidateAll then marks it dirty so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0, the only flag this layout uses,
                // under the instance lock. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. This is true right after construction (flags 1)
            // and false once executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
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
            // There is nothing to write to the views, so clearing the flags is the whole pass and
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; all bits set until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
