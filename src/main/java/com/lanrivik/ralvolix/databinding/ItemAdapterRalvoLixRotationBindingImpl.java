/*
 * Concrete binding for item_adapter_partner_home_rotation, whose root view is the Banner itself.
 * mapBindings returns a single slot, and the second constructor casts it into the parent's banner
 * field. The layout has no variables, so state is one dirty flag, changed only inside
 * synchronized(this). invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemAdapterRalvoLixRotationBindingImpl extends ItemAdapterRalvoLixRotationBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views besides the root carry ids that need slots, so no id table is built.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;


  public ItemAdapterRalvoLixRotationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding only the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemAdapterRalvoLixRotationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root, so the Banner field and the root view are the same object, and no
    // separate root field is needed.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[0]
        );
    // The banner is the root view itself
    this.banner.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is nothing observed to react to.
    return false;
  }

  // The layout declares no variables
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Every variableId is reported as set, with nothing stored.
        return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag completes the pass.
        mDirtyFlags = 0;
    }
  }
}
