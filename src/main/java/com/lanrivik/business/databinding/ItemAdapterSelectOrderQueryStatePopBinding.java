/*
 * Exposes the single TextView stateText of the item_adapter_select_order_query_state_pop layout,
 * with static factories that either inflate that layout or bind an existing view. Overloads that
 * take no component supply DataBindingUtil's default one and forward to the component-taking
 * overloads. Only those overloads pass the layout id to ViewDataBinding. The view is held in a
 * public final field set by the constructor.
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

public abstract class ItemAdapterSelectOrderQueryStatePopBinding extends ViewDataBinding {
  @NonNull
  public final TextView stateText;

  /**
   * stateText is stored unchanged; the rest goes to ViewDataBinding.
   */
  public ItemAdapterSelectOrderQueryStatePopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateText = stateText;
  }

  @NonNull
  public static ItemAdapterSelectOrderQueryStatePopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root TextView without container layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterSelectOrderQueryStatePopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent so the view gets matching layout params; attachToRoot decides whether it is
    // also added to the parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSelectOrderQueryStatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this overload always inflates the same layout whatever
    // parent is given.
    return ViewDataBinding.<ItemAdapterSelectOrderQueryStatePopBinding>inflateInternal(inflater, R.layout.item_adapter_select_order_query_state_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSelectOrderQueryStatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterSelectOrderQueryStatePopBinding>inflateInternal(inflater, R.layout.item_adapter_select_order_query_state_pop, null, false, component);
  }

  public static ItemAdapterSelectOrderQueryStatePopBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterSelectOrderQueryStatePopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when view is the root of item_adapter_select_order_query_state_pop.
    return (ItemAdapterSelectOrderQueryStatePopBinding)bind(component, view, R.layout.item_adapter_select_order_query_state_pop);
  }
}
