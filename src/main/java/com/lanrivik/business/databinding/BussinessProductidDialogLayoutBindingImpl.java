/*
 * Implements the product id dialog binding. mapBindings fills a 2-slot array: slot 0 is the root
 * ConstraintLayout and slot 1 is the view with id layout. The constructor stores both and then
 * calls invalidateAll. A single dirty-flag value shows whether a rebind is pending;
 * executeBindings clears it without touching any view.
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

/**
 * An implementation of BussinessProductidDialogLayoutBinding which implements as much functionality as possible in a Dirty Bits Fashion.
 */
public class BussinessProductidDialogLayoutBindingImpl extends BussinessProductidDialogLayoutBinding {

  /**
   * Null means the layout has no included sub-layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.layout maps to slot 1, which the constructor casts to ConstraintLayout for the parent.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout, 1);
  }

  public BussinessProductidDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the root plus the single id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public BussinessProductidDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        );
    // The parent keeps only the inner layout, so the root from slot 0 is held here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout marker tag, then setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after both fields are set, so the scheduled rebind sees a full object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Shares its lock with hasPendingBindings and executeBindings.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings runs.
    synchronized(this) {
      if (dirtyFlags != 0) {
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
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /**
   * Root ConstraintLayout of the dialog layout, from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
}
