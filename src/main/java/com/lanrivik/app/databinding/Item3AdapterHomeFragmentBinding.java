/*
 * Gives typed access to the icon image and title text of the item3_adapter_home_fragment layout,
 * either by inflating that layout or by attaching to a view already inflated from it. Every public
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. When the caller gives no component, DataBindingUtil's default component is filled
 * in.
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

public abstract class Item3AdapterHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, passing views already found in the inflated tree, so each field is
   * set once and never reassigned.
   */
  public Item3AdapterHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static Item3AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item3AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item3AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Item3AdapterHomeFragmentBinding>inflateInternal(inflater, R.layout.item3_adapter_home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item3AdapterHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item3AdapterHomeFragmentBinding>inflateInternal(inflater, R.layout.item3_adapter_home_fragment, null, false, component);
  }

  @Deprecated
  public static Item3AdapterHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item3_adapter_home_fragment; the layout id
    // tells ViewDataBinding.bind which binding to build.
    return (Item3AdapterHomeFragmentBinding)bind(component, view, R.layout.item3_adapter_home_fragment);
  }

  public static Item3AdapterHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
