/*
 * Gives typed access to the five views of the item_adapter_main layout: a root ConstraintLayout,
 * an icon image and three text views. Its static factories inflate that layout or attach to a view
 * inflated from it. Overloads without a component argument use DataBindingUtil's default component
 * and delegate to the deprecated versions, which pass R.layout.item_adapter_main to
 * ViewDataBinding. No bindable variables are declared, so content is set directly on the exposed
 * views.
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

public abstract class ItemAdapterMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Stores the five views once in final fields. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ItemAdapterMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, TextView primaryText, TextView secondaryText,
      TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @NonNull
  public static ItemAdapterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. The views join root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here ends in R.layout.item_adapter_main, which ties the class to that layout.
    return ViewDataBinding.<ItemAdapterMainBinding>inflateInternal(inflater, R.layout.item_adapter_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a parentless hierarchy with no container layout
    // parameters.
    return ViewDataBinding.<ItemAdapterMainBinding>inflateInternal(inflater, R.layout.item_adapter_main, null, false, component);
  }

  public static ItemAdapterMainBinding bind(@NonNull View view) {
    // The view must be the root of an item_adapter_main hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding result to this type, matched by the item_adapter_main layout id.
    return (ItemAdapterMainBinding)bind(component, view, R.layout.item_adapter_main);
  }
}
