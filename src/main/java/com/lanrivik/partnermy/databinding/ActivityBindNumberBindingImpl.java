/*
 * Concrete binding for activity_bind_number: sixteen ids get slots 1 to 16, mapBindings fills a
 * 17-slot array from the inflated tree, and the constructor casts the slots into the parent's
 * fields, with the root ConstraintLayout in slot 0. Nothing is bound to variables, so the dirty
 * flag only tracks whether a pass is pending and executeBindings just clears it.
 */
package com.lanrivik.partnermy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivik.partnermy.R;

public class ActivityBindNumberBindingImpl extends ActivityBindNumberBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids go group by group, yh, then wechat, then shareNumber; the numbered wechat icons are
        // registered from 5 down to 1, so iv_wechatIcon_MyAccount5 takes slot 8 and
        // iv_wechatIcon_MyAccount1 slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.rl_yh_MyAccount, 3);
        sViewsWithIds.put(R.id.tv_yh_MyAccount, 4);
        sViewsWithIds.put(R.id.iv_yh_MyAccount, 5);
        sViewsWithIds.put(R.id.rl_wechat_MyAccount, 6);
        sViewsWithIds.put(R.id.tv_wechat_MyAccount, 7);
        sViewsWithIds.put(R.id.iv_wechatIcon_MyAccount5, 8);
        sViewsWithIds.put(R.id.iv_wechatIcon_MyAccount4, 9);
        sViewsWithIds.put(R.id.iv_wechatIcon_MyAccount3, 10);
        sViewsWithIds.put(R.id.iv_wechatIcon_MyAccount2, 11);
        sViewsWithIds.put(R.id.iv_wechatIcon_MyAccount1, 12);
        sViewsWithIds.put(R.id.iv_wechat_MyAccount, 13);
        sViewsWithIds.put(R.id.rl_shareNumber_MyAccount, 14);
        sViewsWithIds.put(R.id.tv_shareNumber_MyAccount, 15);
        sViewsWithIds.put(R.id.iv_shareNumber_MyAccount, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBindNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the sixteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityBindNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the map: wechatIconOne gets slot 12 (iv_wechatIcon_MyAccount1), yhLayout
        // slot 3 (rl_yh_MyAccount) and shareNumberIcon slot 16; any change to the table must be
        // mirrored here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.lanrivik.base.view.LImageView) bindings[12]
            , (com.lanrivik.base.view.LImageView) bindings[11]
            , (com.lanrivik.base.view.LImageView) bindings[10]
            , (com.lanrivik.base.view.LImageView) bindings[9]
            , (com.lanrivik.base.view.LImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The layout's root must be a ConstraintLayout for this cast.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookups from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling is left to the base class; no binding work happens inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the instance lock shared with invalidateAll and executeBindings.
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
            // No expressions to evaluate, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
