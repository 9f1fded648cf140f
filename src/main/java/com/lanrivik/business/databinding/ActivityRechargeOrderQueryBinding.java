/*
 * Holds typed references to six views of the recharge order query layout and provides static
 * factories that either inflate R.layout.activity_recharge_order_query or bind an already inflated
 * view tree. The overloads without a component fetch the default one from DataBindingUtil and pass
 * it to the component-taking overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with this layout id. The concrete subclass passes the views in through the constructor, so
 * each final field is set exactly once.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.business.R;

public abstract class ActivityRechargeOrderQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View stateView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass passes views already cast from its bindings array, and the local field count goes
   * to ViewDataBinding unchanged.
   */
  public ActivityRechargeOrderQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView searchText, View stateView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchText = searchText;
    this.stateView = stateView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding object that the binding
    // component maps to it.
    return ViewDataBinding.<ActivityRechargeOrderQueryBinding>inflateInternal(inflater, R.layout.activity_recharge_order_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeOrderQueryBinding>inflateInternal(inflater, R.layout.activity_recharge_order_query, null, false, component);
  }

  /**
   * Use this when the views were inflated elsewhere; the view must be the root of this layout.
   */
  public static ActivityRechargeOrderQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeOrderQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_recharge_order_query.
    return (ActivityRechargeOrderQueryBinding)bind(component, view, R.layout.activity_recharge_order_query);
  }
}
