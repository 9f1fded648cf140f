/*
 * Gives typed access to the views of the dialog_version_update layout: a background image, title
 * and message texts, a no-update button, an ok-update button and a LinearLayout. It also declares
 * three bindable click listeners. The static factories inflate or bind that layout, and the ones
 * without a component argument use DataBindingUtil's default component. The listener getters read
 * the public fields directly. Storing a listener goes through abstract setters, so the subclass
 * decides whether a change reaches the views. Because the fields are public, writing them directly
 * skips the setters and any rebind they trigger.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView versionBackground;

  @NonNull
  public final TextView versionMessage;

  @NonNull
  public final TextView noUpdateButton;

  @NonNull
  public final TextView okUpdateButton;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final LinearLayout versionZw;

  @Bindable
  public View.OnClickListener closeOnClick;

  @Bindable
  public View.OnClickListener noUpdateOnClick;

  @Bindable
  public View.OnClickListener okUpdateOnClick;

  /**
   * Keeps the six views in final fields. The listener fields start null and are filled only
   * through the setters or direct writes.
   */
  public DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView versionBackground, TextView versionMessage, TextView noUpdateButton,
      TextView okUpdateButton, TextView versionTitle, LinearLayout versionZw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionBackground = versionBackground;
    this.versionMessage = versionMessage;
    this.noUpdateButton = noUpdateButton;
    this.okUpdateButton = okUpdateButton;
    this.versionTitle = versionTitle;
    this.versionZw = versionZw;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. The views join root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_version_update is the layout every factory in this class names.
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a hierarchy with no parent.
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
  }

  public static DialogVersionUpdateBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_version_update hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding result to this type for the dialog_version_update layout id.
    return (DialogVersionUpdateBinding)bind(component, view, R.layout.dialog_version_update);
  }

  @Nullable
  public View.OnClickListener getCloseOnClick() {
    // Returns the field as stored, null until a listener is set.
    return closeOnClick;
  }

  @Nullable
  public View.OnClickListener getNoUpdateOnClick() {
    return noUpdateOnClick;
  }

  @Nullable
  public View.OnClickListener getOkUpdateOnClick() {
    return okUpdateOnClick;
  }

  /**
   * Subclasses store the listener. Any dirty marking and rebinding is their choice.
   */
  public abstract void setCloseOnClick(@Nullable View.OnClickListener closeOnClick);

  public abstract void setNoUpdateOnClick(@Nullable View.OnClickListener noUpdateOnClick);

  /**
   * Keeps the lowercase c of "Onclick". The setVariable routing in the subclass calls it by this
   * exact name.
   */
  public abstract void setOkUpdateOnclick(@Nullable View.OnClickListener okUpdateOnClick);
}
