/*
 * Data-binding class for the "select set meal" list item. It exposes nine views as final non-null
 * fields: a price, three title and value pairs for time, flow and sms, and a detail text with a
 * right icon. The inflate and bind overloads pass `R.layout.item_adapter_select_agent_set_meal` to
 * the library's `inflateInternal` or `bind`. Overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`. The library then builds the concrete subclass, which
 * pulls each view out of the inflated hierarchy and hands it to this constructor.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public abstract class ItemAdapterSelectAgentSetMealBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor and refers to a child of the
   * inflated item layout.
   */
  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView detailRightIcon;

  @NonNull
  public final TextView flow;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sms;

  @NonNull
  public final TextView smsTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  /**
   * The parameters follow the fields' alphabetical order, not the layout order, so a subclass must
   * supply views in exactly this sequence.
   */
  public ItemAdapterSelectAgentSetMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detail, ImageView detailRightIcon, TextView flow,
      TextView flowTitle, TextView price, TextView sms, TextView smsTitle, TextView time,
      TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.detailRightIcon = detailRightIcon;
    this.flow = flow;
    this.flowTitle = flowTitle;
    this.price = price;
    this.sms = sms;
    this.smsTitle = smsTitle;
    this.time = time;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static ItemAdapterSelectAgentSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterSelectAgentSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSelectAgentSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, so a null root is allowed only with false.
    return ViewDataBinding.<ItemAdapterSelectAgentSetMealBinding>inflateInternal(inflater, R.layout.item_adapter_select_agent_set_meal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSelectAgentSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterSelectAgentSetMealBinding>inflateInternal(inflater, R.layout.item_adapter_select_agent_set_meal, null, false, component);
  }

  public static ItemAdapterSelectAgentSetMealBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterSelectAgentSetMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this item layout.
    return (ItemAdapterSelectAgentSetMealBinding)bind(component, view, R.layout.item_adapter_select_agent_set_meal);
  }
}
