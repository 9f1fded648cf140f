/*
 * Holds typed, final references to three views of the price-query screen, plus static factories
 * that inflate R.layout.activity_price_query or bind an existing root of it. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. ActivityPriceQueryBindingImpl supplies
 * the views.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class ActivityPriceQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Typed only as View; filled from the view with id state.
   */
  @NonNull
  public final View stateView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Order must match the casts in ActivityPriceQueryBindingImpl, which pass slot 3, slot 1, then
   * slot 2.
   */
  public ActivityPriceQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, View stateView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.stateView = stateView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityPriceQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPriceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached.
    return (ActivityPriceQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_price_query,
        null, false, component);
  }

  @NonNull
  public static ActivityPriceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPriceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through unchanged.
    return (ActivityPriceQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_price_query,
        root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_price_query layout.
   */
  public static ActivityPriceQueryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPriceQueryBinding) ViewDataBinding.bind(component, view, R.layout.activity_price_query);
  }
}
