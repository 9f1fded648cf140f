/*
 * Gives typed access to six text views of item5_adapter_order_fragment: order number, state,
 * phone, price, time and monopoly time. They are reached by inflating the layout or by binding a
 * view already inflated from it. Factories without a component fill in DataBindingUtil's default
 * one and delegate to the deprecated forms. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, so each instance corresponds to that one layout.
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

public abstract class Item5AdapterOrderFragmentBinding extends ViewDataBinding {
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
   * Parameters follow alphabetical field order; since all are TextView, the compiler cannot catch
   * two views passed in swapped positions.
   */
  public Item5AdapterOrderFragmentBinding(Object _bindingComponent, View _root,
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
  public static Item5AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item5AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item5AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; the binding is returned either
    // way.
    return ViewDataBinding.<Item5AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item5_adapter_order_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item5AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item5AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item5_adapter_order_fragment, null, false, component);
  }

  @Deprecated
  public static Item5AdapterOrderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from item5_adapter_order_fragment for the cast to hold.
    return (Item5AdapterOrderFragmentBinding)bind(component, view, R.layout.item5_adapter_order_fragment);
  }

  public static Item5AdapterOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
