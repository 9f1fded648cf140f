/*
 * Declares the dialog_select_phone binding: four views from the layout plus four bindable
 * click-listener properties. Each property has a public field, a concrete getter that returns that
 * field, and an abstract setter. The concrete subclass implements each setter to store the value
 * and schedule the matching view to pick it up. Static inflate and bind factories load or wrap the
 * layout and return the concrete subclass through ViewDataBinding.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public abstract class DialogSelectPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView takeView;

  @NonNull
  public final TextView photoView;

  /**
   * These listener fields are public, but assigning one directly skips the setter's dirty flag.
   * The view then keeps its old listener until a full rebind runs, so change listeners through the
   * setters.
   */
  @Bindable
  public View.OnClickListener cancelOnClick;

  @Bindable
  public View.OnClickListener photoOnClick;

  @Bindable
  public View.OnClickListener lookOnClick;

  @Bindable
  public View.OnClickListener takeOnClick;

  /**
   * The views arrive already located, and the constructor just stores them. The listener fields
   * stay null until their setters run.
   */
  public DialogSelectPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, ConstraintLayout rootLayout, TextView takeView, TextView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.rootLayout = rootLayout;
    this.takeView = takeView;
    this.photoView = photoView;
  }

  /**
   * The listener may be null. The concrete setter passes it straight to setOnClickListener on the
   * next rebind, which removes any earlier listener.
   */
  public abstract void setCancelOnClick(@Nullable View.OnClickListener cancelOnClick);

  @Nullable
  public View.OnClickListener getCancelOnClick() {
    return cancelOnClick;
  }

  public abstract void setPhotoOnClick(@Nullable View.OnClickListener photoOnClick);

  @Nullable
  public View.OnClickListener getPhotoOnClick() {
    return photoOnClick;
  }

  /**
   * In the concrete class this setter only stores the value. lookOnClick is not applied to any
   * view.
   */
  public abstract void setLookOnClick(@Nullable View.OnClickListener lookOnClick);

  @Nullable
  public View.OnClickListener getLookOnClick() {
    return lookOnClick;
  }

  public abstract void setTakeOnClick(@Nullable View.OnClickListener takeOnClick);

  @Nullable
  public View.OnClickListener getTakeOnClick() {
    return takeOnClick;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path to an instance passes through here or the bind overloads, all keyed by
    // R.layout.dialog_select_phone.
    return ViewDataBinding.<DialogSelectPhoneBinding>inflateInternal(inflater, R.layout.dialog_select_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPhoneBinding>inflateInternal(inflater, R.layout.dialog_select_phone, null, false, component);
  }

  public static DialogSelectPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectPhoneBinding)bind(component, view, R.layout.dialog_select_phone);
  }
}
