/*
 * Gives typed access to five text views of the item3_adapter_order_fragment layout: order number,
 * state, phone, price and commit time. They are reached by inflating that layout or by attaching
 * to a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and DataBindingUtil's default component is
 * substituted when none is given.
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

public abstract class Item3AdapterOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderCommitTime;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderState;

  /**
   * Takes the views in alphabetical order of field name, not layout order; since all five are
   * TextView, a subclass passing them in the wrong position still compiles and the fields silently
   * point at the wrong views.
   */
  public Item3AdapterOrderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderCommitTime, TextView orderNumber, TextView orderPhone,
      TextView orderPrice, TextView orderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCommitTime = orderCommitTime;
    this.orderNumber = orderNumber;
    this.orderPhone = orderPhone;
    this.orderPrice = orderPrice;
    this.orderState = orderState;
  }

  @NonNull
  public static Item3AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item3AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item3AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Item3AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item3_adapter_order_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item3AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item3AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item3_adapter_order_fragment, null, false, component);
  }

  @Deprecated
  public static Item3AdapterOrderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Item3AdapterOrderFragmentBinding)bind(component, view, R.layout.item3_adapter_order_fragment);
  }

  public static Item3AdapterOrderFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component; view must come from item3_adapter_order_fragment for
    // the cast in the two-argument overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
