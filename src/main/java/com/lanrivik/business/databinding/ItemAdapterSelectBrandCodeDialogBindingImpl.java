/*
 * Binds a layout whose only view is its root, a TextView exposed as brandCode. Because the root is
 * the sole view, there is no id table, and mapBindings fills a single slot. The constructor casts
 * slot 0 to TextView and passes it to the parent. mDirtyFlags is the only state: it is set at
 * construction, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAdapterSelectBrandCodeDialogBindingImpl extends ItemAdapterSelectBrandCodeDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Null because no child views need lookup by id; the root is reached as slot 0 instead.
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  public ItemAdapterSelectBrandCodeDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 slot, holding the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemAdapterSelectBrandCodeDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // brandCode is the root itself, so its tag is the one cleared before setRootTag stores this
    // binding on it.
    this.brandCode.setTag(null);
    setRootTag(root);
    // Starts dirty, so hasPendingBindings stays true until executeBindings clears the flag.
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
      // There is nothing to set; any variable id is answered with true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so resetting the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
}
