/*
 * Gives typed access to the views of the activity_cancellation layout, among them an SMS input, an
 * SMS button, a commit button and an agreement container, and offers static ways to get a binding
 * for that layout. Each inflate overload without a component adds DataBindingUtil's default
 * component and forwards, so every path reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_cancellation; bind does the same for a view already inflated. The eight views
 * are set once by the constructor into final fields.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton smsButton;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final AppCompatEditText smsEdit;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView tsText;

  /**
   * The subclass must pass the eight views in exactly this order; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  public ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat agreementLayout, AppCompatImageView backButton, AppCompatButton smsButton,
      AppCompatButton commitButton, TextView registerText, AppCompatEditText smsEdit,
      AppCompatTextView titleText, TextView tsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.backButton = backButton;
    this.smsButton = smsButton;
    this.commitButton = commitButton;
    this.registerText = registerText;
    this.smsEdit = smsEdit;
    this.titleText = titleText;
    this.tsText = tsText;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives the inflater a parent for layout parameters; with
    // true the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is attached to no view group.
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  public static ActivityCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties an existing view to this binding type, and the shared result is cast back
    // to it.
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}
