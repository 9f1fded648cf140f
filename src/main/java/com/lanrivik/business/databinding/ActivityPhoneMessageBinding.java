/*
 * Holds typed, final references to the phone-message screen's views, plus static factories that
 * inflate R.layout.activity_phone_message or bind an already inflated root of it. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityPhoneMessageBindingImpl fills the fields through the constructor.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class ActivityPhoneMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Typed only as View; filled from the view with id background.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order must match the casts ActivityPhoneMessageBindingImpl passes, for example
   * backIcon from slot 2 and commitButton from slot 9. Several parameters share the TextView type,
   * so reordering them would swap views silently.
   */
  public ActivityPhoneMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, View backgroundView, AppCompatButton commitButton,
      TextView moneyText, TextView nameText, TextView numberText, TextView phoneText,
      TextView stateText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.backgroundView = backgroundView;
    this.commitButton = commitButton;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.phoneText = phoneText;
    this.stateText = stateText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityPhoneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return (ActivityPhoneMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_message,
        null, false, component);
  }

  @NonNull
  public static ActivityPhoneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach choice through unchanged.
    return (ActivityPhoneMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_message,
        root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_phone_message layout.
   */
  public static ActivityPhoneMessageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneMessageBinding) ViewDataBinding.bind(component, view, R.layout.activity_phone_message);
  }
}
