/*
 * Concrete binding for item_adapter_partner_home_function. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a three-slot array, and the second
 * constructor casts those slots into the parent's view fields. The layout has no variables or
 * observed fields, so the remaining methods only manage one dirty flag. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. All
 * reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.ralvolix.R;

public class ItemAdapterRalvoLixFunctionBindingImpl extends ItemAdapterRalvoLixFunctionBinding {

  /**
   * No layout is pulled in through an include tag, so mapBindings receives no included-layout
   * table.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  // Maps view ids to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.function_img, 1);
    sViewsWithIds.put(R.id.function_name, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1 before any rebind
   * runs.
   */
  public long mDirtyFlags = -1L;


  public ItemAdapterRalvoLixFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 holds the root ConstraintLayout, slot 1 holds function_img and slot
        // 2 holds function_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemAdapterRalvoLixFunctionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 because nothing is observed. bindings[1] becomes functionImg and
    // bindings[2] becomes functionName.
    super(bindingComponent, root, 0
        , (com.lanrivik.base.view.LImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag the inflated layout left on the root. setRootTag then records this
    // binding on the root, so a later bind of the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, since there are no variables that would need bits of their own.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now, so several invalidations before the
    // next frame lead to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction, or after any invalidateAll, until executeBindings resets the
        // flag to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no change ever triggers a
    // rebind.
    return false;
  }

  // The layout declares no variables
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId, known or not, is reported as set, although nothing is stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, since there are no expressions to evaluate.
        // Afterwards hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
