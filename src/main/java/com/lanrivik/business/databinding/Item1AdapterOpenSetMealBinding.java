/*
 * Gives typed access to the views of the item1_adapter_open_set_meal layout: eight TextViews for
 * price, time, flow, sms and detail text, and one detail icon. Both inflate paths end in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view. The
 * subclass finds the views, and this constructor stores them in final fields that are never
 * reassigned.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Item1AdapterOpenSetMealBinding extends ViewDataBinding {
  /**
   * Holds the view with id detail, while detailRightIcon holds the one with id detail_right_icon.
   */
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView detailRightIcon;

  @NonNull
  public final TextView flowText;

  @NonNull
  public final TextView flowTitle;

  /**
   * Holds the view with id price.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final TextView smsTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitle;

  /**
   * Eight of the nine parameters are TextView, so a swapped pair still compiles and binds the
   * wrong view. The subclass must keep this order.
   */
  public Item1AdapterOpenSetMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailText, ImageView detailRightIcon, TextView flowText,
      TextView flowTitle, TextView priceText, TextView smsText, TextView smsTitle,
      TextView timeText, TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.detailRightIcon = detailRightIcon;
    this.flowText = flowText;
    this.flowTitle = flowTitle;
    this.priceText = priceText;
    this.smsText = smsText;
    this.smsTitle = smsTitle;
    this.timeText = timeText;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static Item1AdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false applies the parent's layout parameters to the root
   * without adding the root to the parent.
   */
  @NonNull
  public static Item1AdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Item1AdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type. The views are attached to
    // root only when attachToRoot is true.
    return (Item1AdapterOpenSetMealBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.item1_adapter_open_set_meal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Item1AdapterOpenSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Item1AdapterOpenSetMealBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.item1_adapter_open_set_meal, null, false, component);
  }

  public static Item1AdapterOpenSetMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Item1AdapterOpenSetMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to create or return.
    return (Item1AdapterOpenSetMealBinding)bind(component, view, com.lanrivik.business.R.layout.item1_adapter_open_set_meal);
  }
}
