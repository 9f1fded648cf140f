/*
 * Concrete binding for item_adapter_partner_home_list_title. mapBindings fills a four-slot array
 * from the inflated tree, and the second constructor maps those slots onto homeTsImage, title and
 * changeTitle. With no variables or observed fields, the rest of the class only sets, reports and
 * clears a dirty flag under synchronized(this). invalidateAll requests a rebind, and
 * executeBindings resets the flag to 0.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.ralvolix.R;

public class ItemAdapterRalvoLixListTitleBindingImpl extends ItemAdapterRalvoLixListTitleBinding {

  /**
   * No include tags exist in this layout, so the included-layout table is null.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  // Maps view ids to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.home_ts, 2);
    sViewsWithIds.put(R.id.tv_change_HomeMainFragment, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set initially. The constructor's invalidateAll replaces this with 0x1.
   */
  public long mDirtyFlags = -1L;


  public ItemAdapterRalvoLixListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root ConstraintLayout, 1 is tv, 2 is home_ts and 3 is
        // tv_change_HomeMainFragment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemAdapterRalvoLixListTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (home_ts) is read first to fill homeTsImage, then slot 1 (tv) fills title and slot 3
    // fills changeTitle, following the parent's parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout's plain tag from the root before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it immediately, so repeated invalidations
    // before the next frame are handled in one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction or any invalidateAll until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can require a rebind.
    return false;
  }

  // The layout declares no variables
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId, and nothing is stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, clearing the flag is all this pass does.
        mDirtyFlags = 0;
    }
  }
}
