/*
 * Holds typed references to the six text views of the item6_adapter_order_fragment layout and
 * offers static ways to obtain that holder. The inflate overloads build the layout and return its
 * binding, while the bind overloads wrap a view that is already inflated. Each shorter overload
 * fills in DataBindingUtil's default component and forwards to a longer one, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class Item6AdapterOrderFragmentBinding extends ViewDataBinding {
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
   * Views arrive in alphabetical order of field name, not layout order, and subclasses must pass
   * them that way; _localFieldCount tells the base class how many observed fields it tracks.
   */
  public Item6AdapterOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderMonopolyTime, TextView orderNumber, TextView orderPhone, TextView orderPrice,
      TextView orderState, TextView orderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderMonopolyTime = orderMonopolyTime;
    this.orderNumber = orderNumber;
    this.orderPhone = orderPhone;
    this.orderPrice = orderPrice;
    this.orderState = orderState;
    this.orderTime = orderTime;
  }

  @NonNull
  public static Item6AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form, which inflates with no parent and attachToRoot false, so the
    // caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item6AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root supplies layout parameters, and attachToRoot true
    // also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item6AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Item6AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item6_adapter_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Item6AdapterOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item6AdapterOrderFragmentBinding>inflateInternal(inflater, R.layout.item6_adapter_order_fragment, null, false, component);
  }

  public static Item6AdapterOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Item6AdapterOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the cast assumes view
    // was inflated from item6_adapter_order_fragment.
    return (Item6AdapterOrderFragmentBinding)bind(component, view, R.layout.item6_adapter_order_fragment);
  }
}
