/*
 * Holds typed references to the image view and text view of the item_adapter_my_list layout.
 * Static inflate overloads build that layout and return its binding, and bind overloads wrap an
 * existing view. The shorter overloads supply the default component and forward, so all of them
 * end in inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public abstract class ItemAdapterMyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeTs;

  @NonNull
  public final TextView tv;

  /**
   * View arguments come in alphabetical field order, homeTs then tv, and subclasses must match it.
   */
  public ItemAdapterMyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeTs, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTs = homeTs;
    this.tv = tv;
  }

  @NonNull
  public static ItemAdapterMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the new view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMyListBinding>inflateInternal(inflater, R.layout.item_adapter_my_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMyListBinding>inflateInternal(inflater, R.layout.item_adapter_my_list, null, false, component);
  }

  public static ItemAdapterMyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterMyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_adapter_my_list.
    return (ItemAdapterMyListBinding)bind(component, view, R.layout.item_adapter_my_list);
  }
}
