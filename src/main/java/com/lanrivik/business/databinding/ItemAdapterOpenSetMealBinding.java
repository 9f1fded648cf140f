/*
 * Holds typed references to the eight views of the item_adapter_open_set_meal layout and gives
 * static ways to get an instance, either by inflating that layout or by binding a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one, and only the component-taking overloads call into
 * ViewDataBinding with the layout id. The fields are public and final and are set once by the
 * constructor, so callers read the views straight off the returned object.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class ItemAdapterOpenSetMealBinding extends ViewDataBinding {
  @NonNull
  public final TextView flow;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView sms;

  @NonNull
  public final TextView smsTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  /**
   * Receives views already found in the inflated tree; _bindingComponent, _root and
   * _localFieldCount are passed to ViewDataBinding unchanged, and each view is stored in the field
   * of the same name.
   */
  public ItemAdapterOpenSetMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flow, TextView flowTitle, TextView price, ImageView rightIcon, TextView sms,
      TextView smsTitle, TextView time, TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.flowTitle = flowTitle;
    this.price = price;
    this.rightIcon = rightIcon;
    this.sms = sms;
    this.smsTitle = smsTitle;
    this.time = time;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static ItemAdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until
    // someone attaches it.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload inside adapters or parents: a non-null root supplies the layout params,
    // and attachToRoot decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id is named in only
    // these two calls and in bind.
    return ViewDataBinding.<ItemAdapterOpenSetMealBinding>inflateInternal(inflater, R.layout.item_adapter_open_set_meal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterOpenSetMealBinding>inflateInternal(inflater, R.layout.item_adapter_open_set_meal, null, false, component);
  }

  public static ItemAdapterOpenSetMealBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterOpenSetMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_adapter_open_set_meal layout; the layout id
    // tells ViewDataBinding which binding type to build or reuse.
    return (ItemAdapterOpenSetMealBinding)bind(component, view, R.layout.item_adapter_open_set_meal);
  }
}
