/*
 * Concrete binding for activity_monopoly that resolves the nine named views plus the root into an
 * array and keeps a single dirty flag. The public constructor calls mapBindings, the array
 * constructor casts each slot into the parent's fields, then invalidateAll schedules an initial
 * pass. With no bound variables or observed fields, each pass only resets the flag, so the views
 * are changed only by code outside the binding.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.ralvolix.R;

public class ActivityMonopolyBindingImpl extends ActivityMonopolyBinding {

    /**
     * No include tags need resolving, so this stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists each view id with its slot in the bindings array; slot 0 is the root, so nine ids need
     * an array of 10. For example, R.id.pay maps to 9 and is cast to AppCompatButton for the pay
     * field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.phone_ts, 4);
        sViewsWithIds.put(R.id.number_title, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.money_title, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.pay, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMonopolyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must equal the highest slot in sViewsWithIds plus one, or mapBindings
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMonopolyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are tracked; the index order here
        // follows the parent constructor's parameters, not the slot numbers, for example money is
        // bindings[8] and moneyTitle is bindings[7].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was only needed for mapping; setRootTag then attaches this binding to
        // root so it can be retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is set outright, since there is nothing else to preserve.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flag starts at all ones, and after each
            // invalidateAll, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value, and returns true whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed and so no field change can make the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is resetting the flag; there are no expressions whose values would be
            // pushed into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
