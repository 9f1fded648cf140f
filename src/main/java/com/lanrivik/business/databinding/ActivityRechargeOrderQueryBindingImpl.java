/*
 * Implements the recharge order query binding. The short constructor walks the root view tree with
 * mapBindings to fill a 7-slot array, in which slot 0 is the root ConstraintLayout and slots 1 to
 * 6 are the views listed in sViewsWithIds. It then passes those slots to the parent constructor. A
 * single dirty-flag value tracks whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. executeBindings sets no
 * view property.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.business.R;

/**
 * An implementation of ActivityRechargeOrderQueryBinding which implements as much functionality as possible in a Dirty Bits Fashion.
 */
public class ActivityRechargeOrderQueryBindingImpl extends ActivityRechargeOrderQueryBinding {

  /**
   * Null means the layout has no included sub-layouts, so mapBindings has none to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; for example R.id.recycler_view maps to 6,
   * and the constructor casts that slot to RecyclerView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.state, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.search, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  public ActivityRechargeOrderQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six id entries; any new entry in sViewsWithIds needs this count
    // raised to keep its slot in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityRechargeOrderQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots do not follow parameter order (back is slot 3, stateView is slot 1), so each cast must
    // match the index given in the static block.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // The parent keeps no root field, so slot 0 is held here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout marker tag on the root, then setRootTag stores this binding on root so
    // that later lookups on that view find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled rebind sees a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Shares this lock with hasPendingBindings and executeBindings, so readers see the latest flag
    // value.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the next executeBindings; for example, right after
    // invalidateAll the flag is 1, so this returns true.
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
   * Root ConstraintLayout of the layout, taken from bindings slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
}
