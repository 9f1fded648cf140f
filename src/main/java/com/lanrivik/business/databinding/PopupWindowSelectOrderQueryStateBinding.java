/*
 * Holds typed references to the popup_window_select_order_query_state layout's title TextView, its
 * RecyclerView and two plain background Views, and offers static ways to inflate that layout or
 * bind an inflated view. Overloads without a component pass DataBindingUtil's default component to
 * the component-taking overloads, which hand the layout id to ViewDataBinding. The fields are
 * public and final and are filled once by the constructor. Callers then reach the RecyclerView to
 * attach an adapter, and the background views to change their look or handle taps.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.business.R;

public abstract class PopupWindowSelectOrderQueryStateBinding extends ViewDataBinding {
  @NonNull
  public final View popBackground;

  @NonNull
  public final View popBackgroundOverlay;

  /**
   * The RecyclerView comes with no adapter or layout manager set here; anything not declared in
   * the layout must be supplied by the caller before items show.
   */
  @NonNull
  public final RecyclerView popRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Views are stored as passed, with no checks; the component, root and _localFieldCount go to
   * ViewDataBinding.
   */
  public PopupWindowSelectOrderQueryStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View popBackground, View popBackgroundOverlay,
      RecyclerView popRecyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popBackground = popBackground;
    this.popBackgroundOverlay = popBackgroundOverlay;
    this.popRecyclerView = popRecyclerView;
    this.title = title;
  }

  @NonNull
  public static PopupWindowSelectOrderQueryStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params, so a popup holding it sizes it from
    // its own settings.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowSelectOrderQueryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view that parent's layout params; attachToRoot decides
    // whether it is added as well.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowSelectOrderQueryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path reaches this call or the one below, both fixed to the same layout id.
    return ViewDataBinding.<PopupWindowSelectOrderQueryStateBinding>inflateInternal(inflater, R.layout.popup_window_select_order_query_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupWindowSelectOrderQueryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWindowSelectOrderQueryStateBinding>inflateInternal(inflater, R.layout.popup_window_select_order_query_state, null, false, component);
  }

  public static PopupWindowSelectOrderQueryStateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowSelectOrderQueryStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of popup_window_select_order_query_state.
    return (PopupWindowSelectOrderQueryStateBinding)bind(component, view, R.layout.popup_window_select_order_query_state);
  }
}
