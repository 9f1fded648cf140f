/*
 * Finds the open-set-meal item's views by id, fills the parent class's fields with them, and
 * tracks whether a rebind is pending. The static table sViewsWithIds gives each view id a slot in
 * the array that mapBindings fills, and slot 0 is always the root ConstraintLayout. The
 * three-argument constructor then casts each slot into the matching parent field. The layout binds
 * no variables, so the only state is the dirty flag: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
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

public class ItemAdapterOpenSetMealBindingImpl extends ItemAdapterOpenSetMealBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots must stay between 1 and 8, because mapBindings is asked for 9 slots below; for example
    // R.id.price goes to slot 1, which the constructor passes on as the price argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price, 1);
    sViewsWithIds.put(R.id.time_title, 2);
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.flow_title, 4);
    sViewsWithIds.put(R.id.flow, 5);
    sViewsWithIds.put(R.id.sms_title, 6);
    sViewsWithIds.put(R.id.sms, 7);
    sViewsWithIds.put(R.id.right_icon, 8);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts at -1, so it is nonzero before the constructor's invalidateAll runs; any nonzero value
   * means bindings are pending.
   */
  public long mDirtyFlags = -1L;

  public ItemAdapterOpenSetMealBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root slot 0 plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ItemAdapterOpenSetMealBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the parent constructor, not the slot numbers: flow comes from
    // slot 5, flowTitle from slot 4, price from slot 1, and so on.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on root so a later bind on
    // the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and asks for a rebind, so hasPendingBindings returns true until
    // executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write and the read in hasPendingBindings from interleaving when they run
    // on different threads.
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
      // No variables exist for this layout; any id is answered with true and nothing is stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, because there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
