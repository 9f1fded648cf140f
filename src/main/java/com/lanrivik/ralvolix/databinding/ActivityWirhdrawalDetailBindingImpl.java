/*
 * Maps the views of the withdrawal-detail layout into the eight fields of its superclass and keeps
 * a one-word dirty state. The static block gives each view id a slot. mapBindings fills a
 * nine-slot array from the tree, and the array constructor casts each slot into place. After
 * construction, invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears
 * the flags again. Every read or write of mDirtyFlags happens under this object's lock.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public class ActivityWirhdrawalDetailBindingImpl extends ActivityWirhdrawalDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Eight ids take slots 1 to 8 and slot 0 is the root, giving the count of 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.price_ts, 5);
        sViewsWithIds.put(R.id.time_title, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityWirhdrawalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWirhdrawalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, slot 2 (R.id.back)
        // becomes backButton, and slot 8 (R.id.recycler_view) becomes recyclerView. A view of an
        // unexpected type in any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping; setRootTag stores this binding on the
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with bit 1, so hasPendingBindings reports true
        // until the first executeBindings.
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
            // The layout declares no variables, so a rebind writes nothing to the views and only
            // resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
