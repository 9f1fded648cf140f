/*
 * Holds typed references to ten views of the select order query layout, including the search
 * EditText and its icon, the order state and type labels, and the refreshable list. It provides
 * static factories that inflate R.layout.activity_select_order_query or bind an already inflated
 * view tree. The overloads without a component fetch the default one from DataBindingUtil and pass
 * it on. The component-taking overloads call ViewDataBinding's inflateInternal or bind with this
 * layout id. The concrete subclass passes every view through the constructor, and the final fields
 * are never reassigned.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class ActivitySelectOrderQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText selectEdit;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final View stateView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters arrive in alphabetical field order; the subclass casts each one from the matching
   * bindings slot before calling this.
   */
  public ActivitySelectOrderQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, View emptyView, TextView orderStateText,
      TextView orderTypeText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      EditText selectEdit, ImageView selectIcon, View stateView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyView = emptyView;
    this.orderStateText = orderStateText;
    this.orderTypeText = orderTypeText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectEdit = selectEdit;
    this.selectIcon = selectIcon;
    this.stateView = stateView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivitySelectOrderQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout id to inflateInternal, which returns the binding object mapped to that
    // layout.
    return ViewDataBinding.<ActivitySelectOrderQueryBinding>inflateInternal(inflater, R.layout.activity_select_order_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOrderQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySelectOrderQueryBinding>inflateInternal(inflater, R.layout.activity_select_order_query, null, false, component);
  }

  /**
   * Binds views that were inflated elsewhere; the view must be this layout's root.
   */
  public static ActivitySelectOrderQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectOrderQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view has to come from activity_select_order_query.
    return (ActivitySelectOrderQueryBinding)bind(component, view, R.layout.activity_select_order_query);
  }
}
