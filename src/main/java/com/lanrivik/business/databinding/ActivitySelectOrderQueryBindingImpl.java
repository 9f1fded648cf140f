/*
 * Implements the select order query binding. mapBindings walks the root view and fills an 11-slot
 * array, where slot 0 is the root ConstraintLayout and slots 1 to 10 are the views listed in
 * sViewsWithIds. The constructor casts each slot to the type the parent expects. One dirty-flag
 * value records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without setting any view property, and hasPendingBindings reads it.
 * All three use the same lock.
 */
package com.lanrivik.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * An implementation of ActivitySelectOrderQueryBinding which implements as much functionality as possible in a Dirty Bits Fashion.
 */
public class ActivitySelectOrderQueryBindingImpl extends ActivitySelectOrderQueryBinding {

  /**
   * Null means there are no included sub-layouts to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to bindings slot; for example R.id.select maps to 5, which becomes the EditText
   * selectEdit.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.empty, 1);
    sViewsWithIds.put(R.id.state, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.select, 5);
    sViewsWithIds.put(R.id.select_icm, 6);
    sViewsWithIds.put(R.id.order_state, 7);
    sViewsWithIds.put(R.id.order_type, 8);
    sViewsWithIds.put(R.id.refresh_layout, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
  }

  public ActivitySelectOrderQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten id entries; adding an id entry requires raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivitySelectOrderQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not parameter order: back is slot 4, emptyView slot 1, orderStateText slot 7,
    // so each index must match the static block.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (View) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[10]
        , (SmartRefreshLayout) bindings[9]
        , (EditText) bindings[5]
        , (ImageView) bindings[6]
        , (View) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    // The parent has no root field, so slot 0 is kept here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the layout marker tag, then setRootTag attaches this binding to root so later
    // lookups on that view find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the requested rebind runs on a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the same lock that hasPendingBindings and executeBindings use, keeping the flag
    // consistent between threads.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings resets the flag to 0.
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
   * Root ConstraintLayout of the layout, from bindings slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
}
