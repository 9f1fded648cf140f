/*
 * Produces a binding for the item_adapter_bluetooth layout that exposes two TextViews, idIcc and
 * number. The binding comes from an existing view or from inflating the layout. The component-free
 * overloads fetch DataBindingUtil's default component and forward to the deprecated Object-typed
 * overloads. Those overloads do the work through ViewDataBinding and cast the result to this type.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ItemAdapterBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final TextView idIcc;

  @NonNull
  public final TextView number;

  public ItemAdapterBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idIcc, TextView number) {
    // The parameter order is idIcc, then number, and the subclass must pass its slots in that
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.idIcc = idIcc;
    this.number = number;
  }

  public static ItemAdapterBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterBluetoothBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is resolved by the layout id R.layout.item_adapter_bluetooth and cast to this
    // type.
    return (ItemAdapterBluetoothBinding)bind(bindingComponent, view, R.layout.item_adapter_bluetooth);
  }

  @NonNull
  public static ItemAdapterBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In the three-argument form, parent supplies layout parameters when attachToParent is false.
    // When it is true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdapterBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemAdapterBluetoothBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_bluetooth, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdapterBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the root gets no container layout
    // parameters.
    return (ItemAdapterBluetoothBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_bluetooth, null, false, bindingComponent);
  }
}
