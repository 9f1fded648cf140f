/*
 * Pulls sixteen views out of an inflated hierarchy by id, hands them to its parent binding class,
 * and tracks one dirty flag for rebinding. The two-argument constructor calls mapBindings with
 * sViewsWithIds to fill a 17-slot array. The three-argument constructor casts each slot into the
 * parent's fields, tags the root and schedules a rebind. executeBindings later only clears the
 * flag. mDirtyFlags is the only mutable state, and it is read and written under the instance lock.
 */
package com.lanmetec.agent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmetec.agent.R;

public class ActivityModitySetMealBindingImpl extends ActivityModitySetMealBinding {

    /**
     * Null here, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; the constructor reads slot
        // 0 as the root, so numbering here starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ts, 3);
        sViewsWithIds.put(R.id.today_meal, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.meal_money, 6);
        sViewsWithIds.put(R.id.meal_within_title, 7);
        sViewsWithIds.put(R.id.meal_within_voice, 8);
        sViewsWithIds.put(R.id.meal_within_flow, 9);
        sViewsWithIds.put(R.id.meal_within_sms, 10);
        sViewsWithIds.put(R.id.meal_within_call_title, 11);
        sViewsWithIds.put(R.id.meal_outside_title, 12);
        sViewsWithIds.put(R.id.meal_outside_voice, 13);
        sViewsWithIds.put(R.id.meal_outside_flow, 14);
        sViewsWithIds.put(R.id.meal_outside_sms, 15);
        sViewsWithIds.put(R.id.commit, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityModitySetMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must be one above the highest slot in sViewsWithIds (16); a smaller count
        // would make mapBindings index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityModitySetMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange tracking none.
        // Casts follow the parent constructor's parameter order, not slot order: slot 2 (back)
        // comes first, slot 16 (commit) second, and slot 3 (ts) comes last as the only plain
        // TextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's own tag so it is not treated as a binding marker; setRootTag then
        // stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks the whole binding stale.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so scheduling does not hold this object's monitor.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view values; clearing the flag makes hasPendingBindings return false until
     * invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
