/*
 * Connects the bind-wechat item layout to its parent binding's view fields, with no data
 * variables. mapBindings fills a four-slot array from the inflated tree using the id table. The
 * constructor casts slots 1 to 3 into the parent's fields and slot 0 into the root layout, then
 * marks the binding dirty. executeBindings only clears that flag.
 */
package com.lanrivik.partnermy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public class ItemAdapterBindWechatBindingImpl extends ItemAdapterBindWechatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root, so these ids take slots 1 to 3. The constructor reads
        // head_img from slot 1, setting_we_chat from slot 3 and txt_name from slot 2.
        sViewIds.put(R.id.head_img, 1);
        sViewIds.put(R.id.txt_name, 2);
        sViewIds.put(R.id.setting_we_chat, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAdapterBindWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    public ItemAdapterBindWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrivik.base.view.LImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view, so a
        // later binding lookup on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
