/*
 * Produces a binding for the fragment_query layout, from an already inflated view or by inflating
 * it. The component-free overloads fetch DataBindingUtil's default component and forward to the
 * deprecated Object-typed overloads. Those overloads call ViewDataBinding and cast the result to
 * this class. The layout exposes no child views as fields.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class FragmentQueryBinding extends ViewDataBinding {
  /**
   * The observed-field count is forwarded to ViewDataBinding. The subclass shown here passes 0.
   */
  public FragmentQueryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQueryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is resolved by R.layout.fragment_query and cast to this type.
    return (FragmentQueryBinding)bind(bindingComponent, view, R.layout.fragment_query);
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only provides the root's layout parameters. When it is
    // true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_query, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attachment, so no container layout parameters apply to
    // the root.
    return (FragmentQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_query, null, false, bindingComponent);
  }
}
