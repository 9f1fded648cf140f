/*
 * Concrete binding for dialog_tips. It resolves the root and seven id-tagged views into an
 * eight-slot array, passes them as typed views to the parent constructor, and records itself on
 * the root. With no variables in the layout, executeBindings writes nothing to the views. The
 * dirty word only tells whether a pass is still pending.
 */
package com.lanrivik.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public class DialogTipsBindingImpl extends DialogTipsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 7 follow the order of the puts. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.number_live, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.cancel_live, 6);
        sViewsWithIds.put(R.id.ok, 7);
    }

    public DialogTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. cancelText takes slot 5 (R.id.cancel),
        // titleText takes slot 1 (R.id.title), and titleLabel takes slot 3 (R.id.tv_title).
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x1, so a pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so plain assignment is enough.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id because no id is compared.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. invalidateAll in the constructor resets it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
