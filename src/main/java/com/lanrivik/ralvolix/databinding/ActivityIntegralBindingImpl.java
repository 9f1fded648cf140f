/*
 * Concrete binding for activity_integral. It locates the layout's views once, hands them to the
 * abstract parent, and runs a dirty-flag cycle with no expressions to evaluate. The static
 * viewIdMap gives each view id a slot, mapBindings fills a 14-slot Object array from the inflated
 * tree, and the array constructor casts each slot to its field. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the binding's own lock. It stays
 * nonzero from construction until executeBindings runs.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public class ActivityIntegralBindingImpl extends ActivityIntegralBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
      includedLayouts = null;
      // Slots start at 1 because slot 0 is read as the root layout in the constructor. A new view
      // id needs both an entry here and a cast in the array constructor.
      viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.state, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.back, 4);
        viewIdMap.put(R.id.integral_title, 5);
        viewIdMap.put(R.id.integral, 6);
        viewIdMap.put(R.id.integral_exchange, 7);
        viewIdMap.put(R.id.all_integral_background, 8);
        viewIdMap.put(R.id.all_integral_title, 9);
        viewIdMap.put(R.id.integral_ts, 10);
        viewIdMap.put(R.id.all_integral, 11);
        viewIdMap.put(R.id.integral_detail, 12);
        viewIdMap.put(R.id.recycler_view, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityIntegralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the 13 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    public ActivityIntegralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // For example, R.id.integral maps to slot 6, so bindings[6] is cast and passed as
      // integralText. The zero local field count means no observable fields are tracked, which is
      // why onFieldChange can simply return false.
      super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared. setRootTag then records this binding on root
        // so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the scheduled rebind sees a complete binding.
        // Java runs the mDirtyFlags initializer after super returns, so here the flags drop from
        // all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used. The flag is set under the lock, but requestRebind is
                // called outside it.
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

    /**
     * Stores nothing and reports true for any variable id and value.
     */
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
        // There are no expressions to apply, so a rebind only clears the flags. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
