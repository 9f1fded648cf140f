/*
 * Data-binding class for a list-item layout whose only view is one text view, exposed as `title`.
 * The `inflate` overloads all end in `ViewDataBinding.inflateInternal`, and the `bind` overloads
 * end in `ViewDataBinding.bind`, each with `R.layout.item_adapter_refueling_bag_title`. Where the
 * caller gives no component, `DataBindingUtil.getDefaultComponent()` is filled in. The library
 * builds the concrete subclass and passes the inflated view to the constructor.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public abstract class ItemAdapterRefuelingBagTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  public ItemAdapterRefuelingBagTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemAdapterRefuelingBagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller gets a detached root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRefuelingBagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRefuelingBagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ItemAdapterRefuelingBagTitleBinding>inflateInternal(inflater, R.layout.item_adapter_refueling_bag_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterRefuelingBagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRefuelingBagTitleBinding>inflateInternal(inflater, R.layout.item_adapter_refueling_bag_title, null, false, component);
  }

  public static ItemAdapterRefuelingBagTitleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterRefuelingBagTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the layout id chooses
    // which binding class is built.
    return (ItemAdapterRefuelingBagTitleBinding)bind(component, view, R.layout.item_adapter_refueling_bag_title);
  }
}
