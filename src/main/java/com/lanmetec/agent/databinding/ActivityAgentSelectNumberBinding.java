/*
 * Holds typed references to eight views of the activity_agent_select_number layout, including a
 * SmartRefreshLayout and an EditText. It offers static factories that inflate that layout or wrap
 * a view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload in ViewDataBinding.bind, each with
 * R.layout.activity_agent_select_number. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view as given and assigns
 * nothing else.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanmetec.agent.R;

public abstract class ActivityAgentSelectNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText selectEdit;

  @NonNull
  public final ImageView selectIcm;

  @NonNull
  public final TextView selectProvince;

  @NonNull
  public final View stateView;

  /**
   * Parameters follow the field declaration order from backIcon through stateView, so a subclass
   * must pass the views positionally in that order; emptyView and stateView share the type View,
   * so swapping them still compiles.
   */
  public ActivityAgentSelectNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, View emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, EditText selectEdit, ImageView selectIcm,
      TextView selectProvince, View stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectEdit = selectEdit;
    this.selectIcm = selectIcm;
    this.selectProvince = selectProvince;
    this.stateView = stateView;
  }

  @NonNull
  public static ActivityAgentSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component, so root is null and
    // attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgentSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root
    // still supplies layout params.
    return ViewDataBinding.<ActivityAgentSelectNumberBinding>inflateInternal(inflater, R.layout.activity_agent_select_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSelectNumberBinding>inflateInternal(inflater, R.layout.activity_agent_select_number, null, false, component);
  }

  public static ActivityAgentSelectNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentSelectNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_agent_select_number layout.
    return (ActivityAgentSelectNumberBinding)bind(component, view, R.layout.activity_agent_select_number);
  }
}
