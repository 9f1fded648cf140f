/*
 * Holds typed references to nine views of the activity_bing_number layout, and offers static
 * factories that inflate that layout or wrap a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_bing_number.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The constructor takes
 * its views in an order unlike the field order, so they must be matched by parameter position.
 */
package com.lanmetec.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmetec.agent.R;

public abstract class ActivityDorreFenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Parameter order is iconImage, actionButton, firstEditText, secondIcon, secondEditText, label,
   * firstDivider, secondDivider, caption. Types catch most swaps, but label and caption share a
   * type, as do the two dividers, so swapping either pair compiles and silently exchanges the
   * fields.
   */
  public ActivityDorreFenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatButton actionButton, AppCompatEditText firstEditText,
      AppCompatImageView secondIcon, AppCompatEditText secondEditText, AppCompatTextView label,
      View firstDivider, View secondDivider, AppCompatTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.firstEditText = firstEditText;
    this.secondIcon = secondIcon;
    this.secondEditText = secondEditText;
    this.label = label;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.caption = caption;
  }

  @NonNull
  public static ActivityDorreFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDorreFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDorreFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityDorreFenBinding>inflateInternal(inflater, R.layout.activity_bing_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDorreFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDorreFenBinding>inflateInternal(inflater, R.layout.activity_bing_number, null, false, component);
  }

  public static ActivityDorreFenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDorreFenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_bing_number layout.
    return (ActivityDorreFenBinding)bind(component, view, R.layout.activity_bing_number);
  }
}
