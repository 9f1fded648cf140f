/*
 * Gives typed access to the views of the dialog_tips layout: a root ConstraintLayout, title texts,
 * ok and cancel texts, a close image and two plain views. It provides static factories that
 * inflate this layout or bind a view already inflated from it. Calls without a component argument
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * overloads pass R.layout.dialog_tips to ViewDataBinding, which creates the binding. No bindable
 * variables are declared, so callers set text and listeners directly on the exposed views.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public abstract class DialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View cancelLiveView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View numberLiveView;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleLabel;

  /**
   * Stores the eight views in final fields, in the order the caller supplies them.
   * _localFieldCount goes to the ViewDataBinding constructor unchanged.
   */
  public DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, View cancelLiveView, ImageView closeImage,
      ConstraintLayout rootLayout, View numberLiveView, TextView okText, TextView titleText,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.cancelLiveView = cancelLiveView;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.numberLiveView = numberLiveView;
    this.okText = okText;
    this.titleText = titleText;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given. The views are added
    // under root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path in this class ends in R.layout.dialog_tips. Changing the id here changes which
    // layout the binding expects.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching produce a detached hierarchy with no container layout
    // parameters.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, null, false, component);
  }

  public static DialogTipsBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_tips hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result to this type, matched by the dialog_tips layout
    // id.
    return (DialogTipsBinding)bind(component, view, R.layout.dialog_tips);
  }
}
