/*
 * Gives typed access to the six views of the item_adapter_recharge_order_query layout: five
 * TextViews plus orderNumberLive, which is held only as a plain View. It can inflate that layout
 * or bind an already inflated view. Overloads that take no component fill in DataBindingUtil's
 * default component and forward to the overload that does. Those component-taking overloads are
 * the only ones that call into ViewDataBinding with the layout id. The returned instance exposes
 * the views as public final fields set once in the constructor.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class ItemAdapterRechargeOrderQueryBinding extends ViewDataBinding {
  @NonNull
  public final TextView monty;

  @NonNull
  public final TextView orderNumber;

  /**
   * Typed as View, so callers can change its visibility or background but nothing specific to a
   * TextView.
   */
  @NonNull
  public final View orderNumberLive;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView rechargeState;

  /**
   * Stores the views it is handed without checking them; _localFieldCount and the component go
   * straight to ViewDataBinding.
   */
  public ItemAdapterRechargeOrderQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView monty, TextView orderNumber, View orderNumberLive,
      TextView orderTime, TextView phoneNumber, TextView rechargeState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monty = monty;
    this.orderNumber = orderNumber;
    this.orderNumberLive = orderNumberLive;
    this.orderTime = orderTime;
    this.phoneNumber = phoneNumber;
    this.rechargeState = rechargeState;
  }

  @NonNull
  public static ItemAdapterRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no layout params until it is attached somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRechargeOrderQueryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params to the inflated view; attachToRoot controls whether
    // the view is also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is named only here, in the overload below and in bind, so all inflation goes
    // through these calls.
    return ViewDataBinding.<ItemAdapterRechargeOrderQueryBinding>inflateInternal(inflater, R.layout.item_adapter_recharge_order_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRechargeOrderQueryBinding>inflateInternal(inflater, R.layout.item_adapter_recharge_order_query, null, false, component);
  }

  public static ItemAdapterRechargeOrderQueryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterRechargeOrderQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an item_adapter_recharge_order_query layout,
    // whose id picks the binding type.
    return (ItemAdapterRechargeOrderQueryBinding)bind(component, view, R.layout.item_adapter_recharge_order_query);
  }
}
