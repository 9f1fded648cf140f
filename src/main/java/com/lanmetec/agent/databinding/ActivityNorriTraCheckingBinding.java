/*
 * Provides typed fields for nine views: a back image, a title, phone and SMS AppCompatEditText
 * fields, a clear-phone image, a get-SMS text, two plain View entries and a bing button. It also
 * provides static factories that inflate a layout or bind a view already inflated from it. Every
 * factory path ends in a call with R.layout.activity_change_pack_checking. Overloads without a
 * component fetch DataBindingUtil's default component first, and the concrete subclass supplies
 * the views to the constructor.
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

public abstract class ActivityNorriTraCheckingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton bingButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatImageView clearPhoneButton;

  @NonNull
  public final AppCompatEditText smsEdit;

  @NonNull
  public final AppCompatTextView getSmsButton;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * smsLiveView.
   */
  @NonNull
  public final View phoneLiveView;

  @NonNull
  public final View smsLiveView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The order is backButton, bingButton, phoneEdit, clearPhoneButton, smsEdit, getSmsButton,
   * phoneLiveView, smsLiveView, titleText. The two AppCompatEditText parameters, or the two View
   * parameters, can be swapped without a compile error, so callers must keep exactly this order.
   */
  public ActivityNorriTraCheckingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, AppCompatButton bingButton,
      AppCompatEditText phoneEdit, AppCompatImageView clearPhoneButton, AppCompatEditText smsEdit,
      AppCompatTextView getSmsButton, View phoneLiveView, View smsLiveView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bingButton = bingButton;
    this.phoneEdit = phoneEdit;
    this.clearPhoneButton = clearPhoneButton;
    this.smsEdit = smsEdit;
    this.getSmsButton = getSmsButton;
    this.phoneLiveView = phoneLiveView;
    this.smsLiveView = smsLiveView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityNorriTraCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's current default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityNorriTraCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller owns placing the returned root.
    return ViewDataBinding.<ActivityNorriTraCheckingBinding>inflateInternal(inflater, R.layout.activity_change_pack_checking, null, false, component);
  }

  @NonNull
  public static ActivityNorriTraCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  @NonNull
  public static ActivityNorriTraCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, parent must be non-null so the root can be added during
    // inflation.
    return ViewDataBinding.<ActivityNorriTraCheckingBinding>inflateInternal(inflater, R.layout.activity_change_pack_checking, parent, attachToParent, component);
  }

  public static ActivityNorriTraCheckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

   @Deprecated
  public static ActivityNorriTraCheckingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_change_pack_checking; the result is cast to this
    // binding type.
    return (ActivityNorriTraCheckingBinding)bind(component, view, R.layout.activity_change_pack_checking);
  }
}
