/*
 * Declares the typed binding for the user_hear_dialog layout: three TextViews inside a
 * ConstraintLayout, plus three @Bindable click-listener variables. The setters are abstract so
 * that the generated subclass can mark a dirty bit and request a rebind when a listener changes;
 * the getters here just return the stored field. The bind and inflate overloads that lack a
 * component supply DataBindingUtil's default. They forward to the deprecated overloads, which pass
 * R.layout.user_hear_dialog to the base class and cast the result.
 */
package com.lanrivik.lib_login.databinding;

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

import com.lanrivik.lib_login.R;

public abstract class UserHearDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView takeText;

  @NonNull
  public final TextView photoText;

  /**
   * Read by executeBindings in the subclass and set on takeText; a null value is passed through as
   * is, which clears the click listener on that view.
   */
  @Bindable
  public View.OnClickListener takeOnClick;

  @Bindable
  public View.OnClickListener photoOnClick;

  @Bindable
  public View.OnClickListener cancelOnClick;

  /**
   * The view arguments come in the order the subclass reads them from its bindings array: cancel,
   * root, take, photo.
   */
  public UserHearDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, ConstraintLayout rootLayout, TextView takeText, TextView photoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.rootLayout = rootLayout;
    this.takeText = takeText;
    this.photoText = photoText;
  }

  /**
   * Implementations must mark the change and request a rebind. Assigning the public field directly
   * would not reach takeText, because executeBindings only applies a listener whose dirty bit is
   * set.
   */
  public abstract void setTakeOnClick(@Nullable View.OnClickListener takeOnClick);

  @Nullable
  public View.OnClickListener getTakeOnClick() {
    return takeOnClick;
  }

  public abstract void setPhotoOnClick(@Nullable View.OnClickListener photoOnClick);

  @Nullable
  public View.OnClickListener getPhotoOnClick() {
    return photoOnClick;
  }

  public abstract void setCancelOnClick(@Nullable View.OnClickListener cancelOnClick);

  @Nullable
  public View.OnClickListener getCancelOnClick() {
    return cancelOnClick;
  }

  public static UserHearDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHearDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserHearDialogBinding)bind(component, view, R.layout.user_hear_dialog);
  }

  @NonNull
  public static UserHearDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UserHearDialogBinding)inflateInternal(inflater, R.layout.user_hear_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserHearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (UserHearDialogBinding)inflateInternal(inflater, R.layout.user_hear_dialog, null, false, component);
  }
}
