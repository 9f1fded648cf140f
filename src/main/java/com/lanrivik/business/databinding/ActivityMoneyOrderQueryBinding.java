/*
 * Gives typed access to the five views of the activity_money_order_query layout, among them a
 * SmartRefreshLayout that wraps a RecyclerView. A subclass passes the views in through the
 * constructor. The static factories inflate the layout or wrap an existing root; each
 * non-deprecated one passes DataBindingUtil.getDefaultComponent() to a deprecated overload, which
 * calls inflateInternal or bind with R.layout.activity_money_order_query.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.business.R;

public abstract class ActivityMoneyOrderQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * state is typed as plain View, so callers must cast it to use more than View methods.
   */
  @NonNull
  public final View state;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Fields are assigned in parameter order with no null check, so a subclass must pass the views
   * in exactly this order.
   */
  public ActivityMoneyOrderQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View state, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.state = state;
    this.title = title;
  }

  /**
   * Inflates a detached root through inflateLayoutWithComponent, which passes a null parent and
   * attachToParent false.
   */
  @NonNull
  public static ActivityMoneyOrderQueryBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's parent and attach flag, with the default component added by the deprecated
   * overload.
   */
  @NonNull
  public static ActivityMoneyOrderQueryBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoneyOrderQueryBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this class for the fixed layout id.
    return ActivityMoneyOrderQueryBinding.<ActivityMoneyOrderQueryBinding>inflateInternal(inflater, R.layout.activity_money_order_query, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMoneyOrderQueryBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ActivityMoneyOrderQueryBinding.<ActivityMoneyOrderQueryBinding>inflateInternal(inflater, R.layout.activity_money_order_query, null, false, component);
  }

  public static ActivityMoneyOrderQueryBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoneyOrderQueryBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object component) {
    return (ActivityMoneyOrderQueryBinding)bind(component, root, R.layout.activity_money_order_query);
  }
}
