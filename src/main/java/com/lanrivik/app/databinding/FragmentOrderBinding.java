/*
 * Exposes typed references to the thirteen identified views of fragment_order, among them a
 * SmartRefreshLayout and two RecyclerViews, and offers static factories that inflate that layout
 * or bind to an already inflated root. The concrete subclass finds each view once and passes it
 * positionally to the constructor, which stores it in a final field. The overloads without a
 * component argument look up the default component and forward to those that take one. These pass
 * R.layout.fragment_order to ViewDataBinding, which picks the matching concrete binding.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.app.R;

@SuppressWarnings("unchecked")
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final View guideBackground;

  @NonNull
  public final AppCompatImageView guideBackgroundImg;

  @NonNull
  public final LinearLayoutCompat guideBackgroundLayout;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTime;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout's refresh_layout view must be
   * that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final EditText selectOrder;

  @NonNull
  public final View state;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Positional arguments must stay in this order. Same-typed pairs such as rvOrder and
   * typeRecyclerView, or orderState and orderTime, would accept each other's view without a
   * compile error.
   */
  public FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, View guideBackground, AppCompatImageView guideBackgroundImg,
      LinearLayoutCompat guideBackgroundLayout, TextView orderState, TextView orderTime,
      SmartRefreshLayout refreshLayout, RecyclerView rvOrder, LinearLayoutCompat selectLayout,
      EditText selectOrder, View state, TextView title, RecyclerView typeRecyclerView) {
    // Passes the root and local field count up before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.guideBackground = guideBackground;
    this.guideBackgroundImg = guideBackgroundImg;
    this.guideBackgroundLayout = guideBackgroundLayout;
    this.orderState = orderState;
    this.orderTime = orderTime;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.selectLayout = selectLayout;
    this.selectOrder = selectOrder;
    this.state = state;
    this.title = title;
    this.typeRecyclerView = typeRecyclerView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component may be null when none has been set on DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent; false uses parent only for layout
    // parameters.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root receives no layout parameters from a container.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    // Fetches the default component on each call rather than caching it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_order layout, so the library returns
    // this binding type.
    return (FragmentOrderBinding) ViewDataBinding.bind(component, view, R.layout.fragment_order);
  }
}
