/*
 * Concrete binding for activity_money_order_query. sViewsWithIds assigns slots 1 to 5 to the
 * layout's ids, mapBindings fills a 6-element array with the root in slot 0, and the constructor
 * casts each slot to the type the abstract constructor expects. Rebind bookkeeping is a single
 * mDirtyFlags word guarded by the instance lock. invalidateAll sets it to 1, executeBindings
 * resets it to 0 without touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public class ActivityMoneyOrderQueryBindingImpl extends ActivityMoneyOrderQueryBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // The slot numbers feed the casts in the constructor; for example, refresh_layout at
            // slot 4 becomes refreshLayout and recycler_view at slot 5 becomes recyclerView.
            sViewsWithIds.put(R.id.state, 1);
            sViewsWithIds.put(R.id.title, 2);
            sViewsWithIds.put(R.id.back, 3);
            sViewsWithIds.put(R.id.refresh_layout, 4);
            sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The size 6 is the root slot plus the five registered ids.
     */
    public ActivityMoneyOrderQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMoneyOrderQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of a different class at any registered id makes its cast throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root itself, so the layout root must be a ConstraintLayout or this cast
        // throws.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, turning the all-ones initial flag into 1 and requesting the
        // first rebind.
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
        // Any variable id is accepted, nothing is stored, and true is returned.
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
            // Clearing the flag is the only work done here, so hasPendingBindings turns false and
            // no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
