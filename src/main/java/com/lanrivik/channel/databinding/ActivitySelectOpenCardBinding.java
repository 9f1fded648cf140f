/*
 * Holds typed references to the ten views of the activity_select_open_card layout, including an
 * order search field inside its own layout container, order type and state labels, a traffic query
 * label, a refresh layout with its list, and an empty-state view. All factory methods funnel into
 * inflateInternal or bind with that one layout id. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. The Impl subclass finds the views
 * and passes them in. The constructor stores each one in a final field that is never reassigned.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.channel.R;

public abstract class ActivitySelectOpenCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView queryTraffic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final EditText selectOrder;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the views exactly as passed. _localFieldCount is the number of observable fields the
   * base class watches, and the Impl subclass gives zero.
   */
  public ActivitySelectOpenCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, View empty, TextView orderState,
      TextView orderType, TextView queryTraffic, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayoutCompat selectLayout, EditText selectOrder,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.empty = empty;
    this.orderState = orderState;
    this.orderType = orderType;
    this.queryTraffic = queryTraffic;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectLayout = selectLayout;
    this.selectOrder = selectOrder;
    this.title = title;
  }

  /**
   * Inflates detached from any parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivitySelectOpenCardBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectOpenCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to R.layout.activity_select_open_card. The return type comes from the generic
    // argument, not from the layout.
    return ViewDataBinding.<ActivitySelectOpenCardBinding>inflateInternal(inflater, R.layout.activity_select_open_card, null, false, component);
  }

  /**
   * Builds the binding around an already inflated view tree of activity_select_open_card rather
   * than inflating a new one.
   */
  public static ActivitySelectOpenCardBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bindView(View)}
   */
  @Deprecated
  public static ActivitySelectOpenCardBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectOpenCardBinding)bind(component, view, R.layout.activity_select_open_card);
  }

  /**
   * If attachToRoot is true the root is added to root. The binding is returned either way.
   */
  @NonNull
  public static ActivitySelectOpenCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySelectOpenCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other factories, with the caller's component instead of the default.
    return ViewDataBinding.<ActivitySelectOpenCardBinding>inflateInternal(inflater, R.layout.activity_select_open_card, root, attachToRoot, component);
  }
}
