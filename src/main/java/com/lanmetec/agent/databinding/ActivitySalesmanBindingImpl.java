/*
 * Pulls thirteen views of the salesman layout into ActivitySalesmanBinding's fields and tracks one
 * dirty flag for rebinding. The first constructor has mapBindings fill a 14-slot array using the
 * id-to-slot map in sViewsWithIds. The second constructor casts slots into the parent's
 * alphabetical parameter order, tags the root and calls invalidateAll. executeBindings later
 * clears the flag without touching any view.
 */
package com.lanmetec.agent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public class ActivitySalesmanBindingImpl extends ActivitySalesmanBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1–13 are assigned here, and slot 0 is read later as the root. The key for the province
    // label is R.id.provinceName_title, in mixed case, and a differently cased id would not match
    // it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.name_title, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.phone_title, 5);
    sViewsWithIds.put(R.id.phone, 6);
    sViewsWithIds.put(R.id.card_title, 7);
    sViewsWithIds.put(R.id.card, 8);
    sViewsWithIds.put(R.id.provinceName_title, 9);
    sViewsWithIds.put(R.id.provinceName, 10);
    sViewsWithIds.put(R.id.address_title, 11);
    sViewsWithIds.put(R.id.address, 12);
    sViewsWithIds.put(R.id.commit, 13);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivitySalesmanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the highest slot, 13, plus one; adding a view id means raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ActivitySalesmanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent's alphabetical parameter order: 12, 11, 2, 8, 7, 13, 4, 3, 6,
    // 5, 10, 9, 1. For example, address is slot 12 and addressTitle is slot 11.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout's own tag before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; a nonzero value is all that hasPendingBindings checks.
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
    // Stores nothing and returns true for any variableId.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
