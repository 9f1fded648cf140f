/*
 * Holds the one ConstraintLayout with id layout from the product id dialog layout. It provides
 * static factories that inflate R.layout.bussiness_productid_dialog_layout or bind an existing
 * tree of it. The overloads without a component use DataBindingUtil's default component and
 * forward to the overloads that take one. Those overloads delegate to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class BussinessProductidDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The subclass passes bindings slot 1 as layout; the root view itself is not stored in this
   * class.
   */
  public BussinessProductidDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static BussinessProductidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BussinessProductidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BussinessProductidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding mapped to it.
    return ViewDataBinding.<BussinessProductidDialogLayoutBinding>inflateInternal(inflater, R.layout.bussiness_productid_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BussinessProductidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<BussinessProductidDialogLayoutBinding>inflateInternal(inflater, R.layout.bussiness_productid_dialog_layout, null, false, component);
  }

  /**
   * The view passed must be the root of bussiness_productid_dialog_layout.
   */
  public static BussinessProductidDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BussinessProductidDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view has to come from this layout.
    return (BussinessProductidDialogLayoutBinding)bind(component, view, R.layout.bussiness_productid_dialog_layout);
  }
}
