/*
 * Finds the popup's four id-marked views in its ConstraintLayout root, passes them to the parent
 * fields, and tracks pending rebinds. sViewsWithIds gives each id a slot in a 5-slot array from
 * mapBindings, with the root in slot 0. The second constructor casts the slots into the parent's
 * arguments. No variables are bound, so the only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears.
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

public class PopupWindowSelectOrderQueryStateBindingImpl extends PopupWindowSelectOrderQueryStateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers decide which field gets which view: pop_background1 is slot 2 and becomes
    // popBackgroundOverlay, while pop_background is slot 4 and becomes popBackground.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.pop_background1, 2);
    sViewsWithIds.put(R.id.pop_recycler_view, 3);
    sViewsWithIds.put(R.id.pop_background, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Nonzero from the start, so the binding reports pending work even before invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public PopupWindowSelectOrderQueryStateBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PopupWindowSelectOrderQueryStateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Cast types must match the views in the layout; slot 3 is cast to RecyclerView, and a
    // different view there would throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty, so a rebind is requested as soon as the binding exists.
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
      // No variables exist; every id returns true and is ignored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing outside invalidateAll can mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; the popup's views are left as they are.
      mDirtyFlags = 0;
    }
  }
}
