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

/**
 * Layout with no variables: only maps views; the root is the root_layout ConstraintLayout.
 */
public class ItemAdapterMainBindingImpl extends ItemAdapterMainBinding {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the bindings array; slot 0 is the root, so the four ids
        // fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.primary_text, 2);
        sViewsWithIds.put(R.id.secondary_text, 3);
        sViewsWithIds.put(R.id.tertiary_text, 4);
    }

    public ItemAdapterMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemAdapterMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough because the layout has no variables; executeBindings only
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
