/*
 * Gives typed access to the eight views of the activity_bing_back_card layout and offers static
 * ways to obtain a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and forward, so each path reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_bing_back_card; the bind pair does the
 * same for a view that is already inflated. Views are handed in once through the constructor and
 * kept in final fields.
 */
package com.lanrivik.partnermy.databinding;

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

import com.lanrivik.partnermy.R;

public abstract class ActivityBingBackCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView tsText;

  @NonNull
  public final TextView unbindCardButton;

  /**
   * Parameter order is fixed and must match the order in which the subclass passes its views;
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  public ActivityBingBackCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, View background, TextView cardName, TextView cardNumber,
      TextView nameText, AppCompatTextView titleText, TextView tsText, TextView unbindCardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.background = background;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.nameText = nameText;
    this.titleText = titleText;
    this.tsText = tsText;
    this.unbindCardButton = unbindCardButton;
  }

  @NonNull
  public static ActivityBingBackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBingBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only serves the inflater as the parent for layout parameters;
    // with true the layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBingBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBingBackCardBinding>inflateInternal(inflater, R.layout.activity_bing_back_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBingBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached to any view group.
    return ViewDataBinding.<ActivityBingBackCardBinding>inflateInternal(inflater, R.layout.activity_bing_back_card, null, false, component);
  }

  public static ActivityBingBackCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBingBackCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for the existing view, and the shared result is cast back to
    // this type.
    return (ActivityBingBackCardBinding)bind(component, view, R.layout.activity_bing_back_card);
  }
}
