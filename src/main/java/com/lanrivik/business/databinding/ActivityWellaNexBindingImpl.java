/*
 * Implements the binding over R.layout.activity_select_iccid. mapBindings walks the root view into
 * a 7-slot array. Slot 0 is the LinearLayoutCompat root, which the parent stores as rootLayout,
 * and slots 1 to 6 come from sViewsWithIds. A single dirty-flag value tracks pending work:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings checks it, all under the same lock.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.business.R;

/**
 * An implementation of ActivityWellaNexBinding which implements as much functionality as possible in a Dirty Bits Fashion.
 */
public class ActivityWellaNexBindingImpl extends ActivityWellaNexBinding {

  /**
   * Null means the layout has no included sub-layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to slot; for example R.id.close maps to 3, which becomes the ImageView back, and
   * R.id.tv_title maps to 2, which becomes titleText.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.number_live, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  public ActivityWellaNexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 counts the root plus the six id entries; any new id entry needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityWellaNexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes to the parent as rootLayout; the other indices must match the static block, for
    // example back is slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (LinearLayoutCompat) bindings[0]
        , (View) bindings[4]
        , (RecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[5]
        , (TextView) bindings[2]
        );
    // Uses the inherited rootLayout, which is set by the super call above, to clear the layout
    // marker tag before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after the super call has set every field, so the rebind it schedules sees a complete
    // object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Same lock as hasPendingBindings and executeBindings, so a flag written here is seen by them.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true until executeBindings next resets the flag.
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
}
