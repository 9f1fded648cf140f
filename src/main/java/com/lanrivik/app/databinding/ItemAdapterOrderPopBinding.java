/*
 * Holds a typed reference to the single text view of the item_adapter_order_pop layout. Static
 * inflate overloads build the layout and return its binding; bind overloads wrap an existing view.
 * Shorter overloads supply the default component and forward, so each ends in inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class ItemAdapterOrderPopBinding extends ViewDataBinding {
  /**
   * Named root, yet it is a field holding the layout's text view; in the static methods below,
   * root is a separate parameter for the parent ViewGroup.
   */
  @NonNull
  public final TextView root;

  public ItemAdapterOrderPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ItemAdapterOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned view to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the prospective parent, not the text view field; it lends layout parameters and
    // is attached to only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterOrderPopBinding>inflateInternal(inflater, R.layout.item_adapter_order_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterOrderPopBinding>inflateInternal(inflater, R.layout.item_adapter_order_pop, null, false, component);
  }

  public static ItemAdapterOrderPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterOrderPopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must come from item_adapter_order_pop.
    return (ItemAdapterOrderPopBinding)bind(component, view, R.layout.item_adapter_order_pop);
  }
}
