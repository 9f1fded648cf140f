/*
 * Holds typed references to six views of the activity_agent_select_meal layout, and supplies
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, each with R.layout.activity_agent_select_meal. The overloads without a
 * component argument fill it with DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views it is handed, so the caller decides which inflated view lands in which field.
 */
package com.lanmetec.agent.databinding;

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

import com.lanmetec.agent.R;

public abstract class ActivityAgentSelectMealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView mealPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setMeal;

  @NonNull
  public final AppCompatTextView title;

  public ActivityAgentSelectMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, View emptyView, TextView mealPhone,
      RecyclerView recyclerView, TextView setMeal, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.mealPhone = mealPhone;
    this.recyclerView = recyclerView;
    this.setMeal = setMeal;
    this.title = title;
  }

  @NonNull
  public static ActivityAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the inflated layout gets no parent and no layout params from one; use the
    // three-argument overload to inflate into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root only
    // supplies layout params for the returned binding's root view.
    return ViewDataBinding.<ActivityAgentSelectMealBinding>inflateInternal(inflater, R.layout.activity_agent_select_meal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAgentSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentSelectMealBinding>inflateInternal(inflater, R.layout.activity_agent_select_meal, null, false, component);
  }

  public static ActivityAgentSelectMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentSelectMealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_agent_select_meal layout.
    return (ActivityAgentSelectMealBinding)bind(component, view, R.layout.activity_agent_select_meal);
  }
}
