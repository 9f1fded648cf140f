/*
 * Gives typed access to six text views of item4_adapter_order_fragment: order number, state,
 * phone, price, time and monopoly time. They are reached by inflating the layout or by binding a
 * view already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. Its fields match Item5AdapterOrderFragmentBinding
 * one for one, but the two types bind different layout ids.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public abstract class Item4AdapterOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderMonopolyTime;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTime;

  /**
   * All six views are TextView, so a subclass that passes them in the wrong position still
   * compiles; the expected order is the alphabetical field order shown.
   */
  public Item4AdapterOrderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderMonopolyTime, TextView orderNumber, TextView orderPhone,
      TextView orderPrice, TextView orderState, TextView orderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderMonopolyTime = orderMonopolyTime;
    this.orderNumber = orderNumber;
    this.orderPhone = orderPhone;
    this.orderPrice = orderPrice;
    this.orderState = orderState;
    this.orderTime = orderTime;
  }

  @NonNull
  public static Item4AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item4AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; when true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item4AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Item4AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item4_adapter_order_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item4AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item4AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item4_adapter_order_fragment, null, false, component);
  }

  @Deprecated
  public static Item4AdapterOrderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from item4_adapter_order_fragment.
    return (Item4AdapterOrderFragmentBinding)bind(component, view, R.layout.item4_adapter_order_fragment);
  }

  public static Item4AdapterOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
