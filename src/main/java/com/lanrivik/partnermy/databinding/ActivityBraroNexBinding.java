/*
 * Holds typed references to seven views, including two AppCompatEditText inputs, clearImage and a
 * submit button, for the layout R.layout.activity_bind_share_number. Every inflate and bind
 * overload here resolves to that layout id, and the shorter overloads add the library's default
 * component before forwarding. The constructor only stores the views it is given, in parameter
 * order.
 */
package com.lanrivik.partnermy.databinding;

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

import com.lanrivik.partnermy.R;

public abstract class ActivityBraroNexBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText numberInput;

  @NonNull
  public final AppCompatImageView clearImage;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Views are taken positionally, so whoever constructs this binding must pass them in exactly
   * this order.
   */
  public ActivityBraroNexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImage, AppCompatButton submitButton,
      AppCompatEditText numberInput, AppCompatImageView clearImage, AppCompatEditText nameInput,
      AppCompatTextView titleText, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.numberInput = numberInput;
    this.clearImage = clearImage;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @NonNull
  public static ActivityBraroNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that inflates with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBraroNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bind_share_number and returns the binding created for that
    // layout, cast through the generic argument.
    return ViewDataBinding.<ActivityBraroNexBinding>inflateInternal(inflater, R.layout.activity_bind_share_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBraroNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBraroNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached and its layout parameters are not resolved; the
    // caller attaches it.
    return ViewDataBinding.<ActivityBraroNexBinding>inflateInternal(inflater, R.layout.activity_bind_share_number, null, false, component);
  }

  public static ActivityBraroNexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBraroNexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of activity_bind_share_number, so that the
    // library returns this binding type.
    return (ActivityBraroNexBinding)bind(component, view, R.layout.activity_bind_share_number);
  }
}
