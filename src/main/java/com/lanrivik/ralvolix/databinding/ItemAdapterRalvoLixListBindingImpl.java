/*
 * Concrete binding for item_adapter_partner_home_list. ViewDataBinding.mapBindings collects the
 * root and thirteen id-carrying views into an array, and the second constructor casts those slots
 * into the parent's fields in the parent's parameter order. The layout declares no variables, so
 * binding state reduces to a single dirty flag guarded by synchronized(this). invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrivik.ralvolix.R;

public class ItemAdapterRalvoLixListBindingImpl extends ItemAdapterRalvoLixListBinding {

  /**
   * The layout includes no other layouts, so there is no included-layout table.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  // Maps view ids to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.list_phoneNumber, 1);
    sViewsWithIds.put(R.id.list_phone_address, 2);
    sViewsWithIds.put(R.id.list_card_type, 3);
    sViewsWithIds.put(R.id.list_pre_store, 4);
    sViewsWithIds.put(R.id.list_low_charge, 5);
    sViewsWithIds.put(R.id.price_layout, 6);
    sViewsWithIds.put(R.id.market_price, 7);
    sViewsWithIds.put(R.id.percent_price, 8);
    sViewsWithIds.put(R.id.iv_share, 9);
    sViewsWithIds.put(R.id.iv_occupy, 10);
    sViewsWithIds.put(R.id.ll_occupy, 11);
    sViewsWithIds.put(R.id.tv_occupy_data, 12);
    sViewsWithIds.put(R.id.occupy_share, 13);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll replaces the value with 0x1.
   */
  public long mDirtyFlags = -1L;


  public ItemAdapterRalvoLixListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: slot 0 holds the root ConstraintLayout, and slots 1 through 13 hold the
        // ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ItemAdapterRalvoLixListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent's parameter order, not in slot order. For example, iv_occupy is
    // slot 10, so bindings[10] comes first and becomes occupyIcon, while list_phoneNumber is slot
    // 1 and arrives sixth as phoneNumber. Renumbering a put above without updating this list hands
    // a field the wrong view, or throws ClassCastException when the types differ.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the layout's plain tag on the root. setRootTag then attaches this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, since there are no variables to give separate bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until executeBindings sets the flag back
        // to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (local field count 0), so nothing here asks for a rebind.
    return false;
  }

  // The layout declares no variables
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variableId, although no value is kept.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions exist, so resetting the flag completes the pass.
        mDirtyFlags = 0;
    }
  }
}
