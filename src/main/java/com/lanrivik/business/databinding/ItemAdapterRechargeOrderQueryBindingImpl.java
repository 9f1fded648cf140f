/*
 * Finds the recharge-order item's six views by id, hands them to the parent fields, and keeps a
 * flag saying whether a rebind is pending. sViewsWithIds gives each id a slot in the 7-slot array
 * built by mapBindings, and slot 0 is the root ConstraintLayout. The second constructor casts each
 * slot into the parent's constructor arguments. There are no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public class ItemAdapterRechargeOrderQueryBindingImpl extends ItemAdapterRechargeOrderQueryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 must match the casts in the constructor: order_number_live is slot 3 and is
    // cast to a plain View, while the rest are cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_number, 1);
    sViewsWithIds.put(R.id.recharge_state, 2);
    sViewsWithIds.put(R.id.order_number_live, 3);
    sViewsWithIds.put(R.id.phone_number, 4);
    sViewsWithIds.put(R.id.order_time, 5);
    sViewsWithIds.put(R.id.monty, 6);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * -1 counts as dirty; the constructor's invalidateAll then sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ItemAdapterRechargeOrderQueryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemAdapterRechargeOrderQueryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent argument order differs from slot order; monty is slot 6 and orderNumber is slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at construction, so a pending rebind is reported until
    // executeBindings runs.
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
    // Any nonzero flag, including the initial -1, counts as pending.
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
      // No variables are declared, so any id returns true and is ignored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view is touched.
      mDirtyFlags = 0;
    }
  }
}
