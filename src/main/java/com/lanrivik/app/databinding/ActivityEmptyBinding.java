/*
 * Holds typed references to the four identified views of the activity_empty layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload hands R.layout.activity_empty to
 * ViewDataBinding, whose concrete binding for the layout fills the final fields through the
 * constructor.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

@SuppressWarnings("unchecked")
public abstract class ActivityEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHint;

  /**
   * Each field is set once here and never reassigned. The caller passes views already found in the
   * inflated hierarchy, and _localFieldCount tells the base class how many observable fields it
   * must track.
   */
  public ActivityEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View state, Toolbar toolbar, TextView toolbarTitle, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, a non-null parent only supplies layout parameters and the new
    // root is not added to it.
    return ViewDataBinding.<ActivityEmptyBinding>inflateInternal(inflater, R.layout.activity_empty, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmptyBinding>inflateInternal(inflater, R.layout.activity_empty, null, false, component);
  }

  public static ActivityEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding registered for R.layout.activity_empty, so
    // view should be the root of that layout.
    return (ActivityEmptyBinding) ViewDataBinding.bind(component, view, R.layout.activity_empty);
  }
}
