/*
 * Concrete binding for activity_nfc_identify that assigns slots 1 to 12 to view ids and slot 0 to
 * the root ConstraintLayout. mapBindings fills those slots from the view tree, and the constructor
 * casts them into the parent's fields. The layout has no variables or observed fields, so
 * invalidateAll only sets a dirty bit and schedules a pass, and executeBindings only clears it.
 */
package com.lanrivik.channel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public class ActivityNfcIdentifyBindingImpl extends ActivityNfcIdentifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots; for example, R.id.nfc_ts maps to 5, which
        // becomes nfcTipText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.is_hasnfc, 3);
        sViewsWithIds.put(R.id.img_nfc, 4);
        sViewsWithIds.put(R.id.nfc_ts, 5);
        sViewsWithIds.put(R.id.name_title, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.id_card_title, 8);
        sViewsWithIds.put(R.id.id_card, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.commit, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNfcIdentifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityNfcIdentifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 11 (address) comes
        // first as addressText, then 10 (address_title). A slot whose view has a different class
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must follow the setTag(null) above, because rootLayout and root can be the same view and
        // this call sets the tag that DataBindingUtil.getBinding reads.
        setRootTag(root);
        // Replaces the all-bits initial value of mDirtyFlags with bit 0 and schedules the first,
        // empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind does not schedule again while an earlier pass is still pending.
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
        // No variables exist, so every id is accepted without effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view values come from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
