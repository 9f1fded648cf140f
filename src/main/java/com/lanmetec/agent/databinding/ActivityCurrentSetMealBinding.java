/*
 * Holds typed references to the back image and title text of the activity_current_set_meal layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass finds the views and hands them to the constructor.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public abstract class ActivityCurrentSetMealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Both views are set once here and never reassigned; the local field count goes straight to
   * ViewDataBinding.
   */
  public ActivityCurrentSetMealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityCurrentSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityCurrentSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, so the caller must add it, for
    // instance through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityCurrentSetMealBinding>inflateInternal(inflater, R.layout.activity_current_set_meal, null, false, component);
  }

  @NonNull
  public static ActivityCurrentSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityCurrentSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCurrentSetMealBinding>inflateInternal(inflater, R.layout.activity_current_set_meal, parent, attachToParent, component);
  }

  public static ActivityCurrentSetMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  public static ActivityCurrentSetMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_current_set_meal.
    return (ActivityCurrentSetMealBinding)bind(component, view, R.layout.activity_current_set_meal);
  }
}
