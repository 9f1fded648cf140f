/*
 * Concrete binding for dialog_price_share. mapBindings collects the root and twelve views with ids
 * into a 13-slot array. The constructor passes slots 1 to 12 to the parent in its alphabetical
 * parameter order and keeps the root ConstraintLayout in mboundView0. No expressions are bound, so
 * the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class DialogPriceShareBindingImpl extends DialogPriceShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the array slot where mapBindings stores that view. Slot 0 is taken by
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.tv_title_SiteSelectFragment, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.title_live, 4);
        sViewsWithIds.put(R.id.phone_price, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.phone_live, 7);
        sViewsWithIds.put(R.id.price_title, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.price_live, 10);
        sViewsWithIds.put(R.id.sm, 11);
        sViewsWithIds.put(R.id.all_share, 12);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public DialogPriceShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus twelve ids. It must exceed slot 12, used by all_share.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogPriceShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot of its view. For example, the first, allShare, comes
        // from bindings[12], and the last, tvTitle, from bindings[2]. Swapping two indices either
        // throws ClassCastException or wires a field to the wrong view.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[12]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[5]
            , (EditText) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        // The parent has no field for the root, so it is held here. The cast requires the layout's
        // top-level view to be a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the library's layout tag from the root so that setRootTag can link root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change. hasPendingBindings stays true until executeBindings
                // runs.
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
            // The argument is not kept, so no later pass applies it to any view.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
