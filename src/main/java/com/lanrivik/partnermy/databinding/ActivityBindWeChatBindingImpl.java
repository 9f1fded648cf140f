/*
 * Builds the binding for the WeChat screen: it finds the layout's views by id, passes them to the
 * parent constructor in its parameter order, and tracks pending work in one dirty-flag word. The
 * flags start with every bit set, invalidateAll narrows them to 1 and asks for a rebind, and
 * executeBindings sets them to 0, after which hasPendingBindings returns false. No variables or
 * observed fields are kept, so a binding pass changes nothing but the flags.
 */
package com.lanrivik.partnermy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

/**
 * 我的-微信绑定
 */
public class ActivityBindWeChatBindingImpl extends ActivityBindWeChatBinding  {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.bind_we_chat, 5);
        sViewsWithIds.put(R.id.bind_we_chat_count, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBindWeChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityBindWeChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root layout; its tag is cleared once mapBindings has read it, and
        // setRootTag then records this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the reads and writes in hasPendingBindings
        // and executeBindings.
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
