/*
 * Binds the state-popup item layout, whose only view is the root TextView exposed as stateText.
 * With no children to find, sViewsWithIds is null and mapBindings returns a single slot, which the
 * constructor passes to the parent as stateText. A dirty flag, set at construction and cleared by
 * executeBindings, is all the state it keeps, since no variables are bound.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAdapterSelectOrderQueryStatePopBindingImpl extends ItemAdapterSelectOrderQueryStatePopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No child ids to map; the lone view is the root, found as slot 0.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  public ItemAdapterSelectOrderQueryStatePopBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, which is the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemAdapterSelectOrderQueryStatePopBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the tag on stateText, which is also the root, before setRootTag stores this binding
    // there.
    this.stateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks everything dirty, and requestRebind then schedules executeBindings.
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
      // There are no variables, so any id returns true without effect.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Rebinding only resets the flag, because nothing is bound to the view.
      mDirtyFlags = 0;
    }
  }
}
