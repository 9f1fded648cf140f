/*
 * Holds typed references to seven views, among them a LinearLayoutCompat root, a ConstraintLayout,
 * a refreshable RecyclerView and a title. It provides static factories that inflate or bind
 * R.layout.activity_select_iccid. The overloads without a component take the default one from
 * DataBindingUtil and forward it. The component-taking overloads call ViewDataBinding's
 * inflateInternal or bind with that layout id. Unlike the other bindings here, the root view is
 * exposed as the rootLayout field of this class, so the concrete subclass declares no root field
 * of its own.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.business.R;

public abstract class ActivityWellaNexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final View numberView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The root view arrives as the rootLayout parameter; the subclass passes bindings slot 0 here.
   */
  public ActivityWellaNexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout layout, LinearLayoutCompat rootLayout, View numberView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.numberView = numberView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityWellaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWellaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWellaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed is R.layout.activity_select_iccid, and inflateInternal returns the
    // binding mapped to it.
    return ViewDataBinding.<ActivityWellaNexBinding>inflateInternal(inflater, R.layout.activity_select_iccid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWellaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityWellaNexBinding>inflateInternal(inflater, R.layout.activity_select_iccid, null, false, component);
  }

  /**
   * Binds a tree inflated elsewhere; the view must be the root of activity_select_iccid.
   */
  public static ActivityWellaNexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWellaNexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding mapped to that layout to be this type.
    return (ActivityWellaNexBinding)bind(component, view, R.layout.activity_select_iccid);
  }
}
