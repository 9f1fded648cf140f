/*
 * Holds typed references to the two text views of the item_adapter_coustomer list layout and
 * offers static factories that inflate a new copy or wrap an existing view. Every public factory
 * fills in the default binding component and delegates to a component-taking variant. That variant
 * passes the layout id to the ViewDataBinding helpers and casts the result to this type.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ItemAdapterCoustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitleText;

  /**
   * Takes phoneText before phoneTitleText. The subclass must pass its mapped views in this order,
   * and because both have the same type, swapping them would still compile.
   */
  public ItemAdapterCoustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneText, TextView phoneTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneText = phoneText;
    this.phoneTitleText = phoneTitleText;
  }

  @NonNull
  public static ItemAdapterCoustomerBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterCoustomerBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the new root is added to parent during inflation. With false,
    // parent only supplies layout params for the root.
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterCoustomerBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterCoustomerBinding>inflateInternal(inflater, R.layout.item_adapter_coustomer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterCoustomerBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterCoustomerBinding>inflateInternal(inflater, R.layout.item_adapter_coustomer, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere from the same layout.
   */
  public static ItemAdapterCoustomerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterCoustomerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAdapterCoustomerBinding)bind(component, view, R.layout.item_adapter_coustomer);
  }
}
