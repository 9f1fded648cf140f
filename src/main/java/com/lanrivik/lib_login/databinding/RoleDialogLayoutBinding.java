/*
 * Declares the typed binding for the role dialog layout, exposing its ConstraintLayout as
 * rootLayout; RoleDialogLayoutBindingImpl does the view lookup and rebinding. The bind and inflate
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass R.layout.role_dialog_layout to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public abstract class RoleDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called by the generated subclass once it has mapped the layout's views; rootLayout is stored
   * exactly as passed.
   */
  public RoleDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static RoleDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoleDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoleDialogLayoutBinding)bind(component, view, R.layout.role_dialog_layout);
  }

  @NonNull
  public static RoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RoleDialogLayoutBinding)inflateInternal(inflater, R.layout.role_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (RoleDialogLayoutBinding)inflateInternal(inflater, R.layout.role_dialog_layout, null, false, component);
  }
}
