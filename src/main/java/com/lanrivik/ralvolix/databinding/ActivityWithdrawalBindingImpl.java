/*
 * Connects the withdrawal layout's view tree to its superclass's sixteen typed fields and records
 * whether a rebind is pending. The static block gives each id a slot. mapBindings fills a
 * seventeen-slot array from the root, and the array constructor casts each slot into the
 * superclass constructor. After construction, invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings clears the word. Every access to the flag word happens under this object's lock.
 */
package com.lanrivik.ralvolix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Sixteen ids fill slots 1 to 16 and the root takes slot 0, which is why mapBindings is
        // given a size of 17.
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title_explain, 4);
        sViewsWithIds.put(R.id.live, 5);
        sViewsWithIds.put(R.id.withdrawal_price_title, 6);
        sViewsWithIds.put(R.id.withdrawal_price_dw, 7);
        sViewsWithIds.put(R.id.withdrawal_price, 8);
        sViewsWithIds.put(R.id.withdrawal_price_live, 9);
        sViewsWithIds.put(R.id.withdrawal_price_ts, 10);
        sViewsWithIds.put(R.id.withdrawal_time, 11);
        sViewsWithIds.put(R.id.withdrawal_time_right, 12);
        // This id's slot, 13, is passed as withdrawalButton, so the field name and the layout id
        // differ.
        sViewsWithIds.put(R.id.withdrawal, 13);
        sViewsWithIds.put(R.id.agreement_layout, 14);
        sViewsWithIds.put(R.id.select_img, 15);
        sViewsWithIds.put(R.id.register_txt, 16);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. Slot 14 (agreement_layout) goes
        // first and slot 12 (withdrawal_time_right) goes last. Slot 8 must hold an
        // AppCompatEditText, and any type mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[14]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[16]
            , (ImageView) bindings[15]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[13]
            , (AppCompatEditText) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once the tree is mapped, the root's plain tag is cleared; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Swaps the initial all-ones flags for bit 1 and requests a rebind, so a binding pass is
        // pending right after construction.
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
            // With no variables declared, a binding pass only resets the flags to zero, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
